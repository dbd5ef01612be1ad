/*
 * Builds the home screen as a FrameLayout. The constructor creates five dialogs that last as long
 * as the view, inflates the layout into itself and binds the widget fields. After that, callers
 * use three kinds of method: Rx streams of clicks and dialog answers, setters that format user
 * statistics and the next match into the bound widgets, and show calls that open a dialog or the
 * match screen. The dialog result streams and the show methods work on the same dialog instances,
 * so answers from a shown dialog arrive on its stream.
 */
package uk.co.elnotix.healthystadia.sections.home.mvp;

import android.annotation.SuppressLint;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.support.v7.widget.RxToolbar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.Locale;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.dialogs.BasicDialog;
import uk.co.elnotix.healthystadia.dialogs.ConnectionErrorDialog;
import uk.co.elnotix.healthystadia.dialogs.JourneyCompleteDialog;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.home.pojo.HomeViewInfoObject;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;
import uk.co.elnotix.healthystadia.utils.Optional;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.FixtureView;
import uk.co.elnotix.healthystadia.views.ProfileInfoTileView;

@SuppressLint("ViewConstructor")
public class DefaultHomeView extends FrameLayout implements HomeView {
    @BindView(R.id.background)
    BackgroundView backgroundView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.greeting_text)
    TextView greetingTextView;

    @BindView(R.id.prize_draw_entries_text)
    TextView prizeDrawEntryTextView;

    @BindView(R.id.total_distance)
    ProfileInfoTileView totalDistanceTile;

    @BindView(R.id.co2_saved)
    ProfileInfoTileView co2SavedTile;

    @BindView(R.id.total_kcals)
    ProfileInfoTileView totalKcalsTile;

    @BindView(R.id.next_match_subheading)
    TextView nextMatchSubheading;

    @BindView(R.id.match_list_item_layout)
    RelativeLayout nextMatchLayout;

    @BindView(R.id.date)
    TextView nextMatchDateTextView;

    @BindView(R.id.city)
    TextView nextMatchCityTextView;

    @BindView(R.id.fixture)
    FixtureView nextMatchFixtureView;

    @BindView(R.id.timeline_button)
    Button timelineButton;

    /**
     * Each dialog is created once and reused, so a result stream subscribed before a show call
     * still receives that dialog's button clicks.
     */
    private final JourneyCompleteDialog journeyCompleteDialog;
    private final BasicDialog journeySyncFailDialog;
    private final ConnectionErrorDialog connectionErrorDialog;
    private final BasicDialog prizeDrawNotificationRequestDialog;
    private final BasicDialog matchNotificationsRequestDialog;

    public DefaultHomeView(final HomeActivity activity) {
        super(activity);
        journeyCompleteDialog = new JourneyCompleteDialog(getContext());
        journeySyncFailDialog = new BasicDialog(getContext());
        connectionErrorDialog = new ConnectionErrorDialog(getContext());

        // The results stream below maps button1 to true and button2 to false, so this yes-then-no
        // argument order decides which answer counts as consent.
        prizeDrawNotificationRequestDialog = new BasicDialog(
                getContext(),
                R.string.prize_draw_notification_request_dialog_title,
                R.string.prize_draw_notification_request_dialog_text,
                R.string.yes,
                R.string.no
        );

        matchNotificationsRequestDialog = new BasicDialog(
                getContext(),
                R.string.upcoming_match_notifications_request_dialog_title,
                R.string.upcoming_match_notifications_request_dialog_text,
                R.string.yes,
                R.string.no
        );

        // The layout must be inflated before ButterKnife.bind, because bind looks up each
        // @BindView id among the inflated children and throws if one is missing. The two calls
        // below depend on those bound fields.
        inflate(getContext(), R.layout.activity_home, this);
        ButterKnife.bind(this);
        backgroundView.setBackgroundImage(R.drawable.profile_bg);
        toolbar.setNavigationIcon(R.drawable.icon_settings);
    }

    @Override
    public Observable<Object> settingsButtonClicks() {
        // Emits when the toolbar navigation icon is tapped, which the constructor sets to the
        // settings icon.
        return RxToolbar.navigationClicks(toolbar);
    }

    @Override
    public Observable<Object> timelineButtonClicks() {
        return RxView.clicks(timelineButton);
    }

    @Override
    public Observable<Match> nextMatchClicks() {
        // Each tap emits whatever match the fixture view holds at that moment, which is the one
        // last passed in by setNextMatch.
        return RxView.clicks(nextMatchLayout)
                .map(ignored -> nextMatchFixtureView.getMatch());
    }

    @Override
    public void updateView(HomeViewInfoObject homeViewInfoObject) {
        // Every statistic is formatted with the device's default locale, so decimal separators
        // follow the device settings.
        setGreetingText(homeViewInfoObject.getUserFirstName());
        setPrizeDrawEntryText(homeViewInfoObject.getNumberOfPrizeDrawEntries());
        setTotalDistance(homeViewInfoObject.getDistanceTravelledInMeters());
        setCo2SavedInGrams(homeViewInfoObject.getCo2SavedInGrams());
        setTotalEnergyBurnedInKcals(homeViewInfoObject.getEnergyBurnedInKcals());
    }

    @Override
    public void setNextMatch(Optional<Match> optionalMatch) {
        // INVISIBLE keeps the section's space in the layout, unlike GONE. An empty Optional only
        // hides the widgets; the previous date, city and match stay set on them.
        boolean shouldShowNextMatch = !optionalMatch.isNull();
        nextMatchSubheading.setVisibility(shouldShowNextMatch ? View.VISIBLE : View.INVISIBLE);
        nextMatchLayout.setVisibility(shouldShowNextMatch ? View.VISIBLE : View.INVISIBLE);

        if (shouldShowNextMatch) {
            Match match = optionalMatch.getObject();
            nextMatchDateTextView.setText(match.getDateString());
            // This expects the match to have a stadium with a city; a null anywhere in this chain
            // throws a NullPointerException.
            nextMatchCityTextView.setText(match.getStadium().getCity().getName());
            nextMatchFixtureView.setMatch(match);
        }
    }

    @Override
    public void showMatchScreen(Match match) {
        MatchInfoActivity.start(getContext(), match);
    }

    @Override
    public void showJourneyCompleteDialog(Match match) {
        journeyCompleteDialog.show(match);
    }

    @Override
    public Observable<Object> journeyCompleteDialogDismisses() {
        return journeyCompleteDialog.dismisses();
    }

    @Override
    public Observable<Boolean> prizeDrawNotificationRequestDialogResults() {
        // Merges both buttons into one stream of answers: button1 gives true and button2 gives
        // false.
        return Observable.merge(
                prizeDrawNotificationRequestDialog.button1Clicks().map(ignored -> true),
                prizeDrawNotificationRequestDialog.button2Clicks().map(ignored -> false)
        );
    }

    @Override
    public Observable<Boolean> matchNotificationsRequestDialogResults() {
        // Uses the same mapping as the prize draw dialog: button1 gives true and button2 gives
        // false.
        return Observable.merge(
                matchNotificationsRequestDialog.button1Clicks().map(ignored -> true),
                matchNotificationsRequestDialog.button2Clicks().map(ignored -> false)
        );
    }

    @Override
    public void showPrizeDrawNotificationRequestDialog() {
        prizeDrawNotificationRequestDialog.show();
    }

    @Override
    public void showMatchNotificationRequestDialog() {
        matchNotificationsRequestDialog.show();
    }

    @Override
    public View getView() {
        return this;
    }

    private void setGreetingText(String firstName) {
        // Joins the greeting resource and the first name with one space; a null name is printed as
        // "null".
        greetingTextView.setText(
                String.format(Locale.getDefault(), "%s %s", getContext().getString(R.string.greeting), firstName)
        );
    }

    private void setPrizeDrawEntryText(int numberOfEntries) {
        // The resource string itself is the format pattern, so the entry count appears wherever
        // that string puts its specifier.
        prizeDrawEntryTextView.setText(
                String.format(Locale.getDefault(), getContext().getString(R.string.prize_draw_entry_text), numberOfEntries)
        );
    }

    private void setTotalDistance(double distanceInMeters) {
        // Converts meters to kilometers and shows two decimals, e.g. 1500 m becomes 1.5 km and the
        // text "1.50".
        double distanceInKilometers = distanceInMeters / 1000.0;
        TextView valueTextView = totalDistanceTile.getValueTextView();
        valueTextView.setText(String.format(Locale.getDefault(), "%.2f", distanceInKilometers));
    }

    private void setCo2SavedInGrams(long co2SavedInGrams) {
        TextView valueTextView = co2SavedTile.getValueTextView();
        // Shows whole grams with a g suffix, e.g. 250 becomes "250g".
        valueTextView.setText(String.format(Locale.getDefault(), "%dg", co2SavedInGrams));
    }

    private void setTotalEnergyBurnedInKcals(long energyBurnedInKcals) {
        TextView valueTextView = totalKcalsTile.getValueTextView();
        // Shows a plain integer with no unit suffix, e.g. 320 becomes "320".
        valueTextView.setText(String.format(Locale.getDefault(), "%d", energyBurnedInKcals));
    }

    @Override
    public void showJourneySyncFailDialog(@StringRes int errorMessageResId) {
        // The single fail dialog is reused and receives its title, message and button text on
        // every show; only the message changes from call to call.
        journeySyncFailDialog.show(R.string.sync_journey_failed_dialog, errorMessageResId, R.string.okay);
    }

    @Override
    public void showConnectionErrorDialog() {
        connectionErrorDialog.show();
    }
}
