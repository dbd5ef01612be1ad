/*
 * Declares the activity-scoped component for the journey info screen, built from JourneyInfoModule
 * and depending on the application component; its single method fills an activity's injected
 * fields.
 */
package uk.co.elnotix.healthystadia.sections.journey_info.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.journey_info.JourneyInfoActivity;

@ActivityScope
@Component(
  dependencies = {ApplicationComponent.class},
  modules = {JourneyInfoModule.class}
)
public interface JourneyInfoActivityComponent {
  void inject(JourneyInfoActivity target);
}
