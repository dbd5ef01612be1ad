/*
 * Contract for an item in a selection list: an optional drawable icon, a name, and a name
 * localised through a Context. Items are serializable and comparable to each other.
 */
package uk.co.elnotix.healthystadia.interfaces;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import java.io.Serializable;

public interface SelectionListItem extends Serializable, Comparable<SelectionListItem> {
    @Nullable
    @DrawableRes
    Integer getIconDrawableResId();
    String getName();
    String getLocalisedName(Context context);
}
