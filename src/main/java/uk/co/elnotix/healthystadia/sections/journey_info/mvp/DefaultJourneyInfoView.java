/*
 * Builds the journey-info screen as a FrameLayout that inflates its own layout, binds its child
 * views and shows a back arrow in the toolbar. The presenter pushes a Match in through setMatch,
 * which fills the date text, the timeline item and the stadium card. User input flows out the
 * other way, as observables for toolbar back taps and stadium taps.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.mvp;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.sections.journey_info.JourneyInfoActivity;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.MatchTimelineItemView;
import uk.co.elnotix.healthystadia.views.StadiumView;

/**
 * The only constructor takes a JourneyInfoActivity, so this view cannot be inflated from XML; the
 * lint warning about that is suppressed.
 */
@SuppressLint("ViewConstructor")
public class DefaultJourneyInfoView extends FrameLayout implements JourneyInfoView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.background)
    BackgroundView backgroundView;

    @BindView(R.id.date)
    TextView dateTextView;

    @BindView(R.id.match_timeline_item)
    MatchTimelineItemView matchTimelineItemView;
    @BindView(R.id.stadium)
    StadiumView stadiumView;

    public DefaultJourneyInfoView(JourneyInfoActivity activity) {
        super(activity);

        // Passing this as the root attaches the layout's children to this FrameLayout. It must run
        // before ButterKnife.bind, which looks the bound fields up in this hierarchy.
        inflate(getContext(), R.layout.activity_journey_info, this);
        ButterKnife.bind(this);

        backgroundView.setBackgroundImage(R.drawable.main_bg);

        setupToolbar();
    }

    @Override
    public void setMatch(Match match) {
        // The match must not be null, since its date and stadium are read directly.
        dateTextView.setText(match.getDateString());
        matchTimelineItemView.setMatch(match);
        stadiumView.setStadium(match.getStadium());
    }

    @Override
    public Observable<Object> backClicks() {
        // Emits once per tap on the toolbar's navigation icon, which is the back arrow set in
        // setupToolbar.
        return RxToolbar.navigationClicks(toolbar);
    }

    @Override
    public Observable<Stadium> stadiumClicks() {
        return stadiumView.clicks();
    }

    @Override
    public View getView() {
        return this;
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
    }
}
