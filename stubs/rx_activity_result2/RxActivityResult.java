// Stand-in for rx_activity_result2.RxActivityResult (RxActivityResult 2.x, not served): starts an
// intent for a result from the given activity and emits that result once. The callers do not
// override onActivityResult, so a headless fragment added to the calling activity starts the
// intent and receives the result.
package rx_activity_result2;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public final class RxActivityResult {

    private static final int REQUEST_CODE = 1;

    private RxActivityResult() {
    }

    /**
     * Results reach a fragment of the calling activity, so nothing is tracked application-wide.
     */
    public static void register(Application application) {
    }

    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /**
         * Starts the intent on subscribe; emits the result once it arrives, then completes.
         */
        public Observable<Result<T>> startIntent(Intent intent) {
            return Observable.create(emitter -> {
                ResultFragment<T> fragment = new ResultFragment<>();
                fragment.emitter = emitter;
                FragmentManager fragmentManager = activity.getFragmentManager();
                fragmentManager.beginTransaction().add(fragment, null).commit();
                fragmentManager.executePendingTransactions();
                fragment.startActivityForResult(intent, REQUEST_CODE);
            });
        }
    }

    /**
     * Public with a public constructor, as the framework re-creates fragments; a re-created one
     * has no emitter and only removes itself.
     */
    public static class ResultFragment<T extends Activity> extends Fragment {
        ObservableEmitter<Result<T>> emitter;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (emitter != null) {
                emitter.onNext(new Result<>(resultCode, data));
                emitter.onComplete();
            }
        }
    }
}
