/*
 * Connects a FormCellModalListSelector to four views found by id inside it: a LinearLayout named
 * layout, a label, a field text and an optional label. Unbind releases them. Each lookup must find
 * a view of the stated type, or construction fails with an error naming the field.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class FormCellModalListSelector_ViewBinding implements Unbinder {
  private FormCellModalListSelector target;

  @UiThread
  public FormCellModalListSelector_ViewBinding(FormCellModalListSelector target) {
    // The cell searches its own children, so its layout must be inflated before binding.
    this(target, target);
  }

  @UiThread
  public FormCellModalListSelector_ViewBinding(FormCellModalListSelector target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.field = Utils.findRequiredViewAsType(source, R.id.field, "field 'field'", TextView.class);
    // The optional label is a required lookup too: its view must exist in the layout whether or
    // not it is shown.
    target.optionalLabel = Utils.findRequiredViewAsType(source, R.id.optional_label, "field 'optionalLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormCellModalListSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.label = null;
    target.field = null;
    target.optionalLabel = null;
  }
}
