/*
 * Shows a splash background and then routes the user. After 1.5 seconds it checks whether an auth
 * token is stored and opens the home screen if so, or the welcome screen if not. The timer starts
 * on every onResume and is cancelled in onPause. Leaving the screen before it fires therefore
 * skips navigation, and returning restarts the full wait.
 */
package uk.co.elnotix.healthystadia.sections.splash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.HealthyStadiaApplication;
import uk.co.elnotix.healthystadia.sections.home.HomeActivity;
import uk.co.elnotix.healthystadia.sections.welcome.WelcomeActivity;
import uk.co.elnotix.healthystadia.shared_preferences.AuthTokenAccessor;
import uk.co.elnotix.healthystadia.views.BackgroundView;

public class SplashActivity extends AppCompatActivity {

    /**
     * 1500 ms, or 1.5 seconds, before the token check runs.
     */
    private static final long SPLASH_SCREEN_SHOWN_DURATION_MILLIS = 1500;

    @BindView(R.id.background) BackgroundView backgroundView;

    private AuthTokenAccessor authTokenAccessor;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        backgroundView.setBackgroundImage(R.drawable.splash_bg);
        // This must be set before the timer fires. onCreate always runs before onResume, so it is.
        authTokenAccessor = HealthyStadiaApplication.get().applicationComponent().authTokenAccessor();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Observable.timer emits on RxJava's computation scheduler by default, so the token check
        // runs off the main thread. observeOn moves the result back to the main thread to start
        // the next activity. Any error in the check also sends the user to the welcome screen.
        compositeDisposable.add(
                Observable.timer(SPLASH_SCREEN_SHOWN_DURATION_MILLIS, TimeUnit.MILLISECONDS)
                        .map(__ -> userExists())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userExists -> continueToNextSection(userExists),
                                         throwable -> goToWelcomeScreen()));
    }

    @Override
    protected void onPause() {
        // Applies the fade animations to the transition into the next activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // clear() cancels a pending timer but leaves the container usable, so the next onResume
        // can add a new one.
        compositeDisposable.clear();
        super.onPause();
    }

    private boolean userExists() {
        return authTokenAccessor.exists();
    }

    final void continueToNextSection(boolean userExists) {
        if (userExists) {
            goToMainMenu();
        } else {
            goToWelcomeScreen();
        }
    }

    private void goToMainMenu() {
        HomeActivity.start(this);
    }

    private void goToWelcomeScreen() {
        WelcomeActivity.start(this);
    }
}
