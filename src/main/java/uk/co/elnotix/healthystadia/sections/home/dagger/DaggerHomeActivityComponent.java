/*
 * Builds the home screen's object graph: a Builder collects a HomeModule and an
 * ApplicationComponent, initialize wires the providers, and inject hands the resulting view and
 * presenter to a HomeActivity. Repositories, preference flag accessors, the sync helper and the
 * notification manager come from the application component on every request. The view, model and
 * presenter come from the module and are wrapped in DoubleCheck, so one component yields one
 * instance of each, shared between the activity and the presenter. Providers are wired in
 * dependency order, because each factory stores the providers it needs when it is created.
 */
package uk.co.elnotix.healthystadia.sections.home.dagger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.database.repos.JourneyRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.UserRepository;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomeModel;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomePresenter;
import uk.co.elnotix.healthystadia.sections.home.mvp.HomeView;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationEnabledFlagAccessor;
import uk.co.elnotix.healthystadia.shared_preferences.PrizeDrawNotificationRequestedFlagAccessor;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

public final class DaggerHomeActivityComponent implements HomeActivityComponent {
  /**
   * Each provider field is assigned exactly once in initialize, which the constructor calls, and
   * is not reassigned afterwards.
   */
  private Provider<HomeView> homeViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<JourneyRepository> journeyRepositoryProvider;

  private Provider<MatchRepository> matchRepositoryProvider;

  private Provider<MatchJourneyCompletedFlagAccessor> matchJourneyCompletedFlagAccessorProvider;

  private Provider<MatchNotificationsEnabledFlagAccessor>
      matchNotificationsEnabledFlagAccessorProvider;

  private Provider<PrizeDrawNotificationEnabledFlagAccessor>
      prizeDrawNotificationEnabledFlagAccessorProvider;

  private Provider<MatchNotificationsRequestedFlagAccessor>
      matchNotificationsRequestedFlagAccessorProvider;

  private Provider<PrizeDrawNotificationRequestedFlagAccessor>
      prizeDrawNotificationRequestedFlagAccessorProvider;

  private Provider<SyncHelper> syncHelperProvider;

  private Provider<HSNotificationManager> notificationManagerProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already checked both inputs for null; the assert
   * runs only when Java assertions are enabled.
   */
  private DaggerHomeActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoises the view: the first get() creates it through the module's view factory,
    // and later calls return that same instance, so the activity and the presenter see one view.
    this.homeViewProvider =
        DoubleCheck.provider(HomeModule_HomeViewFactory.create(builder.homeModule));
    // Each application-level dependency is wrapped in an unscoped Factory that asks the
    // application component again on every get(), so any caching is left to that component; a null
    // return fails at once with a NullPointerException carrying the message below.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The application component is read from the builder when this anonymous class is
          // created, so a later change to the builder does not reach this provider.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.journeyRepositoryProvider =
        new Factory<JourneyRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public JourneyRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.journeyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.matchRepositoryProvider =
        new Factory<MatchRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MatchRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.matchRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The five shared-preference flag accessors follow the same delegate-and-null-check pattern;
    // each has its own type, so passing two of them in swapped positions to the model factory
    // would not compile.
    this.matchJourneyCompletedFlagAccessorProvider =
        new Factory<MatchJourneyCompletedFlagAccessor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MatchJourneyCompletedFlagAccessor get() {
            return Preconditions.checkNotNull(
                applicationComponent.matchJourneyCompletedFlagAccessor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.matchNotificationsEnabledFlagAccessorProvider =
        new Factory<MatchNotificationsEnabledFlagAccessor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MatchNotificationsEnabledFlagAccessor get() {
            return Preconditions.checkNotNull(
                applicationComponent.matchNotificationsEnabledFlagAccessor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.prizeDrawNotificationEnabledFlagAccessorProvider =
        new Factory<PrizeDrawNotificationEnabledFlagAccessor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PrizeDrawNotificationEnabledFlagAccessor get() {
            return Preconditions.checkNotNull(
                applicationComponent.prizeDrawNotificationEnabledFlagAccessor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.matchNotificationsRequestedFlagAccessorProvider =
        new Factory<MatchNotificationsRequestedFlagAccessor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public MatchNotificationsRequestedFlagAccessor get() {
            return Preconditions.checkNotNull(
                applicationComponent.matchNotificationsRequestedFlagAccessor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.prizeDrawNotificationRequestedFlagAccessorProvider =
        new Factory<PrizeDrawNotificationRequestedFlagAccessor>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PrizeDrawNotificationRequestedFlagAccessor get() {
            return Preconditions.checkNotNull(
                applicationComponent.prizeDrawNotificationRequestedFlagAccessor(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // SyncHelper and the notification manager are fetched the same way as the repositories above.
    this.syncHelperProvider =
        new Factory<SyncHelper>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public SyncHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.syncHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.notificationManagerProvider =
        new Factory<HSNotificationManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public HSNotificationManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.notificationManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Created only after all ten application-level providers are assigned, because the factory
    // stores them at creation and a null stored here would only fail on the first get().
    // DoubleCheck makes the first get() build one HomeModel, which the presenter then shares.
    this.homeModelProvider =
        DoubleCheck.provider(
            HomeModule_HomeModelFactory.create(
                builder.homeModule,
                userRepositoryProvider,
                journeyRepositoryProvider,
                matchRepositoryProvider,
                matchJourneyCompletedFlagAccessorProvider,
                matchNotificationsEnabledFlagAccessorProvider,
                prizeDrawNotificationEnabledFlagAccessorProvider,
                matchNotificationsRequestedFlagAccessorProvider,
                prizeDrawNotificationRequestedFlagAccessorProvider,
                syncHelperProvider,
                notificationManagerProvider));
    // Relies on homeViewProvider and homeModelProvider already being assigned; since both are
    // memoised, the presenter receives the same instances that the activity's view field will
    // hold.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomeModule_HomePresenterFactory.create(
                builder.homeModule, homeViewProvider, homeModelProvider));
    // The injector is given the memoised view and presenter providers, so repeated inject calls on
    // this component assign the same view and presenter objects each time.
    this.homeActivityMembersInjector =
        HomeActivity_MembersInjector.create(homeViewProvider, homePresenterProvider);
  }

  @Override
  public void inject(HomeActivity activity) {
    // Sets activity.view and activity.presenter; a null activity makes the injector throw
    // NullPointerException.
    homeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs: each setter rejects null immediately, and build rejects any
   * input that was never set.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public HomeActivityComponent build() {
      // Both checks run before construction, so a missing input is reported here by class name
      // instead of as a null inside a provider later on.
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeActivityComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A second call replaces the first value; the component reads these fields only while it is
      // being constructed.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
