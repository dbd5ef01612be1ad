/*
 * Concrete observable list that keeps its elements in a plain ArrayList.
 */
package uk.co.elnotix.healthystadia.utils;

import java.util.ArrayList;
import java.util.List;

public class ObservableArrayList<T> extends ObservableList<T> {

    @Override
    List<T> getNewList() {
        return new ArrayList<>();
    }
}
