/*
 * Holds a team with an id, a name and a favourite flag, stored through Team_Table and shown as a
 * selectable list item. Its name drives everything visible: the localised label, the flag image
 * and icon, sorting, equality and hashing.
 */
package uk.co.elnotix.healthystadia.database.models;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

import uk.co.elnotix.healthystadia.application.enums.TeamFlagImageSize;
import uk.co.elnotix.healthystadia.database.models.builders.TeamBuilder;
import uk.co.elnotix.healthystadia.interfaces.SelectionListItem;
import uk.co.elnotix.healthystadia.utils.ResourceRepository;

/**
 * A representation of an actual team, the name of the team is used to determine which flag is
 * bound as the logo of the team.
 */
public class Team extends BaseModel implements SelectionListItem, Serializable {
    /**
     * Package-private so Team_Table in the same package can read and write it directly.
     */
    int id;

    String name;

    boolean isFavourite;

    public Team() {
    }

    public Team(TeamBuilder builder) {
        this.id = builder.getId();
        this.name = builder.getName();
        this.isFavourite = builder.isFavourite();
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Looks up the localised team name, falling back to the stored name when no string
     * resource exists for it.
     */
    @Override
    public String getLocalisedName(Context context) {
        final ResourceRepository resourceRepository = new ResourceRepository(context);
        final int stringResId = resourceRepository.getTeamNameLocalised(name);
        // A resource id of 0 means no string was found for this name, so the error is logged and
        // the stored name is shown instead.
        if(stringResId == 0) {
            Log.e("Localisation Error", "Could not find string resource for '" + name + "'");
            return name;
        } else {
            return context.getString(stringResId);
        }
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    @DrawableRes
    public int getFlagImage(TeamFlagImageSize size) {
        // The flag is chosen from the team's name together with the requested size.
        return ResourceAccessor.ImageAccessor.getFlagDrawableFromTeamName(this.name, size);
    }


    @Nullable
    @Override
    public Integer getIconDrawableResId() {
        // List icons always use the small flag.
        return getFlagImage(TeamFlagImageSize.SMALL);
    }

    @Override
    public int compareTo(@NonNull SelectionListItem that ) {
        // Sorting uses plain String order of names, which is case-sensitive, so "Zambia" sorts
        // before "austria"; both names must be non-null.
        return this.getName().compareTo(that.getName());
    }

    @Override
    public String toString() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        // Two teams are equal when their names match, whatever their ids or favourite flags;
        // hashCode uses the same name so equal teams hash alike, and both need a non-null name.
        if(o instanceof Team) return this.name.equals(((Team)o).getName());
        else return super.equals(o);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
