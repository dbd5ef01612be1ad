/*
 * Declares the sign-up screen's activity-scoped component, which draws on ApplicationComponent and
 * SignUpModule and whose only operation fills a SignUpActivity's injected fields.
 */
package uk.co.elnotix.healthystadia.sections.signup.dagger;

import dagger.Component;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.signup.SignUpActivity;

@ActivityScope
@Component(dependencies = ApplicationComponent.class,
           modules = SignUpModule.class)
public interface SignUpActivityComponent {

    void inject(SignUpActivity activity);

}
