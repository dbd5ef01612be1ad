/*
 * Fills the four view fields of a match list row holder from the row view, and sets them back to
 * null on unbind.
 */
package uk.co.elnotix.healthystadia.sections.matches_select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.FixtureView;

public class MatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchListAdapter.ViewHolder target;

  @UiThread
  public MatchListAdapter$ViewHolder_ViewBinding(MatchListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType fails if the id is missing from the row or
    // the view has another type, and it uses the quoted field name in its message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.match_list_item_layout, "field 'layout'", RelativeLayout.class);
    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTextView'", TextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityTextView'", TextView.class);
    target.fixtureView = Utils.findRequiredViewAsType(source, R.id.fixture, "field 'fixtureView'", FixtureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so any later unbind call sees the
    // bindings as already gone.
    this.target = null;

    target.layout = null;
    target.dateTextView = null;
    target.cityTextView = null;
    target.fixtureView = null;
  }
}
