/*
 * Finds JourneyWalkCycleGoView's radio group and go button by id and stores them in its
 * package-private fields, then clears both on unbind.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class JourneyWalkCycleGoView_ViewBinding implements Unbinder {
  private JourneyWalkCycleGoView target;

  @UiThread
  public JourneyWalkCycleGoView_ViewBinding(JourneyWalkCycleGoView target) {
    // Uses the view as its own source, because the layout is inflated into the view itself.
    this(target, target);
  }

  @UiThread
  public JourneyWalkCycleGoView_ViewBinding(JourneyWalkCycleGoView target, View source) {
    this.target = target;

    // Throws at bind time if the id is absent or the view is not a RadioGroup, naming the field in
    // the message, so a broken layout fails here and not with a later null.
    target.routeTypeGroup = Utils.findRequiredViewAsType(source, R.id.journey_route_type, "field 'routeTypeGroup'", RadioGroup.class);
    target.goButton = Utils.findRequiredViewAsType(source, R.id.journey_go_button, "field 'goButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyWalkCycleGoView target = this.target;
    // unbind works once, because target is nulled below; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeTypeGroup = null;
    target.goButton = null;
  }
}
