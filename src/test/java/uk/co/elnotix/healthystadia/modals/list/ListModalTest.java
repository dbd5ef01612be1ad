/*
 * Uses ListModalActivity the way a caller does: open builds a plain caller activity, subscribes a
 * TestObserver to rxStart, and fetches the modal that the caller launched. The tests tap rows and
 * read every row's checkbox through checked. They then confirm or dismiss and pass the modal's
 * result back with TestSupport.returnResult, after which result holds what rxStart emitted. In
 * MULTIPLE mode the list has an extra first row that carries the select-all text; in SINGLE mode
 * the rows are the options alone.
 */
package uk.co.elnotix.healthystadia.modals.list;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.TestSupport;
import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.interfaces.SelectionListItem;
import uk.co.elnotix.healthystadia.sections.signup.pojo.Nationality;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.co.elnotix.healthystadia.TestSupport.startedActivity;

/**
 * The list modal as a caller starts it with rxStart and receives its choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ListModalTest {
    /**
     * Each open call replaces all three fields, so every round of the back/cross loop gets a fresh
     * caller, modal and observer.
     */
    private Activity caller;
    private ListModalActivity modal;
    private TestObserver<List<SelectionListItem>> result;

    @Test
    public void singleChoiceReplacesThePreviousChoiceAndConfirmReturnsIt() {
        Nationality france = new Nationality("France", "FR");
        Nationality germany = new Nationality("Germany", "DE");
        open(SelectionMode.SINGLE, Arrays.asList(new Nationality("Spain", "ES"), france, germany), france);
        assertEquals(Arrays.asList(false, true, false), checked());
        // In single mode the chosen row's checkbox is disabled, and tapping that row's body
        // (R.id.layout) leaves the choice unchanged.
        assertFalse(checkBox(1).isEnabled());
        TestSupport.tapRow(modal.findViewById(R.id.list), R.id.text, "France", R.id.layout);
        assertEquals(Arrays.asList(false, true, false), checked());

        // Each tap moves the single tick, first to Spain and then to Germany.
        tap("Spain");
        tap("Germany");
        assertEquals(Arrays.asList(false, false, true), checked());
        modal.findViewById(R.id.confirm).performClick();
        TestSupport.returnResult(caller, modal);

        // assertResult expects exactly one value, compared with equals, followed by completion.
        result.assertResult(Collections.singletonList(germany));
    }

    @Test
    public void selectAllChecksEveryRowAndConfirmReturnsTheChoiceSorted() {
        // The preselected Eindhoven is a separate instance from the one in the options, yet its
        // row starts checked. Rows are [select-all, Utrecht, Amsterdam, Rotterdam, Eindhoven], so
        // [F,F,F,F,T] means only Eindhoven is selected.
        open(SelectionMode.MULTIPLE, Arrays.asList(city("Utrecht"), city("Amsterdam"), city("Rotterdam"), city("Eindhoven")),
                city("Eindhoven"));
        assertEquals(Arrays.asList(false, false, false, false, true), checked());

        // The first tap ticks every row, including select-all, and the second clears them all.
        tap("All cities");
        assertEquals(Arrays.asList(true, true, true, true, true), checked());
        tap("All cities");
        assertEquals(Arrays.asList(false, false, false, false, false), checked());
        ((SelectionListAdapter) ((RecyclerView) modal.findViewById(R.id.list)).getAdapter()).setSelectAllText("Every city");
        tap("Every city");
        tap("Amsterdam");
        // After all are ticked and Amsterdam is unticked, the select-all row drops back to false.
        assertEquals(Arrays.asList(false, true, false, true, true), checked());
        modal.findViewById(R.id.confirm).performClick();
        TestSupport.returnResult(caller, modal);

        // The ticked Utrecht, Rotterdam and Eindhoven come back in name order, not list order.
        result.assertResult(Arrays.asList(city("Eindhoven"), city("Rotterdam"), city("Utrecht")));
    }

    @Test
    public void backAndTheCrossReturnNothing() {
        // true dismisses with back and false with the toolbar's navigation icon; either way the
        // tick made first is dropped and the observer completes with no value.
        for (boolean back : new boolean[]{true, false}) {
            open(SelectionMode.MULTIPLE, Arrays.asList(city("Utrecht"), city("Amsterdam")));
            tap("Amsterdam");
            if (back) {
                modal.onBackPressed();
            } else {
                TestSupport.pressToolbarNavigation(modal);
            }
            assertTrue(modal.isFinishing());
            TestSupport.returnResult(caller, modal);
            result.assertResult();
        }
    }

    /**
     * The options and the varargs selection are copied into new ArrayLists. With no selected
     * items, nothing starts checked.
     */
    private void open(SelectionMode mode, List<? extends SelectionListItem> options, SelectionListItem... selected) {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        result = ListModalActivity.rxStart(caller, "Choose", new ArrayList<>(options),
                new ArrayList<>(Arrays.asList(selected)), mode, "All cities").test();
        modal = startedActivity(caller, ListModalActivity.class);
    }

    private void tap(String text) {
        TestSupport.tapRow(modal.findViewById(R.id.list), R.id.text, text, R.id.checkbox);
    }

    private List<Boolean> checked() {
        List<Boolean> checked = new ArrayList<>();
        RecyclerView list = modal.findViewById(R.id.list);
        // This relies on every position having a bound view holder, because
        // findViewHolderForAdapterPosition returns null for one that has none.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            checked.add(checkBox(position).isChecked());
        }
        return checked;
    }

    private CheckBox checkBox(int position) {
        RecyclerView list = modal.findViewById(R.id.list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox);
    }

    /**
     * Only the name is set; assertions compare these fresh instances by equality.
     */
    private static City city(String name) {
        City city = new City();
        city.setName(name);
        return city;
    }
}
