/*
 * Maps names from the data to Android resource ids. Each method builds a resource name and looks
 * it up by name and type in the app's own package. getIdentifier returns 0 when no resource has
 * that name.
 */
package uk.co.elnotix.healthystadia.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import uk.co.elnotix.healthystadia.application.enums.TeamFlagImageSize;

public class ResourceRepository {
    private final Context context;

    public ResourceRepository(Context context) {
        this.context = context;
    }

    @DrawableRes
    public int getFlagImage(String teamName, TeamFlagImageSize size) {
        // The name is only lowercased here. For example, "England" with LARGE gives
        // flag_england_large, and with any other size gives flag_england.
        String accessString = "flag_" + teamName.toLowerCase();

        if(size == TeamFlagImageSize.LARGE) {
            accessString += "_large";
        }

        return getDrawableResIdFromString(accessString);
    }

    @DrawableRes
    public int getStadiumImage(String stadiumName) {
        // Each whitespace character becomes an underscore: "North Park" gives stadium_north_park.
        String accessString = "stadium_" + stadiumName.replaceAll("\\s", "_").toLowerCase();

        return getDrawableResIdFromString(accessString);
    }

    @StringRes
    public int getTeamNameLocalised(String teamName) {
        // Hyphens also become underscores, since Android resource names cannot contain them:
        // "Foo-Bar Town" gives team_foo_bar_town.
        String accessString = "team_" + teamName.replaceAll("\\s", "_").replaceAll("-", "_").toLowerCase();

        return getStringResIdFromString(accessString);
    }

    @StringRes
    public int getParkingInfo(String stadiumName) {
        // Uses the same naming as the stadium images, but looks up a string resource with the
        // prefix parking_.
        String accessString = "parking_" + stadiumName.replaceAll("\\s", "_").toLowerCase();

        return getStringResIdFromString(accessString);
    }

    @DrawableRes
    private int getDrawableResIdFromString(String resourceName) {
        return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
    }

    @StringRes
    private int getStringResIdFromString(String resourceName) {
        return context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
    }
}
