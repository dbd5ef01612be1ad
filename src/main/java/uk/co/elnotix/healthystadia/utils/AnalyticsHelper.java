/*
 * Holds shared custom analytics events for the journey lifecycle, and sends any given event
 * through the Answers singleton.
 */
package uk.co.elnotix.healthystadia.utils;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AnalyticsHelper {

    /**
     * Each event is one shared static instance, so every log of it reuses the same object.
     */
    public static final CustomEvent JOURNEY_STARTED_EVENT = new CustomEvent("Journey Started");
    public static final CustomEvent JOURNEY_CANCELLED_EVENT = new CustomEvent("Journey Cancelled");
    public static final CustomEvent JOURNEY_FINISHED_EVENT = new CustomEvent("Journey Finished");

    public static void log(CustomEvent event) {
        Answers.getInstance().logCustom(event);
    }
}
