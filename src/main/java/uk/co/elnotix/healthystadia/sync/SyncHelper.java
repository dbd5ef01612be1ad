/*
 * Connects the HealthyStadia API to the local database. Each public method wraps one remote call
 * as an RxJava Observable and maps the Retrofit response to a SyncResponse, turning HTTP failure
 * codes into string resource ids for the UI. A successful call is followed by local writes.
 * Registration stores a bearer token and saves the user, a user update goes through the user
 * repository, a match fetch upserts cities, stadiums, teams and matches, and journeys the server
 * accepted are marked synced. The token accessor is shared state: register writes it, and
 * updateUser and syncJourneys read it for their requests.
 */
package uk.co.elnotix.healthystadia.sync;

import android.support.annotation.NonNull;

import com.github.jasminb.jsonapi.JSONAPIDocument;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.database.models.builders.StadiumBuilder;
import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.network.HealthyStadiaApi;
import uk.co.elnotix.healthystadia.network.resources.JourneyResource;
import uk.co.elnotix.healthystadia.network.resources.MatchResource;
import uk.co.elnotix.healthystadia.network.resources.StadiumResource;
import uk.co.elnotix.healthystadia.network.resources.TeamResource;
import uk.co.elnotix.healthystadia.network.resources.TokensResource;
import uk.co.elnotix.healthystadia.network.resources.UserResource;
import uk.co.elnotix.healthystadia.network.resources.nested.CityNested;
import uk.co.elnotix.healthystadia.shared_preferences.AuthTokenAccessor;

public class SyncHelper {
    private final HealthyStadiaApi api;
    private final UserRepository userRepository;
    private final MatchRepository matchRepository;
    private final TeamRepository teamRepository;
    private final CityRepository cityRepository;
    private final JourneyRepository journeyRepository;
    /**
     * Holds the "Bearer <token>" string that saveToken writes and that updateUser and syncJourneys
     * pass to the API.
     */
    private final AuthTokenAccessor authTokenAccessor;

    public SyncHelper(HealthyStadiaApi api,
                      UserRepository userRepository,
                      MatchRepository matchRepository,
                      TeamRepository teamRepository,
                      CityRepository cityRepository,
                      JourneyRepository journeyRepository,
                      AuthTokenAccessor authTokenAccessor) {
        this.api = api;
        this.userRepository = userRepository;
        this.matchRepository = matchRepository;
        this.teamRepository = teamRepository;
        this.cityRepository = cityRepository;
        this.journeyRepository = journeyRepository;
        this.authTokenAccessor = authTokenAccessor;
    }

