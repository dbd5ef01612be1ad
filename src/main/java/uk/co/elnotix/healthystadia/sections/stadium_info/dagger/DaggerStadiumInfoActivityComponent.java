/*
 * Builds the stadium info object graph from a StadiumInfoModule and hands the finished view and
 * presenter to a StadiumInfoActivity. Builder collects the module and the application component,
 * and build() checks both before the constructor wires providers through initialize. Every
 * provider except the members injector is wrapped in DoubleCheck, so one component yields a single
 * view, stadium, model and presenter however often they are requested. inject() then copies those
 * shared instances into the activity.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.dagger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoModel;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoPresenter;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoView;

public final class DaggerStadiumInfoActivityComponent implements StadiumInfoActivityComponent {
  private Provider<StadiumInfoView> stadiumInfoViewProvider;

  private Provider<Stadium> stadiumProvider;

  private Provider<StadiumInfoModel> stadiumInfoModelProvider;

  private Provider<StadiumInfoPresenter> stadiumInfoPresenterProvider;

  private MembersInjector<StadiumInfoActivity> stadiumInfoActivityMembersInjector;

  private DaggerStadiumInfoActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the provider fields as they stand at this moment.
   * stadiumProvider must exist before the model factory, view and model before the presenter, and
   * view and presenter before the members injector; any reordering would pass null.
   */
  private void initialize(final Builder builder) {

    this.stadiumInfoViewProvider =
        DoubleCheck.provider(
            StadiumInfoModule_StadiumInfoViewFactory.create(builder.stadiumInfoModule));

    this.stadiumProvider =
        DoubleCheck.provider(StadiumInfoModule_StadiumFactory.create(builder.stadiumInfoModule));

    this.stadiumInfoModelProvider =
        DoubleCheck.provider(
            StadiumInfoModule_StadiumInfoModelFactory.create(
                builder.stadiumInfoModule, stadiumProvider));

    this.stadiumInfoPresenterProvider =
        DoubleCheck.provider(
            StadiumInfoModule_StadiumInfoPresenterFactory.create(
                builder.stadiumInfoModule,
                stadiumInfoViewProvider,
                stadiumInfoModelProvider));

    // The injector and the presenter factory share stadiumInfoViewProvider, so the activity
    // receives the very view instance that the presenter drives.
    this.stadiumInfoActivityMembersInjector =
        StadiumInfoActivity_MembersInjector.create(
            stadiumInfoViewProvider, stadiumInfoPresenterProvider);
  }

  @Override
  public void inject(StadiumInfoActivity activity) {
    stadiumInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StadiumInfoModule stadiumInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing one fails here with IllegalStateException
     * rather than later during injection.
     */
    public StadiumInfoActivityComponent build() {
      if (stadiumInfoModule == null) {
        throw new IllegalStateException(StadiumInfoModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStadiumInfoActivityComponent(this);
    }

    public Builder stadiumInfoModule(StadiumInfoModule stadiumInfoModule) {
      this.stadiumInfoModule = Preconditions.checkNotNull(stadiumInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
