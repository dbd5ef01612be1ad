/*
 * Calls SyncHelper from the app's component and checks both what it returns and what it leaves
 * stored. Most tests talk to the server that TestSupport starts; one points the
 * healthystadia.api.url property at a MockWebServer that answers 503. Results are read with
 * blockingFirst, and failures through getErrorMessageResId. Emails get System.nanoTime appended,
 * so each registration uses an address not used before.
 */
package uk.co.elnotix.healthystadia.sync;

import com.github.jasminb.jsonapi.JSONAPIDocument;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.database.models.User;
import uk.co.elnotix.healthystadia.network.resources.UserResource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's SyncHelper against the server stand-in (SignUpTest covers register's 400 and 409
 * through the form), or MockWebServer for an answer the stand-in never gives.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncHelperTest {
    static {
        // Runs once, at class load, before any test.
        TestSupport.startServer();
    }

    private final ApplicationComponent component = HealthyStadiaApplication.get().applicationComponent();

    @After
    public void pointBackAtTheStandIn() {
        // Runs after every test, so the MockWebServer address set in one test does not carry into
        // the next.
        TestSupport.startServer();
    }

    @Test
    public void registerRefusedWithAnotherCodeGivesTheDefaultMessageAndStoresNothing() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setResponseCode(503));
            // Set before register is called, so the request goes to this server and gets its
            // single queued 503.
            System.setProperty("healthystadia.api.url", server.url("/").toString());

            assertEquals(R.string.register_error_message_default, error(component.syncHelper().register(user("Ann", "a@b.org"))));
            // A refused register must leave neither a token nor a user behind.
            assertFalse(component.authTokenAccessor().exists());
            assertNull(component.userRepository().getUser());
        }
    }

    @Test
    public void updateMatchesStoresCitiesStadiumsTeamsAndMatchesAndReusesStoredRows() {
        component.syncHelper().updateMatches().blockingFirst();
        Match match = component.matchRepository().getMatchById(7);
        assertEquals("France Iceland Rotterdam Stadium Rotterdam", match.getHomeTeam().getName() + " "
                + match.getAwayTeam().getName() + " " + match.getStadium().getName() + " " + match.getStadium().getCity().getName());
        // Attending and favourite cities are local choices; they are set between the two syncs to
        // show that the second sync keeps them.
        match.setAttending(true);
        match.save();
        component.cityRepository().setFavouriteCities(Arrays.asList(match.getStadium().getCity()));

        assertTrue(component.syncHelper().updateMatches().blockingFirst().isSuccessful());
        // Counts of cities, stadiums, teams and matches after the second sync; had rows been
        // inserted again instead of reused, they would be higher, e.g. 8 cities instead of 4.
        assertEquals(Arrays.asList(4, 4, 16, 11), Arrays.asList(component.cityRepository().getCities().size(),
                SQLite.select().from(Stadium.class).queryList().size(), component.teamRepository().getTeams().size(),
                component.matchRepository().getAllMatches().size()));
        assertTrue(component.matchRepository().getMatchById(7).isAttending());
        assertEquals("Rotterdam", component.cityRepository().favouriteCities().blockingFirst().get(0).getName());
    }

    @Test
    public void syncJourneysMarksSyncedOnSuccessAndOnConflictButNotWhenForbidden() {
        SyncHelper syncHelper = component.syncHelper();
        // Matches must be stored first, since journeyTo looks up matches 5 and 6 by id.
        syncHelper.updateMatches().blockingFirst();
        syncHelper.register(user("Jo", "jo" + System.nanoTime() + "@example.org")).blockingFirst();
        String token = component.authTokenAccessor().get();
        journeyTo(5);
        journeyTo(6);

        // With an unknown token, both journeys come back forbidden and stay unsynced, so the next
        // call sends both again and they succeed.
        component.authTokenAccessor().set("Bearer unknown");
        assertEquals(Arrays.asList(R.string.error_message_forbidden, R.string.error_message_forbidden), errors());
        component.authTokenAccessor().set(token);
        assertEquals(Arrays.asList(null, null), errors());
        // A journey with the same values as one already sent gets a conflict, yet it counts as
        // synced, so the call after it sends nothing.
        journeyTo(5);
        assertEquals(Arrays.asList(R.string.journey_sync_error_message_conflict), errors());
        assertTrue(errors().isEmpty());
    }

    @Test
    public void updateUserChangesTheStoredUserOnlyOnSuccess() {
        String taken = "taken" + System.nanoTime() + "@example.org";
        String mine = "mine" + System.nanoTime() + "@example.org";
        // Registered through the api directly, so the helper keeps no token or user for this
        // address; the address only needs to be taken.
        component.api().register(new JSONAPIDocument<>(user("Tim", taken))).blockingFirst();
        SyncHelper syncHelper = component.syncHelper();
        syncHelper.register(user("Ann", mine)).blockingFirst();
        String token = component.authTokenAccessor().get();

        // Three refusals in turn: a whitespace-only first name, another user's email and an
        // unknown token; the stored user must stay unchanged through all of them.
        assertEquals(R.string.form_incomplete_message, error(syncHelper.updateUser(user(" ", mine))));
        assertEquals(R.string.register_error_message_conflict, error(syncHelper.updateUser(user("Ann", taken))));
        component.authTokenAccessor().set("Bearer unknown");
        assertEquals(R.string.error_message_forbidden, error(syncHelper.updateUser(user("Ann", mine))));
        assertEquals("Ann " + mine, stored());

        component.authTokenAccessor().set(token);
        // Back on the registered token, the update succeeds, and only then are the stored first
        // name and email replaced.
        assertTrue(syncHelper.updateUser(user("Anna", "new" + mine)).blockingFirst().isSuccessful());
        assertEquals("Anna new" + mine, stored());
    }

    /**
     * Only the first name and email vary; the last name and fan-or-staff are fixed, so each test
     * changes just what it is about.
     */
    private static UserResource user(String firstName, String email) {
        UserResource user = new UserResource();
        user.setFirstName(firstName);
        user.setLastName("Lee");
        user.setEmail(email);
        user.setFanOrStaff("fan");
        return user;
    }

    private String stored() {
        User user = component.userRepository().getUser();
        // Throws a NullPointerException if no user is stored.
        return user.getFirstName() + " " + user.getEmail();
    }

    private void journeyTo(int matchId) {
        // Every journey gets the same values, so a second journey to a match already sent repeats
        // it.
        TestSupport.saveJourney(component.matchRepository().getMatchById(matchId), 1500, TransportType.WALK, 90, 300);
    }

    private static int error(Observable<SyncResponse> call) {
        SyncResponse response = call.blockingFirst();
        // Fails the test on success, so callers get a message id only for a refusal.
        assertFalse(response.isSuccessful());
        return response.getErrorMessageResId();
    }

    /**
     * Sends the unsynced journeys; the message of each answer, null for a success.
     */
    private List<Integer> errors() {
        List<Integer> errors = new ArrayList<>();
        // toList waits for syncJourneys to complete and keeps the answers in the order they
        // arrive; an empty list means nothing was left to send.
        for (SyncResponse response : component.syncHelper().syncJourneys().toList().blockingGet()) {
            errors.add(response.getErrorMessageResId());
        }
        return errors;
    }
}
