/*
 * Connects DefaultMatchInfoView's six fields (fixture, date, stadium, start-journey button,
 * background, toolbar) to its child views by id, and sets them back to null on unbind. The view is
 * its own search root, so its layout must be inflated before binding.
 */
package uk.co.elnotix.healthystadia.sections.match_info.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.FixtureView;
import uk.co.elnotix.healthystadia.views.HSButton;
import uk.co.elnotix.healthystadia.views.StadiumView;

public class DefaultMatchInfoView_ViewBinding implements Unbinder {
  private DefaultMatchInfoView target;

  @UiThread
  public DefaultMatchInfoView_ViewBinding(DefaultMatchInfoView target) {
    // Passing target twice makes it both the holder of the fields and the root searched for the
    // ids.
    this(target, target);
  }

  @UiThread
  public DefaultMatchInfoView_ViewBinding(DefaultMatchInfoView target, View source) {
    this.target = target;

    target.fixtureView = Utils.findRequiredViewAsType(source, R.id.fixture, "field 'fixtureView'", FixtureView.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTextView'", TextView.class);
    target.stadiumView = Utils.findRequiredViewAsType(source, R.id.stadium, "field 'stadiumView'", StadiumView.class);
    // The field is typed as HSButton, so the view with id start_journey_button must be an HSButton
    // or a subclass, or binding throws.
    target.startJourneyButton = Utils.findRequiredViewAsType(source, R.id.start_journey_button, "field 'startJourneyButton'", HSButton.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultMatchInfoView target = this.target;
    // Unbind works once; a second call throws because target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fixtureView = null;
    target.dateTextView = null;
    target.stadiumView = null;
    target.startJourneyButton = null;
    target.backgroundView = null;
    target.toolbar = null;
  }
}
