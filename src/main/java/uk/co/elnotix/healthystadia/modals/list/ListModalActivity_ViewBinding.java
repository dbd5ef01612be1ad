/*
 * ButterKnife binding that fills four view fields of a ListModalActivity from its layout and
 * clears them again on unbind. The constructor must run after the activity's content view is set,
 * because it looks the views up by id.
 */
package uk.co.elnotix.healthystadia.modals.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;

public class ListModalActivity_ViewBinding implements Unbinder {
  private ListModalActivity target;

  @UiThread
  public ListModalActivity_ViewBinding(ListModalActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListModalActivity_ViewBinding(ListModalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", BackgroundView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListModalActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws instead of passing
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.titleView = null;
    target.toolbar = null;
    target.list = null;
  }
}
