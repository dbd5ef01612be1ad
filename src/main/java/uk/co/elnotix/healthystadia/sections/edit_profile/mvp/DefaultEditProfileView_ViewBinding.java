/*
 * Connects the DefaultEditProfileView's four bound fields to views found by id in a source view,
 * and clears them again. The one-argument constructor passes the target as its own source, so
 * lookups search the target's own hierarchy. unbind works once: it reads and nulls the stored
 * target first, so a second call throws IllegalStateException, then sets each field back to null.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.FormView;
import uk.co.elnotix.healthystadia.views.MessageView;

public class DefaultEditProfileView_ViewBinding implements Unbinder {
  private DefaultEditProfileView target;

  @UiThread
  public DefaultEditProfileView_ViewBinding(DefaultEditProfileView target) {
    this(target, target);
  }

  @UiThread
  public DefaultEditProfileView_ViewBinding(DefaultEditProfileView target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. The quoted field name goes into the error
    // raised when it is missing.
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
    target.formView = Utils.findRequiredViewAsType(source, R.id.form, "field 'formView'", FormView.class);
    target.formIncompleteMessage = Utils.findRequiredViewAsType(source, R.id.form_incomplete_message, "field 'formIncompleteMessage'", MessageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultEditProfileView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundView = null;
    target.formView = null;
    target.formIncompleteMessage = null;
    target.toolbar = null;
  }
}
