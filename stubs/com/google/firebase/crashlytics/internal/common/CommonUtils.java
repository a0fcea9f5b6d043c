// Stand-in for com.google.firebase.crashlytics.internal.common.CommonUtils (Firebase Crashlytics, not
// served by Maven Central): only the root check the app calls, done the way the library does it.
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class CommonUtils {
    private CommonUtils() {
    }

    /** True on an emulator build (sdk/goldfish/ranchu). */
    public static boolean isEmulator(Context context) {
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        return product.contains("sdk") || hardware.contains("goldfish") || hardware.contains("ranchu");
    }

    /**
     * True when the device looks rooted: a non-emulator build signed with test keys, the
     * Superuser app, or an su binary in /system/xbin on a non-emulator.
     */
    public static boolean isRooted(Context context) {
        boolean isEmulator = isEmulator(context);
        String buildTags = Build.TAGS;
        if (!isEmulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }
        if (new File("/system/app/Superuser.apk").exists()) {
            return true;
        }
        return !isEmulator && new File("/system/xbin/su").exists();
    }
}
