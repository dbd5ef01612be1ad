package uk.co.elnotix.healthystadia.database.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;
import com.raizlabs.android.dbflow.structure.BaseModel;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Wraps a query so subscribers get its current result and then a fresh result after each change to
 * the given table.
 */
public abstract class LiveData<T> {
  private final Class<?> table;
  private PublishSubject<T> publishSubject = PublishSubject.create();
  private DirectModelNotifier.ModelChangedListener modelChangedListener = new DirectModelNotifier.ModelChangedListener() {
    @Override
    public void onModelChanged(@NonNull Object model, @NonNull BaseModel.Action action) {
      // Every change re-runs the full query instead of passing on the changed model. A query that
      // finds nothing (null) emits nothing.
      Maybe.fromCallable(LiveData.this::queryData).subscribe(publishSubject::onNext);
    }

    @Override
    public void onTableChanged(@Nullable Class<?> tableChanged, @NonNull BaseModel.Action action) {
      Maybe.fromCallable(LiveData.this::queryData).subscribe(publishSubject::onNext);
    }
  };

  public LiveData(Class<?> table) {
    this.table = table;
  }

  /**
   * Query for data
   *
   * @return T data
   */
  public abstract T queryData();

  /**
   * Get observable for listening to data changes
   *
   * @return rxjava observable which will notify changes to data
   */
  public Observable<T> getObservable() {
    // The current result, when there is one, comes first, so a subscriber has data before any
    // change happens. The listener is registered only while a subscription is active and is
    // removed on dispose.
    return Maybe.fromCallable(this::queryData).toObservable()
        .concatWith(publishSubject)
        .doOnSubscribe(disposable -> registerForChanges())
        .doOnDispose(() -> unregisterForChanges());
  }

  /**
   * Register for changes to the data we are observing so that we can emit every change
   */
  private void registerForChanges() {
    DirectModelNotifier.get().registerForModelChanges(table, modelChangedListener);
  }

  /**
   * Remove changed listener, no more events will be emitted
   */
  final void unregisterForChanges() {
    DirectModelNotifier.get().unregisterForModelChanges(table, modelChangedListener);
  }
}
