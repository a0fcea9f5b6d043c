// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.GoogleMap; not served by Maven Central).
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A map without tiles: it lists its markers, one row each (title, then the point), in the
 * container SupportMapFragment gives it. Tapping a row is a marker click: the click listener runs
 * and, unless it returns true, the camera moves to the marker and its info window opens. An open
 * info window (the adapter's view, or the title) shows under its row; tapping it is an info window
 * click. The camera is a target and a zoom; the visible region spans 360 / 2^zoom degrees of
 * longitude (half as many of latitude) around the target.
 */
public class GoogleMap implements Marker.Owner {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final LinearLayout container;
    private final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0, 0.0), 2f);
    private float minZoom = 2f;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;

    GoogleMap(LinearLayout container) {
        this.container = container;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        render();
        return marker;
    }

    /** Stand-in only: the markers shown, oldest first. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public void clear() {
        markers.clear();
        render();
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : Math.max(minZoom, update.zoom);
        cameraPosition = new CameraPosition(update.target, zoom);
    }

    public void animateCamera(CameraUpdate update) {
        // Moves at once; the library animates the camera over time.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        // The span depends only on zoom; in the library the visible region also depends on the map
        // view's size and the Mercator projection.
        double lngSpan = 360.0 / Math.pow(2, cameraPosition.zoom);
        double latSpan = lngSpan / 2;
        LatLng target = cameraPosition.target;
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(target.latitude - latSpan / 2, target.longitude - lngSpan / 2),
                new LatLng(target.latitude + latSpan / 2, target.longitude + lngSpan / 2));
        return new Projection(new VisibleRegion(bounds));
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        // Only stored: with no tiles, the type changes nothing shown here.
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stored; the library throws a SecurityException when location permission has not
        // been granted.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
        render();
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        if (marker.isInfoWindowShown()) {
            // One info window at a time, as on a real map.
            for (Marker other : markers) {
                if (other != marker && other.isInfoWindowShown()) {
                    other.hideInfoWindow();
                }
            }
        }
        render();
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        markers.remove(marker);
        render();
    }

    private void clickMarker(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) {
            return;
        }
        moveCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
        marker.showInfoWindow();
    }

    private void render() {
        container.removeAllViews();
        for (final Marker marker : markers) {
            TextView row = new TextView(container.getContext());
            row.setPadding(24, 16, 24, 16);
            row.setText(String.format(Locale.US, "%s\n(%.4f, %.4f)",
                    marker.getTitle() == null ? "" : marker.getTitle(),
                    marker.getPosition().latitude, marker.getPosition().longitude));
            row.setOnClickListener(v -> clickMarker(marker));
            container.addView(row);
            if (marker.isInfoWindowShown()) {
                View info = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
                if (info == null && infoWindowAdapter != null) {
                    info = infoWindowAdapter.getInfoContents(marker);
                }
                if (info == null) {
                    TextView title = new TextView(container.getContext());
                    title.setText(marker.getTitle());
                    info = title;
                }
                if (info.getParent() instanceof ViewGroup) {
                    ((ViewGroup) info.getParent()).removeView(info);
                }
                info.setOnClickListener(v -> {
                    if (infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    }
                });
                // The adapter's live view is added and takes taps itself; the library draws the
                // info window as an image, so its child views get no clicks.
                container.addView(info);
            }
        }
    }
}
