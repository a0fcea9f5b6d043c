/*
 * Builds a camera update through a binder transaction on a shared factory object, then passes it
 * with Int.MAX_VALUE to the map controller's b method. The kind argument only picks the
 * transaction code: 0 sends code 1, and any other value sends code 2. The zoom buttons pass 0 for
 * the first button and 1 for the second. Each branch reads a strong binder from the reply parcel
 * and recycles the parcel before the result goes through sd.b_2.a and fi.c_2.
 */
package app.store.map

import a6.w_2

import android.os.RemoteException

import com.google.android.gms.common.internal.k0_2

import app.map.h

import fg.u1_2

/**
 * Requests a camera update from the camera update factory (transaction 1 for kind 0, 2 otherwise)
 * and animates the map camera with it.
 */
internal suspend fun cameraUpdateSuspendLambda(
    kind: Int, // 0 or 1
    mapController: h,
) {
    val update = when (kind) {
        0 -> {
            try {
                val transactionCode = 1
                val cameraUpdateFactory = u1_2.a_3
                k0_2.i(cameraUpdateFactory, "CameraUpdateFactory is not initialized")
                val obtain = cameraUpdateFactory.zza()
                val parcel = cameraUpdateFactory.zzJ(transactionCode, obtain)
                val readStrongBinder = parcel.readStrongBinder()
                val objectWrapper = sd.b_2.a(readStrongBinder)
                // The binder must be read before recycle, because a recycled parcel goes back to
                // the pool and must not be read again.
                parcel.recycle()
                fi.c_2(objectWrapper)
            } catch (e: RemoteException) {
                // A remote failure is rethrown wrapped in w_2, so the call ends before the
                // controller is reached.
                throw w_2(e)
            }
        }
        else -> {
            try {
                val transactionCode = 2
                val cameraUpdateFactory = u1_2.a_3
                k0_2.i(cameraUpdateFactory, "CameraUpdateFactory is not initialized")
                val obtain = cameraUpdateFactory.zza()
                val parcel = cameraUpdateFactory.zzJ(transactionCode, obtain)
                val readStrongBinder = parcel.readStrongBinder()
                val objectWrapper = sd.b_2.a(readStrongBinder)
                parcel.recycle()
                fi.c_2(objectWrapper)
            } catch (e: RemoteException) {
                throw w_2(e)
            }
        }
    }
    mapController.b(update, Int.MAX_VALUE)
}
