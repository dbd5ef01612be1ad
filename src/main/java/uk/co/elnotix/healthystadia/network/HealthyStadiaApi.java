/*
 * Declares the server calls as Retrofit endpoints. Each returns an RxJava Observable of the raw
 * Response, so callers can check status codes as well as bodies, which are JSON:API documents.
 */
package uk.co.elnotix.healthystadia.network;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import uk.co.elnotix.healthystadia.network.resources.JourneyResource;
import uk.co.elnotix.healthystadia.network.resources.MatchResource;
import uk.co.elnotix.healthystadia.network.resources.TokensResource;
import uk.co.elnotix.healthystadia.network.resources.UserResource;

public interface HealthyStadiaApi {
    @GET("matches")
    Observable<Response<JSONAPIDocument<List<MatchResource>>>> getMatches();

    @POST("users")
    Observable<Response<JSONAPIDocument<TokensResource>>> register(@Body JSONAPIDocument<UserResource> request);

    /**
     * Authenticated calls take the full Authorization header value from the caller. A Void body
     * means only the response status matters.
     */
    @PATCH("users")
    Observable<Response<Void>> updateUser(@Header("Authorization") String authHeader, @Body JSONAPIDocument<UserResource> userResource);

    @POST("journeys")
    Observable<Response<Void>> recordJourney(@Header("Authorization") String authHeader, @Body JSONAPIDocument<JourneyResource> journeys);
}
