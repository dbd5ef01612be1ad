package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Match;

/**
 * A row of the match timeline: the fixture and, when a journey was made to it, a note and the
 * journey's figures, with an optional date divider above (hidden until shown).
 */
public class MatchTimelineItemView extends FrameLayout {
    @BindView(R.id.match_timeline_item_date)
    TextView dateDivider;
    @BindView(R.id.match_timeline_item_fixture)
    FixtureView fixtureView;
    @BindView(R.id.match_timeline_item_journey)
    TextView journeyTextView;
    @BindView(R.id.match_timeline_item_stats)
    JourneyStatsView journeyStatsView;
    @BindView(R.id.match_timeline_item_row)
    View row;
    private Match match;

    public MatchTimelineItemView(@NonNull Context context) {
        this(context, null);
    }

    public MatchTimelineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_match_timeline_item, this);
        ButterKnife.bind(this);
    }

    public void setMatch(Match match) {
        this.match = match;
        dateDivider.setText(match.getDateString());
        fixtureView.setMatch(match);
        Journey journey = match.getJourney();
        journeyTextView.setVisibility(journey != null ? VISIBLE : GONE);
        journeyStatsView.setVisibility(journey != null ? VISIBLE : GONE);
        if (journey != null) {
            journeyStatsView.showInfoForJourney(journey);
        }
    }

    public void setDateDividerShown(boolean shown) {
        dateDivider.setVisibility(shown ? VISIBLE : GONE);
    }

    /**
     * Emits the match last set, on each tap of the row.
     */
    public Observable<Match> clicks() {
        return RxView.clicks(row).map(ignored -> match);
    }
}
