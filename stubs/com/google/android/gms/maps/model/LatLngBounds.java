// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.model.LatLngBounds; not served by Maven Central).
package com.google.android.gms.maps.model;

/** A rectangle between two corners. */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public boolean contains(LatLng point) {
        // No antimeridian case: the library's contains handles bounds whose west edge exceeds the
        // east.
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    @Override
    public String toString() {
        return "LatLngBounds{" + southwest + ", " + northeast + "}";
    }
}
