/*
 * Represents a match in JSON:API form, with a date string and relationships to the home team, away
 * team and stadium. It is the element type of the getMatches response and also serves as the
 * id-only reference inside a journey.
 */
package uk.co.elnotix.healthystadia.network.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Relationship;
import com.github.jasminb.jsonapi.annotations.Type;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.utils.DateFormatStrings;
import uk.co.elnotix.healthystadia.utils.TimezoneHelper;

@Type("matches")
public class MatchResource extends BaseResource {
    @JsonProperty("date")
    private String date;

    @Relationship("homeTeam")
    private TeamResource homeTeam;

    @Relationship("awayTeam")
    private TeamResource awayTeam;

    @Relationship("stadium")
    private StadiumResource stadium;

    /**
     * Constructor that only takes a match and returns a match resource with just the id
     * populated
     *
     * @param match the match whose id is used
     */
    public MatchResource(Match match) {
        // Only the id is set; date, teams and stadium stay null.
        setId(match.getId());
    }

    public MatchResource() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public TeamResource getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(TeamResource homeTeam) {
        this.homeTeam = homeTeam;
    }

    public TeamResource getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(TeamResource awayTeam) {
        this.awayTeam = awayTeam;
    }

    public StadiumResource getStadium() {
        return stadium;
    }

    public void setStadium(StadiumResource stadium) {
        this.stadium = stadium;
    }

    /**
     * JsonIgnore stops Jackson from treating this getter as a dateTime property when writing or
     * reading JSON.
     */
    @JsonIgnore
    public DateTime getDateTime() {
        // Parses the date string with the MATCH_API_TIMESTAMP pattern in the zone from
        // TimezoneHelper.getNetherlandsDateTimeZone(). Text that does not match the pattern makes
        // Joda throw IllegalArgumentException.
        return DateTimeFormat.forPattern(DateFormatStrings.MATCH_API_TIMESTAMP).withZone(TimezoneHelper.getNetherlandsDateTimeZone()).parseDateTime(date);
    }
}
