/*
 * Reads and updates the City table through DBFlow. It offers a plain synchronous list of all
 * cities, an RxJava stream of the favourites, a lookup by id, and a bulk rewrite of the favourite
 * flags.
 */
package uk.co.elnotix.healthystadia.database.repos;

import com.raizlabs.android.dbflow.rx2.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.City_Table;

public class CityRepository {

    public List<City> getCities() {
        return SQLite.select()
                .from(City.class)
                .queryList();
    }

    /**
     * The RX query runs once per subscription and emits a single list, so later flag changes are
     * not pushed to existing subscribers.
     */
    public Observable<List<City>> favouriteCities() {
        return RXSQLite.rx(SQLite.select()
                .from(City.class)
                .where(City_Table.isFavourite.eq(true)))
                .queryList()
                .toObservable();
    }

    /**
     * Matches by name, not id, so every row sharing a selected name is marked. The two updates are
     * separate statements with no transaction; cities set to true in the first are excluded from
     * the second by the same name list.
     */
    public void setFavouriteCities(List<City> selectedCities) {
        List<String> names = new ArrayList<>(selectedCities.size());

        for(City city : selectedCities) {
            names.add(city.getName());
        }

        SQLite.update(City.class)
                .set(City_Table.isFavourite.eq(true))
                .where(City_Table.name.in(names))
                .execute();

        SQLite.update(City.class)
                .set(City_Table.isFavourite.eq(false))
                .where(City_Table.name.notIn(names))
                .execute();
    }

    public City getCityById(int id) {
        return SQLite.select()
                .from(City.class)
                .where(City_Table.id.eq(id))
                .querySingle();
    }

}
