/*
 * Fills HowItWorksActivity's four view fields from the layout and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument form searches
 * any root it is given.
 */
package uk.co.elnotix.healthystadia.sections.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.ScrollingBackgroundView;

public class HowItWorksActivity_ViewBinding implements Unbinder {
  private HowItWorksActivity target;

  @UiThread
  public HowItWorksActivity_ViewBinding(HowItWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HowItWorksActivity_ViewBinding(HowItWorksActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.welcome_circle_indicator, "field 'circleIndicator'", CircleIndicator.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ScrollingBackgroundView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HowItWorksActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.viewPager = null;
    target.circleIndicator = null;
    target.container = null;
  }
}
