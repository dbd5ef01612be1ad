/*
 * Match is a stored match record: an id, a start instant, an attending flag, and links to two
 * teams, a stadium and a journey. It is filled either from a MatchBuilder or through the no-arg
 * constructor, which Match_Table uses before writing the package-private fields directly from a
 * cursor. Equality looks only at the id, while ordering looks only at the start instant, so
 * sorting a list puts matches in time order.
 */
package uk.co.elnotix.healthystadia.database.models;

import android.support.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Locale;

import org.joda.time.DateTime;

import uk.co.elnotix.healthystadia.database.models.builders.MatchBuilder;
import uk.co.elnotix.healthystadia.utils.TimezoneHelper;

public class Match extends BaseModel implements Comparable<Match>, Serializable {

    /**
     * Primary key of the `Match` table and the only field that equals compares.
     */
    int id;

    /**
     * Stored as a Long through DateTimeConverter in Match_Table; compareTo and the string getters
     * dereference it, so it must be set before they are called.
     */
    DateTime dateTime;

    boolean isAttending;

    Team homeTeam;

    Team awayTeam;

    Stadium stadium;

    Journey journey;

    public Match(){}

    /**
     * Copies the builder's values as they are, so the builder's team A becomes the home side and
     * team B the away side.
     */
    public Match(MatchBuilder matchBuilder) {
        this.id = matchBuilder.getId();
        this.dateTime = matchBuilder.getDateTime();
        this.isAttending = matchBuilder.isAttending();
        this.homeTeam = matchBuilder.getTeamA();
        this.awayTeam = matchBuilder.getTeamB();
        this.stadium = matchBuilder.getStadium();
        this.journey = matchBuilder.getJourney();
    }

    public int getId() {
        return id;
    }

    public DateTime getDateTime() {
        return dateTime;
    }

    public Team getHomeTeam() {
        return homeTeam;
    }

    public Team getAwayTeam() {
        return awayTeam;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public Journey getJourney() {
        return journey;
    }

    public boolean isAttending() {
        return isAttending;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDateTime(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    public void setAwayTeam(Team awayTeam) {
        this.awayTeam = awayTeam;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    public void setAttending(boolean attending) {
        isAttending = attending;
    }

    public void setJourney(Journey journey) {
        this.journey = journey;
    }

    /**
     * Shifts the instant into the zone from TimezoneHelper before formatting, so the day shown
     * follows that zone rather than the device's; weekday and month names are full words in the
     * device locale.
     */
    public String getDateString() {
        return this.dateTime
                .withZone(TimezoneHelper.getNetherlandsDateTimeZone())
                .toString("EEEE dd MMMM", Locale.getDefault());
    }

    /**
     * 24-hour hours and minutes in the same zone as getDateString, so the date and time shown
     * always agree.
     */
    public String getTimeString() {
        return this.dateTime
                .withZone(TimezoneHelper.getNetherlandsDateTimeZone())
                .toString("HH:mm", Locale.getDefault());
    }

    @Override
    public boolean equals(Object obj) {
        // Two Match objects with the same id are equal even when their times or teams differ; any
        // other argument falls back to the inherited equals.
        return obj instanceof Match ? this.getId() == ((Match) obj).getId() : super.equals(obj);
    }

    @Override
    public int compareTo(@NonNull Match match) {
        // Earlier matches sort first; two different matches at the same instant compare as 0 even
        // though equals may return false.
        return this.getDateTime().compareTo(match.getDateTime());
    }
}
