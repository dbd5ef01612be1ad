/*
 * Builds the object graph for the match-selection screen. The repositories, notification manager
 * and notifications flag come from an ApplicationComponent; the view, modal flag, model and
 * presenter come from a SelectMatchesModule. Those last four are wrapped in DoubleCheck, so each
 * is created once per component and then shared, while the application-level providers call the
 * ApplicationComponent again on every get(). inject hands the cached view and presenter to the
 * activity through SelectMatchesActivity_MembersInjector. The constructor is private, so a
 * component is obtained only through Builder.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.dagger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesModel;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesPresenter;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesView;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;

public final class DaggerSelectMatchesActivityComponent implements SelectMatchesActivityComponent {
  private Provider<CityRepository> cityRepositoryProvider;

  private Provider<TeamRepository> teamRepositoryProvider;

  private Provider<SelectMatchesView> selectMatchesViewProvider;

  private Provider<MatchRepository> matchRepositoryProvider;

  private Provider<Boolean> isModalFlagProvider;

  private Provider<HSNotificationManager> notificationManagerProvider;

  private Provider<MatchNotificationsEnabledFlagAccessor>
      matchNotificationsEnabledFlagAccessorProvider;

  private Provider<SelectMatchesModel> selectMatchesModelProvider;

  private Provider<SelectMatchesPresenter> selectMatchesPresenterProvider;

  private MembersInjector<SelectMatchesActivity> selectMatchesActivityMembersInjector;

  private DaggerSelectMatchesActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory is handed the provider fields as they stand when
   * it is created. cityRepositoryProvider and teamRepositoryProvider must be set before the view
   * factory, and all six model inputs before the model factory; a field still null at that point
   * would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.cityRepositoryProvider =
        new Factory<CityRepository>() {
          // Reads the ApplicationComponent from the builder once, when this factory is built. Each
          // get() calls the component again, with no caching here, and throws NullPointerException
          // if the component returns null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public CityRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.cityRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.teamRepositoryProvider =
        new Factory<TeamRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public TeamRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.teamRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // DoubleCheck makes the first get() build the view and every later get() return that same
    // instance, which gives the view its per-component scope.
    this.selectMatchesViewProvider =
        DoubleCheck.provider(
            SelectMatchesModule_SelectMatchesViewFactory.create(
                builder.selectMatchesModule, cityRepositoryProvider, teamRepositoryProvider));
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
    // The modal flag is read from the activity's intent on the first request only and then reused,
    // even if the intent changes afterwards.
    this.isModalFlagProvider =
        DoubleCheck.provider(
            SelectMatchesModule_IsModalFlagFactory.create(builder.selectMatchesModule));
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
    // On its first get() the model pulls its six inputs, so the repositories and notification
    // objects are fetched from the application component at that moment.
    this.selectMatchesModelProvider =
        DoubleCheck.provider(
            SelectMatchesModule_SelectMatchesModelFactory.create(
                builder.selectMatchesModule,
                matchRepositoryProvider,
                cityRepositoryProvider,
                teamRepositoryProvider,
                isModalFlagProvider,
                notificationManagerProvider,
                matchNotificationsEnabledFlagAccessorProvider));
    // Shares the cached view provider with the members injector, so the presenter and the
    // activity's view field hold one instance.
    this.selectMatchesPresenterProvider =
        DoubleCheck.provider(
            SelectMatchesModule_SelectMatchesPresenterFactory.create(
                builder.selectMatchesModule,
                selectMatchesViewProvider,
                selectMatchesModelProvider));
    this.selectMatchesActivityMembersInjector =
        SelectMatchesActivity_MembersInjector.create(
            selectMatchesViewProvider, selectMatchesPresenterProvider);
  }

  /**
   * Uses the cached view and presenter, so injecting two activities with one component would give
   * both the same instances.
   */
  @Override
  public void inject(SelectMatchesActivity activity) {
    selectMatchesActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null with a NullPointerException and returns the builder for chaining.
   */
  public static final class Builder {
    private SelectMatchesModule selectMatchesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either input was never set. Each
     * call creates a new component with its own cached instances.
     */
    public SelectMatchesActivityComponent build() {
      if (selectMatchesModule == null) {
        throw new IllegalStateException(
            SelectMatchesModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectMatchesActivityComponent(this);
    }

    public Builder selectMatchesModule(SelectMatchesModule selectMatchesModule) {
      this.selectMatchesModule = Preconditions.checkNotNull(selectMatchesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
