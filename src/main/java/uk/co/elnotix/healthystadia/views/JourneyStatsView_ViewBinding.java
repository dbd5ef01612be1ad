/*
 * Fills the distance, time, kcal and CO2 text fields of a JourneyStatsView from the views with
 * matching journey_stats ids, and empties them again on unbind. Every lookup is required and typed
 * as TextView, so a missing id or a different view type ends binding with an error naming the
 * field.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class JourneyStatsView_ViewBinding implements Unbinder {
  private JourneyStatsView target;

  @UiThread
  public JourneyStatsView_ViewBinding(JourneyStatsView target) {
    // The view is both target and source, so only its own descendants are searched.
    this(target, target);
  }

  @UiThread
  public JourneyStatsView_ViewBinding(JourneyStatsView target, View source) {
    this.target = target;

    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.journey_stats_distance, "field 'distanceTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.journey_stats_time, "field 'timeTextView'", TextView.class);
    target.kcalTextView = Utils.findRequiredViewAsType(source, R.id.journey_stats_kcal, "field 'kcalTextView'", TextView.class);
    target.co2TextView = Utils.findRequiredViewAsType(source, R.id.journey_stats_co2, "field 'co2TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyStatsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes unbind usable once only; a second call
    // throws above.
    this.target = null;

    target.distanceTextView = null;
    target.timeTextView = null;
    target.kcalTextView = null;
    target.co2TextView = null;
  }
}
