// Stand-in for com.crashlytics.android.answers.CustomEvent (Answers, an online analytics service,
// not served): a named event that Answers writes to the Android log.
package com.crashlytics.android.answers;

public class CustomEvent {

    final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }
}
