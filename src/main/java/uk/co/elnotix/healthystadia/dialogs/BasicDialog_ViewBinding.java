/*
 * Connects a BasicDialog's view fields and click methods to the views in its inflated layout, and
 * undoes that on unbind. Each view is looked up by id and cast to TextView, and clicks on both
 * buttons go through debouncing listeners to the dialog's click methods. Unbind can run only once;
 * a second call throws.
 */
package uk.co.elnotix.healthystadia.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;

public class BasicDialog_ViewBinding implements Unbinder {
  private BasicDialog target;

  private View button1View;
  private View button2View;

  @UiThread
  public BasicDialog_ViewBinding(BasicDialog target) {
    // The decor view only holds the layout after setContentView, so this constructor is only valid
    // once onCreate has set the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicDialog_ViewBinding(BasicDialog target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'messageTextView'", TextView.class);

    View view;
    // One lookup serves both the field and the click listener, and the description names both in
    // the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'button1Clicked'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", TextView.class);
    // Kept here so that unbind can detach the listener after the dialog's fields are cleared.
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button1Clicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'button2Clicked'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", TextView.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button2Clicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.messageTextView = null;
    target.button1 = null;
    target.button2 = null;

    // Removing the listeners drops the views' references to the dialog held through the anonymous
    // classes.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
