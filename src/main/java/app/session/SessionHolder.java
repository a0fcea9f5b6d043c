/*
 * Pairs the given ClientConfig with an empty HashMap of entries that each instance creates for
 * itself.
 */
package app.session;

import android.content.Context;

import java.util.HashMap;

import app.callbacks.ClientConfig;

public final class SessionHolder {
    public final ClientConfig config;
    public final HashMap entries;

    public SessionHolder(Context context, ClientConfig clientConfig) {
        this.config = clientConfig;
        this.entries = new HashMap();
    }
}
