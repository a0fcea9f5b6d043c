/*
 * Sets or clears the map's long-click listener through the map's remote delegate. A null listener
 * is sent as null, which clears it, while a non-null one is wrapped in a new ListenerAdapter.
 * Either way a fresh parcel from delegate.zza() carries the value.
 */
package app.map

import android.os.RemoteException

import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc

import app.common.RemoteCallException
import app.core2.ListenerAdapter
import app.core2.MapWrapper

object SetOnMapLongClickListener : Function2<MapWrapper, MapLongClickListener?, Unit> {
    override fun invoke(mapViewWrapper: MapWrapper, mapLongClickListener: MapLongClickListener?) {
        val delegate: zza = mapViewWrapper.map
        try {
            // Binder transaction 29 registers (or clears) the map long-click listener.
            if (mapLongClickListener == null) {
                val parcel = delegate.zza()
                zzc.zzg(parcel, null)
                delegate.zzc(29, parcel)
            } else {
                val listenerAdapter = ListenerAdapter(mapLongClickListener)
                val parcel = delegate.zza()
                zzc.zzg(parcel, listenerAdapter)
                delegate.zzc(29, parcel)
            }
        } catch (e: RemoteException) {
            // Any RemoteException from the transaction is rethrown wrapped in RemoteCallException,
            // so callers catch only that type.
            throw RemoteCallException(e)
        }
    }
}
