/*
 * No-argument callback that first sets the loading state to false and then places stores on the
 * map using its captured values.
 */
package app.stores.load;

import android.content.Context;

import app.ui.home.CoroutineScope;

import com.google.android.gms.maps.model.LatLng;
import com.selvovo.android.core.client.models.Store;

import cr.Unit;

import app.cloud.MutableState;

import app.map.StoreDetails;

import java.util.List;

import app.core2.Repository;

import qr.Function0;

import app.screens2.ScreenHelpers;

import zd.Location;

public final class StoreRefreshAction implements Function0 {
    public final Context context;
    public final MutableState mutableError;
    public final MutableState mutableFlag;
    public final MutableState mutableLoading;
    public final Location location;
    public final StoreDetails locationClient;
    public final LatLng latLng;
    public final CoroutineScope settings;
    public final Repository repository;
    public final List stores;
    public final Store store;

    /**
     * Parameters do not follow field order: the first state becomes the loading state, the second
     * the flag and the third the error state.
     */
    public StoreRefreshAction(MutableState mutableState, List list, Repository repository, Store store, Location location, CoroutineScope coroutineScope, StoreDetails storeDetails, Context context, LatLng latLng, MutableState mutableState2, MutableState mutableState3) {
        this.mutableLoading = mutableState;
        this.stores = list;
        this.repository = repository;
        this.store = store;
        this.location = location;
        this.settings = coroutineScope;
        this.locationClient = storeDetails;
        this.context = context;
        this.latLng = latLng;
        this.mutableFlag = mutableState2;
        this.mutableError = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Loading is cleared first; the reload then gets the flag and error states in its two
        // state slots, not the loading state.
        this.mutableLoading.setValue(Boolean.FALSE);
        ScreenHelpers.addStoresToMap(this.stores, this.repository, this.store, this.location, this.settings, this.locationClient, this.context, this.latLng, this.mutableFlag, this.mutableError);
        return Unit.INSTANCE;
    }
}
