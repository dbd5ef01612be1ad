/*
 * Connects WelcomePagerPageView's two fields to views found by id in a source view, and clears
 * them again on unbind. The one-argument constructor uses the target as its own source.
 * findRequiredViewAsType throws if an id is missing or has the wrong type, and names the field in
 * its message.
 */
package uk.co.elnotix.healthystadia.sections.welcome.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class WelcomePagerPageView_ViewBinding implements Unbinder {
  private WelcomePagerPageView target;

  @UiThread
  public WelcomePagerPageView_ViewBinding(WelcomePagerPageView target) {
    this(target, target);
  }

  @UiThread
  public WelcomePagerPageView_ViewBinding(WelcomePagerPageView target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", FrameLayout.class);
    target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.buttons_layout, "field 'buttonsLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePagerPageView target = this.target;
    // Unbind works only once: the first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.buttonsLayout = null;
  }
}
