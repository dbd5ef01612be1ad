/*
 * Dagger module that supplies HSNotificationManager and its two preconfigured notification
 * builders. notificationManager passes its injected dependencies straight to
 * HSNotificationManagerImplementation. The two builder methods start from getNewBuilder and only
 * set the message text, and the active-journey builder also stays on screen after a tap.
 * getNewBuilder is static and public so AlarmReceiver can build its notifications with the same
 * look and tap action.
 */
package uk.co.elnotix.healthystadia.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import dagger.Provides;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.ApplicationContext;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.notifications.qualifiers.ActiveJourneyNotificationBuilder;
import uk.co.elnotix.healthystadia.notifications.qualifiers.DestinationReachedNotificationBuilder;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;
import uk.co.elnotix.healthystadia.sections.splash.SplashActivity;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;

@dagger.Module
public class NotificationModule {

    /**
     * ApplicationScope makes the scoped component hand out one manager instance rather than a new
     * one per injection.
     */
    @Provides
    @ApplicationScope
    public HSNotificationManager notificationManager(
            @ApplicationContext Context context,
            @DestinationReachedNotificationBuilder NotificationCompat.Builder destinationReachedNotificationBuilder,
            @ActiveJourneyNotificationBuilder NotificationCompat.Builder activeJourneyNotificationBuilder,
            PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor,
            MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor,
            MatchRepository matchRepository
    ) {
        return new HSNotificationManagerImplementation(
                context,
                destinationReachedNotificationBuilder,
                activeJourneyNotificationBuilder,
                prizeDrawNotificationEnabledFlagAccessor,
                matchNotificationsEnabledFlagAccessor,
                matchRepository
        );
    }

    /**
     * Unscoped, so each injection gets a fresh builder; the qualifier separates it from the
     * active-journey builder of the same type.
     */
    @Provides
    @DestinationReachedNotificationBuilder
    NotificationCompat.Builder destinationReachedNotificationBuilder(@ApplicationContext Context context) {
        // The title stays as the default app name set by getNewBuilder.
        return getNewBuilder(context)
                .setContentText(context.getString(R.string.destination_reached_notification_message));
    }

    @Provides
    @ActiveJourneyNotificationBuilder
    NotificationCompat.Builder activeJourneyNotificationBuilder(@ApplicationContext Context context) {
        // setAutoCancel(false) overrides the true set by getNewBuilder, so tapping the
        // active-journey notification opens the app without dismissing it.
        return getNewBuilder(context)
                .setContentText(context.getString(R.string.active_journey_notification_text))
                .setAutoCancel(false);
    }

    // Create a usable notification builder
    public static NotificationCompat.Builder getNewBuilder(Context context) {
        // Callers override the default app-name title and auto-cancel as needed; the large icon
        // bitmap is decoded from resources on every call.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notifications)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.heartball))
                .setContentTitle(context.getString(R.string.app_name))
                .setColor(ContextCompat.getColor(context, R.color.lipstick))
                .setAutoCancel(true);

        // Tapping the notification launches the app through the splash screen.
        Intent intent = new Intent(context, SplashActivity.class)
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // All builders share request code 0 and the same intent, so they all share one content
        // PendingIntent, which each call updates.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentIntent(pendingIntent);

        return notificationBuilder;
    }
}
