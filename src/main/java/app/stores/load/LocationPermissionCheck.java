/*
 * Coroutine body that checks location permission before placing stores on the map. If fine or
 * coarse location is granted, or the user has been asked before, it calls
 * ScreenHelpers.addStoresToMap with the captured state. Otherwise it sets the shared request state
 * to true and records in preferences that a request was made. create copies every captured value
 * into a fresh instance bound to the new continuation, and invoke runs that instance at once.
 */
package app.stores.load;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.home.CoroutineScope;

import com.google.android.gms.maps.model.LatLng;
import com.selvovo.android.core.client.models.Store;

import cr.Unit;

import app.cloud.MutableState;

import app.map.StoreDetails;

import app.coroutines.Continuation;

import app.coroutine2.CoroutineSingletons;

import app.ui.helpers2.UiHelpers;

import ir.SuspendLambda;

import java.util.List;

import app.core2.Repository;

import qr.Function2;

import u4.PermissionCompat;

import app.screens2.ScreenHelpers;

import zd.Location;

public final class LocationPermissionCheck extends SuspendLambda implements Function2 {
    public final Context context;
    public final boolean hasAskedBefore;
    public final MutableState mutableFlag;
    public final MutableState mutableLoading;
    public final MutableState mutableRequest;
    public final Location location;
    public final StoreDetails locationClient;
    public final LatLng latLng;
    public final SharedPreferences preferences;
    public final CoroutineScope settings;
    public final Repository repository;
    public final List stores;
    public final Store store;

    public LocationPermissionCheck(Context context, List list, Repository repository, Store store, Location location, CoroutineScope coroutineScope, StoreDetails storeDetails, LatLng latLng, MutableState mutableState, MutableState mutableState2, boolean z, SharedPreferences sharedPreferences, MutableState mutableState3, Continuation continuation) {
        // Arity 2 matches the Function2 shape: a scope plus a continuation.
        super(2, continuation);
        this.context = context;
        this.stores = list;
        this.repository = repository;
        this.store = store;
        this.location = location;
        this.settings = coroutineScope;
        this.locationClient = storeDetails;
        this.latLng = latLng;
        this.mutableLoading = mutableState;
        this.mutableFlag = mutableState2;
        this.hasAskedBefore = z;
        this.preferences = sharedPreferences;
        this.mutableRequest = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocationPermissionCheck(this.context, this.stores, this.repository, this.store, this.location, this.settings, this.locationClient, this.latLng, this.mutableLoading, this.mutableFlag, this.hasAskedBefore, this.preferences, this.mutableRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming scope is cast but not stored; only the continuation reaches the new
        // instance.
        return ((LocationPermissionCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any permission is checked.
        UiHelpers.throwIfFailure(obj);
        // A result of 0 means granted; fine location is checked first, then coarse.
        if (PermissionCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            ScreenHelpers.addStoresToMap(this.stores, this.repository, this.store, this.location, this.settings, this.locationClient, this.context, this.latLng, this.mutableLoading, this.mutableFlag);
        } else if (PermissionCompat.checkSelfPermission(this.context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            ScreenHelpers.addStoresToMap(this.stores, this.repository, this.store, this.location, this.settings, this.locationClient, this.context, this.latLng, this.mutableLoading, this.mutableFlag);
        } else if (!this.hasAskedBefore) {
            // Sets the shared request state to true, then stores true under
            // hasRequestedFineLocationPermission.
            this.mutableRequest.setValue(Boolean.TRUE);
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putBoolean("hasRequestedFineLocationPermission", true);
            // apply writes the preference in the background without blocking this coroutine.
            edit.apply();
        } else {
            // The user was asked before and neither permission is granted, yet stores are still
            // placed on the map.
            ScreenHelpers.addStoresToMap(this.stores, this.repository, this.store, this.location, this.settings, this.locationClient, this.context, this.latLng, this.mutableLoading, this.mutableFlag);
        }
        return Unit.INSTANCE;
    }
}
