// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.CameraUpdate; not served by Maven Central).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: a new target, and a new zoom unless zoom is NaN. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
