/*
 * Checks the repositories' queries and streams against a fresh database. setUp takes each
 * repository from the application's component and fixes now once. Every test saves models directly
 * through small helpers, then reads a repository result by blocking or through a TestObserver.
 * Dates are set relative to now or to the cut-off, so the expected ids follow from which side of
 * those times each match falls. Match ids are chosen so that the expected order can be read as a
 * list of ids.
 */
package uk.co.elnotix.healthystadia.database;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.database.models.User;
import uk.co.elnotix.healthystadia.database.models.builders.JourneyBuilder;
import uk.co.elnotix.healthystadia.database.models.builders.MatchBuilder;
import uk.co.elnotix.healthystadia.database.models.builders.TeamBuilder;
import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.network.resources.UserResource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static uk.co.elnotix.healthystadia.TestSupport.ids;

/**
 * The app's repositories over the fresh database that HealthyStadiaApplication opens for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    /** JourneyRepository's prize-draw cut-off. */
    private static final DateTime CUT_OFF = new DateTime(1501488000000L);

    private MatchRepository matchRepository;
    private JourneyRepository journeyRepository;
    private CityRepository cityRepository;
    private TeamRepository teamRepository;
    private UserRepository userRepository;
    private DateTime now;

    /**
     * Captured once per test, so all offsets in a test share the same reference time.
     */
    @Before
    public void setUp() {
        ApplicationComponent component = HealthyStadiaApplication.get().applicationComponent();
        matchRepository = component.matchRepository();
        journeyRepository = component.journeyRepository();
        cityRepository = component.cityRepository();
        teamRepository = component.teamRepository();
        userRepository = component.userRepository();
        now = DateTime.now();
    }

    /**
     * Match 1 is past, and match 3 has a journey, so both are excluded. Match 4 is included
     * although attending is true. The remaining order is 4 (in one hour) before 2 (in two days).
     */
    @Test
    public void upcomingMatchesAreFutureOnesWithoutJourneyEarliestFirst() {
        saveMatch(1, now.minusDays(1), false, null);
        saveMatch(2, now.plusDays(2), false, null);
        saveMatch(3, now.plusDays(1), false, saveJourney(1000));
        saveMatch(4, now.plusHours(1), true, null);

        assertEquals(Arrays.asList(4, 2), ids(matchRepository.upcomingMatches().blockingFirst()));
    }

    /**
     * Empty at first, so the wrapper reports null. Then match 1 is past, 2 is not attended, and 3
     * has a journey. Match 5 (in one day) beats match 4 (in two days).
     */
    @Test
    public void nextMatchIsTheEarliestAttendedFutureMatchWithoutJourney() {
        assertTrue(matchRepository.nextMatch().blockingFirst().isNull());

        saveMatch(1, now.minusHours(1), true, null);
        saveMatch(2, now.plusHours(1), false, null);
        saveMatch(3, now.plusHours(2), true, saveJourney(1000));
        saveMatch(4, now.plusDays(2), true, null);
        saveMatch(5, now.plusDays(1), true, null);

        assertEquals(5, matchRepository.nextMatch().blockingFirst().getObject().getId());
    }

    /**
     * Only match 1 counts: 799 metres is too short, a match at the cut-off itself is not before
     * it, and a journey with no match is ignored.
     */
    @Test
    public void validJourneysReach800MetresForAMatchBeforeTheCutOff() {
        saveMatch(1, CUT_OFF.minusDays(1), true, saveJourney(800));
        saveMatch(2, CUT_OFF.minusDays(1), true, saveJourney(799));
        saveMatch(3, CUT_OFF, true, saveJourney(5000));
        saveJourney(5000);

        assertEquals(1, (int) journeyRepository.numberOfValidJourneys().blockingFirst());
    }

    /**
     * The cities passed here carry id 0, not the saved ids 1 to 3, and the team has only a name,
     * so only names tie them to the saved rows.
     */
    @Test
    public void favouriteCitiesAndTeamsAreSetAndClearedByName() {
        saveCity(1, "Amsterdam");
        saveCity(2, "Rotterdam");
        saveCity(3, "Utrecht");
        new TeamBuilder().setId(1).setName("Ajax").build().save();
        new TeamBuilder().setId(2).setName("PSV").build().save();

        cityRepository.setFavouriteCities(Arrays.asList(city(0, "Amsterdam"), city(0, "Utrecht")));
        teamRepository.setFavouriteTeams(Collections.singletonList(new TeamBuilder().setName("PSV").build()));
        assertEquals(new HashSet<>(Arrays.asList(city(0, "Amsterdam"), city(0, "Utrecht"))),
                new HashSet<>(cityRepository.favouriteCities().blockingFirst()));
        assertEquals("PSV", teamRepository.favouriteTeams().blockingFirst().get(0).getName());

        // Setting a new list replaces the old favourites, and an empty list clears them.
        cityRepository.setFavouriteCities(Collections.singletonList(city(0, "Rotterdam")));
        teamRepository.setFavouriteTeams(Collections.<Team>emptyList());
        assertEquals(Collections.singletonList(city(0, "Rotterdam")), cityRepository.favouriteCities().blockingFirst());
        assertTrue(teamRepository.favouriteTeams().blockingFirst().isEmpty());
    }

    /**
     * Only match 4 is passed. Match 3 is dropped as a future attended match without a journey,
     * while past match 1 and journeyed match 2 stay. 1, 2, 4 is both id and date order here.
     */
    @Test
    public void updatingAttendanceKeepsPastAndJourneyedMatches() {
        saveMatch(1, now.minusDays(1), true, null);
        saveMatch(2, now.plusDays(1), true, saveJourney(1000));
        saveMatch(3, now.plusDays(2), true, null);
        Match chosen = saveMatch(4, now.plusDays(3), false, null);
        chosen.setAttending(true);

        matchRepository.updateAttendingMatchesSynchronous(Collections.singletonList(chosen));

        assertEquals(Arrays.asList(1, 2, 4), ids(matchRepository.attendingMatches().blockingFirst()));
    }

    /**
     * The first journey is marked synced, so only the second is left.
     */
    @Test
    public void unsyncedJourneysLeaveOutSyncedOnes() {
        saveJourney(1000).setSyncedAndSave();
        Journey unsynced = saveJourney(2000);

        List<Journey> journeys = journeyRepository.unsyncedJourneysStream().toList().blockingGet();

        assertEquals(1, journeys.size());
        assertEquals(unsynced.getId(), journeys.get(0).getId());
    }

    /**
     * Subscribed before any save, so the first value is the empty start. Disposing before reading
     * values keeps later emissions out of the list.
     */
    @Test
    public void liveDataEmitsAgainAfterASaveAndAfterEachUpdate() {
        TestObserver<List<Match>> observer = matchRepository.attendingMatches().test();

        saveMatch(1, now.plusDays(1), true, null);
        matchRepository.updateAttendingMatchesSynchronous(Collections.<Match>emptyList());
        observer.dispose();

        List<Integer> sizes = new ArrayList<>();
        for (List<Match> matches : observer.values()) {
            sizes.add(matches.size());
        }
        // 0 is the start and 1 follows the save. The update produces two values: first still with
        // match 1, then empty after its attendance is cleared.
        assertEquals(Arrays.asList(0, 1, 1, 0), sizes);
    }

    /**
     * Nothing may be emitted while no user is stored. After updateUser and the save there must be
     * exactly one value, carrying the first name set above.
     */
    @Test
    public void userChangesEmitNothingWhileNoUserIsStoredThenTheSavedUser() {
        UserResource user = new UserResource();
        user.setFirstName("Ann");
        user.setLastName("Lee");
        user.setEmail("ann@example.org");
        TestObserver<User> observer = userRepository.userChanges().test();

        userRepository.updateUser(user);
        user.getUser().save();

        observer.assertNoErrors();
        observer.assertValueCount(1);
        assertEquals("Ann", observer.values().get(0).getFirstName());
    }

    /**
     * A null journey is allowed and leaves the match without one.
     */
    private static Match saveMatch(int id, DateTime dateTime, boolean attending, Journey journey) {
        Match match = new MatchBuilder().setId(id).setDateTime(dateTime).setAttending(attending).setJourney(journey).build();
        match.save();
        return match;
    }

    /**
     * Only the distance is set, as the tests above need nothing else.
     */
    private static Journey saveJourney(int distanceInMeters) {
        Journey journey = new JourneyBuilder().setDistanceInMeters(distanceInMeters).build();
        journey.save();
        return journey;
    }

    private static void saveCity(int id, String name) {
        city(id, name).save();
    }

    /**
     * Builds a city without saving it, both for seeding and for the favourites arguments.
     */
    private static City city(int id, String name) {
        City city = new City();
        city.setId(id);
        city.setName(name);
        return city;
    }
}
