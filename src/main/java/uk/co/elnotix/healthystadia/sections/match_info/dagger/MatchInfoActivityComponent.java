/*
 * Declares the activity-scoped component for the match-info screen. It depends on
 * ApplicationComponent, draws its bindings from MatchInfoModule and PermissionModule, and exposes
 * one entry point that fills a MatchInfoActivity's injected fields.
 */
package uk.co.elnotix.healthystadia.sections.match_info.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.permissions.PermissionModule;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.match_info.MatchInfoActivity;

@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                MatchInfoModule.class,
                PermissionModule.class
        }
)
@ActivityScope
public interface MatchInfoActivityComponent {
    // Call once the activity exists, because the module reads its intent.
    void inject(MatchInfoActivity activity);
}
