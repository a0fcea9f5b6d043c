/*
 * Binds a camera position state to a map for the node's lifetime. Construction points the state at
 * the map and passes any non-null description to map.c. onAttached registers four camera listeners
 * on the map's delegate. onRemoved and onCleared both detach the state by setting its map to null.
 */
package app.map

import android.os.RemoteException
import com.google.android.gms.internal.maps.zzc

class CameraMapNode(
    val map: ae.g_2,
    cameraPositionState: CameraPositionState,
    description: String?,
    var density: m4.c_2,
    var layoutDirection: m4.m_2,
) : MapNode {
    var cameraPositionState: CameraPositionState

    init {
        cameraPositionState.setMap(map)
        if (description != null) {
            map.c(description)
        }
        this.cameraPositionState = cameraPositionState
    }

    override fun onRemoved() {
        cameraPositionState.setMap(null)
    }

    override fun onCleared() {
        cameraPositionState.setMap(null)
    }

    override fun onAttached() {
        val onCameraIdle = CameraIdleListener(this)
        val delegate = map.a
        val owner2 = map.a
        val owner = map.a
        // Each registration takes a parcel from the delegate, writes the wrapped listener into it
        // and sends it with its own code: 99, 98, 96, then 97. A RemoteException is rethrown as
        // a6.w_2. delegate, owner2 and owner all hold the same map.a.
        try {
            val wrapped = ae.k(onCameraIdle)
            val parcel = delegate.zza()
            zzc.zzg(parcel, wrapped)
            delegate.zzc(99, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        val onCameraMoveStarted = Cancellable(this)
        try {
            val wrapped = ae.k(onCameraMoveStarted)
            val parcel = owner2.zza()
            zzc.zzg(parcel, wrapped)
            owner2.zzc(98, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        val onCameraMove = Cancellable(this)
        try {
            // The extra byte here, and the char in the next block, select different ae.k overloads
            // for these two registrations.
            val wrapped = ae.k(onCameraMove, 0.toByte())
            val parcel = owner.zza()
            zzc.zzg(parcel, wrapped)
            owner.zzc(96, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        val onCameraMoveCanceled = Cancellable(this)
        try {
            val wrapped = ae.k(onCameraMoveCanceled, '\u0000')
            val parcel = owner.zza()
            zzc.zzg(parcel, wrapped)
            owner.zzc(97, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
    }
}
