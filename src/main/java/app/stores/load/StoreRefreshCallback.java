/*
 * One-argument callback that places stores on the map using its captured values. The Boolean
 * argument is unboxed but does not change the outcome, so true and false both trigger the same
 * reload.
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

import qr.Function1;

import app.screens2.ScreenHelpers;

import zd.Location;

public final class StoreRefreshCallback implements Function1 {
    public final Context context;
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
     * The two trailing states are passed to addStoresToMap in the same order as they are given
     * here.
     */
    public StoreRefreshCallback(List list, Repository repository, Store store, Location location, CoroutineScope coroutineScope, StoreDetails storeDetails, Context context, LatLng latLng, MutableState mutableState, MutableState mutableState2) {
        this.stores = list;
        this.repository = repository;
        this.store = store;
        this.location = location;
        this.settings = coroutineScope;
        this.locationClient = storeDetails;
        this.context = context;
        this.latLng = latLng;
        this.mutableLoading = mutableState;
        this.mutableFlag = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        ScreenHelpers.addStoresToMap(this.stores, this.repository, this.store, this.location, this.settings, this.locationClient, this.context, this.latLng, this.mutableLoading, this.mutableFlag);
        return Unit.INSTANCE;
    }
}
