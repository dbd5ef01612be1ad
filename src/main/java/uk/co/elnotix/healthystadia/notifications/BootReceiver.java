package uk.co.elnotix.healthystadia.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;

/**
 * Alarms are cleared by a reboot; this puts back the ones whose flags are set.
 */
public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		HealthyStadiaApplication.get().applicationComponent().notificationManager().restoreScheduledAlarms();
	}
}
