/*
 * Hooks a FormCellTextInput's label and input fields to the views with ids form_cell_label and
 * form_cell_input under a source view. Unbind clears them and fails if repeated.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class FormCellTextInput_ViewBinding implements Unbinder {
  private FormCellTextInput target;

  @UiThread
  public FormCellTextInput_ViewBinding(FormCellTextInput target) {
    this(target, target);
  }

  @UiThread
  public FormCellTextInput_ViewBinding(FormCellTextInput target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.form_cell_label, "field 'labelTextView'", TextView.class);
    // The input must be an EditText, because the cell sets its input type, hint and text and
    // watches its changes.
    target.editText = Utils.findRequiredViewAsType(source, R.id.form_cell_input, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormCellTextInput target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.editText = null;
  }
}
