/*
 * Fills the five view fields of a JourneyActiveStatView (route type, time, distance and kcal
 * texts, and the cancel button) from the views with matching ids inside it, and sets them all to
 * null on unbind. A missing id or a view of the wrong type stops binding with an error that names
 * the field.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class JourneyActiveStatView_ViewBinding implements Unbinder {
  private JourneyActiveStatView target;

  @UiThread
  public JourneyActiveStatView_ViewBinding(JourneyActiveStatView target) {
    // The view binds against itself, so its inflated children must already be attached.
    this(target, target);
  }

  @UiThread
  public JourneyActiveStatView_ViewBinding(JourneyActiveStatView target, View source) {
    this.target = target;

    target.routeTypeTextView = Utils.findRequiredViewAsType(source, R.id.journey_active_route_type, "field 'routeTypeTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.journey_active_time, "field 'timeTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.journey_active_distance, "field 'distanceTextView'", TextView.class);
    target.kcalTextView = Utils.findRequiredViewAsType(source, R.id.journey_active_kcal, "field 'kcalTextView'", TextView.class);
    // The cancel button must be a Button, because the view turns its clicks into an Observable.
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.journey_active_cancel, "field 'cancelButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyActiveStatView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind hits the check above instead of touching
    // the view.
    this.target = null;

    target.routeTypeTextView = null;
    target.timeTextView = null;
    target.distanceTextView = null;
    target.kcalTextView = null;
    target.cancelButton = null;
  }
}
