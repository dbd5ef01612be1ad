package uk.co.elnotix.healthystadia.sections.signup.pojo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import uk.co.elnotix.healthystadia.interfaces.SelectionListItem;

/**
 * A country: its name for display and its ISO code, which is what the server receives (toString).
 * Two nationalities are equal when their codes are.
 */
public class Nationality implements SelectionListItem {
    private final String name;
    private final String code;

    public Nationality(String name, String code) {
        this.name = name;
        this.code = code;
    }

    @Nullable
    @Override
    public Integer getIconDrawableResId() {
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The name is already in the device's language.
     */
    @Override
    public String getLocalisedName(Context context) {
        return name;
    }

    @Override
    public int compareTo(@NonNull SelectionListItem that) {
        return this.getName().compareTo(that.getName());
    }

    @Override
    public String toString() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Nationality && code.equals(((Nationality) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
