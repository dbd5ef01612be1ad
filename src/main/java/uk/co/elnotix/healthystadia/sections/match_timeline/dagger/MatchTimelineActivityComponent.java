/*
 * Declares the activity-scoped injector for the timeline screen. It draws its bindings from
 * MatchTimelineModule plus whatever ApplicationComponent exposes, and inject fills the fields of a
 * MatchTimelineActivity.
 */
package uk.co.elnotix.healthystadia.sections.match_timeline.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.match_timeline.MatchTimelineActivity;

@Component(dependencies = ApplicationComponent.class, modules = MatchTimelineModule.class)
@ActivityScope
public interface MatchTimelineActivityComponent {
    void inject(MatchTimelineActivity matchTimelineActivity);
}
