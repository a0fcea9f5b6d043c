// Stand-in for com.adjust.sdk.Adjust (Adjust attribution SDK, not served by Maven Central). No network
// and no Google Play services: there is no advertising id and no Adjust device id.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Device ids and the push token as the app asks for them. Without Play services or an Adjust
 * server the ids are unknown: getGoogleAdId reports null (on the main thread, as the SDK does when
 * the id cannot be read), getAmazonAdId and getAdid return null. The push token is only kept.
 */
public class Adjust {
    private static volatile String pushToken;

    private Adjust() {
    }

    public static void getGoogleAdId(Context context, final OnDeviceIdsRead onDeviceIdRead) {
        if (onDeviceIdRead == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onDeviceIdRead.onGoogleAdIdRead(null);
            }
        });
    }

    public static String getAmazonAdId(Context context) {
        return null;
    }

    public static String getAdid() {
        return null;
    }

    public static void setPushToken(String token, Context context) {
        // The context goes unused and the token stays in memory only. The SDK also sends it on to
        // Adjust's servers.
        pushToken = token;
    }

    /** Stand-in only (not in the SDK): the push token last set, or null. */
    public static String getPushToken() {
        return pushToken;
    }
}
