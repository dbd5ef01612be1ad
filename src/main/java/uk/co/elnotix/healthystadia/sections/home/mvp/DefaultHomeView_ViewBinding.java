/*
 * Connects DefaultHomeView's @BindView fields to widgets found in a view hierarchy, and later
 * clears them. The constructor looks up every id and assigns the typed view to its matching field.
 * unbind releases them, and it may be called only once. Both binding and unbinding are marked for
 * the UI thread.
 */
package uk.co.elnotix.healthystadia.sections.home.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.FixtureView;
import uk.co.elnotix.healthystadia.views.ProfileInfoTileView;

public class DefaultHomeView_ViewBinding implements Unbinder {
  /**
   * The view is kept until unbind; null afterwards marks the bindings as cleared.
   */
  private DefaultHomeView target;

  @UiThread
  public DefaultHomeView_ViewBinding(DefaultHomeView target) {
    // Uses the view itself as the search root, because DefaultHomeView inflates its layout into
    // its own children.
    this(target, target);
  }

  @UiThread
  public DefaultHomeView_ViewBinding(DefaultHomeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name goes into that error message.
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.greetingTextView = Utils.findRequiredViewAsType(source, R.id.greeting_text, "field 'greetingTextView'", TextView.class);
    target.prizeDrawEntryTextView = Utils.findRequiredViewAsType(source, R.id.prize_draw_entries_text, "field 'prizeDrawEntryTextView'", TextView.class);
    target.totalDistanceTile = Utils.findRequiredViewAsType(source, R.id.total_distance, "field 'totalDistanceTile'", ProfileInfoTileView.class);
    target.co2SavedTile = Utils.findRequiredViewAsType(source, R.id.co2_saved, "field 'co2SavedTile'", ProfileInfoTileView.class);
    target.totalKcalsTile = Utils.findRequiredViewAsType(source, R.id.total_kcals, "field 'totalKcalsTile'", ProfileInfoTileView.class);
    target.nextMatchSubheading = Utils.findRequiredViewAsType(source, R.id.next_match_subheading, "field 'nextMatchSubheading'", TextView.class);
    target.nextMatchLayout = Utils.findRequiredViewAsType(source, R.id.match_list_item_layout, "field 'nextMatchLayout'", RelativeLayout.class);
    target.nextMatchDateTextView = Utils.findRequiredViewAsType(source, R.id.date, "field 'nextMatchDateTextView'", TextView.class);
    target.nextMatchCityTextView = Utils.findRequiredViewAsType(source, R.id.city, "field 'nextMatchCityTextView'", TextView.class);
    target.nextMatchFixtureView = Utils.findRequiredViewAsType(source, R.id.fixture, "field 'nextMatchFixtureView'", FixtureView.class);
    target.timelineButton = Utils.findRequiredViewAsType(source, R.id.timeline_button, "field 'timelineButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultHomeView target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    // Nulling each field drops the view's references to its widgets; any later use of them in
    // DefaultHomeView throws a NullPointerException.
    target.backgroundView = null;
    target.toolbar = null;
    target.greetingTextView = null;
    target.prizeDrawEntryTextView = null;
    target.totalDistanceTile = null;
    target.co2SavedTile = null;
    target.totalKcalsTile = null;
    target.nextMatchSubheading = null;
    target.nextMatchLayout = null;
    target.nextMatchDateTextView = null;
    target.nextMatchCityTextView = null;
    target.nextMatchFixtureView = null;
    target.timelineButton = null;
  }
}
