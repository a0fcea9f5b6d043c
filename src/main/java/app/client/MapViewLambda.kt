package app.client

import android.content.Context
import app.common.AttachStateListener
import app.map.MapComponentCallbacks
import app.map.MapViewTag
import app.mapview.MapLayout
import com.google.android.gms.maps.GoogleMapOptions

/** Shared one-argument lambda; [kind] selects which behaviour runs. */
class MapViewLambda(
    private val kind: Int,
    private val block: Function0<Any?>,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            1 -> {
                // Map view factory: creates the view and ties it to the component and lifecycle callbacks
                val context = input as Context
                val mapView = MapLayout(context, block.invoke() as GoogleMapOptions)
                val callbacks = MapComponentCallbacks(mapView)
                // The callbacks and the lifecycle observer are stored in the view's tag, so both
                // can be reached from the view.
                context.registerComponentCallbacks(callbacks)
                val lifecycleObserver = androidx.lifecycle.h(mapView)
                mapView.tag = MapViewTag(callbacks, lifecycleObserver)
                // Attach and detach events of the view drive the lifecycle observer.
                mapView.addOnAttachStateChangeListener(AttachStateListener(lifecycleObserver))
                return mapView
            }
            // Completion handlers: the cause is ignored and the callback runs
            else -> block.invoke()
        }
        // For kinds other than 1, the block's result is discarded and Unit is returned.
        return Unit
    }
}
