// Stand-in for com.adjust.sdk.OnDeviceIdsRead (Adjust SDK, not served by Maven Central).
package com.adjust.sdk;

/** Receives the Google advertising id, or null when it cannot be read. */
public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
