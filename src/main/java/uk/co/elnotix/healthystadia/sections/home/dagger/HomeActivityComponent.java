/*
 * Declares the activity-scoped component that injects HomeActivity, taking shared objects from
 * ApplicationComponent and screen objects from HomeModule; each @ActivityScope binding exists once
 * per component instance.
 */
package uk.co.elnotix.healthystadia.sections.home.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = HomeModule.class)
public interface HomeActivityComponent {
    void inject(HomeActivity homeActivity);
}
