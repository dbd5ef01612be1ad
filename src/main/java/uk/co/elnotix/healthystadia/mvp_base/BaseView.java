package uk.co.elnotix.healthystadia.mvp_base;

import android.view.View;

/**
 * Interface that should be implemented by all the views
 */
public interface BaseView {
  /**
   * Returns the Android View that this implementation is drawn with.
   */
  View getView();

}
