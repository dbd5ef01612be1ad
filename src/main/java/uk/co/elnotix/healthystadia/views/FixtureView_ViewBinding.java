/*
 * Fills FixtureView's five view fields by looking up each id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the view itself as the source. unbind may run
 * only once, because it clears the stored target first.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class FixtureView_ViewBinding implements Unbinder {
  private FixtureView target;

  @UiThread
  public FixtureView_ViewBinding(FixtureView target) {
    this(target, target);
  }

  @UiThread
  public FixtureView_ViewBinding(FixtureView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the field name
    // appears in the message.
    target.leftTeamName = Utils.findRequiredViewAsType(source, R.id.team_name_left, "field 'leftTeamName'", TextView.class);
    target.leftTeamImage = Utils.findRequiredViewAsType(source, R.id.team_flag_left, "field 'leftTeamImage'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rightTeamName = Utils.findRequiredViewAsType(source, R.id.team_name_right, "field 'rightTeamName'", TextView.class);
    target.rightTeamImage = Utils.findRequiredViewAsType(source, R.id.team_flag_right, "field 'rightTeamImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixtureView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftTeamName = null;
    target.leftTeamImage = null;
    target.time = null;
    target.rightTeamName = null;
    target.rightTeamImage = null;
  }
}
