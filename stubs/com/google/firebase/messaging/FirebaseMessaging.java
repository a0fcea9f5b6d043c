// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging, not served
// by Maven Central). No network: the push token is made on the device.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Gives the device's push token: a random id made once and kept in the app's shared preferences
 * ("firebase_messaging" / "token"), so it stays the same across launches until deleteToken.
 */
public class FirebaseMessaging {
    private static final String PREFS = "firebase_messaging";
    private static final String KEY_TOKEN = "token";
    private static FirebaseMessaging instance;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        // Never fails here; Firebase's getInstance throws IllegalStateException when the default
        // FirebaseApp is not initialized.
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** A finished task holding the token; its listeners are called on the main thread. */
    public Task<String> getToken() {
        return Tasks.forResult(currentToken());
    }

    public Task<Void> deleteToken() {
        synchronized (this) {
            token = null;
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                prefs.edit().remove(KEY_TOKEN).apply();
            }
        }
        return Tasks.forResult(null);
    }

    private synchronized String currentToken() {
        if (token == null) {
            SharedPreferences prefs = prefs();
            // Without an application the token is kept only in memory, so each launch makes a new
            // one, unlike Firebase.
            token = prefs != null ? prefs.getString(KEY_TOKEN, null) : null;
            if (token == null) {
                token = "local-" + UUID.randomUUID().toString().replace("-", "");
                if (prefs != null) {
                    prefs.edit().putString(KEY_TOKEN, token).apply();
                }
            }
        }
        return token;
    }

    /** The application's preferences; the real library gets the context from FirebaseApp. */
    private static SharedPreferences prefs() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app == null ? null : app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
