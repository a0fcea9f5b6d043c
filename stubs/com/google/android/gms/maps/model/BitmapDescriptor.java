// Stand-in for Google Maps (Play services maps, com.google.android.gms.maps.model.BitmapDescriptor; not served by Maven Central).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker icon; null bitmap means the default marker. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The library's class has no such public accessor.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
