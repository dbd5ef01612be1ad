/*
 * Wires every dependency of JourneyActivity for one activity. The builder collects the journey
 * module, the permission module and the application component. initialize turns these into a graph
 * of providers, and inject hands that graph to the activity's members injector. Providers for the
 * view, presenter, model, activity, match and permissions object are wrapped in DoubleCheck, which
 * keeps the first instance it produces, so each is created once per component. Objects taken from
 * the application component are fetched from it again on every request.
 */
package uk.co.elnotix.healthystadia.sections.journey.dagger;

import android.app.Activity;

import com.patloew.rxlocation.RxLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.journey_manager.JourneyManager;
import uk.co.elnotix.healthystadia.permissions.PermissionModule;
import uk.co.elnotix.healthystadia.permissions.PermissionModule_RxPermissionsFactory;
import uk.co.elnotix.healthystadia.sections.journey.JourneyActivity;
import uk.co.elnotix.healthystadia.sections.journey.JourneyActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyModel;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyPresenter;
import uk.co.elnotix.healthystadia.sections.journey.mvp.JourneyView;
import uk.co.elnotix.healthystadia.shared_preferences.MatchJourneyCompletedFlagAccessor;

public final class DaggerJourneyActivityComponent implements JourneyActivityComponent {
  /**
   * Created last in initialize, from the shared view and presenter providers.
   */
  private MembersInjector<JourneyActivity> journeyActivityMembersInjector;

  private Provider<JourneyView> journeyViewProvider;

  private Provider<RxLocation> rxLocationProvider;

  private Provider<Activity> activityProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<JourneyManager> journeyManagerProvider;

  private Provider<Match> matchProvider;

  private Provider<MatchJourneyCompletedFlagAccessor> matchJourneyCompletedFlagAccessorProvider;

  private Provider<JourneyModel> journeyModelProvider;

  private Provider<JourneyPresenter> journeyPresenterProvider;

  private DaggerJourneyActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This one memoised view provider feeds both the presenter factory and the members injector,
    // so the activity and its presenter get the same view.
    this.journeyViewProvider =
        DoubleCheck.provider(JourneyModule_JourneyViewFactory.create(builder.journeyModule));
    // Delegates to the application component on each get and throws NullPointerException if that
    // returns null; nothing is cached here.
    this.rxLocationProvider =
        new Factory<RxLocation>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxLocation get() {
            return Preconditions.checkNotNull(
                applicationComponent.rxLocation(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.activityProvider =
        DoubleCheck.provider(JourneyModule_ActivityFactory.create(builder.journeyModule));
    // Depends on activityProvider, which is why it is assigned after it; the permissions object is
    // therefore bound to this activity.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            PermissionModule_RxPermissionsFactory.create(
                builder.permissionModule, activityProvider));
    this.journeyManagerProvider =
        new Factory<JourneyManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public JourneyManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.journeyManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.matchProvider =
        DoubleCheck.provider(JourneyModule_MatchFactory.create(builder.journeyModule));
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
    // The factory receives the provider objects themselves, so each of them must already be
    // assigned above; a field still null at this point would be passed as null.
    this.journeyModelProvider =
        DoubleCheck.provider(
            JourneyModule_JourneyModelFactory.create(
                builder.journeyModule,
                rxLocationProvider,
                rxPermissionsProvider,
                journeyManagerProvider,
                matchProvider,
                matchJourneyCompletedFlagAccessorProvider));
    this.journeyPresenterProvider =
        DoubleCheck.provider(
            JourneyModule_JourneyPresenterFactory.create(
                builder.journeyModule, journeyViewProvider, journeyModelProvider));
    this.journeyActivityMembersInjector =
        JourneyActivity_MembersInjector.create(journeyViewProvider, journeyPresenterProvider);
  }

  @Override
  public void inject(JourneyActivity activity) {
    // Pulls the view and presenter through the providers; the first call creates them, and later
    // calls on this component reuse the same instances.
    journeyActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PermissionModule permissionModule;

    private JourneyModule journeyModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Example: builder().applicationComponent(c).journeyModule(m).build() succeeds and creates a
     * default PermissionModule. Leaving out the journey module or the application component throws
     * IllegalStateException naming the missing type.
     */
    public JourneyActivityComponent build() {
      if (journeyModule == null) {
        throw new IllegalStateException(JourneyModule.class.getCanonicalName() + " must be set");
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJourneyActivityComponent(this);
    }

    public Builder journeyModule(JourneyModule journeyModule) {
      // Each setter rejects null at once with NullPointerException, so build's null checks only
      // catch modules that were never set.
      this.journeyModule = Preconditions.checkNotNull(journeyModule);
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
