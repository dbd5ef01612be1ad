// Stand-in for DBFlow 4's RxJava 2 module (not on Maven Central; it came from JitPack), from the
// app's callers: runs a query on subscription.
package com.raizlabs.android.dbflow.rx2.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

public class RXSQLite {

    public static <TModel> RXModelQueriable<TModel> rx(ModelQueriable<TModel> queriable) {
        return new RXModelQueriable<>(queriable);
    }
}
