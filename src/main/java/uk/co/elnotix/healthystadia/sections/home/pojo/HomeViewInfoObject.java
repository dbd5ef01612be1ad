/*
 * Immutable holder for the figures shown on the home screen: a first name, a prize draw entry
 * count and four activity totals, each with its unit in the field name. Every field is final and
 * set once by the constructor, and the getters only return those values.
 */
package uk.co.elnotix.healthystadia.sections.home.pojo;

public class HomeViewInfoObject {
    private final String userFirstName;
    private final int numberOfPrizeDrawEntries;
    private final long distanceTravelledInMeters;
    private final long timeElapsedInSeconds;
    private final long energyBurnedInKcals;
    private final long co2SavedInGrams;

    /**
     * Stores each argument as given with no checks, so a null name or negative totals reach the
     * getters unchanged.
     */
    public HomeViewInfoObject(String userFirstName, int numberOfPrizeDrawEntries, long distanceTravelledInMeters, long timeElapsedInSeconds, long energyBurnedInKcals, long co2SavedInGrams) {
        this.userFirstName = userFirstName;
        this.numberOfPrizeDrawEntries = numberOfPrizeDrawEntries;
        this.distanceTravelledInMeters = distanceTravelledInMeters;
        this.timeElapsedInSeconds = timeElapsedInSeconds;
        this.energyBurnedInKcals = energyBurnedInKcals;
        this.co2SavedInGrams = co2SavedInGrams;
    }

    public long getDistanceTravelledInMeters() {
        return distanceTravelledInMeters;
    }

    public long getTimeElapsedInSeconds() {
        return timeElapsedInSeconds;
    }

    public long getEnergyBurnedInKcals() {
        return energyBurnedInKcals;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public int getNumberOfPrizeDrawEntries() {
        return numberOfPrizeDrawEntries;
    }

    public long getCo2SavedInGrams() {
        return co2SavedInGrams;
    }
}
