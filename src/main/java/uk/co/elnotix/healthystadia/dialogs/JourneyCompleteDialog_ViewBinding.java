/*
 * Fills JourneyCompleteDialog's five view fields from its inflated layout, sends the button's
 * clicks to onButtonClick, and clears both on unbind. Views are found by id in the window's decor
 * view, and a missing or wrongly typed view throws with the field name in the message.
 */
package uk.co.elnotix.healthystadia.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.JourneyStatsView;

public class JourneyCompleteDialog_ViewBinding implements Unbinder {
  private JourneyCompleteDialog target;

  private View buttonView;

  @UiThread
  public JourneyCompleteDialog_ViewBinding(JourneyCompleteDialog target) {
    // Uses the decor view, which only holds the layout once setContentView has run in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JourneyCompleteDialog_ViewBinding(JourneyCompleteDialog target, View source) {
    this.target = target;

    target.stadiumNameTextView = Utils.findRequiredViewAsType(source, R.id.stadium_name, "field 'stadiumNameTextView'", TextView.class);
    target.statsView = Utils.findRequiredViewAsType(source, R.id.stats, "field 'statsView'", JourneyStatsView.class);
    target.parkingInstructionsTextView = Utils.findRequiredViewAsType(source, R.id.parking_instructions, "field 'parkingInstructionsTextView'", TextView.class);
    target.parkingSection = Utils.findRequiredViewAsType(source, R.id.parking_section, "field 'parkingSection'", LinearLayout.class);
    target.prizeDrawText = Utils.findRequiredViewAsType(source, R.id.prize_draw, "field 'prizeDrawText'", TextView.class);

    View view;
    // The button has no field on the dialog, so it is kept only here, which lets unbind detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.button, "method 'onButtonClick'");
    buttonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap does not dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JourneyCompleteDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stadiumNameTextView = null;
    target.statsView = null;
    target.parkingInstructionsTextView = null;
    target.parkingSection = null;
    target.prizeDrawText = null;

    // Clearing the listener drops the button's reference to the dialog held through the anonymous
    // class.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
