// Stand-in for Google Play services location (com.google.android.gms.location.LocationServices; not served by Maven Central).
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/** The location APIs, served by the platform (see FusedLocationProviderApi and SettingsApi). */
public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    private LocationServices() {
    }
}
