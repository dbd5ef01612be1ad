/*
 * Checks match and prize-draw reminders scheduled through the app's notification manager, reading
 * them back from the shadow AlarmManager and NotificationManager. Match data comes either from the
 * server through syncHelper().updateMatches(), with attendFutureMatches marking some as attended,
 * or from saveMatch, which stores hand-built matches. Firing an alarm or broadcasting to
 * AlarmReceiver has an effect only once the main looper is idled, so every send is followed by an
 * idle. boot clears the alarms and replays the boot broadcast to see which alarms return,
 * depending on the enabled flags.
 */
package uk.co.elnotix.healthystadia.notifications;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.builders.JourneyBuilder;
import uk.co.elnotix.healthystadia.database.models.builders.MatchBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Match and prize-draw reminders: the alarms the app sets, the notifications the alarm receiver
 * posts, and the alarms that come back after a reboot.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    static {
        // A static initializer runs once when the class is initialized, before any test, so the
        // sync calls below have a server to reach.
        TestSupport.startServer();
    }

    @Test
    public void attendedMatchesRemindTwoHoursBeforeKickOff() throws Exception {
        // The sync must succeed first, because attendFutureMatches reads the matches from the
        // repository.
        assertTrue(component().syncHelper().updateMatches().blockingFirst().isSuccessful());
        List<Match> future = attendFutureMatches(2);

        component().notificationManager().updateScheduledMatchNotifications();

        List<ScheduledAlarm> alarms = alarms();
        assertEquals(2, alarms.size());
        // The earliest alarm belongs to the first picked match and fires two hours before
        // kick-off. Sending its PendingIntent and idling the looper delivers it to the receiver.
        assertEquals(future.get(0).getDateTime().minusHours(2).getMillis(), alarms.get(0).triggerAtTime);
        alarms.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = notifications().get(0);
        assertEquals(app().getString(R.string.upcoming_match_notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification text begins with "Home v Away" for that match.
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(
                future.get(0).getHomeTeam().getName() + " v " + future.get(0).getAwayTeam().getName()));
    }

    @Test
    public void afterABootTheAlarmsWhoseFlagsAreOnComeBack() {
        assertTrue(component().syncHelper().updateMatches().blockingFirst().isSuccessful());
        attendFutureMatches(3);
        component().notificationManager().updateScheduledMatchNotifications();

        // The first boot brings all three alarms back. With the match flag turned off, a second
        // boot brings none back.
        boot();
        assertEquals(3, alarms().size());
        component().matchNotificationsEnabledFlagAccessor().set(false);
        boot();
        assertEquals(0, alarms().size());
    }

    @Test
    public void onlyAttendedMatchesWithoutJourneyWhoseReminderTimeIsAheadGetAnAlarm() {
        DateTime now = DateTime.now();
        // Reminders fall two hours before kick-off. Match 1's reminder at now+22 h is ahead. Match
        // 2 has a journey, and match 3 is not attended. Match 4's reminder at now−10 min has
        // passed, while match 5's at now+10 min is ahead. Match 6 is over. Sorted earliest first,
        // that leaves ids 5 and then 1.
        Match kept = saveMatch(1, now.plusDays(1), true, false);
        saveMatch(2, now.plusDays(1), true, true);
        saveMatch(3, now.plusDays(1), false, false);
        saveMatch(4, now.plusMinutes(110), true, false);
        saveMatch(5, now.plusMinutes(130), true, false);
        saveMatch(6, now.minusDays(1), true, false);

        component().notificationManager().updateScheduledMatchNotifications();
        assertEquals("[5, 1]", matchIds(alarms()));
        assertEquals(kept.getDateTime().minusHours(2).getMillis(), alarms().get(1).triggerAtTime);
        // Scheduling leaves the match flag reading true.
        assertTrue(component().matchNotificationsEnabledFlagAccessor().get());

        // Saving id 5 again as not attending and rescheduling removes its alarm, so only match 1
        // keeps one.
        saveMatch(5, now.plusMinutes(130), false, false);
        component().notificationManager().updateScheduledMatchNotifications();
        assertEquals("[1]", matchIds(alarms()));
    }

    @Test
    public void thePrizeDrawAlarmIsNotSetOnceItsTimeHasPassedButItsFlagIsKept() {
        // The expected state is no alarm, while the prize-draw flag still reads true.
        component().notificationManager().schedulePrizeDrawNotification();

        assertEquals(0, alarms().size());
        assertTrue(component().prizeDrawNotificationEnabledFlagAccessor().get());
    }

    @Test
    public void theReceiverPostsThePrizeDrawAndNothingForAnIntentWithoutType() {
        // An intent with no type extra posts nothing.
        app().sendBroadcast(new Intent(app(), AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications().size());

        // With PRIZE_DRAW's ordinal and id 1236, the receiver posts under that id, so the
        // notification is looked up by 1236.
        app().sendBroadcast(new Intent(app(), AlarmReceiver.class)
                .putExtra(AlarmReceiver.NOTIFICATION_TYPE_ORDINAL_EXTRA, NotificationType.PRIZE_DRAW.ordinal())
                .putExtra(AlarmReceiver.NOTIFICATION_ID_EXTRA, 1236));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app().getString(R.string.prize_draw_notification_title),
                shadowOf(notificationManager()).getNotification(1236).extras.getString(Notification.EXTRA_TITLE));
    }

    private static Application app() {
        return HealthyStadiaApplication.get();
    }

    private static ApplicationComponent component() {
        return HealthyStadiaApplication.get().applicationComponent();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Notification> notifications() {
        return shadowOf(notificationManager()).getAllNotifications();
    }

    /** The scheduled alarms, earliest first. */
    private static List<ScheduledAlarm> alarms() {
        // The shadow's list is copied so that sorting, and the cancelling in boot, act on a
        // separate list. sort(null) uses ScheduledAlarm's natural order.
        List<ScheduledAlarm> alarms = new ArrayList<>(shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms());
        alarms.sort(null);
        return alarms;
    }

    private static String matchIds(List<ScheduledAlarm> alarms) {
        List<Integer> ids = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms) {
            // getIntExtra falls back to 0 for an alarm whose intent lacks the id extra.
            ids.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra(AlarmReceiver.NOTIFICATION_ID_EXTRA, 0));
        }
        return ids.toString();
    }

    /** Marks the first count matches of tomorrow or later as attended, as picking them does. */
    private static List<Match> attendFutureMatches(int count) {
        List<Match> matches = component().matchRepository().getAllMatches();
        List<Match> picked = new ArrayList<>();
        // The matches are sorted by Match's natural order before picking. The whole list, not only
        // the picked matches, goes to updateAttendingMatchesSynchronous.
        matches.sort(null);
        for (Match match : matches) {
            // The check is strictly after now plus one day. If fewer than count matches qualify,
            // fewer are returned.
            if (picked.size() < count && match.getDateTime().isAfter(DateTime.now().plusDays(1))) {
                match.setAttending(true);
                picked.add(match);
            }
        }
        component().matchRepository().updateAttendingMatchesSynchronous(matches);
        return picked;
    }

    private static Match saveMatch(int id, DateTime dateTime, boolean attending, boolean withJourney) {
        // The journey, with 1500 m, is attached only when withJourney is set; otherwise it is
        // null.
        Match match = new MatchBuilder().setId(id).setDateTime(dateTime).setAttending(attending)
                .setJourney(withJourney ? new JourneyBuilder().setDistanceInMeters(1500).build() : null).build();
        if (withJourney) {
            // The journey row is saved ahead of the match that holds it.
            match.getJourney().save();
        }
        match.save();
        return match;
    }

    /** The broadcast Android sends after a reboot, which clears every alarm. */
    private static void boot() {
        AlarmManager alarmManager = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // alarms() returns a copy, so cancelling inside the loop does not change the list being
        // walked.
        for (ScheduledAlarm alarm : alarms()) {
            alarmManager.cancel(alarm.operation);
        }
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling runs the receivers of the boot broadcast before the caller counts alarms.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
