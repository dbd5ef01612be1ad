/*
 * Dagger module that builds the single SyncHelper for the application scope from the API client,
 * the five repositories and the token accessor, all of which the object graph must supply.
 */
package uk.co.elnotix.healthystadia.sync;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.network.HealthyStadiaApi;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;
import uk.co.elnotix.healthystadia.shared_preferences.AuthTokenAccessor;

@Module
public class SyncModule {

    /**
     * ApplicationScope has the component keep one instance, so every injection site shares the
     * same SyncHelper and therefore the same token accessor.
     */
    @ApplicationScope
    @Provides
    public SyncHelper syncHelper(HealthyStadiaApi api,
                                 UserRepository userRepository,
                                 MatchRepository matchRepository,
                                 TeamRepository teamRepository,
                                 CityRepository cityRepository,
                                 JourneyRepository journeyRepository,
                                 AuthTokenAccessor authTokenAccessor) {
        return new SyncHelper(api,
                userRepository,
                matchRepository,
                teamRepository,
                cityRepository,
                journeyRepository,
                authTokenAccessor);
    }
}
