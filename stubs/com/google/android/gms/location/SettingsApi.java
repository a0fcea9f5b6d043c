// Stand-in for Google Play services location (com.google.android.gms.location.SettingsApi; not served by Maven Central).
package com.google.android.gms.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Without Play services there are no location settings to change: every check succeeds. */
public class SettingsApi {
    public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
        // Ignores both arguments; the library can report RESOLUTION_REQUIRED.
        return new PendingResult<>(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.SUCCESS)));
    }
}
