/*
 * Starts the Insider SDK when the app process is created, then sets an InsiderConfig on the shared
 * d_2 instance. The two steps sit in separate try blocks, so a failed start still lets the config
 * step run.
 */
package com.selvovo.android;

import android.app.Application;

import com.pelteno.insider.d4_2;
import com.pelteno.insider.d_2;
import com.pelteno.insider.t1_2;

import callbacks.InsiderConfig;

public final class GratisApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Start the Insider SDK, then install the app's callback on it.
        d_2 insider = d_2.f;
        try {
            insider.d(this);
        } catch (Exception e) {
            // Start failures go to a.p, while later failures go to j.
            insider.a.p(e);
        }
        d_2 instance = d_2.f;
        InsiderConfig insiderConfig = new InsiderConfig(16);
        try {
            // The config field is set before the d4_2.B call that follows it.
            instance.d = insiderConfig;
            d4_2.B(t1_2.registerInsiderCallback, 4);
        } catch (Exception e) {
            instance.j(e);
        }
    }
}
