package uk.co.elnotix.healthystadia.utils;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * The list behind the form's list selector cells.
 */
public class ObservableListTest {

    /** A subscriber that iterates with forEach once set off an endless loop of emissions. */
    @Test(timeout = 10000)
    public void addingAndRemovingChangeTheBackingListAndASubscriberMayIterateIt() {
        ObservableList<String> list = new ObservableArrayList<>();
        list.getObservable().subscribe(items -> items.forEach(item -> { }));

        list.add("b");
        list.add(0, "a");
        list.addAll(Arrays.asList("c", "d", "e"));
        list.remove("c");
        list.remove(0);
        list.retainAll(Arrays.asList("b", "e"));

        assertEquals(Arrays.asList("b", "e"), list);
    }
}
