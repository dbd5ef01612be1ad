package uk.co.elnotix.healthystadia.mapboxhotfix;

import com.mapbox.directions.service.models.DirectionsResponse;
import com.mapbox.directions.service.models.Waypoint;

import java.io.IOException;
import java.util.Locale;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Client for the Mapbox directions API (v4). The system property mapbox.directions.url, when set,
 * replaces BASE_URL.
 */
public class MapboxDirections {

    /**
     * Retrofit rejects a base URL that does not end in a slash.
     */
    private static final String BASE_URL = "https://api.mapbox.com/";

    /**
     * One client for every request, so that connections and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Call<DirectionsResponse> call;

    private MapboxDirections(Builder builder) {
        DirectionsService service = new Retrofit.Builder()
                .baseUrl(System.getProperty("mapbox.directions.url", BASE_URL))
                .addConverterFactory(JacksonConverterFactory.create())
                .client(CLIENT)
                .build()
                .create(DirectionsService.class);

        // Both points as longitude,latitude, separated by a semicolon.
        String waypoints = String.format(Locale.US, "%f,%f;%f,%f",
                builder.origin.getLongitude(), builder.origin.getLatitude(),
                builder.destination.getLongitude(), builder.destination.getLatitude());
        call = service.getDirections(builder.profile, waypoints, builder.accessToken);
    }

    /**
     * Blocking; a body is present only for a successful answer.
     */
    public Response<DirectionsResponse> execute() throws IOException {
        return call.execute();
    }

    private interface DirectionsService {
        @GET("v4/directions/{profile}/{waypoints}.json")
        Call<DirectionsResponse> getDirections(@Path("profile") String profile,
                                               @Path(value = "waypoints", encoded = true) String waypoints,
                                               @Query("access_token") String accessToken);
    }

    public static class Builder {
        private String accessToken;
        private Waypoint origin;
        private Waypoint destination;
        private String profile;

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setOrigin(Waypoint origin) {
            this.origin = origin;
            return this;
        }

        public Builder setDestination(Waypoint destination) {
            this.destination = destination;
            return this;
        }

        /**
         * For example "mapbox.walking" or "mapbox.cycling".
         */
        public Builder setProfile(String profile) {
            this.profile = profile;
            return this;
        }

        public MapboxDirections build() {
            return new MapboxDirections(this);
        }
    }
}
