/*
 * Fixed one-button dialog that reports a connection error from string resources, with the second
 * button hidden.
 */
package uk.co.elnotix.healthystadia.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;

import uk.co.elnotix.healthystadia.R;

public class ConnectionErrorDialog extends BasicDialog {

  public ConnectionErrorDialog(@NonNull Context context) {
    super(context, R.string.connection_error_dialog_title, R.string.connection_error_dialog_message, R.string.okay);
  }
}
