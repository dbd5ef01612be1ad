package uk.co.elnotix.healthystadia.database.models;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.structure.BaseModel;

import uk.co.elnotix.healthystadia.interfaces.SelectionListItem;

/**
 * A city that stadiums are in. Like Team, two cities are equal when their names are.
 */
public class City extends BaseModel implements SelectionListItem {
    /**
     * Fields are package-private so the generated City_Table in this package can read and write
     * them directly.
     */
    int id;

    String name;

    boolean isFavourite;

    public City() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLocalisedName(Context context) {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Cities have no icon.
     */
    @Nullable
    @Override
    public Integer getIconDrawableResId() {
        return null;
    }

    @Override
    public int compareTo(@NonNull SelectionListItem that) {
        return this.getName().compareTo(that.getName());
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof City) return this.name.equals(((City)o).getName());
        else return super.equals(o);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
