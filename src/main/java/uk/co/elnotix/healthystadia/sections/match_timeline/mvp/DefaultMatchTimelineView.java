/*
 * Builds the match timeline screen as a layout that inflates its own contents and also serves as
 * the MVP view. The constructor inflates the layout, binds the background, list and toolbar, then
 * sets up the toolbar menu and the list adapter. After that the presenter reads user actions from
 * the Observable methods and pushes data back through showMatches. Match clicks come from the
 * adapter, while back and plus clicks come from the toolbar.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.mvp;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;

import io.reactivex.Observable;

import java.util.List;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineActivity;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineAdapter;
import uk.co.elnotix.healthystadia.views.BackgroundView;

@SuppressLint("ViewConstructor")
public class DefaultMatchTimelineView extends FrameLayout implements MatchTimelineView {

    /**
     * Created with the view and shared by the list setup, matchClicks and showMatches, so clicks
     * and displayed data go through the same adapter instance.
     */
    private MatchTimelineAdapter matchTimelineAdapter = new MatchTimelineAdapter();

    @BindView(R.id.background)
    BackgroundView backgroundView;

    @BindView(R.id.recycler_view)
    RecyclerView matchTimelineList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    public DefaultMatchTimelineView(MatchTimelineActivity activity) {
        super(activity);

        inflate(getContext(), R.layout.activity_match_timeline, this);

        // Binding must follow the inflate call, because the annotated fields are looked up among
        // the children it just added; the background and setup calls below rely on those fields
        // being set.
        ButterKnife.bind(this);

        backgroundView.setBackgroundImage(R.drawable.main_bg);

        setupToolbar();
        setupTimeline();
    }

    /**
     * Emits only for toolbar items whose id is R.id.edit, mapping each to a fresh placeholder
     * Object because the subscriber only needs to know that a click happened.
     */
    @Override public Observable<Object> plusClicks() {
            return RxToolbar.itemClicks(toolbar)
                .filter(item -> item.getItemId() == R.id.edit)
                .map(item -> new Object());
    }

    @Override public Observable<Match> matchClicks() {
        return matchTimelineAdapter.matchClicks();
    }

    @Override public void showMatches(List<Match> matches) {
        matchTimelineAdapter.setMatchesList(matches);
    }

    @Override public Observable<Object> backClicks() {
        return RxToolbar.navigationClicks(toolbar);
    }

    @Override public View getView() { return this; }

    private void setupToolbar(){
        toolbar.setNavigationIcon(R.drawable.icon_back);
        toolbar.inflateMenu(R.menu.menu_plus);
    }

    private void setupTimeline() {
        matchTimelineList.setAdapter(matchTimelineAdapter);
        matchTimelineList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

}
