package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnotix.healthystadia.interfaces.FormCell;

/**
 * Stacks form cells vertically and tells whether all of them are valid.
 */
public class FormView extends LinearLayout {
    private final List<FormCell<?>> cells = new ArrayList<>();

    public FormView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Every cell must be a View.
     */
    public void addCells(FormCell<?>... cells) {
        for (FormCell<?> cell : cells) {
            this.cells.add(cell);
            addView((View) cell);
        }
    }

    /**
     * Emits once every cell has reported its validity, then on each change: true when all are
     * valid.
     */
    public Observable<Boolean> isValidObservable() {
        List<Observable<Boolean>> validities = new ArrayList<>();
        for (FormCell<?> cell : cells) {
            validities.add(cell.isValidObservable());
        }
        return Observable.combineLatest(validities, values -> {
            for (Object value : values) {
                if (!((Boolean) value)) {
                    return false;
                }
            }
            return true;
        });
    }
}