    public Observable<SyncResponse> register(UserResource userResource) {
        // Subscription is moved to the io scheduler here. updateMatches, updateUser and
        // syncJourneys set no scheduler, so their callers choose one.
        return api.register(new JSONAPIDocument<>(userResource))
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    SyncResponse registerResponse;
                    // If there was an error during registration, we can handle it here to display
                    // an appropriate error message
                    if (!response.isSuccessful()) {
                        // Non-2xx codes go to getRegisterErrorResponse; for example, 409 yields
                        // register_error_message_conflict.
                        registerResponse = getRegisterErrorResponse(response.code());
                    } else {
                        // If registration was successful, we can set the auth token and then save
                        // the user resource to the database
                        if (response.isSuccessful() && response.body() != null) {
                            // The token is stored before the local user is saved. An exception
                            // thrown in this lambda reaches the subscriber as an onError instead
                            // of a SyncResponse.
                            final TokensResource tokensResource = response.body().get();
                            saveToken(tokensResource);
                            userResource.getUser().save();
                        }
                        // A successful status with a null body still reports success, but no token
                        // or user is saved.
                        registerResponse = SyncResponse.success();
                    }
                    return registerResponse;
                });
    }

    public Observable<SyncResponse> updateUser(UserResource userResource) {
        // Sends whatever bearer string saveToken last stored.
        return api.updateUser(authTokenAccessor.get(), new JSONAPIDocument<>(userResource))
                .map(response -> {
                    SyncResponse updateUserResponse;
                    if (!response.isSuccessful()) {
                        // 400 and 409 reuse the form-incomplete and registration-conflict strings,
                        // 403 maps to the forbidden message, and any other code maps to the
                        // generic user-update message.
                        switch (response.code()) {
                            case 400:
                                updateUserResponse = SyncResponse.error(R.string.form_incomplete_message);
                                break;
                            case 403:
                                updateUserResponse = SyncResponse.error(R.string.error_message_forbidden);
                                break;
                            case 409:
                                updateUserResponse = SyncResponse.error(R.string.register_error_message_conflict);
                                break;
                            default:
                                updateUserResponse = SyncResponse.error(R.string.user_update_error_message_default);
                        }
                    } else {
                        // The local copy changes only after the server accepts the update, so a
                        // failed request leaves the database as it was.
                        userRepository.updateUser(userResource);
                        updateUserResponse = SyncResponse.success();
                    }
                    return updateUserResponse;
                });
    }

    public Observable<SyncResponse> updateMatches() {
        // Emits one SyncResponse per API response. An unsuccessful status or a null body yields
        // error() with no message id.
        return api.getMatches()
                .map(response -> {
                    SyncResponse syncMatchResponse;
                    if (response.isSuccessful() && response.body() != null) {
                        final List<MatchResource> matchResources = response.body().get();
                        // The order of steps matters. The city is saved before the stadium that
                        // references it, and the stadium and both teams are saved before the
                        // match, so each Match links to rows already written. A team that plays in
                        // several matches is upserted again by id for each one.
                        for (MatchResource matchResource : matchResources) {
                            City city = saveCity(matchResource.getStadium().getCity());
                            Stadium stadium = saveStadium(matchResource.getStadium(), city);
                            Team homeTeam = saveTeam(matchResource.getHomeTeam());
                            Team awayTeam = saveTeam(matchResource.getAwayTeam());
                            saveMatch(matchResource, stadium, homeTeam, awayTeam);
                        }
                        syncMatchResponse = SyncResponse.success();
                    } else {
                        syncMatchResponse = SyncResponse.error();
                    }
                    return syncMatchResponse;
                });
    }

    private Stadium saveStadium(StadiumResource stadiumResource, City city) {
        // No existing row is looked up here, unlike the city, team and match savers. A new Stadium
        // carrying the server id is built and saved on every call.
        final Stadium stadium = new StadiumBuilder()
                .setId(stadiumResource.getId())
                .setName(stadiumResource.getName())
                .setLatitude(stadiumResource.getLat())
                .setLongitude(stadiumResource.getLng())
                .setAddress(stadiumResource.getAddress())
                .setPostcode(stadiumResource.getPostCode())
                .setCity(city)
                .build();
        stadium.save();
        return stadium;
    }

    private City saveCity(CityNested cityNested) {
        // Upserts by server id: it reuses the stored City when one is found and otherwise creates
        // one, then overwrites its fields and saves it.
        City city = cityRepository.getCityById(cityNested.getId());
        if (city == null) {
            city = new City();
        }
        city.setId(cityNested.getId());
        city.setName(cityNested.getName());
        city.save();
        return city;
    }

    private Team saveTeam(TeamResource teamResource) {
        // Follows the same upsert pattern as saveCity, keyed on the team id.
        Team team = teamRepository.getTeamById(teamResource.getId());
        if (team == null) {
            team = new Team();
        }
        team.setId(teamResource.getId());
        team.setName(teamResource.getName());
        team.save();
        return team;
    }

    private Match saveMatch(MatchResource matchResource, Stadium stadium, Team homeTeam, Team awayTeam) {
        // Upserts keyed on the match id. The stadium and team objects passed in should already be
        // saved, which updateMatches ensures by calling this last.
        Match match = matchRepository.getMatchById(matchResource.getId());
        if (match == null) {
            match = new Match();
        }
        match.setId(matchResource.getId());
        match.setDateTime(matchResource.getDateTime());
        match.setStadium(stadium);
        match.setHomeTeam(homeTeam);
        match.setAwayTeam(awayTeam);
        match.save();
        return match;
    }

    public Observable<SyncResponse> syncJourneys() {
        // Each journey from the unsynced stream gets its own recordJourney call. flatMap merges
        // the per-journey results, so one SyncResponse is emitted per journey, though not
        // necessarily in the stream's order.
        return journeyRepository.unsyncedJourneysStream()
                .flatMap(journey -> api.recordJourney(authTokenAccessor.get(), new JSONAPIDocument<>(new JourneyResource(journey)))
                        .map(response -> {
                            SyncResponse syncJourneyResponse;
                            if (!response.isSuccessful()) {
                                // setSyncedAndSave runs for a 2xx response and also for 409, even
                                // though 409 reports an error. A 403 or any other failure leaves
                                // the journey unchanged.
                                switch (response.code()) {
                                    case 403:
                                        syncJourneyResponse = SyncResponse.error(R.string.error_message_forbidden);
                                        break;
                                    case 409:
                                        journey.setSyncedAndSave();
                                        syncJourneyResponse = SyncResponse.error(R.string.journey_sync_error_message_conflict);
                                        break;
                                    default:
                                        syncJourneyResponse = SyncResponse.error(R.string.journey_sync_error_message_default);
                                }
                            } else {
                                journey.setSyncedAndSave();
                                syncJourneyResponse = SyncResponse.success();
                            }
                            return syncJourneyResponse;
                        }));
    }

    /**
     * Helper method to set the auth token once obtained
     *
     * @param tokensResource containing the auth token
     */
    private void saveToken(@NonNull TokensResource tokensResource) {
        // For example, a token abc is stored as "Bearer abc", and updateUser and syncJourneys send
        // that string unchanged.
        authTokenAccessor.set("Bearer " + tokensResource.getToken());
    }

    /**
     * Maps a failed registration status to a message: 400 gives form_incomplete_message, 409 gives
     * the conflict message, and any other code, 403 included, gives the default registration
     * message.
     */
    private SyncResponse getRegisterErrorResponse(int responseCode) {
        SyncResponse syncResponse;
        switch (responseCode) {
            case 400:
                syncResponse = SyncResponse.error(R.string.form_incomplete_message);
                break;
            case 409:
                syncResponse = SyncResponse.error(R.string.register_error_message_conflict);
                break;
            default:
                syncResponse = SyncResponse.error(R.string.register_error_message_default);
        }
        return syncResponse;
    }
}
