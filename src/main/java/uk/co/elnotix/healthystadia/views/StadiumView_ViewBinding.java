/*
 * Binds StadiumView's name and address TextViews by id and clears them on unbind.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class StadiumView_ViewBinding implements Unbinder {
  private StadiumView target;

  @UiThread
  public StadiumView_ViewBinding(StadiumView target) {
    // Uses the view as its own source, since its layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public StadiumView_ViewBinding(StadiumView target, View source) {
    this.target = target;

    // Throws at construction if an id is missing or not a TextView, naming the field.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.stadium_view_name, "field 'nameTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.stadium_view_address, "field 'addressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumView target = this.target;
    // After the first unbind target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.addressTextView = null;
  }
}
