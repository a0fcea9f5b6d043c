/*
 * Forwards the system low-memory signal to the map view's remote delegate and ignores
 * configuration changes. When the host has no delegate yet, onLowMemory does nothing.
 */
package app.map

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.RemoteException

import com.google.android.gms.internal.maps.zza

import app.common.RemoteCallException
import app.core2.MapViewHolder
import app.dynamic.MapViewDelegate
import app.remote.RemoteMapView

class MapComponentCallbacks(val mapView: MapViewHolder) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
        val delegate = mapView.host.delegate as MapViewDelegate?
        if (delegate != null) {
            try {
                val remote: zza = delegate.remote as RemoteMapView
                // Binder transaction 6 forwards the low-memory signal to the map view.
                remote.zzc(6, remote.zza())
                return
            } catch (e: RemoteException) {
                // The binder failure is rethrown wrapped in RemoteCallException rather than as a
                // RemoteException.
                throw RemoteCallException(e)
            }
        }
    }
}
