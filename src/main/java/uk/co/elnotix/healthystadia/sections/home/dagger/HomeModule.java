/*
 * Supplies the home screen's objects from a single HomeActivity: its view, model and presenter,
 * plus the activity itself both as an Activity and as an @ActivityContext Context. The model is
 * built from the activity and ten injected collaborators, and the presenter from the view and
 * model, so the view and model are resolved before the presenter. Every provider method here is
 * @ActivityScope, so one component returns one instance of each for its whole lifetime.
 */
package uk.co.elnotix.healthystadia.sections.home.dagger;

import android.app.Activity;
import android.content.Context;

import dagger.Provides;

import uk.co.elnotix.healthystadia.activity.ActivityContext;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.home.mvp.DefaultHomeView;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomeModel;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomePresenter;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomeView;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

@dagger.Module
public class HomeModule {
    /**
     * Passed into both the view and the model, so objects built by this module keep a reference to
     * this activity.
     */
    private final HomeActivity activity;
    
    public HomeModule(HomeActivity activity) {
        this.activity = activity;
    }

    @Provides
    @ActivityScope
    public HomeView homeView(){
        return new DefaultHomeView(activity);
    }

    @Provides
    @ActivityScope
    public HomePresenter homePresenter(HomeView view, HomeModel model){
        return new HomePresenter(view, model);
    }

    @Provides
    @ActivityScope
    public HomeModel homeModel(
            UserRepository userRepository,
            JourneyRepository journeyRepository,
            MatchRepository matchRepository,
            MatchJourneyCompletedFlagAccessor matchJourneyCompletedFlagAccessor,
            MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor,
            PrizeDrawNotificationEnabledFlagAccessor prizeDrawNotificationEnabledFlagAccessor,
            MatchNotificationsRequestedFlagAccessor matchNotificationsRequestedFlagAccessor,
            PrizeDrawNotificationRequestedFlagAccessor prizeDrawNotificationRequestedFlagAccessor,
            SyncHelper syncHelper,
            HSNotificationManager notificationManager
    ) {
        // The activity goes in first, ahead of the ten injected dependencies, and the arguments
        // follow HomeModel's constructor order.
        return new HomeModel(
                activity,
                userRepository,
                journeyRepository,
                matchRepository,
                matchJourneyCompletedFlagAccessor,
                matchNotificationsEnabledFlagAccessor,
                prizeDrawNotificationEnabledFlagAccessor,
                matchNotificationsRequestedFlagAccessor,
                prizeDrawNotificationRequestedFlagAccessor,
                syncHelper,
                notificationManager
        );
    }

    @Provides
    @ActivityScope
    public Activity activity(){
        return activity;
    }

    @Provides
    @ActivityScope
    @ActivityContext
    public Context context() {
        return activity;
    }
}
