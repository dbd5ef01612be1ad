/*
 * Fills the four view fields of DefaultSelectMatchesView by looking up each id under a source view
 * and casting the result to the field's type, and clears them again on unbind. The fields stay
 * usable only between construction and unbind.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.views.BackgroundView;
import uk.co.elnotix.healthystadia.views.FormView;

public class DefaultSelectMatchesView_ViewBinding implements Unbinder {
  private DefaultSelectMatchesView target;

  @UiThread
  public DefaultSelectMatchesView_ViewBinding(DefaultSelectMatchesView target) {
    // With no separate source, the search for ids starts at the target view itself.
    this(target, target);
  }

  @UiThread
  public DefaultSelectMatchesView_ViewBinding(DefaultSelectMatchesView target, View source) {
    this.target = target;

    // A lookup fails if the id is missing or the view has another type, and the error message uses
    // the quoted field name.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.backgroundView = Utils.findRequiredViewAsType(source, R.id.background, "field 'backgroundView'", BackgroundView.class);
    target.filters = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filters'", FormView.class);
    target.fixtureList = Utils.findRequiredViewAsType(source, R.id.fixture_list, "field 'fixtureList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DefaultSelectMatchesView target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the view's references to its children once unbound.
    target.toolbar = null;
    target.backgroundView = null;
    target.filters = null;
    target.fixtureList = null;
  }
}
