/*
 * Binds a SelectionListAdapter.ViewHolder's fields to the views in its row layout and sends a
 * click on the row to the holder's onCellClick. The constructor looks up each view by id through
 * Butter Knife's Utils, which fails if a view is missing or of the wrong type. unbind undoes all
 * of it and may only be called once.
 */
package uk.co.elnotix.healthystadia.modals.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class SelectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectionListAdapter.ViewHolder target;

  private View layoutView;

  @UiThread
  public SelectionListAdapter$ViewHolder_ViewBinding(final SelectionListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onCellClick'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    // The row view is kept here so unbind can still remove its click listener after the target's
    // fields are nulled.
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCellClick();
      }
    });
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectionListAdapter.ViewHolder target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.iconView = null;
    target.textView = null;
    target.checkBox = null;

    // Dropping the listener releases the anonymous class, which holds a reference to the target.
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
