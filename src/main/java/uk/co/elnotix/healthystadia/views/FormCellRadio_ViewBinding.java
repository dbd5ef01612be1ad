/*
 * Assigns a FormCellRadio's label and radio group fields from the views with ids form_cell_label
 * and form_cell_radio_group, and sets both to null on unbind. A second unbind throws.
 */
package uk.co.elnotix.healthystadia.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class FormCellRadio_ViewBinding implements Unbinder {
  private FormCellRadio target;

  @UiThread
  public FormCellRadio_ViewBinding(FormCellRadio target) {
    // Only the group itself is bound here, since the cell adds its radio buttons to the group
    // afterwards.
    this(target, target);
  }

  @UiThread
  public FormCellRadio_ViewBinding(FormCellRadio target, View source) {
    this.target = target;

    target.labelTextView = Utils.findRequiredViewAsType(source, R.id.form_cell_label, "field 'labelTextView'", TextView.class);
    // This must be a RadioGroup, because the cell adds buttons to it and calls clearCheck and
    // findViewWithTag on it.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.form_cell_radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormCellRadio target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTextView = null;
    target.radioGroup = null;
  }
}
