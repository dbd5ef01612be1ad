/*
 * Narrow handle given to click subscribers so that they can only dismiss the dialog.
 */
package uk.co.elnotix.healthystadia.dialogs;

public interface DialogInteractionInterface {
  void dismiss();
}
