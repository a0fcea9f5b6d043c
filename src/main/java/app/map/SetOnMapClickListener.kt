/*
 * Sets or clears the map's click listener through the map's remote delegate. A null listener is
 * passed as null, while a non-null one is first wrapped in a new ListenerAdapter. Both cases build
 * a fresh parcel from delegate.zza() and send it with the same transaction code.
 */
package app.map

import android.os.RemoteException

import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc

import app.common.RemoteCallException
import app.core2.ListenerAdapter
import app.core2.MapWrapper

object SetOnMapClickListener : Function2<MapWrapper, MapClickListener?, Unit> {
    override fun invoke(mapViewWrapper: MapWrapper, mapClickListener: MapClickListener?) {
        val delegate: zza = mapViewWrapper.map
        try {
            // Binder transaction 28 registers (or clears) the map click listener.
            if (mapClickListener == null) {
                val parcel = delegate.zza()
                zzc.zzg(parcel, null)
                delegate.zzc(28, parcel)
            } else {
                val listenerAdapter = ListenerAdapter(mapClickListener)
                val parcel = delegate.zza()
                zzc.zzg(parcel, listenerAdapter)
                delegate.zzc(28, parcel)
            }
        } catch (e: RemoteException) {
            // A RemoteException from the call is rethrown wrapped in RemoteCallException.
            throw RemoteCallException(e)
        }
    }
}
