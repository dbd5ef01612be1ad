package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Journey;

/**
 * Distance, time, kcal and CO2 saved of a finished journey.
 */
public class JourneyStatsView extends FrameLayout {
    private final TextView distanceTextView;
    private final TextView timeTextView;
    private final TextView kcalTextView;
    private final TextView co2TextView;

    public JourneyStatsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_journey_stats, this);
        distanceTextView = findViewById(R.id.journey_stats_distance);
        timeTextView = findViewById(R.id.journey_stats_time);
        kcalTextView = findViewById(R.id.journey_stats_kcal);
        co2TextView = findViewById(R.id.journey_stats_co2);
    }

    /**
     * Kilometres with two decimals, time as h:mm:ss, whole kcal and grams of CO2.
     */
    public void showInfoForJourney(Journey journey) {
        distanceTextView.setText(String.format(Locale.getDefault(), "%.2f", journey.getDistanceInMeters() / 1000.0));
        timeTextView.setText(JourneyActiveStatView.formatDuration(journey.getDurationInSec()));
        kcalTextView.setText(String.format(Locale.getDefault(), "%d", journey.getEnergyBurnInKcalsRounded()));
        co2TextView.setText(String.format(Locale.getDefault(), "%dg", journey.getCo2SavedInGramsRounded()));
    }
}
