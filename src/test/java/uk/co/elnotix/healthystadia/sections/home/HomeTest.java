/*
 * Drives HomeActivity under Robolectric against the application's real ApplicationComponent. Each
 * test registers or saves a user, seeds matches and journeys through the repositories and
 * TestSupport helpers, builds the activity, and polls with waitFor until asynchronous loads and
 * syncs land. It then checks the views, the alarms in the shadow AlarmManager and the dialogs that
 * are showing. The repositories and flag accessors are the state shared between the test and the
 * screen. Dialogs are found by scanning every shown dialog for its type and title, because several
 * can be open at once.
 */
package uk.co.elnotix.healthystadia.sections.home;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.User;
import uk.co.elnotix.healthystadia.dialogs.BasicDialog;
import uk.co.elnotix.healthystadia.dialogs.JourneyCompleteDialog;
import uk.co.elnotix.healthystadia.network.resources.UserResource;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineActivity;
import uk.co.elnotix.healthystadia.sections.settings.SettingsActivity;
import uk.co.elnotix.healthystadia.views.ProfileInfoTileView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static uk.co.elnotix.healthystadia.TestSupport.saveJourney;
import static uk.co.elnotix.healthystadia.TestSupport.saveMatch;
import static uk.co.elnotix.healthystadia.TestSupport.startedActivity;
import static uk.co.elnotix.healthystadia.TestSupport.text;
import static uk.co.elnotix.healthystadia.TestSupport.waitFor;
import static uk.co.elnotix.healthystadia.application.enums.TransportType.CYCLE;
import static uk.co.elnotix.healthystadia.application.enums.TransportType.WALK;

