/*
 * Operations the app uses to show journey notifications and to schedule and restore match and
 * prize-draw alarms.
 */
package uk.co.elnotix.healthystadia.notifications;

import android.app.Service;

public interface HSNotificationManager {
	void bindActiveJourneyNotificationForeground(Service service);

	void showDestinationReachedNotification();

	void updateScheduledMatchNotifications();

	void schedulePrizeDrawNotification();

	void restoreScheduledAlarms();
}
