/*
 * Binds DefaultMatchTimelineView's background, list and toolbar fields from its own child views
 * and clears them on unbind. The view serves as both the target and the search root.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;

public class DefaultMatchTimelineView_ViewBinding implements Unbinder {
  private DefaultMatchTimelineView target;

  @UiThread
  public DefaultMatchTimelineView_ViewBinding(DefaultMatchTimelineView target) {
    // The search root is the target itself, so the bound views must be children of it.
    this(target, target);
  }

  @UiThread
  public DefaultMatchTimelineView_ViewBinding(DefaultMatchTimelineView target, View source) {
    this.target = target;

    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
    // The list field takes the generic recycler_view id, so the layout must use that id for its
    // RecyclerView.
    target.matchTimelineList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'matchTimelineList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultMatchTimelineView target = this.target;
    // Throws on a second unbind, after the first one has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.matchTimelineList = null;
    target.toolbar = null;
  }
}
