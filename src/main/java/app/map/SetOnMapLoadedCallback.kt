/*
 * Sets or clears the callback fired when the map has loaded, through the map's remote delegate. A
 * null listener goes out as null, and a non-null one goes out inside a new ListenerAdapter created
 * on every call. Each call builds its own parcel from delegate.zza().
 */
package app.map

import android.os.RemoteException

import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc

import app.common.RemoteCallException
import app.core2.ListenerAdapter
import app.core2.MapWrapper

object SetOnMapLoadedCallback : Function2<MapWrapper, MapLoadedListener?, Unit> {
    override fun invoke(mapViewWrapper: MapWrapper, mapLoadedListener: MapLoadedListener?) {
        val delegate: zza = mapViewWrapper.map
        try {
            // Binder transaction 42 registers (or clears) the map loaded callback.
            if (mapLoadedListener == null) {
                val parcel = delegate.zza()
                zzc.zzg(parcel, null)
                delegate.zzc(42, parcel)
            } else {
                val listenerAdapter = ListenerAdapter(mapLoadedListener)
                val parcel = delegate.zza()
                zzc.zzg(parcel, listenerAdapter)
                delegate.zzc(42, parcel)
            }
        } catch (e: RemoteException) {
            // Binder failures surface to the caller as RemoteCallException wrapping the
            // RemoteException.
            throw RemoteCallException(e)
        }
    }
}
