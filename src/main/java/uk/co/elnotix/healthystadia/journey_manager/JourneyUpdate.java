/*
 * Immutable snapshot of a journey's progress: distance, elapsed time, current location and
 * transport type. Calorie and CO2 figures are computed from these fields each time they are
 * requested.
 */
package uk.co.elnotix.healthystadia.journey_manager;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Locale;

import uk.co.elnotix.healthystadia.application.enums.TransportType;

public class JourneyUpdate {
    /**
     * Applied the same way for every transport type. For example, 1500 m gives 180 g.
     */
    private static final double GRAMS_OF_CO2_SAVED_PER_METER = 0.12;

    private final int distanceInMeters;
    private final int timeElapsed;
    private final LatLng currentLocation;
    private final TransportType transportType;

    public JourneyUpdate(int distanceInMeters, int timeElapsed, LatLng currentLocation, TransportType transportType) {
        this.distanceInMeters = distanceInMeters;
        this.timeElapsed = timeElapsed;
        this.currentLocation = currentLocation;
        this.transportType = transportType;
    }

    public int getDistanceInMeters() {
        return distanceInMeters;
    }

    public int getTimeElapsed() {
        return timeElapsed;
    }

    public LatLng getCurrentLocation() {
        return currentLocation;
    }

    public double getKcalsBurned() {
        // Grows linearly with distance at the transport type's per-metre rate, so zero metres
        // gives zero kcal.
        return distanceInMeters * transportType.getKcalBurnPerMeter();
    }

    public double getCo2SavedInGrams() {
        return distanceInMeters * GRAMS_OF_CO2_SAVED_PER_METER;
    }

    public TransportType getTransportType() {
        return transportType;
    }

    @Override
    public String toString() {
        // For example, timeElapsed 125 with 2300 m prints " 2: 5, 2.3km, ...". The %2d pads with
        // spaces rather than zeros, and the minute part is timeElapsed/60 with the remainder after
        // it.
        return String.format(Locale.UK, "%2d:%2d, %.1fkm, %.1fkcal", timeElapsed/60, timeElapsed%60, distanceInMeters / 1000.0d, getKcalsBurned());
    }
}
