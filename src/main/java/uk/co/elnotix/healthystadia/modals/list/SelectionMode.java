package uk.co.elnotix.healthystadia.modals.list;

/**
 * Defines the different selection modes
 */
public enum SelectionMode {
  /**
   * Checking one item replaces the previous choice.
   */
  SINGLE,
  /**
   * Adds a select-all row above the options.
   */
  MULTIPLE
}
