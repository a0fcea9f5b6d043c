// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.model.MarkerOptions; not served by Maven Central).
package com.google.android.gms.maps.model;

/** What a marker will show; each setter returns this object. */
public final class MarkerOptions {
    private LatLng position = new LatLng(0.0, 0.0);
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