/**
 * The home screen: greeting, totals and next match from the database, its buttons, the syncs and
 * reminder questions on resume, and the summary after a finished journey.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static {
        // Runs once when the class loads, before any setUp reaches the application component.
        // Tests that point the API elsewhere call startServer again in their finally blocks.
        TestSupport.startServer();
    }

    /** A match day before JourneyRepository's prize-draw cut-off. Matches made here take ids the
     * server stand-in has not, so the sync on resume leaves them as they are. */
    private static final DateTime BEFORE_CUT_OFF = new DateTime(2017, 6, 1, 18, 0);

    private ApplicationComponent app;
    /**
     * Matches are dated relative to this per-test instant, for example now.plusDays(2) for an
     * upcoming match and now.minusDays(1) for a past one.
     */
    private DateTime now;

    @Before
    public void setUp() {
        // Fetched in each setUp because Robolectric builds a new application for every test.
        app = HealthyStadiaApplication.get().applicationComponent();
        now = DateTime.now();
    }

    @Test
    public void homeGreetsTheFanTotalsTheJourneysAndOpensTheNextMatchSettingsAndTimeline() {
        register("Ann");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first resume syncs matches from the server, and the assertions below need all 11
        // matches stored first.
        waitFor(() -> app.matchRepository().getAllMatches().size() == 11);
        assertEquals("Hello Ann", text(home, R.id.greeting_text));
        // No journeys exist yet, so all four totals read zero.
        assertTotals(home, "0", "0.00", "0g", "0");
        // No match is attended yet, so the next-match row is hidden but keeps its space.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.match_list_item_layout).getVisibility());

        // Attending matches 6 and 8 makes 6 the next match shown. Once 6 has a journey, the row
        // moves on to 8.
        attend(6, 8);
        waitFor(() -> "Eindhoven".equals(text(home, R.id.city)));
        saveJourney(app.matchRepository().getMatchById(6), 2500, CYCLE, 47.5, 350.8);
        waitFor(() -> "Amsterdam".equals(text(home, R.id.city)));
        // 2500 m shows as "2.50" km, 350.8 g shows as "350g" and 47.5 kcal as "47", so values are
        // cut, not rounded. This journey earns no prize-draw entry.
        assertTotals(home, "0", "2.50", "350g", "47");

        home.findViewById(R.id.match_list_item_layout).performClick();
        MatchInfoActivity info = startedActivity(home, MatchInfoActivity.class);
        // The row click hands the shown match, id 8, to MatchInfoActivity as a serializable extra.
        assertEquals(8, ((Match) info.getIntent().getSerializableExtra(MatchInfoActivity.MATCH)).getId());
        // The toolbar's navigation button opens settings rather than going back.
        TestSupport.pressToolbarNavigation(home);
        startedActivity(home, SettingsActivity.class);
        home.findViewById(R.id.timeline_button).performClick();
        startedActivity(home, MatchTimelineActivity.class);
    }

    @Test
    public void totalsAddUpEveryJourneyAndCountQualifyingOnesAsPrizeDrawEntries() {
        register("Cy");
        // Only this journey, on a match before the cut-off, counts as an entry. The next one is on
        // yesterday's match, which is after it.
        saveJourney(saveMatch(21, BEFORE_CUT_OFF, true, "Utrecht"), 1234, CYCLE, 2.6, 0.4);
        saveJourney(saveMatch(22, now.minusDays(1), true, "Rotterdam"), 2500, WALK, 3.7, 0.7);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // Waits on the distance tile because the totals fill asynchronously. 1234 + 2500 m gives
        // "3.73", 0.4 + 0.7 g gives "1g" and 2.6 + 3.7 kcal gives "6".
        waitFor(() -> "3.73".equals(tile(home, R.id.total_distance)));
        assertTotals(home, "1", "3.73", "1g", "6");
    }

    @Test
    public void resumeSyncsMatchesThenRemindersAndSendsJourneysShowingARefusal() {
        register("Di");
        // With reminders enabled, the resume schedules an alarm for the next attended match.
        app.matchNotificationsEnabledFlagAccessor().set(true);
        // Blocks until matches are stored, so that ids 3 and 6 can be read directly below.
        app.syncHelper().updateMatches().blockingFirst();
        attend(6);
        Match past = app.matchRepository().getMatchById(3);
        // This journey is unsynced, so the resume must send it.
        saveJourney(past, 1500, WALK, 85, 200);

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Both conditions must hold: the journey was sent and exactly one alarm is set.
        waitFor(() -> unsyncedJourneys() == 0 && alarms().size() == 1);
        // The alarm fires two hours before the kick-off of match 6, the only attended upcoming
        // match.
        assertEquals(app.matchRepository().getMatchById(6).getDateTime().minusHours(2).getMillis(),
                alarms().get(0).getTriggerAtMs());
        assertNull(dialog(R.string.sync_journey_failed_dialog));

        // A second journey to the same match: the server already holds one of this fan's.
        saveJourney(past, 1600, WALK, 90, 210);
        // Pausing and resuming runs the syncs again, this time with the second journey.
        home.pause().resume();
        waitFor(() -> dialog(R.string.sync_journey_failed_dialog) != null);
        assertEquals(home.get().getString(R.string.journey_sync_error_message_conflict),
                text(dialog(R.string.sync_journey_failed_dialog), R.id.message));
    }

    @Test
    public void afterNoToMatchRemindersAResumeWithASuccessfulSyncSetsNoMatchAlarm() {
        register("Hal");
        app.syncHelper().updateMatches().blockingFirst();
        attend(6);
        // Clearing the requested flag makes the resume ask the match-reminder question again.
        app.matchNotificationsRequestedFlagAccessor().set(false);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> dialog(R.string.upcoming_match_notifications_request_dialog_title) != null);
        // Answering with button2 is a no, which the test sees as the flag turning true while
        // reminders stay disabled.
        dialog(R.string.upcoming_match_notifications_request_dialog_title).findViewById(R.id.button2).performClick();
        waitFor(() -> app.matchNotificationsRequestedFlagAccessor().get());

        // The syncs run on the calling thread, so the resume has finished its work when it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            home.pause().resume();
            // The condition is already true, so the call serves only its idling, letting
            // main-thread results of the resume be handled.
            waitFor(() -> true);
        } finally {
            // Reset in finally so that a failed assertion cannot leave io work synchronous for
            // later tests.
            RxJavaPlugins.reset();
        }
        // A no to reminders means a successful sync schedules no alarm.
        assertTrue(alarms().isEmpty());
        assertFalse(app.matchNotificationsEnabledFlagAccessor().get());
    }

    @Test
    public void reminderQuestionsAreAskedUntilAnsweredAndWithoutServerTheConnectionDialogShows() {
        // Points the API at an address where the test expects connections to fail, so every sync
        // here errors and the connection error dialog appears.
        System.setProperty("healthystadia.api.url", "http://127.0.0.1:1/");
        try {
            // With no server to register against, the token and user are set locally, and neither
            // reminder flag is marked as asked.
            app.authTokenAccessor().set("Bearer t");
            User user = new User();
            user.setFirstName("Ed");
            user.save();
            // The upcoming attended match that the reminder alarm must target once the user
            // answers yes.
            Match next = saveMatch(1, now.plusDays(2), true, "Utrecht");
            saveJourney(saveMatch(2, now.minusDays(1), true, "Rotterdam"), 1000, WALK, 57, 100);

            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            // The reminder questions are looked up once the error dialog shows, and are expected
            // to be open alongside it.
            waitFor(() -> dialog(R.string.connection_error_dialog_title) != null);
            BasicDialog matchQuestion = dialog(R.string.upcoming_match_notifications_request_dialog_title);
            BasicDialog prizeQuestion = dialog(R.string.prize_draw_notification_request_dialog_title);
            assertTrue(alarms().isEmpty());

            // button1 is a yes, which schedules the alarm two hours before the next match even
            // without a server.
            matchQuestion.findViewById(R.id.button1).performClick();
            waitFor(() -> app.matchNotificationsRequestedFlagAccessor().get() && alarms().size() == 1);
            assertEquals(next.getDateTime().minusHours(2).getMillis(), alarms().get(0).getTriggerAtMs());
            // A no to the prize-draw question records it as asked but leaves notifications
            // disabled.
            prizeQuestion.findViewById(R.id.button2).performClick();
            waitFor(() -> app.prizeDrawNotificationRequestedFlagAccessor().get());
            assertFalse(app.prizeDrawNotificationEnabledFlagAccessor().get());

            home.pause().resume();
            waitFor(() -> true);
            // The answered dialogs stay closed after another resume, so each question is asked
            // only until it is answered.
            assertFalse(matchQuestion.isShowing());
            assertFalse(prizeQuestion.isShowing());
        } finally {
            // Restarts the server in finally because this test redirected the API URL.
            TestSupport.startServer();
        }
    }

    @Test
    public void afterAJourneyHomeShowsItsSummaryOnce() {
        register("Flo");
        saveJourney(saveMatch(25, BEFORE_CUT_OFF, true, "Rotterdam"), 2500, CYCLE, 47.5, 350.8);
        // The flag holds the id of the match whose journey has just finished. A new home reads it
        // to show that journey's summary.
        app.matchJourneyCompletedFlagAccessor().set(25);

        JourneyCompleteDialog summary = summaryOfANewHome();
        assertEquals("Rotterdam Stadium", text(summary, R.id.stadium_name));
        // 2500 m shows as "2.50" and 350.8 g as "350g", the same cutting as on the home tiles.
        assertEquals("2.50", text(summary, R.id.journey_stats_distance));
        assertEquals("350g", text(summary, R.id.journey_stats_co2));
        assertEquals(summary.getContext().getString(R.string.parking_rotterdam_stadium),
                text(summary, R.id.parking_instructions));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.parking_section).getVisibility());
        // A 2.5 km cycle on a match before the cut-off qualifies, so the prize-draw note shows.
        assertEquals(View.VISIBLE, summary.findViewById(R.id.prize_draw).getVisibility());

        summary.findViewById(R.id.button).performClick();
        assertFalse(summary.isShowing());
        // Closing the summary removes the flag, so the next home built below finds nothing to
        // show.
        assertFalse(app.matchJourneyCompletedFlagAccessor().exists());
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> true);
        assertNull(shownSummary());
    }

    @Test
    public void summaryLeavesOutParkingForAWalkOrWithoutTextAndTheNoteForANonQualifyingJourney() {
        register("Gus");
        // Match 21 is a walk after the cut-off, so it gets no parking and no note. Match 22 is a
        // 799 m cycle at Utrecht, which the test expects to have no parking text and not to
        // qualify.
        saveJourney(saveMatch(21, now.minusHours(3), true, "Rotterdam"), 2500, WALK, 140, 350);
        saveJourney(saveMatch(22, BEFORE_CUT_OFF, true, "Utrecht"), 799, CYCLE, 15, 110);

        for (int id = 21; id <= 22; id++) {
            // Each pass sets the flag to one match and opens a fresh home to show its summary.
            app.matchJourneyCompletedFlagAccessor().set(id);
            JourneyCompleteDialog summary = summaryOfANewHome();
            assertEquals(View.GONE, summary.findViewById(R.id.parking_section).getVisibility());
            assertEquals(View.GONE, summary.findViewById(R.id.prize_draw).getVisibility());
            summary.findViewById(R.id.button).performClick();
            // Idling lets ButterKnife's debounced clicks (a static switch) come on again.
            waitFor(() -> !summary.isShowing());
        }
    }

    private void register(String firstName) {
        UserResource user = new UserResource();
        user.setFirstName(firstName);
        user.setLastName("Lee");
        // nanoTime keeps the e-mail unique, so registering in every test never repeats an account.
        user.setEmail(firstName + System.nanoTime() + "@example.org");
        user.setFanOrStaff("fan");
        // The registration must succeed, because later syncs depend on the user it creates.
        assertTrue(app.syncHelper().register(user).blockingFirst().isSuccessful());
        // Both reminder questions were answered on an earlier visit, unless a test asks them.
        app.matchNotificationsRequestedFlagAccessor().set(true);
        app.prizeDrawNotificationRequestedFlagAccessor().set(true);
    }

    /** Marks the matches attended as the select matches screen confirms them. */
    private void attend(int... ids) {
        // Each id must already be stored, since the looked-up match is changed without a null
        // check.
        List<Match> matches = new ArrayList<>();
        for (int id : ids) {
            Match match = app.matchRepository().getMatchById(id);
            match.setAttending(true);
            matches.add(match);
        }
        // One synchronous update, so the attendance is stored by the time attend returns.
        app.matchRepository().updateAttendingMatchesSynchronous(matches);
    }

    /**
     * Builds a new HomeActivity and returns the summary it opens. It waits until a
     * JourneyCompleteDialog is showing, so it fails by timeout if none appears.
     */
    private JourneyCompleteDialog summaryOfANewHome() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> shownSummary() != null);
        return shownSummary();
    }

    /**
     * Returns the first shown JourneyCompleteDialog that is still showing, or null if there is
     * none, which afterAJourneyHomeShowsItsSummaryOnce relies on.
     */
    private static JourneyCompleteDialog shownSummary() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof JourneyCompleteDialog && dialog.isShowing()) {
                return (JourneyCompleteDialog) dialog;
            }
        }
        return null;
    }

    /** The showing BasicDialog with this title, or null. */
    private static BasicDialog dialog(int titleRes) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The title resource is resolved and compared with the dialog's title text, because
            // several BasicDialogs can be showing together.
            if (dialog instanceof BasicDialog && dialog.isShowing()
                    && dialog.getContext().getString(titleRes).equals(text(dialog, R.id.title))) {
                return (BasicDialog) dialog;
            }
        }
        return null;
    }

    private long unsyncedJourneys() {
        // Blocks until the unsynced-journeys stream completes and counts its items, so 0 means
        // every journey was sent.
        return app.journeyRepository().unsyncedJourneysStream().count().blockingGet();
    }

    private static List<ScheduledAlarm> alarms() {
        Context context = HealthyStadiaApplication.get();
        // Reads the alarms Robolectric recorded on the application's AlarmManager.
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private static void assertTotals(HomeActivity home, String entries, String km, String co2, String kcal) {
        // The expected entries line is the string resource with %d replaced by the count, so an
        // entries value of "1" expects that text with 1 in place of %d.
        assertEquals(home.getString(R.string.prize_draw_entry_text).replace("%d", entries),
                text(home, R.id.prize_draw_entries_text));
        assertEquals(km, tile(home, R.id.total_distance));
        assertEquals(co2, tile(home, R.id.co2_saved));
        assertEquals(kcal, tile(home, R.id.total_kcals));
    }

    private static String tile(HomeActivity home, int id) {
        // Returns the value label of a ProfileInfoTileView, which is where each total is written.
        return ((ProfileInfoTileView) home.findViewById(id)).getValueTextView().getText().toString();
    }
}
