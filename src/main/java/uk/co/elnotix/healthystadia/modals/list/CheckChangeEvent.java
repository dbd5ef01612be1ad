/*
 * Immutable value pairing a selection-list item with a checked flag, for reporting a check toggle.
 */
package uk.co.elnotix.healthystadia.modals.list;

import uk.co.elnotix.healthystadia.interfaces.SelectionListItem;

public class CheckChangeEvent {

    private final boolean isChecked;
    private final SelectionListItem item;

    public CheckChangeEvent(boolean isChecked, SelectionListItem item) {
        this.isChecked = isChecked;
        this.item = item;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public SelectionListItem getItem() {
        return item;
    }

}
