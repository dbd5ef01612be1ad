/*
 * Callbacks that push journey progress into the manager: speed warnings, progress updates,
 * arrival, and the start and stop of tracking.
 */
package uk.co.elnotix.healthystadia.journey_manager;

public interface JourneyManagerServiceInterface {
    void postTooFastUpdate(boolean tooFast);
    void onDestinationReached(JourneyUpdate journeyUpdate);
    void onJourneyUpdate(JourneyUpdate journeyUpdate);
    void onJourneyStart();
    void onJourneyStop();
}
