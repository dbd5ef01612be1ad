package uk.co.elnotix.healthystadia.network.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

/**
 * The name also picks the team's flag once stored.
 */
@Type("teams")
public class TeamResource extends BaseResource {
    @JsonProperty("name")
    private String name;

    public String getName() {
        return name;
    }
}
