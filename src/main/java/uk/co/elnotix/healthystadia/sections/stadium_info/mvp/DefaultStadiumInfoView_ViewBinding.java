/*
 * Fills the view fields of a DefaultStadiumInfoView (background, toolbar, title, stadium image and
 * address, bike parking info and map) by looking each one up by id under a source view, and
 * empties them on unbind. Each lookup is required: ButterKnife's Utils throws if an id is missing
 * or its view has another type, and the message names the quoted field.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.StadiumBikeParkingInfoView;
import uk.co.elnotix.healthystadia.views.StadiumImageAddressView;

public class DefaultStadiumInfoView_ViewBinding implements Unbinder {
  private DefaultStadiumInfoView target;

  @UiThread
  public DefaultStadiumInfoView_ViewBinding(DefaultStadiumInfoView target) {
    // The view is its own source, so ids are searched only among its own descendants, and it must
    // be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public DefaultStadiumInfoView_ViewBinding(DefaultStadiumInfoView target, View source) {
    this.target = target;

    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.stadiumImageAddressView = Utils.findRequiredViewAsType(source, R.id.stadium_image_address, "field 'stadiumImageAddressView'", StadiumImageAddressView.class);
    target.stadiumBikeParkingInfoView = Utils.findRequiredViewAsType(source, R.id.stadium_parking_info, "field 'stadiumBikeParkingInfoView'", StadiumBikeParkingInfoView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultStadiumInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later call fail at the check above instead of
    // touching the view again.
    this.target = null;

    target.backgroundView = null;
    target.toolbar = null;
    target.title = null;
    target.stadiumImageAddressView = null;
    target.stadiumBikeParkingInfoView = null;
    target.mapView = null;
  }
}
