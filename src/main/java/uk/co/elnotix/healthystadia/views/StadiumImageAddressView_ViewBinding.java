/*
 * Binds StadiumImageAddressView's image and address views by id into its package-private fields
 * and releases them on unbind.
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

public class StadiumImageAddressView_ViewBinding implements Unbinder {
  private StadiumImageAddressView target;

  @UiThread
  public StadiumImageAddressView_ViewBinding(StadiumImageAddressView target) {
    // Searches the stadium view's own children, where its layout was inflated.
    this(target, target);
  }

  @UiThread
  public StadiumImageAddressView_ViewBinding(StadiumImageAddressView target, View source) {
    this.target = target;

    // Throws at construction if the id is missing or the view is not an ImageView, naming the
    // field in the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.stadium_image_address_image, "field 'imageView'", ImageView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.stadium_image_address_text, "field 'addressTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StadiumImageAddressView target = this.target;
    // The cleared target guards against a second unbind, which throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled, so later setStadium calls would fail with a NullPointerException.
    target.imageView = null;
    target.addressTextView = null;
  }
}
