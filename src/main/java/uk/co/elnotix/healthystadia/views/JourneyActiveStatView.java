/*
 * Shows the numbers of a journey in progress. The constructor inflates the layout and binds the
 * five views, setRouteType sets the transport label, and each call to update rewrites time,
 * distance and kcal from a JourneyUpdate. The cancel button's clicks are exposed as an Observable
 * for the caller, and the view handles none itself. JourneyStatsView also uses formatDuration.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import java.util.Locale;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.journey_manager.JourneyUpdate;

/**
 * Live time, distance and kcal of the journey in progress, with its transport type and a cancel
 * button.
 */
public class JourneyActiveStatView extends FrameLayout {
    @BindView(R.id.journey_active_route_type)
    TextView routeTypeTextView;
    @BindView(R.id.journey_active_time)
    TextView timeTextView;
    @BindView(R.id.journey_active_distance)
    TextView distanceTextView;
    @BindView(R.id.journey_active_kcal)
    TextView kcalTextView;
    @BindView(R.id.journey_active_cancel)
    Button cancelButton;

    public JourneyActiveStatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_journey_active_stat, this);
        ButterKnife.bind(this);
    }

    public void update(JourneyUpdate journeyUpdate) {
        // Time elapsed is passed straight to formatDuration, so it is taken as seconds.
        timeTextView.setText(formatDuration(journeyUpdate.getTimeElapsed()));
        // Metres become kilometres with two decimals: 1234 m shows as 1.23 in an English locale
        // and 1,23 in a locale that uses decimal commas.
        distanceTextView.setText(String.format(Locale.getDefault(), "%.2f", journeyUpdate.getDistanceInMeters() / 1000.0));
        // The cast truncates, so 12.9 kcal shows as 12.
        kcalTextView.setText(String.format(Locale.getDefault(), "%d", (int) journeyUpdate.getKcalsBurned()));
    }

    public void setRouteType(TransportType routeType) {
        // Any type other than CYCLE is labelled as a walk.
        routeTypeTextView.setText(routeType == TransportType.CYCLE ? R.string.journey_cycle : R.string.journey_walk);
    }

    public Observable<Object> cancelButtonClickObservable() {
        return RxView.clicks(cancelButton);
    }

    /**
     * 3725 seconds gives "1:02:05".
     */
    static String formatDuration(long seconds) {
        // Hours are not wrapped, so 90000 seconds gives 25:00:00.
        return String.format(Locale.getDefault(), "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
