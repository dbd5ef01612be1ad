/*
 * Looks up MatchTimelineItemView's five child views by id and puts them into its package-private
 * fields; unbind drops them again and allows only one call.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class MatchTimelineItemView_ViewBinding implements Unbinder {
  private MatchTimelineItemView target;

  @UiThread
  public MatchTimelineItemView_ViewBinding(MatchTimelineItemView target) {
    // Searches the item view's own hierarchy, into which its layout was inflated.
    this(target, target);
  }

  @UiThread
  public MatchTimelineItemView_ViewBinding(MatchTimelineItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the found view is not of the stated class, naming
    // the field, so a layout edit that breaks a binding fails during construction.
    target.dateDivider = Utils.findRequiredViewAsType(source, R.id.match_timeline_item_date, "field 'dateDivider'", TextView.class);
    target.fixtureView = Utils.findRequiredViewAsType(source, R.id.match_timeline_item_fixture, "field 'fixtureView'", FixtureView.class);
    target.journeyTextView = Utils.findRequiredViewAsType(source, R.id.match_timeline_item_journey, "field 'journeyTextView'", TextView.class);
    target.journeyStatsView = Utils.findRequiredViewAsType(source, R.id.match_timeline_item_stats, "field 'journeyStatsView'", JourneyStatsView.class);
    // Untyped lookup, because the row field is a plain View and any view type is accepted.
    target.row = Utils.findRequiredView(source, R.id.match_timeline_item_row, "field 'row'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchTimelineItemView target = this.target;
    // Nulling target first marks the binding as cleared, so a repeated unbind throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateDivider = null;
    target.fixtureView = null;
    target.journeyTextView = null;
    target.journeyStatsView = null;
    target.row = null;
  }
}
