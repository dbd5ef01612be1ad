package uk.co.elnotix.healthystadia.journey_manager;

/**
 * Callbacks the journey service uses to report progress back to the manager.
 */
public interface JourneyManagerServiceInterface {
    void postTooFastUpdate(boolean journeyUpdate);
    void onDestinationReached(JourneyUpdate journeyManagerResponse);
    void onJourneyUpdate(JourneyUpdate journeyManagerResponse);
    void onJourneyStart();
    void onJourneyStop();
}
