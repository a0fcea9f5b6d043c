// Stand-in for the Insider SDK's obfuscated entry class com.pelteno.insider.a_2 (the SDK is not served
// by Maven Central). Its instance a_2.d hands work to the Insider stand-in.
package com.pelteno.insider;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class a_2 {
    /** The SDK's singleton. */
    public static final a_2 d = new a_2();

    private a_2() {
    }

    /** Handles an Insider push message (data "source" = "Insider"). */
    public void g(Context context, RemoteMessage remoteMessage) {
        Insider.Instance.handleFCMNotification(context, remoteMessage);
    }
}
