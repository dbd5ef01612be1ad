/*
 * Displays the totals of a finished Journey in four text views. showInfoForJourney formats
 * distance, duration, energy and CO2 from the journey's getters, using the default locale for each
 * number.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Journey;

/**
 * Distance, time, kcal and CO2 saved of a finished journey.
 */
public class JourneyStatsView extends FrameLayout {
    @BindView(R.id.journey_stats_distance)
    TextView distanceTextView;
    @BindView(R.id.journey_stats_time)
    TextView timeTextView;
    @BindView(R.id.journey_stats_kcal)
    TextView kcalTextView;
    @BindView(R.id.journey_stats_co2)
    TextView co2TextView;

    public JourneyStatsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_journey_stats, this);
        ButterKnife.bind(this);
    }

    /**
     * Kilometres with two decimals, time as h:mm:ss, whole kcal and grams of CO2.
     */
    public void showInfoForJourney(Journey journey) {
        // Metres become kilometres, so 5000 m shows as 5.00.
        distanceTextView.setText(String.format(Locale.getDefault(), "%.2f", journey.getDistanceInMeters() / 1000.0));
        // Reuses the active view's formatter, so a 754-second journey shows 0:12:34.
        timeTextView.setText(JourneyActiveStatView.formatDuration(journey.getDurationInSec()));
        // Rounding is done by Journey, and the result is printed with %d, so it must be an integer
        // type.
        kcalTextView.setText(String.format(Locale.getDefault(), "%d", journey.getEnergyBurnInKcalsRounded()));
        // The unit g is appended with no space, so 350 shows as 350g.
        co2TextView.setText(String.format(Locale.getDefault(), "%dg", journey.getCo2SavedInGramsRounded()));
    }
}
