/*
 * Declares the activity-scoped injector for JourneyActivity, drawing on JourneyModule,
 * PermissionModule and objects exposed by ApplicationComponent; ActivityScope makes its scoped
 * bindings single instances per component.
 */
package uk.co.elnotix.healthystadia.sections.journey.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.permissions.PermissionModule;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.journey.JourneyActivity;

@Component(
  dependencies = ApplicationComponent.class,

  modules = {JourneyModule.class, PermissionModule.class}
)
@ActivityScope
public interface JourneyActivityComponent {
    void inject(JourneyActivity activity);
}
