/*
 * Builds the match information screen as a frame layout that inflates its layout into itself,
 * binds its child views and shows a match's date, fixture and stadium. User actions leave the view
 * only as observables for a presenter to subscribe to: the toolbar back arrow, the start-journey
 * button, stadium taps and the dialog's retry button. setMatch must be called after construction,
 * because only it gives the start-journey button its state.
 */
package uk.co.elnotix.healthystadia.sections.match_info.mvp;

import android.annotation.SuppressLint;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import org.joda.time.DateTime;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.dialogs.BasicDialog;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.FixtureView;
import uk.co.elnotix.healthystadia.views.HSButton;
import uk.co.elnotix.healthystadia.views.StadiumView;

@SuppressLint("ViewConstructor")
public class DefaultMatchInfoView extends FrameLayout implements MatchInfoView {

    @BindView(R.id.fixture)
    FixtureView fixtureView;
    @BindView(R.id.date)
    TextView dateTextView;
    @BindView(R.id.stadium)
    StadiumView stadiumView;
    @BindView(R.id.start_journey_button)
    HSButton startJourneyButton;
    @BindView(R.id.background)
    BackgroundView backgroundView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Built in a field initialiser, which runs after the FrameLayout super constructor, so
     * getContext() already returns the activity here; the one dialog is reused on every show, and
     * its second button is the retry.
     */
    private final BasicDialog locationPermissionExplanationDialog =
            new BasicDialog(getContext(),
                    R.string.permission_explanation_title,
                    R.string.permission_explanation_message_location,
                    R.string.cancel,
                    R.string.retry);

    public DefaultMatchInfoView(MatchInfoActivity activity) {
        super(activity);
        // Inflates with this frame as the root, so the layout's children become its children;
        // ButterKnife.bind must come after, because the @BindView fields are looked up among those
        // children.
        inflate(getContext(), R.layout.activity_match_info, this);
        ButterKnife.bind(this);

        backgroundView.setBackgroundImage(R.drawable.main_bg);
        setupToolbar();
    }

    @Override
    public void setMatch(Match match) {
        dateTextView.setText(match.getDateString());
        fixtureView.setMatch(match);
        stadiumView.setStadium(match.getStadium());
        configureButton(match.getDateTime());
    }

    @Override
    public Observable<Object> backClicks() {
        return RxToolbar.navigationClicks(toolbar);
    }

    @Override
    public Observable<Object> startJourneyClicks() {
        return RxView.clicks(startJourneyButton);
    }

    @Override
    public Observable<Stadium> stadiumClicks() {
        return stadiumView.clicks();
    }

    @Override
    public void showLocationPermissionReason() {
        locationPermissionExplanationDialog.show();
    }

    @Override
    public Observable<Object> locationPermissionRequestRetryClicks() {
        // Each retry click is mapped to a plain Object, so the dialog's interaction type does not
        // reach the presenter, which treats this like the other click streams.
        return locationPermissionExplanationDialog.button2Clicks()
                .map(dialogInteraction -> new Object());
    }

    @Override
    public View getView() {
        return this;
    }

    private void setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.icon_back);
    }

    /**
     * Compares calendar days, not instants, each cut to midnight in its own zone: a match at 20:00
     * today leaves the button enabled at 08:00, yesterday's match hides it, and tomorrow's shows
     * it disabled.
     */
    private void configureButton(DateTime timeOfMatch) {
        DateTime startOfMatchDay = timeOfMatch.withTimeAtStartOfDay();

        DateTime now = DateTime.now();
        DateTime startOfToday = now.withTimeAtStartOfDay();

        if (startOfMatchDay.isBefore(startOfToday)) {
            hideButton();
        } else if (startOfMatchDay.isAfter(startOfToday)) {
            disableButton();
        } else {
            enableButton();
        }
    }

    private void hideButton() {
        startJourneyButton.setVisibility(GONE);
    }

    private void enableButton() {
        startJourneyButton.setVisibility(VISIBLE);
        startJourneyButton.setEnabled(true);
        startJourneyButton.setBackgroundResource(R.drawable.button_yellow);
    }

    private void disableButton() {
        startJourneyButton.setVisibility(VISIBLE);
        startJourneyButton.setEnabled(false);
        startJourneyButton.setBackgroundResource(R.drawable.button_yellow_translucent);
    }

}
