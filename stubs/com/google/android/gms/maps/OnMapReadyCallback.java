// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.OnMapReadyCallback; not served by Maven Central).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
