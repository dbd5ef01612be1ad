/*
 * Supplies the match-selection screen's objects from one SelectMatchesActivity: a
 * DefaultSelectMatchesView and a SelectMatchesModel built around the activity and the
 * repositories, a presenter that joins that view and model, and a modal flag read from the
 * activity's intent. Each provider method is marked ActivityScope, and the component caches the
 * view, model, presenter and flag once per component.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.dagger;

import android.app.Activity;

import dagger.Provides;

import uk.co.elnotix.healthystadia.database.repos.CityRepository;
import uk.co.elnotix.healthystadia.database.repos.MatchRepository;
import uk.co.elnotix.healthystadia.database.repos.TeamRepository;
import uk.co.elnotix.healthystadia.notifications.HSNotificationManager;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.match_timeline.dagger.IsModalFlag;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.DefaultSelectMatchesView;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesModel;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesPresenter;
import uk.co.elnotix.healthystadia.sections.matches_select.mvp.SelectMatchesView;
import uk.co.elnotix.healthystadia.shared_preferences.MatchNotificationsEnabledFlagAccessor;

@dagger.Module
public class SelectMatchesModule {
  /**
   * Kept for the module's lifetime and passed to the view, the model and the modal-flag lookup.
   */
  private final SelectMatchesActivity activity;

  public SelectMatchesModule(SelectMatchesActivity activity) {
    this.activity = activity;
  }

  @Provides
  @ActivityScope
  public SelectMatchesView selectMatchesView(
      CityRepository cityRepository, TeamRepository teamRepository) {
    return new DefaultSelectMatchesView(activity, cityRepository, teamRepository);
  }

  /**
   * Receives its view and model from the component; because those are cached, the presenter shares
   * the view the activity holds.
   */
  @Provides
  @ActivityScope
  public SelectMatchesPresenter selectMatchesPresenter(
      SelectMatchesView view, SelectMatchesModel model) {
    return new SelectMatchesPresenter(view, model);
  }

  @Provides
  @ActivityScope
  public SelectMatchesModel selectMatchesModel(
      MatchRepository matchRepository,
      CityRepository cityRepository,
      TeamRepository teamRepository,
      @IsModalFlag boolean isModal,
      HSNotificationManager notificationManager,
      MatchNotificationsEnabledFlagAccessor matchNotificationsEnabledFlagAccessor) {
    return new SelectMatchesModel(
        activity,
        matchRepository,
        cityRepository,
        teamRepository,
        isModal,
        notificationManager,
        matchNotificationsEnabledFlagAccessor);
  }

  @Provides
  @ActivityScope
  public Activity activity() {
    return activity;
  }

  @Provides
  @ActivityScope
  @IsModalFlag
  public boolean isModalFlag() {
    // A missing extra counts as modal: an intent without IS_MODAL gives true, and only an explicit
    // false extra gives false.
    return activity.getIntent().getBooleanExtra(SelectMatchesActivity.IS_MODAL, true);
  }
}
