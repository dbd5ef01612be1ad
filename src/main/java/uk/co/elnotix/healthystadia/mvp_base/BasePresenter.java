package uk.co.elnotix.healthystadia.mvp_base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Should be extended by all presenters. Subscriptions added here are disposed in onDestroy().
 */
public class BasePresenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void onCreate() {
    }

    public void onDestroy() {
        compositeDisposable.dispose();
    }

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
