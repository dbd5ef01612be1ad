/*
 * Binds a list of matches to a RecyclerView, one MatchTimelineItemView per row, and shows a date
 * divider above each row whose match falls on a different day from the row before. Clicks from
 * every row view feed one shared PublishSubject, exposed through matchClicks, so a caller
 * subscribes once rather than once per row. setMatchesList replaces the whole list and redraws
 * every row.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.views.MatchTimelineItemView;

public class MatchTimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    private List<Match> matches = new ArrayList<>();
    private PublishSubject<Match> matchClickSubject = PublishSubject.create();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MatchTimelineItemView matchTimelineItemView = new MatchTimelineItemView(parent.getContext());
        matchTimelineItemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        ViewHolder viewHolder = new ViewHolder(matchTimelineItemView);

        // Each holder is subscribed once, when it is created; rebinding a recycled holder to
        // another match adds no further subscription.
        viewHolder.clicks().subscribe(this.matchClickSubject);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder matchHolder = (ViewHolder) holder;
        Match match = this.matches.get(position);

        matchHolder.setup(match);
        matchHolder.setDateDividerShown(this.shouldDrawDateDivider(position));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public void setMatchesList(@NonNull List<Match> matches) {
        // The caller's list is kept by reference, and notifyDataSetChanged rebinds every visible
        // row, including the divider flags.
        this.matches = matches;
        notifyDataSetChanged();
    }

    public List<Match> getMatchesList() {
        return this.matches;
    }

    public Observable<Match> matchClicks() {
        return this.matchClickSubject;
    }

    /**
     * Days are compared at their start: matches at 14:00 and 19:45 on the same day both map to
     * 00:00, so no divider, while a match the next day starts a new group. Position 0 always gets
     * a divider. Only neighbours are compared, so one day's matches form a single group only when
     * they sit next to each other in the list.
     */
    private boolean shouldDrawDateDivider(int currentPosition) {
        if (currentPosition == 0) {
            return true;
        } else {
            DateTime currentMatchDateTime = this.matches.get(currentPosition).getDateTime().withTimeAtStartOfDay();
            DateTime previousMatchDateTime = this.matches.get(currentPosition-1).getDateTime().withTimeAtStartOfDay();

            return !currentMatchDateTime.equals(previousMatchDateTime);
        }
    }

    /**
     * Forwards the match, the divider flag and the click stream straight to the item view it
     * wraps.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final MatchTimelineItemView view;

        public ViewHolder(MatchTimelineItemView view) {
            super(view);
            this.view = view;
        }

        public void setDateDividerShown(boolean isShown) {
            this.view.setDateDividerShown(isShown);
        }

        public void setup(Match match) {
            this.view.setMatch(match);
        }

        public Observable<Match> clicks() {
            return this.view.clicks();
        }
    }
}
