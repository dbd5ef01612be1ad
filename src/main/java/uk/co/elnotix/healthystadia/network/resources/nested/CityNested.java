package uk.co.elnotix.healthystadia.network.resources.nested;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Plain object nested in a stadium's attributes; not a JSON:API resource of its own.
 */
public class CityNested {
    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
