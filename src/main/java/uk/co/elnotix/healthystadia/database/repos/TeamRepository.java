/*
 * Reads and updates the Team table with DBFlow. It provides a synchronous list of all teams, a
 * one-shot RxJava list of favourites, a lookup by id, and a bulk rewrite of the favourite flags
 * keyed by team name.
 */
package uk.co.elnotix.healthystadia.database.repos;

import com.raizlabs.android.dbflow.rx2.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnotix.healthystadia.database.models.Team;
import uk.co.elnotix.healthystadia.database.models.Team_Table;

public class TeamRepository {

    public List<Team> getTeams() {
        return SQLite.select()
                .from(Team.class)
                .queryList();
    }

    public Observable<List<Team>> favouriteTeams() {
        return RXSQLite.rx(SQLite.select()
                .from(Team.class)
                .where(Team_Table.isFavourite.eq(true)))
                .queryList()
                .toObservable();
    }

    /**
     * Teams are matched by name, so identically named rows share a flag. The two updates run as
     * separate statements without a transaction; the first sets the chosen names true and the
     * second sets all other names false.
     */
    public void setFavouriteTeams(List<Team> selectedTeams) {
        List<String> names = new ArrayList<>(selectedTeams.size());

        for(Team team : selectedTeams) {
            names.add(team.getName());
        }

        SQLite.update(Team.class)
                .set(Team_Table.isFavourite.eq(true))
                .where(Team_Table.name.in(names))
                .execute();

        SQLite.update(Team.class)
                .set(Team_Table.isFavourite.eq(false))
                .where(Team_Table.name.notIn(names))
                .execute();
    }

    /**
     * DBFlow's querySingle yields null when no team has this id.
     */
    public Team getTeamById(int id) {
        return SQLite.select()
                .from(Team.class)
                .where(Team_Table.id.eq(id))
                .querySingle();
    }

}
