/*
 * Immutable result of a sync call: a success flag plus an optional string resource id for the
 * error to show. Only the three static factory methods can create one, because the constructor is
 * private.
 */
package uk.co.elnotix.healthystadia.sync;

import android.support.annotation.StringRes;

public class SyncResponse {

    private final boolean isSuccessful;
    /**
     * Null on success and for the message-less error(), so callers must null-check it before
     * resolving the string.
     */
    private final Integer errorMessageResId;

    public static SyncResponse success() {
        return new SyncResponse(true, null);
    }

    public static SyncResponse error() {
        return new SyncResponse(false, null);
    }

    public static SyncResponse error(@StringRes Integer errorMessageResId) {
        return new SyncResponse(false, errorMessageResId);
    }

    private SyncResponse(boolean isSuccessful, @StringRes Integer errorMessageResId) {
        this.isSuccessful = isSuccessful;
        this.errorMessageResId = errorMessageResId;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    @StringRes
    public Integer getErrorMessageResId() {
        return errorMessageResId;
    }
}
