/*
 * Serializable Firebase setup with API key, custom token, project id and a nested RioFirebaseEnv,
 * read only through getters; no code here assigns the fields.
 */
package com.selradex.rio.service.model;

import java.io.Serializable;

public final class RioFirebase implements Serializable {
    private String apiKey;
    private String customToken;
    private RioFirebaseEnv envs;
    private String projectId;

    public final String getApiKey() {
        return this.apiKey;
    }

    public final String getCustomToken() {
        return this.customToken;
    }

    public final RioFirebaseEnv getEnvs() {
        return this.envs;
    }

    public final String getProjectId() {
        return this.projectId;
    }
}
