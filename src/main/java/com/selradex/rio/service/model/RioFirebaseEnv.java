/*
 * Serializable pair of Android app id and GCM sender id, nested inside RioFirebase as its envs.
 */
package com.selradex.rio.service.model;

import java.io.Serializable;

public final class RioFirebaseEnv implements Serializable {
    private String androidAppId;
    private String gcmSenderId;

    public final String getAndroidAppId() {
        return this.androidAppId;
    }

    public final String getGcmSenderId() {
        return this.gcmSenderId;
    }
}
