/*
 * Looks up the five @BindView fields of DefaultSignUpView by id, assigns them, and clears them
 * again in unbind(); ButterKnife.bind(this) in the view's constructor reaches this class.
 */
package uk.co.elnotix.healthystadia.sections.signup.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.FormView;
import uk.co.elnotix.healthystadia.views.HSButton;
import uk.co.elnotix.healthystadia.views.MessageView;

public class DefaultSignUpView_ViewBinding implements Unbinder {
  private DefaultSignUpView target;

  @UiThread
  public DefaultSignUpView_ViewBinding(DefaultSignUpView target) {
    // The view is its own root, so it serves both as the target and as the hierarchy that is
    // searched.
    this(target, target);
  }

  @UiThread
  public DefaultSignUpView_ViewBinding(DefaultSignUpView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the inflated layout or the view has
    // the wrong type; the string names the field in that error.
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
    target.formView = Utils.findRequiredViewAsType(source, R.id.form, "field 'formView'", FormView.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.register_button, "field 'registerButton'", HSButton.class);
    target.formIncompleteMessage = Utils.findRequiredViewAsType(source, R.id.form_incomplete_message, "field 'formIncompleteMessage'", MessageView.class);
    target.termsAndConditionsLink = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions_link, "field 'termsAndConditionsLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultSignUpView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() fail with the exception above instead of
    // repeating the work.
    this.target = null;

    target.backgroundView = null;
    target.formView = null;
    target.registerButton = null;
    target.formIncompleteMessage = null;
    target.termsAndConditionsLink = null;
  }
}
