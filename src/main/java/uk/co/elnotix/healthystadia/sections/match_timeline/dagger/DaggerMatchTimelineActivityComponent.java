/*
 * Wires the timeline screen's object graph. The builder takes a MatchTimelineModule and the
 * application component, and build checks that both are set. initialize then chains the providers
 * in order: view, repository, model, presenter, and finally the activity members injector. View,
 * model and presenter are wrapped in DoubleCheck, so each is made once per component and shared,
 * which means the activity and the presenter hold the same view instance. inject fills the
 * activity's fields.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.dagger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineActivity;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineModel;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelinePresenter;
import uk.co.elnotix.healthystadia.sections.match_timeline.mvp.MatchTimelineView;

public final class DaggerMatchTimelineActivityComponent
    implements MatchTimelineActivityComponent {
  private Provider<MatchTimelineView> matchTimelineViewProvider;

  private Provider<MatchRepository> matchRepositoryProvider;

  private Provider<MatchTimelineModel> matchTimelineModelProvider;

  private Provider<MatchTimelinePresenter> matchTimelinePresenterProvider;

  private MembersInjector<MatchTimelineActivity> matchTimelineActivityMembersInjector;

  private DaggerMatchTimelineActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each provider is built from ones assigned above it, so moving a line would
   * hand a still-null field to a factory.
   */
  private void initialize(final Builder builder) {
    this.matchTimelineViewProvider =
        DoubleCheck.provider(
            MatchTimelineModule_MatchTimelineViewFactory.create(builder.matchTimelineModule));
    // The repository is not cached here; each get asks the application component again, and a null
    // result throws NullPointerException with the given message.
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
    // The model is created lazily, on the first get, which happens when the presenter is first
    // requested.
    this.matchTimelineModelProvider =
        DoubleCheck.provider(
            MatchTimelineModule_MatchTimelineModelFactory.create(
                builder.matchTimelineModule, matchRepositoryProvider));
    // Because the view provider caches its value, the presenter receives the same view instance
    // that is injected into the activity.
    this.matchTimelinePresenterProvider =
        DoubleCheck.provider(
            MatchTimelineModule_MatchTimelinePresenterFactory.create(
                builder.matchTimelineModule, matchTimelineViewProvider, matchTimelineModelProvider));
    this.matchTimelineActivityMembersInjector =
        MatchTimelineActivity_MembersInjector.create(
            matchTimelineViewProvider, matchTimelinePresenterProvider);
  }

  @Override
  public void inject(MatchTimelineActivity activity) {
    matchTimelineActivityMembersInjector.injectMembers(activity);
  }

  /**
   * build throws IllegalStateException naming whichever piece was never set; the setters
   * themselves reject null with NullPointerException.
   */
  public static final class Builder {
    private MatchTimelineModule matchTimelineModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public MatchTimelineActivityComponent build() {
      if (matchTimelineModule == null) {
        throw new IllegalStateException(
            MatchTimelineModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchTimelineActivityComponent(this);
    }

    public Builder matchTimelineModule(MatchTimelineModule matchTimelineModule) {
      this.matchTimelineModule = Preconditions.checkNotNull(matchTimelineModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
