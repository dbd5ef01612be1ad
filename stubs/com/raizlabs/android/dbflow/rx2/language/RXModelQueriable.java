// Stand-in for DBFlow 4's RxJava 2 module (not on Maven Central; it came from JitPack), from the
// app's callers: a query whose results are emitted to each subscriber.
package com.raizlabs.android.dbflow.rx2.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class RXModelQueriable<TModel> {
    private final ModelQueriable<TModel> queriable;

    RXModelQueriable(ModelQueriable<TModel> queriable) {
        this.queriable = queriable;
    }

    public Single<List<TModel>> queryList() {
        return Single.fromCallable(queriable::queryList);
    }

    /**
     * Completes empty when there is no row.
     */
    public Maybe<TModel> querySingle() {
        return Maybe.fromCallable(queriable::querySingle);
    }
}
