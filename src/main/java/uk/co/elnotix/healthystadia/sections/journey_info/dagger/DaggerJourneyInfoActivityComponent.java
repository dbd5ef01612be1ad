/*
 * Wires the journey info screen's object graph and injects it into the activity. The builder must
 * be given a module and an application component, and build checks both. The constructor then runs
 * initialize, which wraps each module factory in DoubleCheck, so the view, match, model and
 * presenter are each made at most once per component. The match feeds the model, and the view and
 * model feed the presenter. The members injector gets the same view and presenter providers, so
 * the activity's view is the one the presenter holds.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.dagger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.sections.journey_info.JourneyInfoActivity;
import uk.co.elnotix.healthystadia.sections.journey_info.JourneyInfoActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoModel;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoPresenter;
import uk.co.elnotix.healthystadia.sections.journey_info.mvp.JourneyInfoView;

public final class DaggerJourneyInfoActivityComponent implements JourneyInfoActivityComponent {
  private Provider<JourneyInfoView> journeyInfoViewProvider;

  private Provider<Match> matchProvider;

  private Provider<JourneyInfoModel> journeyInfoModelProvider;

  private Provider<JourneyInfoPresenter> journeyInfoPresenterProvider;

  private MembersInjector<JourneyInfoActivity> journeyInfoActivityMembersInjector;

  private DaggerJourneyInfoActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is built before the providers that take it: the match before the model, and the
   * view and model before the presenter. If these steps were reordered, a still-null field would
   * be passed into a factory.
   */
  private void initialize(final Builder builder) {

    this.journeyInfoViewProvider =
        DoubleCheck.provider(
            JourneyInfoModule_JourneyInfoViewFactory.create(builder.journeyInfoModule));

    // DoubleCheck defers the work, so the match is read from the intent only on the first get, not
    // here.
    this.matchProvider =
        DoubleCheck.provider(JourneyInfoModule_MatchFactory.create(builder.journeyInfoModule));

    this.journeyInfoModelProvider =
        DoubleCheck.provider(
            JourneyInfoModule_JourneyInfoModelFactory.create(
                builder.journeyInfoModule, matchProvider));

    this.journeyInfoPresenterProvider =
        DoubleCheck.provider(
            JourneyInfoModule_JourneyInfoPresenterFactory.create(
                builder.journeyInfoModule, journeyInfoViewProvider, journeyInfoModelProvider));

    this.journeyInfoActivityMembersInjector =
        JourneyInfoActivity_MembersInjector.create(
            journeyInfoViewProvider, journeyInfoPresenterProvider);
  }

  @Override
  public void inject(JourneyInfoActivity activity) {
    // Injecting a second activity with this component hands it the same cached view and presenter
    // instances, because the providers keep their first result.
    journeyInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private JourneyInfoModule journeyInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public JourneyInfoActivityComponent build() {
      // Both checks run at build, so a forgotten setter call fails here rather than later during
      // injection.
      if (journeyInfoModule == null) {
        throw new IllegalStateException(JourneyInfoModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJourneyInfoActivityComponent(this);
    }

    public Builder journeyInfoModule(JourneyInfoModule journeyInfoModule) {
      // A null argument is rejected at once by checkNotNull. The builder is returned for chaining,
      // and calling a setter twice keeps the last value.
      this.journeyInfoModule = Preconditions.checkNotNull(journeyInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
