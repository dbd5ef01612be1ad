/*
 * Shows a selectable list as a modal screen and returns the chosen items to the caller as an
 * activity result. rxStart packs the title, options, preselected options, selection mode and
 * select-all label into the launch intent. onCreate reads them back before building the toolbar
 * and the SelectionListAdapter. A confirm click finishes with RESULT_OK and the adapter's
 * selection, while the cross and the back button finish with RESULT_CANCELED. Both click
 * subscriptions sit in one CompositeDisposable, which is cleared in onDestroy.
 */
package uk.co.elnotix.healthystadia.modals.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import rx_activity_result2.RxActivityResult;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.interfaces.SelectionListItem;
import uk.co.elnotix.healthystadia.views.BackgroundView;

public class ListModalActivity extends AppCompatActivity {

    /**
     * These are the intent extra keys. rxStart writes the first five and finishOk writes
     * RESULT_LIST, so a key must match on both sides.
     */
    public static final String TITLE = "title";
    public static final String OPTION_LIST = "option_list";
    public static final String SELECTED_OPTION_LIST = "selected_option_list";
    public static final String SELECTION_MODE = "selection_mode";
    public static final String SELECT_ALL_TEXT = "select_all_text";
    public static final String RESULT_LIST = "result_list";

    @BindView(R.id.background) BackgroundView background;
    @BindView(R.id.title) TextView titleView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.list) RecyclerView list;

    private String title;
    private ArrayList<SelectionListItem> optionsList;
    private ArrayList<SelectionListItem> selectedOptionsList;
    private SelectionMode selectionMode;
    private String selectAllText;
    private SelectionListAdapter listAdapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Returns an Observable that emits the selected items once the modal is confirmed. A cancelled
     * modal emits nothing. The lists and mode travel as Serializable extras and are read back with
     * getSerializable.
     */
    public static Observable<List<SelectionListItem>> rxStart(Activity activity,
                                              String title,
                                              ArrayList<SelectionListItem> options,
                                              ArrayList<SelectionListItem> selectedOptions,
                                              SelectionMode selectionMode,
                                              String selectAll) {
        final Intent intent = new Intent(activity, ListModalActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(OPTION_LIST, options);
        intent.putExtra(SELECTED_OPTION_LIST, selectedOptions);
        intent.putExtra(SELECTION_MODE, selectionMode);
        intent.putExtra(SELECT_ALL_TEXT, selectAll);

        // A result passes only if its code is RESULT_OK and its data holds RESULT_LIST. A back
        // press, for example, returns RESULT_CANCELED with an empty intent, so it is dropped.
        return RxActivityResult.on(activity)
                .startIntent(intent)
                .filter(result -> result.resultCode() == RESULT_OK && result.data().hasExtra(RESULT_LIST))
                .map(result -> (List<SelectionListItem>) result.data().getSerializableExtra(RESULT_LIST));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_modal);
        ButterKnife.bind(this);

        background.setBackgroundImage(R.drawable.main_bg);

        // Order matters: the title, options and mode must be read before the toolbar and the
        // adapter use them.
        getDataFromIntent();
        setupToolbar();
        setupList();
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Routes back to finishCancel, so the result is RESULT_CANCELED, the same as the cross button.
     */
    @Override
    public void onBackPressed() {
        finishCancel();
    }

    private void getDataFromIntent() {
        final Bundle extras = getIntent().getExtras();
        title = extras.getString(TITLE);
        optionsList = (ArrayList<SelectionListItem>) extras.getSerializable(OPTION_LIST);
        selectedOptionsList = (ArrayList<SelectionListItem>) extras.getSerializable(SELECTED_OPTION_LIST);
        selectionMode = (SelectionMode) extras.getSerializable(SELECTION_MODE);
        selectAllText = extras.getString(SELECT_ALL_TEXT, "");
    }

    private void setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_confirm);
        toolbar.setNavigationIcon(R.drawable.icon_cross);
        titleView.setText(title);

        compositeDisposable.add(cancelClicks().subscribe(ignored -> finishCancel()));
        // listAdapter is still null here because setupList runs next. The lambda reads it only
        // when a confirm click arrives, after onCreate has finished.
        compositeDisposable.add(confirmClicks().subscribe(ignored -> finishOk(listAdapter.getSelected())));
    }

    private void setupList() {
        listAdapter = new SelectionListAdapter(selectionMode, optionsList, selectedOptionsList);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(listAdapter);
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        list.addItemDecoration(new ListDividerDecoration(this));

        listAdapter.setSelectAllText(selectAllText);
    }

    private Observable<Object> cancelClicks() {
        return RxToolbar.navigationClicks(toolbar);
    }

    /**
     * Only the confirm menu item counts. Mapping it to a plain Object gives the same
     * Observable<Object> type as cancelClicks.
     */
    private Observable<Object> confirmClicks() {
        return RxToolbar.itemClicks(toolbar)
                .filter(menuItem -> menuItem.getItemId() == R.id.confirm)
                .map(menuItem -> new Object());
    }

    /**
     * Returns the adapter's selection under RESULT_LIST, which rxStart's filter needs before it
     * emits.
     */
    private void finishOk(ArrayList<SelectionListItem> resultsList) {
        final Intent intent = new Intent();
        intent.putExtra(RESULT_LIST, resultsList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * rxStart filters out the empty intent with RESULT_CANCELED, so subscribers receive no item.
     */
    private void finishCancel() {
        final Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();
    }

}
