/*
 * Wires the sign-up screen's objects: Builder collects a SignUpModule and an ApplicationComponent,
 * build() checks both are present, and initialize() chains providers. The model is made from the
 * SyncHelper taken from the application component, and the presenter from the view and model.
 * inject() then hands the view and presenter to a SignUpActivity through its members injector. One
 * DoubleCheck-wrapped view provider feeds both the presenter and the injector, so within one
 * component the activity and the presenter get the same view instance.
 */
package uk.co.elnotix.healthystadia.sections.signup.dagger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import uk.co.elnotix.healthystadia.application.ApplicationComponent;
import uk.co.elnotix.healthystadia.sections.signup.SignUpActivity;
import uk.co.elnotix.healthystadia.sections.signup.SignUpActivity_MembersInjector;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpModel;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpPresenter;
import uk.co.elnotix.healthystadia.sections.signup.mvp.SignUpView;
import uk.co.elnotix.healthystadia.sync.SyncHelper;

public final class DaggerSignUpActivityComponent implements SignUpActivityComponent {
  private Provider<SyncHelper> syncHelperProvider;

  private Provider<SignUpModel> signUpModelProvider;

  private Provider<SignUpView> signUpViewProvider;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private DaggerSignUpActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and sync helper providers are assigned before the model and presenter
   * factories capture them, because each factory stores the provider reference it is given, and a
   * later assignment would leave it holding null.
   */
  private void initialize(final Builder builder) {
    this.signUpViewProvider = DoubleCheck.provider(SignUpModule_SignUpViewFactory.create(builder.signUpModule));
    // This provider is not memoised, so every get() asks the application component for its
    // SyncHelper again; it is only read when the cached model provider builds the model.
    this.syncHelperProvider =
        new Factory<SyncHelper>() {
          private final uk.co.elnotix.healthystadia.application.ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public SyncHelper get() {
            return Preconditions.checkNotNull(
                applicationComponent.syncHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.signUpModelProvider = DoubleCheck.provider(SignUpModule_SignUpModelFactory.create(builder.signUpModule, syncHelperProvider));
    this.signUpPresenterProvider = DoubleCheck.provider(SignUpModule_SignUpPresenterFactory.create(builder.signUpModule, signUpViewProvider, signUpModelProvider));
    this.signUpActivityMembersInjector = SignUpActivity_MembersInjector.create(signUpViewProvider, signUpPresenterProvider);
  }

  @Override
  public void inject(SignUpActivity activity) {
    signUpActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignUpModule signUpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory, so a missing one fails here with an IllegalStateException
     * naming its type rather than later during injection.
     */
    public SignUpActivityComponent build() {
      if (signUpModule == null) {
        throw new IllegalStateException(SignUpModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpActivityComponent(this);
    }

    public Builder signUpModule(SignUpModule signUpModule) {
      this.signUpModule = Preconditions.checkNotNull(signUpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
