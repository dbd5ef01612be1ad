/*
 * Queries the Match table for lists, single lookups, upcoming fixtures and attended fixtures.
 * Attended and next-match results come from LiveData wrappers over the Match table, and the next
 * match is mapped to an Optional. updateAttendingMatchesSynchronous rewrites the attending flags
 * from a supplied list, but leaves past matches and matches with a recorded journey unchanged.
 */
package uk.co.elnotix.healthystadia.database.repos;

import com.raizlabs.android.dbflow.rx2.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTime;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Match_Table;
import uk.co.elnotix.healthystadia.database.utils.LiveData;
import uk.co.elnotix.healthystadia.utils.Optional;

public class MatchRepository {

    public List<Match> getAllMatches() {
        return SQLite.select()
                .from(Match.class)
                .queryList();
    }

    public Observable<Match> matchById(int id) {
        return RXSQLite.rx(SQLite.select()
                .from(Match.class)
                .where(Match_Table.id.eq(id)))
                .querySingle()
                .toObservable();
    }

    public Match getMatchById(int id) {
        return SQLite.select()
                .from(Match.class)
                .where(Match_Table.id.eq(id))
                .querySingle();
    }

    /**
     * Future matches with no journey, ordered by ascending date. DateTime.now() is read when this
     * method builds the query, not when it is subscribed to.
     */
    public Observable<List<Match>> upcomingMatches() {
        return RXSQLite.rx(SQLite.select()
                .from(Match.class)
                .where(Match_Table.dateTime.greaterThan(DateTime.now()))
                .and(Match_Table.journey_id.isNull())
                .orderBy(Match_Table.dateTime, true))
                .queryList()
                .toObservable();
    }

    private LiveData<List<Match>> attendingMatchesLiveData = new LiveData<List<Match>>(Match.class) {
        @Override
        public List<Match> queryData() {
            return getAttendingMatches();
        }
    };

    public Observable<List<Match>> attendingMatches() {
        return attendingMatchesLiveData.getObservable();
    }

    private List<Match> getAttendingMatches() {
        return SQLite.select()
                .from(Match.class)
                .where(Match_Table.isAttending.eq(true))
                .orderBy(Match_Table.dateTime, true)
                .queryList();
    }

    private LiveData<List<Match>> nextMatchListLiveData = new LiveData<List<Match>>(Match.class) {
        @Override
        public List<Match> queryData() {
            return getNextMatchList();
        }
    };

    /**
     * The source list holds at most one row, and an empty list maps to an Optional wrapping null.
     */
    public Observable<Optional<Match>> nextMatch() {
        return nextMatchListLiveData.getObservable()
                .map(matches -> {
                    if(matches.size() < 1) {
                        return new Optional<Match>(null);
                    }

                    return new Optional<>(matches.get(0));
                });
    }

    /**
     * Uses greaterThanOrEq, unlike upcomingMatches, so a match starting exactly now still counts.
     * Here now() is read each time the query runs.
     */
    private List<Match> getNextMatchList() {
        return SQLite.select()
                .from(Match.class)
                .where(Match_Table.isAttending.eq(true))
                .and(Match_Table.dateTime.greaterThanOrEq(DateTime.now()))
                .and(Match_Table.journey_id.isNull())
                .orderBy(Match_Table.dateTime, true)
                .limit(1)
                .queryList();
    }

    /**
     * Duplicate ids collapse in the set. Example: if the list marks ids 3 and 5 as attending,
     * those become true. Every other future match with no journey becomes false, including ones
     * absent from the list. A past match with id 7 keeps its existing flag.
     */
    public void updateAttendingMatchesSynchronous(List<Match> matches) {
        Set<Integer> attendingMatchIds = new HashSet<>();

        for(Match match : matches) {
            if(match.isAttending()) {
                attendingMatchIds.add(match.getId());
            }
        }

        SQLite.update(Match.class)
                .set(Match_Table.isAttending.eq(true))
                .where(Match_Table.id.in(attendingMatchIds))
                .execute();

        SQLite.update(Match.class)
                .set(Match_Table.isAttending.eq(false))
                .where(Match_Table.id.notIn(attendingMatchIds))
                .and(Match_Table.journey_id.isNull())
                .and(Match_Table.dateTime.greaterThan(DateTime.now()))
                .execute();
    }
}
