package uk.co.elnotix.healthystadia.network.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * The answer to a registration: the auth token, without the "Bearer " prefix.
 */
@Type("tokens")
public class TokensResource extends BaseResource {
    @JsonProperty("token")
    private String token;

    public String getToken() {
        return token;
    }
}
