/*
 * Implements HSNotificationManager by posting notifications through the system NotificationManager
 * and scheduling reminders through AlarmManager. Scheduled reminders are broadcasts to
 * AlarmReceiver whose PendingIntents carry a NotificationType ordinal and an id. The PendingIntent
 * request code is that same id, which is how an existing alarm is found again to cancel it.
 * Scheduling match or prize-draw reminders also sets a shared-preference flag, and
 * restoreScheduledAlarms reads those flags to schedule again only the kinds that were enabled
 * before.
 */
package uk.co.elnotix.healthystadia.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.List;

import uk.co.elnotix.healthystadia.BuildConfig;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;

public class HSNotificationManagerImplementation implements HSNotificationManager {
    /**
     * Fixed notification ids; a notify call with the same id replaces the earlier notification
     * rather than adding one.
     */
    private static final int ACTIVE_JOURNEY_NOTIFICATION_ID = 1234;
    private static final int DESTINATION_REACHED_NOTIFICATION_ID = 1235;
    private static final int PRIZE_DRAW_NOTIFICATION_ID = 1236;
    /**
     * Wall-clock epoch milliseconds from the build config, compared with System.currentTimeMillis
     * when scheduling.
     */
    private static final long PRIZE_DRAW_TIMESTAMP = BuildConfig.TICKET_DRAW_TIMESTAMP;

    /**
     * Match reminders fire this many hours before kickoff; for example, a 15:00 match gives a
     * 13:00 alarm.
     */
    private static final int NUMBER_OF_HOURS_BEFORE_MATCH_START_TO_NOTIFY = 2;

    private final Context context;
    private final NotificationManager notificationManager;
    private final AlarmManager alarmManager;

    /**
     * The injected builders are kept and built again on every show, so each notification reflects
     * the builders' current settings.
     */
    private final NotificationCompat.Builder destinationReachedNotificationBuilder;
    private final NotificationCompat.Builder activeJourneyNotificationBuilder;
    private final PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor;
    private final MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor;
    private final MatchRepository matchRepository;

    public HSNotificationManagerImplementation(
            Context context,
            NotificationCompat.Builder destinationReachedNotificationBuilder,
            NotificationCompat.Builder activeJourneyNotificationBuilder,
            PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor,
            MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor,
            MatchRepository matchRepository
    ) {
        this.context = context;
        this.destinationReachedNotificationBuilder = destinationReachedNotificationBuilder;
        this.activeJourneyNotificationBuilder = activeJourneyNotificationBuilder;
        this.prizeDrawNotificationEnabledFlagAccessor = prizeDrawNotificationEnabledFlagAccessor;
        this.matchNotificationsEnabledFlagAccessor = matchNotificationsEnabledFlagAccessor;
        this.matchRepository = matchRepository;

        // System services are looked up once from the given context and reused for every call.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void showDestinationReachedNotification() {
        Notification notification = destinationReachedNotificationBuilder.build();
        notificationManager.notify(DESTINATION_REACHED_NOTIFICATION_ID, notification);
    }

    @Override
    public void bindActiveJourneyNotificationForeground(Service service) {
        Notification notification = activeJourneyNotificationBuilder.build();
        // startForeground ties the notification to the service's lifetime; calling it again with
        // the same id replaces the notification.
        service.startForeground(ACTIVE_JOURNEY_NOTIFICATION_ID, notification);
    }

    @Override
    public void updateScheduledMatchNotifications() {
        // The flag is set before scheduling to record that match reminders are wanted, so
        // restoreScheduledAlarms will call this method again.
        matchNotificationsEnabledFlagAccessor.set(true);

        List<Match> matches = matchRepository.getAllMatches();

        for (Match match : matches) {
            // Every match is cancelled before the check, so a match that is no longer attended,
            // now has a journey, or whose reminder time has passed loses any alarm set earlier.
            cancelMatchNotification(match);
            // Worked case: an attended match at 19:00 with no journey gives a 17:00 reminder time.
            // Checked at 16:00, that is still ahead, so an alarm is set; checked at 17:30, the
            // match is skipped.
            if (match.isAttending() && match.getJourney() == null && match.getDateTime().minusHours(NUMBER_OF_HOURS_BEFORE_MATCH_START_TO_NOTIFY).isAfterNow()) {
                scheduleMatchNotification(match);
            }
        }
    }

    @Override
    public void schedulePrizeDrawNotification() {
        prizeDrawNotificationEnabledFlagAccessor.set(true);

        // If the draw time has already passed, no alarm is set, but the flag above stays on.
        if (PRIZE_DRAW_TIMESTAMP > System.currentTimeMillis()) {
            // RTC_WAKEUP fires at the given wall-clock time and wakes the device if it is asleep.
            alarmManager.set(AlarmManager.RTC_WAKEUP, PRIZE_DRAW_TIMESTAMP, getPrizeDrawNotificationPendingIntent());
        }
    }

    @Override
    public void restoreScheduledAlarms() {
        // Each flag is set only by the method it guards, so only reminder kinds that were enabled
        // earlier are rescheduled.
        boolean prizeDrawNotificationFlagSet = prizeDrawNotificationEnabledFlagAccessor.get();
        if (prizeDrawNotificationFlagSet) {
            schedulePrizeDrawNotification();
        }

        boolean matchNotificationFlagSet = matchNotificationsEnabledFlagAccessor.get();
        if (matchNotificationFlagSet) {
            updateScheduledMatchNotifications();
        }
    }

    private void cancelMatchNotification(Match match) {
        // getPendingIntent uses FLAG_CANCEL_CURRENT, so creating this PendingIntent already
        // cancels any earlier one with the same request code. Cancelling the new one and passing
        // it to AlarmManager.cancel then drops any alarm whose intent matches it.
        PendingIntent pendingIntent = getMatchPendingIntent(match.getId());
        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);
    }

    private void scheduleMatchNotification(Match match) {
        // Epoch milliseconds of the reminder time, the same value that
        // updateScheduledMatchNotifications checks against the current time.
        long notificationTime = match.getDateTime().minusHours(NUMBER_OF_HOURS_BEFORE_MATCH_START_TO_NOTIFY).getMillis();
        alarmManager.set(AlarmManager.RTC_WAKEUP, notificationTime, getMatchPendingIntent(match.getId()));
    }

    private PendingIntent getPrizeDrawNotificationPendingIntent() {
        return getPendingIntent(PRIZE_DRAW_NOTIFICATION_ID, NotificationType.PRIZE_DRAW);
    }

    private PendingIntent getMatchPendingIntent(int matchId) {
        return getPendingIntent(matchId, NotificationType.MATCH);
    }

    /**
     * Extras are not part of PendingIntent identity, so the request code id is what tells one
     * scheduled alarm from another.
     */
    private PendingIntent getPendingIntent(int id, NotificationType notificationType) {
        Intent notificationIntent = new Intent(context, AlarmReceiver.class);
        notificationIntent.putExtra(AlarmReceiver.NOTIFICATION_TYPE_ORDINAL_EXTRA, notificationType.ordinal());
        notificationIntent.putExtra(AlarmReceiver.NOTIFICATION_ID_EXTRA, id);

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with this request code and intent
        // and creates a new one carrying the current extras.
        return PendingIntent.getBroadcast(context, id, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
}
