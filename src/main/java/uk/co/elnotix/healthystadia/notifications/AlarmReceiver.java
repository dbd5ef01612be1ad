/*
 * Turns alarm broadcasts into visible notifications. onReceive reads a NotificationType ordinal
 * and an id from the intent extras, which HSNotificationManagerImplementation writes when it sets
 * the alarm. For MATCH, the id is a match id looked up in the MatchRepository; for PRIZE_DRAW, it
 * is used directly as the notification id. Both notifications start from
 * NotificationModule.getNewBuilder, so they share its icon, colour and tap action.
 */
package uk.co.elnotix.healthystadia.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;

/**
 * This class displays match and prize draw notifications, chosen by the notification type extra.
 */
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Extra keys shared with HSNotificationManagerImplementation.getPendingIntent; renaming either
	 * side stops scheduled alarms from being read here.
	 */
	public static final String NOTIFICATION_TYPE_ORDINAL_EXTRA = "notification_type_extra";
	public static final String NOTIFICATION_ID_EXTRA = "notification_id_extra";

	@Override
	public void onReceive(Context context, Intent intent) {
		MatchRepository matchRepository = HealthyStadiaApplication
				.get()
				.applicationComponent()
				.matchRepository();

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// -1 marks an intent with no type extra, and such broadcasts are ignored; the id defaults
		// to 0 when absent.
		int typeOrdinal = intent.getIntExtra(NOTIFICATION_TYPE_ORDINAL_EXTRA, -1);
		int id = intent.getIntExtra(NOTIFICATION_ID_EXTRA, 0);

		if (typeOrdinal != -1) {
			// The ordinal indexes values() directly, so it must come from
			// NotificationType.ordinal() under the enum's current constant order.
			NotificationType type = NotificationType.values()[typeOrdinal];

			switch (type) {
				case MATCH:
					Match match = matchRepository.getMatchById(id);
					sendMatchNotification(context, notificationManager, match);
					break;
				case PRIZE_DRAW:
					sendPrizeDrawNotification(context, notificationManager, id);
					break;
			}
		}
	}

	private void sendMatchNotification(Context context, NotificationManager notificationManager, Match match) {
		String title = context.getString(R.string.upcoming_match_notification_title);
		// The format string takes the home team name first and the away team name second, both
		// localised with this context.
		String message = String.format(context.getString(R.string.upcoming_match_notification_text),
				match.getHomeTeam().getLocalisedName(context),
				match.getAwayTeam().getLocalisedName(context));

		// BigTextStyle shows the whole message when the notification is expanded, where the plain
		// content text may be cut to one line.
		NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
		bigTextStyle.setBigContentTitle(title);
		bigTextStyle.bigText(message);

		Notification notification = NotificationModule
				.getNewBuilder(context)
				.setContentTitle(title)
				.setContentText(message)
				.setStyle(bigTextStyle)
				.build();

		// The match id doubles as the notification id, so a second alarm for the same match
		// replaces the earlier notification instead of adding another.
		notificationManager.notify(match.getId(), notification);
	}

	private void sendPrizeDrawNotification(Context context, NotificationManager notificationManager, int id) {
		Notification notification = NotificationModule
				.getNewBuilder(context)
				.setContentTitle(context.getString(R.string.prize_draw_notification_title))
				.setContentText(context.getString(R.string.prize_draw_notificaiton_text))
				.build();
		// Here id is the value carried in the intent, which for the prize draw is the fixed
		// PRIZE_DRAW_NOTIFICATION_ID.
		notificationManager.notify(id, notification);
	}
}
