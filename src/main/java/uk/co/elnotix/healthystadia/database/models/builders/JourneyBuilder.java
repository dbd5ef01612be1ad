/*
 * Gathers the values for one Journey through chained setters, each of which stores its argument
 * and returns the same builder so calls can be strung together. build() then passes the builder
 * itself to the Journey constructor, and the getters expose whatever was collected. A field that
 * is never set keeps its Java default: 0 for the ints, 0.0 for the doubles and null for the
 * transport type.
 */
package uk.co.elnotix.healthystadia.database.models.builders;

import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.Journey;

public class JourneyBuilder {
    private int id;
    private int distanceInMeters;
    private int durationInSec;
    private double energyBurnInKcals;
    private double co2SavedInGrams;
    private TransportType transportType;

    public JourneyBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public JourneyBuilder setDistanceInMeters(int distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
        return this;
    }

    public JourneyBuilder setDurationInSec(int durationInSec) {
        this.durationInSec = durationInSec;
        return this;
    }

    public JourneyBuilder setEnergyBurnInKcals(double energyBurnInKcals) {
        this.energyBurnInKcals = energyBurnInKcals;
        return this;
    }

    public JourneyBuilder setTransportType(TransportType transportType) {
        this.transportType = transportType;
        return this;
    }

    public JourneyBuilder setCo2SavedInGrams(double co2SavedInGrams) {
        this.co2SavedInGrams = co2SavedInGrams;
        return this;
    }

    /**
     * Nothing here resets the fields, so each call creates a new Journey from the builder's
     * current state. A second build() with no setter calls in between is given the same values.
     */
    public Journey build() {
        return new Journey(this);
    }

    public int getId() {
        return id;
    }

    public int getDistanceInMeters() {
        return distanceInMeters;
    }

    public int getDurationInSec() {
        return durationInSec;
    }

    public double getEnergyBurnInKcals() {
        return energyBurnInKcals;
    }

    public double getCo2SavedInGrams() {
        return co2SavedInGrams;
    }

    public TransportType getTransportType() {
        return transportType;
    }
}
