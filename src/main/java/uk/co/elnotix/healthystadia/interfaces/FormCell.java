/*
 * Contract for a form field holding a value of type T: it checks a value, exposes validity and
 * value as streams, and accepts a non-null new value.
 */
package uk.co.elnotix.healthystadia.interfaces;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

public interface FormCell<T> {
    boolean isValid(T data);
    Observable<Boolean> isValidObservable();
    Observable<T> valueObservable();
    void setValue(@NonNull T data);
}
