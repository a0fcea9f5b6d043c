/*
 * Turns a Store's latitude and longitude strings into a LatLng and puts a MapItem with the store's
 * name, an empty string and 0.0f into mapItemState. Both caseIndex branches run the same steps.
 */
package app.delivery;

import com.google.android.gms.maps.model.LatLng;
import com.selvovo.android.core.client.models.MapItem;
import com.selvovo.android.core.client.models.Store;

import cr.c0_2;

import app.cloud.e1_2;

import qr.a_2;

import app.codec.hex.r_2;

public final class StoreLocationAction implements a_2 {
    public final int caseIndex;
    public final Store store;
    public final e1_2 mapItemState;

    public StoreLocationAction(final Store store, final e1_2 mapItemState, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.store = store;
        this.mapItemState = mapItemState;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                final Store store = this.store;
                // Commas are replaced with dots before parsing, so a stored value of 41,5 becomes
                // 41.5; yr.k.z0 is applied to that text before toString.
                final double latitude = Double.parseDouble(yr.k.z0(r_2.P(store.getLat(), ",", ".")).toString());
                final double longitude = Double.parseDouble(yr.k.z0(r_2.P(store.getLong(), ",", ".")).toString());
                // If either string cannot be parsed, Double.parseDouble throws
                // NumberFormatException out of invoke and mapItemState is not changed.
                this.mapItemState.setValue(new MapItem(new LatLng(latitude, longitude), store.getName(), "", 0.0f));
                break;
            }
            default: {
                final Store store2 = this.store;
                final double latitude2 = Double.parseDouble(yr.k.z0(r_2.P(store2.getLat(), ",", ".")).toString());
                final double longitude2 = Double.parseDouble(yr.k.z0(r_2.P(store2.getLong(), ",", ".")).toString());
                this.mapItemState.setValue(new MapItem(new LatLng(latitude2, longitude2), store2.getName(), "", 0.0f));
                break;
            }
        }
        return c0_2.a;
    }
}
