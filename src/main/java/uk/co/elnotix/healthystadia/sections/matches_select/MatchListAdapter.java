/*
 * Shows matches as card rows in a RecyclerView and reports row clicks to a listener. Each holder's
 * clicks are subscribed once, when the holder is created, and kept in a shared CompositeDisposable
 * that is cleared when the adapter leaves its RecyclerView. When rows are selectable, a click
 * flips the match's attending flag and redraws the card background before the listener is called.
 * Bound rows start with a background that matches that flag.
 */
package uk.co.elnotix.healthystadia.sections.matches_select;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.views.FixtureView;

public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds one click subscription per created holder, so its size grows with the number of
     * holders rather than with the number of bindings.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private List<Match> matches = new ArrayList<>();

    /**
     * Starts as a no-op, so clicks that arrive before a listener is set do nothing and need no
     * null check.
     */
    private MatchClickListener matchClickListener = match -> {};

    private final boolean itemsAreSelectable;

    public MatchListAdapter(boolean itemsAreSelectable) {
        this.itemsAreSelectable = itemsAreSelectable;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.match_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        // Subscribing here rather than in onBindViewHolder avoids stacking subscriptions on
        // recycled holders; on a click the holder reports whichever match it was last bound to.
        compositeDisposable.add(viewHolder.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(clickedHolder -> handleItemClick(clickedHolder)));

        return viewHolder;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Match match = matches.get(position);

        viewHolder.setup(match);
    }

    @Override public int getItemCount() {
        return matches.size();
    }

    @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        compositeDisposable.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Keeps the given list itself and redraws every row; later changes to that list show only
     * after another notify call.
     */
    public void setMatches(List<Match> matches){
        this.matches = matches;
        notifyDataSetChanged();
    }

    public List<Match> getMatches() { return matches; }

    public void setOnMatchClickListener(MatchClickListener listener) {
        matchClickListener = listener;
    }

    /**
     * Toggles the flag in place on the Match object, so the change is visible through getMatches.
     * For example, a match with attending false becomes true and its card turns opaque; the
     * listener then receives the updated match.
     */
    final void handleItemClick(ViewHolder vh) {
        Match match = vh.getMatch();

        if(itemsAreSelectable) {
            match.setAttending(!match.isAttending());
            vh.setBackground(match.isAttending());
        }

        matchClickListener.onClick(match);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.date) TextView dateTextView;
        @BindView(R.id.city) TextView cityTextView;
        @BindView(R.id.fixture) FixtureView fixtureView;
        @BindView(R.id.match_list_item_layout) RelativeLayout layout;

        private Match match;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        public void setup(Match match){
            this.match = match;

            dateTextView.setText(match.getDateString());
            cityTextView.setText(match.getStadium().getCity().getName());
            fixtureView.setMatch(match);

            if(itemsAreSelectable) setBackground(match.isAttending());
        }

        public Observable<ViewHolder> clicks(){
            return RxView.clicks(layout).map(ignored -> this);
        }

        private void setBackground(boolean isSelected){
            layout.setBackgroundResource(isSelected ? R.drawable.card_opaque : R.drawable.card_translucent);
        }

        public Match getMatch() {
            return match;
        }
    }

    public interface MatchClickListener {
        void onClick(Match match);
    }

}
