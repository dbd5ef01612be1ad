/*
 * Maps a JSON:API resource of type stadiums onto private fields that Jackson fills by their
 * JsonProperty names, with the id coming from BaseResource. Only getters are offered, so every
 * value comes from deserialization.
 */
package uk.co.elnotix.healthystadia.network.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

import uk.co.elnotix.healthystadia.network.resources.nested.CityNested;

/**
 * The city comes as a nested attribute object, not as a relationship.
 */
@Type("stadiums")
public class StadiumResource extends BaseResource {
    @JsonProperty("name")
    private String name;

    /**
     * A primitive double, so a missing lat stays 0.0 rather than null; the same holds for lng.
     */
    @JsonProperty("lat")
    private double lat;

    @JsonProperty("lng")
    private double lng;

    @JsonProperty("address")
    private String address;

    @JsonProperty("postCode")
    private String postCode;

    @JsonProperty("city")
    private CityNested city;

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getAddress() {
        return address;
    }

    public String getPostCode() {
        return postCode;
    }

    public CityNested getCity() {
        return city;
    }
}
