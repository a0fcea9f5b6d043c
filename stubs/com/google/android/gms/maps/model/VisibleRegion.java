// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.model.VisibleRegion; not served by Maven Central).
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
