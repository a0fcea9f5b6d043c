/*
 * Keeps an ordered list of MapNode children in step with the d2.a_2 applier rooted at MapRoot.
 * Inserts attach the node. Moves reorder the list without callbacks. Removals call onRemoved
 * first. Clearing sends code 14 to the map, then calls onCleared on each node. The constructor
 * registers marker and info-window listeners on the map, mostly MarkerEventDispatcher instances
 * that read items, so map events reach the nodes in list order.
 */
package app.map

import android.os.RemoteException
import app.adapters.MarkerCallbacksAdapter
import app.callbacks.Callback2
import app.infowindow.InfoWindowHolder
import com.google.android.gms.internal.maps.zzc

class MapNodeAdapter(
    val map: ae.g_2,
    val mapView: ae.h,
    val listener: MapListeners,
) : d2.a_2<MapNode>(MapRoot) {
    /**
     * MarkerEventDispatcher walks this list from index 0, so earlier nodes get the first chance to
     * handle a marker event.
     */
    val items: ArrayList<MapNode> = ArrayList()

    init {
        registerMapListeners()
    }

    /**
     * The node is already in items when onAttached runs.
     */
    override fun a(index: Int, instance: MapNode) {
        items.add(index, instance)
        instance.onAttached()
    }

    override fun f(from: Int, to: Int, count: Int) {
        // When moving forward, the target index is reduced by count to make up for the entries
        // taken out before it. With [a,b,c,d,e,f], from=1, to=4 and count=2, b and c are removed
        // and inserted at 2, giving [a,d,b,c,e,f].
        val insertIndex = if (from > to) to else to - count
        val list = items
        if (count == 1) {
            // Single moves between adjacent indexes swap the two entries. Other single moves
            // remove and reinsert: [a,b,c,d] with from=0 and to=3 becomes [b,c,a,d].
            if ((from != to + 1) && (from != to - 1)) {
                list.add(insertIndex, list.removeAt(from))
            } else {
                val temp = list[from]
                list[from] = list[to]
                list[to] = temp
            }
        } else {
            val subList = list.subList(from, count + from)
            // The range is copied first because clearing the subList view empties it in the
            // backing list.
            val temp = subList.toMutableList()
            subList.clear()
            list.addAll(insertIndex, temp)
        }
    }

    override fun g(index: Int, count: Int) {
        val list = items
        var j = 0
        // Every node in the range gets onRemoved while still in the list. The entries are dropped
        // only afterwards.
        while (j < count) {
            val node = list[index + j]
            node.onRemoved()
            j++
        }
        if (count == 1) {
            list.removeAt(index)
        } else {
            list.subList(index, count + index).clear()
        }
    }

    override fun k(index: Int, instance: MapNode) {
    }

    /**
     * Transaction 14 goes to the map before any node is told it was cleared. The list is emptied
     * last.
     */
    override fun q() {
        val owner = map
        try {
            val delegate = owner.a
            delegate.zzc(14, delegate.zza())
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        val list = items
        val size = list.size
        for (i in 0 until size) {
            val node = list[i]
            node.onCleared()
        }
        list.clear()
    }

    /**
     * Sends codes 89, 83, 85, 87 and 86, each with a fresh MarkerEventDispatcher wrapped by a
     * different ae.k overload. It also passes dispatchers to g, e and f, a MarkerCallbacksAdapter
     * to h and an InfoWindowHolder to d. owner, owner2 and owner3 are the same map.
     */
    fun registerMapListeners() {
        val events = MarkerEventDispatcher(this)
        val owner = map
        val owner2 = map
        try {
            val wrapped = ae.k(events)
            val parcel = owner.a.zza()
            zzc.zzg(parcel, wrapped)
            owner.a.zzc(89, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        val events2 = MarkerEventDispatcher(this)
        val owner3 = map
        try {
            val wrapped = ae.k(events2, '\u0000')
            val parcel = owner2.a.zza()
            zzc.zzg(parcel, wrapped)
            owner2.a.zzc(83, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        val events3 = MarkerEventDispatcher(this)
        try {
            val wrapped = ae.k(events3, 0)
            val parcel = owner3.a.zza()
            zzc.zzg(parcel, wrapped)
            owner3.a.zzc(85, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        val events4 = MarkerEventDispatcher(this)
        try {
            val wrapped = ae.k(events4, 0.toShort())
            val parcel = owner.a.zza()
            zzc.zzg(parcel, wrapped)
            owner.a.zzc(87, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        owner.g(MarkerEventDispatcher(this))
        owner.e(MarkerEventDispatcher(this))
        val events5 = MarkerEventDispatcher(this)
        try {
            val wrapped = ae.k(events5, 0.toByte())
            val parcel = owner2.a.zza()
            zzc.zzg(parcel, wrapped)
            owner2.a.zzc(86, parcel)
        } catch (e: RemoteException) {
            throw a6.w_2(e)
        }
        owner2.f(MarkerEventDispatcher(this))
        // The adapter and the callback for InfoWindowHolder both receive this adapter, with
        // selectors 15 and 11.
        owner2.h(MarkerCallbacksAdapter(this, 15))
        InfoWindowHolder.Companion

        val callback = Callback2(this, 11)
        owner3.d(InfoWindowHolder(mapView, callback))
    }
}
