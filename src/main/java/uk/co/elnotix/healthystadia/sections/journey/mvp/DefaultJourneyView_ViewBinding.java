/*
 * Connects DefaultJourneyView's eight bound widget fields to the views with matching ids, and
 * clears them again. The constructor looks each id up under the source view and casts it to the
 * field's type. unbind nulls every field and drops the target, so it may run only once.
 */
package uk.co.elnotix.healthystadia.sections.journey.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.JourneyActiveStatView;
import uk.co.elnotix.healthystadia.views.JourneyAppBarLayout;
import uk.co.elnotix.healthystadia.views.JourneyLocationDestinationView;
import uk.co.elnotix.healthystadia.views.JourneyWalkCycleGoView;
import uk.co.elnotix.healthystadia.views.MessageView;

public class DefaultJourneyView_ViewBinding implements Unbinder {
  private DefaultJourneyView target;

  @UiThread
  public DefaultJourneyView_ViewBinding(DefaultJourneyView target) {
    // The journey view inflates its layout into itself, so it serves as both the target and the
    // root to search.
    this(target, target);
  }

  @UiThread
  public DefaultJourneyView_ViewBinding(DefaultJourneyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or has another type, so a mismatched layout fails here at construction.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.bottomPanelInactive = Utils.findRequiredViewAsType(source, R.id.bottom_panel, "field 'bottomPanelInactive'", JourneyWalkCycleGoView.class);
    target.bottomPanelActive = Utils.findRequiredViewAsType(source, R.id.bottom_panel_active, "field 'bottomPanelActive'", JourneyActiveStatView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", JourneyAppBarLayout.class);
    target.tooFastView = Utils.findRequiredViewAsType(source, R.id.too_fast_view, "field 'tooFastView'", MessageView.class);
    target.locationDestinationView = Utils.findRequiredViewAsType(source, R.id.location_destination_view, "field 'locationDestinationView'", JourneyLocationDestinationView.class);
    target.recenterButton = Utils.findRequiredViewAsType(source, R.id.recenter_button, "field 'recenterButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultJourneyView target = this.target;
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.mapView = null;
    target.bottomPanelInactive = null;
    target.bottomPanelActive = null;
    target.appBarLayout = null;
    target.tooFastView = null;
    target.locationDestinationView = null;
    target.recenterButton = null;
  }
}
