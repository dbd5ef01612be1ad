/*
 * Puts ProfileInfoTileView's value and label TextViews into its package-private fields and clears
 * them on unbind.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class ProfileInfoTileView_ViewBinding implements Unbinder {
  private ProfileInfoTileView target;

  @UiThread
  public ProfileInfoTileView_ViewBinding(ProfileInfoTileView target) {
    // The tile is both the target and the hierarchy searched, since its layout is inflated into
    // itself.
    this(target, target);
  }

  @UiThread
  public ProfileInfoTileView_ViewBinding(ProfileInfoTileView target, View source) {
    this.target = target;

    // Throws during construction if either id is missing or the view is not a TextView. The quoted
    // field name appears in the message.
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.profile_info_tile_value, "field 'valueTextView'", TextView.class);
    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.profile_info_tile_label, "field 'labelTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileInfoTileView target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the tile's child views be collected while the binding object
    // lives on.
    target.valueTextView = null;
    target.labelTextView = null;
  }
}
