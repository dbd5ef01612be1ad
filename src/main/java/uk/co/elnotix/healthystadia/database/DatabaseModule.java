/*
 * Dagger module that supplies the five repository objects, each built with its no-argument
 * constructor. Every provider carries @ApplicationScope, so a component of that scope keeps one
 * instance of each repository and shares it. The DatabaseModule_*Factory classes below call these
 * methods and fail on a null return.
 */
package uk.co.elnotix.healthystadia.database;

import dagger.Provides;

import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;

@dagger.Module
public class DatabaseModule {
	@Provides
	@ApplicationScope
	public CityRepository cityRepository() {
		return new CityRepository();
	}

	@Provides
	@ApplicationScope
	public MatchRepository matchRepository() {
		return new MatchRepository();
	}

	@Provides
	@ApplicationScope
	public TeamRepository teamRepository() {
		return new TeamRepository();
	}

	@Provides
	@ApplicationScope
	public UserRepository userRepository() {
		return new UserRepository();
	}

	@Provides
	@ApplicationScope
	public JourneyRepository journeyRepository() {
		return new JourneyRepository();
	}
}
