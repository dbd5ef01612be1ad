/*
 * Binds DefaultJourneyInfoView's toolbar, background, date text, timeline item and stadium fields
 * to its child views, and nulls them on unbind. The target is itself a View, so the one-argument
 * constructor uses it as both the target and the search root.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.MatchTimelineItemView;
import uk.co.elnotix.healthystadia.views.StadiumView;

public class DefaultJourneyInfoView_ViewBinding implements Unbinder {
  private DefaultJourneyInfoView target;

  @UiThread
  public DefaultJourneyInfoView_ViewBinding(DefaultJourneyInfoView target) {
    // Because the target doubles as the root, its child views must already be inflated into it
    // before this runs.
    this(target, target);
  }

  @UiThread
  public DefaultJourneyInfoView_ViewBinding(DefaultJourneyInfoView target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
    // Ids and field names differ (date becomes dateTextView, match_timeline_item becomes
    // matchTimelineItemView). The layout must use these exact ids.
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTextView'", TextView.class);
    target.matchTimelineItemView = Utils.findRequiredViewAsType(source, R.id.match_timeline_item, "field 'matchTimelineItemView'", MatchTimelineItemView.class);
    target.stadiumView = Utils.findRequiredViewAsType(source, R.id.stadium, "field 'stadiumView'", StadiumView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultJourneyInfoView target = this.target;
    // Guards against a double unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.backgroundView = null;
    target.dateTextView = null;
    target.matchTimelineItemView = null;
    target.stadiumView = null;
  }
}
