/*
 * Hands boolean values from WebView JavaScript to a BooleanValueTask on the main thread; the task
 * gets this bridge, so it can reach the callbacks map.
 */
package app.dispatch4;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.ui.screens3.BooleanValueTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class JavascriptBridge {
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JavascriptBridge() {
        new AtomicLong(0L);
    }

    @JavascriptInterface
    public final void sendBooleanValue(long j, boolean z) {
        // JavaScript interface calls arrive off the main thread, so the id and value are posted to
        // the main looper rather than handled here.
        this.mainHandler.post(new BooleanValueTask(this, j, z));
    }
}
