/*
 * Builds the networking graph for injection. An ObjectMapper feeds the JSON:API converter, and a
 * logging interceptor feeds the OkHttp client. Those two and the RxJava 2 call adapter feed the
 * Retrofit instance, from which the API interface is created. Every provider is marked with
 * ApplicationScope.
 */
package uk.co.elnotix.healthystadia.network;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory;

import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import uk.co.elnotix.healthystadia.network.resources.JourneyResource;
import uk.co.elnotix.healthystadia.network.resources.MatchResource;
import uk.co.elnotix.healthystadia.network.resources.StadiumResource;
import uk.co.elnotix.healthystadia.network.resources.TeamResource;
import uk.co.elnotix.healthystadia.network.resources.TokensResource;
import uk.co.elnotix.healthystadia.network.resources.UserResource;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;

@dagger.Module
public class NetworkModule {
    private static final String BASE_URL = "https://api.sample-host.example/";

    /**
     * Resource types the JSON:API converter is told about. A new resource class used in
     * HealthyStadiaApi should be listed here too, or the converter will not handle it.
     */
    private static final Class<?>[] JSON_API_RESOURCE_CLASSES = {
            JourneyResource.class,
            MatchResource.class,
            StadiumResource.class,
            TeamResource.class,
            TokensResource.class,
            UserResource.class
    };

    @ApplicationScope
    @Provides
    public HealthyStadiaApi healthyStadiaApi(Retrofit retrofit) {
        // retrofit.create returns a proxy that turns each annotated HealthyStadiaApi method into
        // an HTTP call.
        return retrofit.create(HealthyStadiaApi.class);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so an override given through
     * the system property must end in one too, as BASE_URL does.
     */
    @ApplicationScope
    @Provides
    Retrofit retrofit(Converter.Factory converterFactory, CallAdapter.Factory callAdapterFactory, OkHttpClient client) {
    // The JSON:API converter is the only converter, so every request and response body goes
    // through it. The system property healthystadia.api.url, when set, replaces BASE_URL.
    return new Retrofit.Builder()
            .baseUrl(System.getProperty("healthystadia.api.url", BASE_URL))
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)
            .client(client)
            .build();
    }

    @ApplicationScope
    @Provides
    OkHttpClient okHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        // The interceptor is added as an application interceptor, so it sees each call once,
        // before redirects and retries.
        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
    }

    @ApplicationScope
    @Provides
    HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Headers and bodies carry auth tokens, so only request lines are logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    @ApplicationScope
    @Provides
    Converter.Factory converterFactory(ObjectMapper objectMapper) {
        return new JSONAPIConverterFactory(objectMapper, JSON_API_RESOURCE_CLASSES);
    }

    @ApplicationScope
    @Provides
    CallAdapter.Factory callAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    @ApplicationScope
    @Provides
    ObjectMapper objectMapper() {
        return new ObjectMapper();
    }
}
