// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.model.CameraPosition; not served by Maven Central).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
