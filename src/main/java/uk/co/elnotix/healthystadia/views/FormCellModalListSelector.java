/*
 * Form cell that shows a label and the names of the selected items, and opens a list modal on a
 * tap so the user can pick them. The selection lives in an observable list. The text field and
 * validity are both derived from its emissions, and setValue or a modal result replaces its
 * contents. Subclasses supply the options, title and selection mode, and isValid decides validity
 * unless the cell is marked optional.
 */
package uk.co.elnotix.healthystadia.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.interfaces.FormCell;
import uk.co.elnotix.healthystadia.interfaces.SelectionListItem;
import uk.co.elnotix.healthystadia.modals.list.ListModalActivity;
import uk.co.elnotix.healthystadia.modals.list.SelectionMode;
import uk.co.elnotix.healthystadia.utils.ObservableArrayList;
import uk.co.elnotix.healthystadia.utils.ObservableList;

/**
 * Suppresses the lint warning about missing standard view constructors, since every constructor
 * here needs an Activity.
 */
@SuppressLint("ViewConstructor")
public abstract class FormCellModalListSelector<T extends SelectionListItem> extends FrameLayout implements FormCell<List<T>> {
    @BindView(R.id.layout)
    LinearLayout layout;

    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.field)
    TextView field;

    @BindView(R.id.optional_label)
    TextView optionalLabel;

    /**
     * Holds only modal subscriptions; it is cleared on detach, so a result that arrives after
     * detach is dropped.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Activity activity;
    private final ObservableList<T> items = new ObservableArrayList<>();
    /**
     * Read at each emission rather than at subscription, so changing it affects later values only
     * and does not re-emit.
     */
    private boolean isOptional = false;

    public FormCellModalListSelector(@NonNull Activity activity, @NonNull String labelText, @NonNull String hintText) {
        super(activity);

        this.activity = activity;

        // The layout must be inflated and bound before label and field are used below.
        inflate(activity, R.layout.form_cell_modal_list_selector, this);
        ButterKnife.bind(this);

        label.setText(labelText);
        field.setHint(hintText);

        // getObservable emits immediately, so the field is filled (empty at first) during
        // construction. This joins the view to its own list alone, so it lasts as long as the
        // view and is not dropped when the view is detached.
        this.valueObservable()
                .subscribe(list -> this.updateTextField(list));

        // A tap anywhere on the row opens the modal.
        layout.setOnClickListener((view) -> {
            launchModal();
        });
    }

    public FormCellModalListSelector(@NonNull Activity activity, @StringRes int labelText, @StringRes int hintText) {
        // Resolves the string resources through the activity, then delegates.
        this(activity, activity.getString(labelText), activity.getString(hintText));
    }

    public FormCellModalListSelector(@NonNull Activity activity, @NonNull String labelText) {
        // Without a hint, the field shows nothing until items are chosen.
        this(activity, labelText, "");
    }

    public FormCellModalListSelector(@NonNull Activity activity, @StringRes int labelText) {
        this(activity, activity.getString(labelText), "");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending modal result before the view leaves the window.
        compositeDisposable.clear();

        super.onDetachedFromWindow();
    }

    @Override
    public void setValue(@NonNull List<T> value) {
        // Stores the list as given; the resulting emission refreshes the text and the validity.
        items.set(value);
    }

    @Override
    public Observable<List<T>> valueObservable() {
        return items.getObservable();
    }

    @Override
    public Observable<Boolean> isValidObservable() {
        return this.valueObservable().map(value -> {
            // An optional cell is always valid; otherwise validity comes from isValid on the
            // current list.
            return isOptional || isValid(value);
        });
    }

    public void setOptional() {
        setOptional(true);
    }

    public void setMandatory() {
        setOptional(false);
    }

    private void setOptional(boolean isOptional) {
        this.isOptional = isOptional;

        // GONE rather than INVISIBLE, so the label takes no space when the cell is mandatory.
        optionalLabel.setVisibility(isOptional ? VISIBLE : GONE);
    }

    final void updateTextField(List<T> value) {
        String newText = "";
        Context context = getContext();

        // A null or empty list leaves the field empty.
        if (value != null) {
            if (value.size() > 0) {
                // Every name except the last gets a trailing comma and space, and the last is
                // added bare, so A, B, C gives "A, B, C" and a single item gives just its name.
                for (int i = 0; i < value.size() - 1; i++) {
                    T item = value.get(i);
                    newText += String.format(Locale.getDefault(), "%s, ", item.getLocalisedName(context));
                }

                newText += value.get(value.size() - 1).getLocalisedName(context);
            }
        }

        field.setText(newText);
    }

    @SuppressWarnings("unchecked")
    private void launchModal() {
        // The options and preselection are passed as ArrayList<SelectionListItem> through a raw
        // cast, with the current items copied into a new list so the modal works on its own copy.
        // The result is cast back to ArrayList<T> and applied through setValue.
        compositeDisposable.add(
            ListModalActivity.rxStart(activity, this.getModalTitle(), (ArrayList<SelectionListItem>) (ArrayList) this.getOptions(), new ArrayList<>(this.items), this.getModalSelectionMode(), this.getSelectAllText())
                .map(list -> (ArrayList<T>) (ArrayList) list)
                .subscribe(this::setValue)
        );
    }

    /**
     * Subclasses may override this to use a different select-all label.
     */
    public String getSelectAllText() {
        return getContext().getString(R.string.select_all);
    }

    public abstract SelectionMode getModalSelectionMode();

    public abstract String getModalTitle();

    public abstract ArrayList<T> getOptions();
}
