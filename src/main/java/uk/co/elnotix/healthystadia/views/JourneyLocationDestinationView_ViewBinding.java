/*
 * Binds a JourneyLocationDestinationView's destination text and back control from the ids
 * journey_destination_text and journey_destination_back inside the view, and sets both to null on
 * unbind.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class JourneyLocationDestinationView_ViewBinding implements Unbinder {
  private JourneyLocationDestinationView target;

  @UiThread
  public JourneyLocationDestinationView_ViewBinding(JourneyLocationDestinationView target) {
    // Views are searched inside the target itself, so it must be inflated first.
    this(target, target);
  }

  @UiThread
  public JourneyLocationDestinationView_ViewBinding(JourneyLocationDestinationView target, View source) {
    this.target = target;

    target.destinationTextView = Utils.findRequiredViewAsType(source, R.id.journey_destination_text, "field 'destinationTextView'", TextView.class);
    // Only a lookup with no type cast is needed, because the field is a plain View, but the view
    // must still exist.
    target.backButton = Utils.findRequiredView(source, R.id.journey_destination_back, "field 'backButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyLocationDestinationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.destinationTextView = null;
    target.backButton = null;
  }
}
