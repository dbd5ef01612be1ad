/*
 * Declares the edit-profile component. It takes bindings from EditProfileModule and from an
 * ApplicationComponent it depends on, caches activity-scoped bindings per component instance, and
 * exposes inject to fill an activity's fields.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.edit_profile.EditProfileActivity;

@Component(
        dependencies = {
                ApplicationComponent.class
        },
        modules = {
                EditProfileModule.class
        }
)
@ActivityScope
public interface EditProfileActivityComponent {

    void inject(EditProfileActivity activity);

}
