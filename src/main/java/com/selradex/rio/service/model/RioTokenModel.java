/*
 * Token payload holding access and refresh tokens plus a RioFirebase setup; the constructor sets
 * both tokens to empty strings, and firebase stays null until something assigns it.
 */
package com.selradex.rio.service.model;

public final class RioTokenModel extends RioResponse {
    private RioFirebase firebase;
    private final String accessToken;
    private final String refreshToken;

    public RioTokenModel() {
        this.accessToken = "";
        this.refreshToken = "";
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final RioFirebase getFirebase() {
        return this.firebase;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }
}
