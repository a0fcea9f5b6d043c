/*
 * Forwards fullscreen enter and exit requests to every listener in a shared registry's item list,
 * in list order.
 */
package app.fullscreen;

import android.view.View;

import androidx.lifecycle.t0_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class FullscreenDispatcher {
    public final FullscreenRegistry listeners;

    public FullscreenDispatcher(FullscreenRegistry registry) {
        this.listeners = registry;
    }

    public final void enterFullscreen(View view, t0_2 actionDispatcher) {
        ArrayList registered = this.listeners.items;
        // Throws IllegalStateException when no listener is registered, so a request is never
        // silently dropped.
        if (registered.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }
        // The list is read at call time, so listeners added after construction still receive the
        // call. A listener that adds or removes entries during the loop may make the ArrayList
        // iterator throw ConcurrentModificationException.
        Iterator it = registered.iterator();
        while (it.hasNext()) {
            ((FullscreenListener) it.next()).enterFullscreen(view, actionDispatcher);
        }
    }

    public final void exitFullscreen() {
        ArrayList registered = this.listeners.items;
        if (registered.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }
        Iterator it = registered.iterator();
        while (it.hasNext()) {
            ((FullscreenListener) it.next()).exitFullscreen();
        }
    }
}
