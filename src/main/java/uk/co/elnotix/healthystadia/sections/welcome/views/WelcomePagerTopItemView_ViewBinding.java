/*
 * Assigns WelcomePagerTopItemView's title and subtitle from views looked up by id in a source
 * view, and sets them to null on unbind. Passing only the target makes the view search itself. A
 * missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package uk.co.elnotix.healthystadia.sections.welcome.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class WelcomePagerTopItemView_ViewBinding implements Unbinder {
  private WelcomePagerTopItemView target;

  @UiThread
  public WelcomePagerTopItemView_ViewBinding(WelcomePagerTopItemView target) {
    this(target, target);
  }

  @UiThread
  public WelcomePagerTopItemView_ViewBinding(WelcomePagerTopItemView target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.welcome_subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomePagerTopItemView target = this.target;
    // Guards against a repeated unbind: the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
