/*
 * Wires the match-info screen's objects for one MatchInfoActivity: view, match, activity,
 * RxPermissions, model and presenter. The Builder collects the modules. initialize links one
 * provider per binding, each feeding the ones after it. inject then writes the view and presenter
 * into the activity. Every provider is wrapped in DoubleCheck, so each binding is created at most
 * once per component, on first request, and reused after that.
 */
package uk.co.elnotix.healthystadia.sections.match_info.dagger;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.permissions.PermissionModule;
import uk.co.elnotix.healthystadia.permissions.PermissionModule_RxPermissionsFactory;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoModel;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoPresenter;
import uk.co.elnotix.healthystadia.sections.match_info.mvp.MatchInfoView;

public final class DaggerMatchInfoActivityComponent implements MatchInfoActivityComponent {
  private Provider<MatchInfoView> matchInfoViewProvider;

  private Provider<Match> matchProvider;

  private Provider<Activity> activityProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<MatchInfoModel> matchInfoModelProvider;

  private Provider<MatchInfoPresenter> matchInfoPresenterProvider;

  private MembersInjector<MatchInfoActivity> matchInfoActivityMembersInjector;

  /**
   * The Builder has already checked its required inputs in build, so only the provider graph is
   * set up here.
   */
  private DaggerMatchInfoActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each factory captures the provider objects
   * it needs at construction. For example, the model factory takes matchProvider and
   * rxPermissionsProvider, so both must exist first.
   */
  private void initialize(final Builder builder) {

    this.matchInfoViewProvider =
        DoubleCheck.provider(
            MatchInfoModule_MatchInfoViewFactory.create(builder.matchInfoModule));

    this.matchProvider =
        DoubleCheck.provider(MatchInfoModule_MatchFactory.create(builder.matchInfoModule));

    this.activityProvider =
        DoubleCheck.provider(MatchInfoModule_ActivityFactory.create(builder.matchInfoModule));

    // RxPermissions is built from the activity supplied by MatchInfoModule, which links the two
    // modules.
    this.rxPermissionsProvider =
        DoubleCheck.provider(
            PermissionModule_RxPermissionsFactory.create(
                builder.permissionModule, activityProvider));

    this.matchInfoModelProvider =
        DoubleCheck.provider(
            MatchInfoModule_MatchInfoModelFactory.create(
                builder.matchInfoModule, matchProvider, rxPermissionsProvider));

    // The presenter gets the same memoized view and model providers, so it talks to the very view
    // instance that is injected into the activity.
    this.matchInfoPresenterProvider =
        DoubleCheck.provider(
            MatchInfoModule_MatchInfoPresenterFactory.create(
                builder.matchInfoModule, matchInfoViewProvider, matchInfoModelProvider));

    this.matchInfoActivityMembersInjector =
        MatchInfoActivity_MembersInjector.create(
            matchInfoViewProvider, matchInfoPresenterProvider);
  }

  /**
   * Nothing is created until here: the first get() on the view and presenter providers builds the
   * whole chain of match, permissions and model.
   */
  @Override
  public void inject(MatchInfoActivity activity) {
    matchInfoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the modules and the parent component. Each setter rejects null by throwing a
   * NullPointerException.
   */
  public static final class Builder {
    private MatchInfoModule matchInfoModule;

    private ApplicationComponent applicationComponent;

    private PermissionModule permissionModule;

    private Builder() {}

    /**
     * matchInfoModule and applicationComponent are required and cause an IllegalStateException
     * when absent. permissionModule is optional and defaults to a new PermissionModule.
     */
    public MatchInfoActivityComponent build() {
      if (matchInfoModule == null) {
        throw new IllegalStateException(MatchInfoModule.class.getCanonicalName() + " must be set");
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchInfoActivityComponent(this);
    }

    public Builder matchInfoModule(MatchInfoModule matchInfoModule) {
      this.matchInfoModule = Preconditions.checkNotNull(matchInfoModule);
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
