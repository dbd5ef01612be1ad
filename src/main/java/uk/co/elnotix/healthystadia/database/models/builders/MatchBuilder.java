/*
 * Collects the parts of one Match through fluent setters: id, kick-off DateTime, two teams, the
 * stadium, the attending flag and an optional linked Journey. build() hands the whole builder to
 * the Match constructor, and the getters expose the stored values. Unset references stay null and
 * the flag defaults to false, so a match built without a journey carries a null journey.
 */
package uk.co.elnotix.healthystadia.database.models.builders;

import org.joda.time.DateTime;

import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.database.models.Team;

public class MatchBuilder {
    private int id;
    private DateTime dateTime;
    private Team teamA;
    private Team teamB;
    private Stadium stadium;
    private boolean isAttending;
    private Journey journey;

    public MatchBuilder() {}

    public MatchBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public MatchBuilder setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
        return this;
    }

    public MatchBuilder setTeamA(Team teamA) {
        this.teamA = teamA;
        return this;
    }

    public MatchBuilder setTeamB(Team teamB) {
        this.teamB = teamB;
        return this;
    }

    public MatchBuilder setStadium(Stadium stadium) {
        this.stadium = stadium;
        return this;
    }

    /**
     * The setter is named setAttending but its getter is isAttending(), not getAttending(), which
     * matters to anything that pairs the two by name.
     */
    public MatchBuilder setAttending(boolean isAttending) {
        this.isAttending = isAttending;
        return this;
    }

    public MatchBuilder setJourney(Journey journey) {
        this.journey = journey;
        return this;
    }

    /**
     * Each call makes a new Match from the current fields; the builder stays usable afterwards and
     * is not cleared.
     */
    public Match build() {
        return new Match(this);
    }

    public int getId() {
        return id;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public Team getTeamA() {
        return teamA;
    }

    public Team getTeamB() {
        return teamB;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public boolean isAttending() {
        return isAttending;
    }

    public Journey getJourney() {
        return journey;
    }
}
