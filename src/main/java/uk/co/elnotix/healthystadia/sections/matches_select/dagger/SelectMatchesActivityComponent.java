/*
 * Declares the activity-scoped graph for the match-selection screen, built from
 * SelectMatchesModule plus the ApplicationComponent it depends on; inject fills a
 * SelectMatchesActivity's view and presenter fields.
 */
package uk.co.elnotix.healthystadia.sections.matches_select.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.matches_select.SelectMatchesActivity;

/** @see SelectMatchesModule */
@ActivityScope
@Component(
  modules = SelectMatchesModule.class,
  dependencies = ApplicationComponent.class
)
public interface SelectMatchesActivityComponent {
  void inject(SelectMatchesActivity activity);
}
