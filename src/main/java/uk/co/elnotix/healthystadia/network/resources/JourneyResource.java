/*
 * Carries one journey as a JSON:API resource of type journeys. Energy, distance, duration,
 * transport type and CO2 saving are attributes, and the match is a relationship. It is built from
 * a stored Journey and is the body type of HealthyStadiaApi.recordJourney.
 */
package uk.co.elnotix.healthystadia.network.resources;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import uk.co.elnotix.healthystadia.database.models.Journey;

@Type("journeys")
public class JourneyResource extends BaseResource {
    @JsonProperty("energy")
    private Integer energyInKcals;

    @JsonProperty("distance")
    private Integer distanceInMeters;

    @JsonProperty("duration")
    private Long durationInSeconds;

    @JsonProperty("type")
    private String type;

    @JsonProperty("co2")
    private Integer co2InGrams;

    @Relationship("match")
    private MatchResource match;

    /**
     * Jackson needs this no-argument constructor to create instances when reading JSON.
     */
    public JourneyResource() {
    }

    /**
     * Values are copied from the journey as they stand, with the rounded getters supplying
     * integers for energy and CO2. A null journey, transport type or match ends in a
     * NullPointerException.
     */
    public JourneyResource(Journey journey) {
        energyInKcals = journey.getEnergyBurnInKcalsRounded();
        distanceInMeters = journey.getDistanceInMeters();
        durationInSeconds = journey.getDurationInSec();
        type = journey.getTransportType().toString();
        co2InGrams = journey.getCo2SavedInGramsRounded();
        // The match is sent as a reference holding only its id, not its full data.
        match = new MatchResource(journey.getMatch());
    }

    public Integer getEnergyInKcals() {
        return energyInKcals;
    }

    public void setEnergyInKcals(Integer energyInKcals) {
        this.energyInKcals = energyInKcals;
    }

    public Integer getDistanceInMeters() {
        return distanceInMeters;
    }

    public void setDistanceInMeters(Integer distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }

    public Long getDurationInSeconds() {
        return durationInSeconds;
    }

    public void setDurationInSeconds(Long durationInSeconds) {
        this.durationInSeconds = durationInSeconds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getCo2InGrams() {
        return co2InGrams;
    }

    public void setCo2InGrams(Integer co2InGrams) {
        this.co2InGrams = co2InGrams;
    }

    public MatchResource getMatch() {
        return match;
    }

    public void setMatch(MatchResource match) {
        this.match = match;
    }
}
