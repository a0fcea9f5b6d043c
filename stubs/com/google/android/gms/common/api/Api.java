// Stand-in for Google Play services (com.google.android.gms.common.api.Api; not served by Maven Central).
package com.google.android.gms.common.api;

/** An API a GoogleApiClient connects to, known by its name. */
public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
