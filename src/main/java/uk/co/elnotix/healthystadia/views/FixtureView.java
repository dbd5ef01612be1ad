/*
 * Custom view that shows one match: the home team on the left, the away team on the right and the
 * time between them. At construction, a styleable boolean picks one of two layouts and the
 * matching flag size. setMatch then fills the bound views from the match and keeps it for
 * getMatch.
 */
package uk.co.elnotix.healthystadia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.enums.TeamFlagImageSize;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.database.models.Team;

public class FixtureView extends FrameLayout {
    @BindView(R.id.team_name_left)
    TextView leftTeamName;

    @BindView(R.id.team_flag_left)
    ImageView leftTeamImage;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.team_name_right)
    TextView rightTeamName;

    @BindView(R.id.team_flag_right)
    ImageView rightTeamImage;

    private Match match;
    /**
     * Set once in the constructor and used for both flags, so it always matches the inflated
     * layout.
     */
    private TeamFlagImageSize imageSize;

    public FixtureView(@NonNull Context context) {
        this(context, null);
    }

    public FixtureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read before inflating so the layout can be chosen; recycle releases the
        // TypedArray once the flag has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixtureView);
        // Defaults to the small layout when the attribute is absent, including when the view is
        // built in code with null attributes.
        boolean largeViewIsSpecified = a.getBoolean(R.styleable.FixtureView_large, false);
        a.recycle();

        if (largeViewIsSpecified) {
            inflate(context, R.layout.fixture_view_large, this);
            imageSize = TeamFlagImageSize.LARGE;
        } else {
            inflate(context, R.layout.fixture_view, this);
            imageSize = TeamFlagImageSize.SMALL;
        }

        // Binding must follow inflate, because the ids it looks up exist only in the inflated
        // layout; both layouts need all five ids.
        ButterKnife.bind(this);
    }

    public void setMatch(Match match) {
        this.match = match;

        // Must be called before the fields show anything; the home team always goes on the left
        // and the away team on the right.
        this.setLeftTeamInfo(match.getHomeTeam());
        this.setRightTeamInfo(match.getAwayTeam());

        time.setText(match.getTimeString());
    }

    public Match getMatch() {
        return this.match;
    }

    private void setLeftTeamInfo(Team team) {
        leftTeamName.setText(team.getLocalisedName(getContext()));
        leftTeamImage.setImageResource(team.getFlagImage(imageSize));
    }

    private void setRightTeamInfo(Team team) {
        rightTeamName.setText(team.getLocalisedName(getContext()));
        rightTeamImage.setImageResource(team.getFlagImage(imageSize));
    }
}
