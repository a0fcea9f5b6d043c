// Stand-in for Google Play services (com.google.android.gms.common.api.PendingResult; not served by Maven Central).
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** A result that is already known; the callback gets it on the main thread. */
public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    /**
     * Returns at once on any thread. Play services' await blocks until the result comes and throws
     * when called on the main thread.
     */
    public R await() {
        return result;
    }
}
