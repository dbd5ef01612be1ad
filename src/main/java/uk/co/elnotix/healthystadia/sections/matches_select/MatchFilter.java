/*
 * Decides whether a match passes both a city filter and a team filter, and an empty list switches
 * that filter off.
 */
package uk.co.elnotix.healthystadia.sections.matches_select;

import java.util.List;

import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Team;

public class MatchFilter {

    private final List<City> cities;
    private final List<Team> teams;

    public MatchFilter(List<City> cities, List<Team> teams) {
        this.cities = cities;
        this.teams = teams;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public List<City> getCities() {
        return cities;
    }

    /**
     * Both filters must pass. For example, with cities [X] and an empty team list, a match at a
     * stadium in city Y is hidden, while a match in X is shown.
     */
    public boolean shouldShowMatch(Match match) {
        return !isFilteredOutByCity(match) && !isFilteredOutByTeam(match);
    }

    private boolean isFilteredOutByCity(Match match) {
        return !cities.isEmpty() && !cities.contains(match.getStadium().getCity());
    }

    /**
     * A match passes if either its home team or its away team is in the list.
     */
    private boolean isFilteredOutByTeam(Match match) {
        return !teams.isEmpty()
                && !teams.contains(match.getHomeTeam())
                && !teams.contains(match.getAwayTeam());
    }

}
