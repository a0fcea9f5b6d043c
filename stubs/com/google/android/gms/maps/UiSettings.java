// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.UiSettings; not served by Maven Central).
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * False by default here; the library enables the my-location button by default.
     */
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled;

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
