/*
 * Binds StadiumBikeParkingInfoView's single TextView by id and clears it on unbind.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class StadiumBikeParkingInfoView_ViewBinding implements Unbinder {
  private StadiumBikeParkingInfoView target;

  @UiThread
  public StadiumBikeParkingInfoView_ViewBinding(StadiumBikeParkingInfoView target) {
    // The view searches its own hierarchy, because its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public StadiumBikeParkingInfoView_ViewBinding(StadiumBikeParkingInfoView target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a TextView, naming the field, so the failure shows at
    // construction and not on the first setText.
    target.textView = Utils.findRequiredViewAsType(source, R.id.stadium_bike_parking_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumBikeParkingInfoView target = this.target;
    // Only one unbind is allowed; the nulled target makes a second one throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
