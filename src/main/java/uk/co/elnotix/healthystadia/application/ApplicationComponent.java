/*
 * Root Dagger graph for the application. Dagger generates an implementation that builds the listed
 * modules' bindings and hands them out through the provision methods here. Because the component
 * carries ApplicationScope, any binding marked with that scope, such as the application Context,
 * is created once and reused for the life of one component instance. ApplicationContextModule has
 * no no-argument constructor, so it must be passed to the generated builder before build. Views
 * and broadcast receivers get dependencies through the getters or the inject methods.
 */
package uk.co.elnotix.healthystadia.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.View;

import com.patloew.rxlocation.RxLocation;

import dagger.Component;

import uk.co.elnotix.healthystadia.database.DatabaseModule;
import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.font.CustomFontModule;
import uk.co.elnotix.healthystadia.font.FontHelper;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManagerServiceInterface;
import uk.co.elnotix.healthystadia.journey_manager.dagger.JourneyManagerModule;
import uk.co.elnotix.healthystadia.location.LocationModule;
import uk.co.elnotix.healthystadia.network.HealthyStadiaApi;
import uk.co.elnotix.healthystadia.network.NetworkModule;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.notifications.NotificationModule;
import uk.co.elnotix.healthystadia.scopes.ApplicationScope;
import uk.co.elnotix.healthystadia.shared_preferences.AuthTokenAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.SharedPreferenceModule;
import uk.co.elnotix.healthystadia.sync.SyncHelper;
import uk.co.elnotix.healthystadia.sync.SyncModule;

/**
 * Every type returned below must be bound in one of these modules or be constructor-injectable, or
 * code generation fails.
 */
@Component(modules = {
        ApplicationContextModule.class,
        DatabaseModule.class,
        CustomFontModule.class,
        LocationModule.class,
        JourneyManagerModule.class,
        SharedPreferenceModule.class,
        NetworkModule.class,
        SyncModule.class,
        NotificationModule.class
})
@ApplicationScope
public interface ApplicationComponent {
    // The qualifier is part of the binding key, so this returns the Context from
    // ApplicationContextModule, not an unqualified Context.
    @ApplicationContext
    Context applicationContext();

    FontHelper fontHelper();

    // Members injection works from the parameter's declared type, so only @Inject members on View
    // and its supertypes are filled, whatever subclass is passed.
    void inject(View view);

    // The same rule applies here: injection is driven by the members that BroadcastReceiver
    // declares.
    void inject(BroadcastReceiver broadcastReceiver);

    MatchRepository matchRepository();

    MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor();

    JourneyManagerServiceInterface journeyManagerServiceInterface();

    JourneyManager journeyManager();

    RxLocation rxLocation();

    UserRepository userRepository();

    PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor();

    PrizeDrawNotificationRequestedFlagAccessor prizeDrawNotificationRequestedFlagAccessor();

    AuthTokenAccessor authTokenAccessor();

    JourneyRepository journeyRepository();

    HealthyStadiaApi api();

    SyncHelper syncHelper();

    TeamRepository teamRepository();

    CityRepository cityRepository();

    HSNotificationManager notificationManager();

    MatchNotificationsRequestedFlagAccessor matchNotificationsRequestedFlagAccessor();

    MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor();
}
