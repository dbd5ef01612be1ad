/*
 * Declares the activity-scoped graph for the stadium info screen: it takes its bindings from
 * StadiumInfoModule, requires an ApplicationComponent, and its single inject method fills the
 * fields of a StadiumInfoActivity.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;

@ActivityScope
@Component(
    dependencies = {
        ApplicationComponent.class
    },
    modules = {
        StadiumInfoModule.class
    }
)
public interface StadiumInfoActivityComponent {

    /**
     * Injects a given activity.
     * @param activity Activity to inject dependencies into
     */
    void inject(StadiumInfoActivity activity);
}
