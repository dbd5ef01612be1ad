// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions 0.9.x, not served): answers
// each request from the permissions the app holds; it shows no permission screen.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Emits once: true on subscribe when every one of the permissions is granted; otherwise false,
     * later on the main thread.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }).flatMap(granted -> granted ? Observable.just(true)
                : Observable.just(false).observeOn(AndroidSchedulers.mainThread()));
    }
}
