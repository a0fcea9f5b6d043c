/*
 * Runs one of many small behaviours from a single no-argument function object, chosen by kind and
 * fed two untyped values, target and argument, that each branch casts to what it expects. Kinds 0
 * to 28 have their own branches and every other kind runs the fallback. Branches cover
 * unregistering network callbacks, stopping state trackers, updating UI state holders, navigating
 * screens, cancelling background work, HTTP/2 settings and listener callbacks, and searching a
 * composition slot table. Each kind must be paired with matching target and argument types, since
 * a mismatched cast can fail at invoke time. Kind 23 builds a kind 24 instance that carries the
 * merged settings on to the connection's listener.
 */
package app.dispatch3

import android.net.ConnectivityManager
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import app.actions.DeferredAction
import app.defaults.CampaignStore
import app.cancel.WorkCanceller
import app.cart3.CartViewModel
import checkout.CheckoutViewModel
import app.constraints.TrackerClient
import app.constraints.TrackerListener
import app.holders.ActionHolder
import app.holders.HandlerHolder
import app.inspection.CompositionInspector
import app.inspection.SlotLocation
import app.jobs.JobManager
import app.jobs.JobScheduling
import app.screens2.Logger2
import app.navigation.RouteEntry
import app.navigation.ScreenRouter
import app.navstate.BackStackHandler
import app.netcheck.CoroutineTask
import unnamed.OrderStatus
import app.orders.OrderStatusViewModel
import app.overlay.OverlayContainer
import app.overlay.OverlayEntry
import app.overlayview.OverlayView
import app.routes.Routes
import app.scopes.TaskScope
import app.selection.SelectionItem
import app.sets.SlotSet
import app.slots.SlotCollector
import app.sort.SortOption
import app.state.ElementVisitor
import app.state.OffsetHolder
import app.state.SlotIndexes
import app.state.SlotWrapper
import app.state.StateHolder
import app.tasks.ScopedTaskHandle
import app.tasks.TaskHandle
import app.tasks.launchTask
import app.trackers.StateTracker
import variant.vm.VariantViewModel
import com.selvovo.android.core.client.models.Aggregation
import com.selvovo.android.core.client.models.Campaign
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.CommonCampaign
import com.selvovo.android.core.client.models.GratisBeauty
import com.selvovo.android.core.client.models.HomeCategory
import com.selvovo.android.core.client.models.HomePageCampaign
import com.selvovo.android.core.client.models.SearchProduct
import java.io.IOException
import java.net.URLEncoder
import java.util.UUID
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform

class TaskDispatcher(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {

    // Merges the received settings into the peer settings and adjusts the open streams by the size difference.
    private fun applyPeerSettings(): Any? {
        val reader = target as Http2Connection.ReaderRunnable
        val received = argument as Settings
        // Held in a Ref so the kind 24 dispatcher created inside the lock shares the same combined
        // Settings object.
        val merged = Ref.ObjectRef<Settings>()
        val connection = reader.`this$0`
        var delta = 0L
        var streams: Array<Http2Stream>? = null
        // Locks are taken in a fixed order, t0 then the connection itself; the call on t0 below
        // stays under the outer lock but runs after the inner one is released.
        synchronized(connection.t0) {
            synchronized(connection) {
                val previous = connection.o0
                val combined = Settings()
                combined.b(previous)
                combined.b(received)
                merged.element = combined
                // delta is the change in a() between the old and combined settings; for example,
                // 100 before and 250 after gives 150, and 250 to 100 gives -150.
                delta = combined.a().toLong() - previous.a()
                // Streams are snapshotted into an array only when delta is nonzero and the map is
                // nonempty, so the loop after the locks works on a fixed set.
                streams = if (delta != 0L && !connection.b.isEmpty()) {
                    connection.b.values.toTypedArray()
                } else {
                    null
                }
                // The merged settings are installed before the call below that may throw, so a
                // failure there still leaves them in place.
                connection.o0 = merged.element
                TaskQueue.b(connection.g0, connection.c + " onSettings", TaskDispatcher(24, connection, merged), 6)
            }
            try {
                connection.t0.b(merged.element)
            } catch (e: IOException) {
                val code = ErrorCode.PROTOCOL_ERROR
                connection.b(code, code, e)
            }
        }
        // Each stream is adjusted under its own monitor after the connection locks are released;
        // notifyAll wakes threads waiting on it only when delta is positive, while a negative
        // delta just lowers e.
        val openStreams = streams
        if (openStreams != null) {
            for (stream in openStreams) {
                synchronized(stream) {
                    stream.e += delta
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }
        return Unit
    }

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val request = target as CacheFiles
            val connectivityManager = argument as ConnectivityManager
            // Drops this request from the shared callback set under the lock; when the set becomes
            // empty, the shared callback is unregistered and the registration flag, pending state
            // and received flag are reset, so the next registration starts from scratch.
            synchronized(FileDownloadTask.lock) {
                val callbacks = FileDownloadTask.callbacks
                callbacks.remove(request)
                if (callbacks.isEmpty()) {
                    Logger2.get().debug(PageFetcher.TAG, "NetworkRequestConstraintController unregister shared callback")
                    connectivityManager.unregisterNetworkCallback(FileDownloadTask.networkCallback)
                    FileDownloadTask.callbackRegistered = false
                    FileDownloadTask.pendingState = null
                    FileDownloadTask.stateReceived = false
                }
            }
            Unit
        }
        1 -> {
            val client = target as TrackerClient
            val listener = argument as TrackerListener
            val tracker: StateTracker = client.tracker
            synchronized(tracker.lock) {
                // Stops tracking only when this call actually removed the listener and left none,
                // so a listener that was not in the list never triggers stopTracking.
                if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                    tracker.stopTracking()
                }
            }
            Unit
        }
        2 -> {
            val callback = target as (Any?) -> Unit
            val state = argument as StateHolder<String?>
            // A null state value is passed to the callback as an empty string.
            callback.invoke(state.value ?: "")
            Unit
        }
        3 -> {
            val option = target as String
            val state = argument as StateHolder<List<String>>
            // Toggles membership: with ["a"], option "a" gives [] and option "b" gives ["a", "b"];
            // minus removes only the first equal element.
            if (state.value.contains(option)) {
                state.value = state.value - option
            } else {
                val current = state.value
                state.value = current + option
            }
            Unit
        }
        4 -> {
            val holder = target as ActionHolder
            val action = argument as Function0<Unit>
            holder.action = action
            Unit
        }
        5 -> {
            val holder = target as HandlerHolder
            val handler = argument as (Any?, Any?) -> Unit
            holder.handler = handler
            Unit
        }
        6 -> {
            val set = target as SlotSet
            val visitor = argument as ElementVisitor
            val elements = set.elements
            val metadata = set.metadata
            // Metadata is scanned in groups of eight one-byte slots; lastGroup is the final group
            // scanned, and a metadata array shorter than two words means nothing is visited.
            val lastGroup = metadata.size - 2
            if (lastGroup >= 0) {
                var group = 0
                while (true) {
                    var word = metadata[group]
                    // Each metadata byte below 0x80 marks an occupied slot; groups without one are skipped.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Earlier groups give 8 slots and the last gives 7: for group 2 and
                        // lastGroup 3, (-1).inv() is 0 and ushr 31 gives 0, so 8; for group 3,
                        // 0.inv() is -1 and ushr 31 gives 1, so 7.
                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((0xffL and word) < 128L) {
                                // The element index is group times 8 plus slot, matching the byte
                                // currently in the low end of word.
                                visitor.visit(elements[(group shl 3) + slot])
                            }
                            word = word shr 8
                        }
                        // Only the last group yields fewer than 8 slots, so this break ends the
                        // scan right after it.
                        if (slotCount != 8) {
                            break
                        }
                    }
                    // Groups with no occupied slot skip the inner loop, so this check also ends
                    // the scan at lastGroup.
                    if (group == lastGroup) {
                        break
                    }
                    group++
                }
            }
            Unit
        }
        7 -> {
            val job: TaskHandle = target as ScopedTaskHandle
            val entry = argument as OverlayEntry
            // The job is cancelled before its view is removed from the overlay container.
            job.cancel(null)
            (entry.container as OverlayContainer).removeView(entry.view as OverlayView)
            Unit
        }
        8 -> {
            val started = target as Ref.BooleanRef
            val scope = argument as TaskScope
            // The flag is set after launchTask returns; once it is set, later calls launch
            // nothing.
            if (!started.element) {
                scope.launchTask(block = CoroutineTask(scope, started, null, 14))
                started.element = true
            }
            Unit
        }
        9 -> {
            val item = target as SelectionItem
            val state = argument as StateHolder<SelectionItem>
            state.value = item
            Unit
        }
        10 -> {
            val manager = target as JobManager
            val id = argument as UUID
            val database = manager.workDatabase
            // Cancellation runs in a transaction marked successful only when cancel returns
            // normally; finishTransaction runs either way, and rescheduling follows outside the
            // transaction and is skipped if cancel throws.
            database.startTransaction()
            try {
                WorkCanceller.cancel(manager, id.toString())
                database.markSuccessful()
            } finally {
                database.finishTransaction()
            }
            JobScheduling.schedule(manager.configuration, manager.workDatabase, manager.schedulers)
            Unit
        }
        11 -> {
            val campaign = target as HomePageCampaign
            val router = argument as ScreenRouter
            // The home-page campaign is copied into a Campaign with the literal "Default", with a
            // null longDescription becoming an empty string, before it is selected and the detail
            // screen opened.
            CampaignStore.select(Campaign(campaign.id, campaign.shortDescription, campaign.endDate, campaign.startDate, campaign.title, campaign.imageUrl, campaign.url, "Default", false, campaign.active, campaign.longDescription ?: "", true))
            router.navigate("CAMPAIGNS_DETAIL")
            Unit
        }
        12 -> {
            val category = target as HomeCategory
            val router = argument as ScreenRouter
            router.navigate(Routes.category(category.name, category.id, null, null, null, null, false, false))
            Unit
        }
        13 -> {
            val router = target as ScreenRouter
            val beauty = argument as GratisBeauty
            // The URL is encoded as UTF-8 form data, so characters such as slashes in it do not
            // split the route's path segments.
            router.navigate("HOME_WEB_VIEW/${URLEncoder.encode(beauty.url, "UTF-8")}/Example Store")
            Unit
        }
        14 -> {
            val callback = target as (Any?) -> Unit
            val product = argument as SearchProduct
            callback.invoke(product.id)
            Unit
        }
        15 -> {
            val campaign = target as Campaign
            val router = argument as ScreenRouter
            CampaignStore.select(campaign)
            router.navigate("CAMPAIGNS_DETAIL")
            Unit
        }
        16 -> {
            val campaign = target as CommonCampaign
            val router = argument as ScreenRouter
            // Same conversion as kind 11, applied to a CommonCampaign.
            CampaignStore.select(Campaign(campaign.id, campaign.shortDescription, campaign.endDate, campaign.startDate, campaign.title, campaign.imageUrl, campaign.url, "Default", false, campaign.active, campaign.longDescription ?: "", true))
            router.navigate("CAMPAIGNS_DETAIL")
            Unit
        }
        17 -> {
            val option = target as SortOption
            val state = argument as StateHolder<SortOption>
            state.value = option
            Unit
        }
        18 -> {
            val aggregation = target as Aggregation?
            val callback = argument as (Any?) -> Unit
            // A null aggregation is ignored and the callback is not called.
            if (aggregation != null) {
                callback.invoke(aggregation)
            }
            Unit
        }
        19 -> {
            val viewModel = target as CheckoutViewModel
            val state = argument as StateHolder<Boolean>
            // Passes the negation of the state's current value to summaryExpanded.k, so true gives
            // false and false gives true.
            viewModel.summaryExpanded.k(!state.value)
            Unit
        }
        20 -> {
            val viewModel = target as VariantViewModel
            val state = argument as StateHolder<Boolean>
            // Same negation as kind 19, applied to detailsExpanded.
            viewModel.detailsExpanded.k(!state.value)
            Unit
        }
        21 -> {
            val viewModel = target as OrderStatusViewModel
            val status = argument as OrderStatus
            viewModel.updateStatus(status)
            Unit
        }
        22 -> {
            val connection = target as Http2Connection
            val stream = argument as Http2Stream
            // A listener IOException is logged and passed to stream.e with PROTOCOL_ERROR; a
            // second IOException from that call is swallowed, so invoke still returns Unit.
            try {
                connection.a.b(stream)
            } catch (e: IOException) {
                Platform.b.j("Http2Connection.Listener failure for ${connection.c}", 4, e)
                try {
                    stream.e(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        23 -> applyPeerSettings()
        24 -> {
            val connection = target as Http2Connection
            val settings = argument as Ref.ObjectRef<Settings>
            // merged.element is set before kind 23 creates this instance, so the Ref holds the
            // combined settings when read here.
            connection.a.a(connection, settings.element)
            Unit
        }
        25 -> {
            val inspector = target as CompositionInspector
            val key = argument
            val session = inspector.session
            val store = session.slotStore
            // Stays empty when inspection is off or no group refers to the key.
            var result: Collection<Any?> = emptyList()
            if (session.inspectionEnabled) {
                // Finds the first group whose object key or one of whose slots refers to the argument.
                val cursor = store.openReader()
                var location: SlotLocation? = null
                try {
                    var group = 0
                    search@ while (true) {
                        location = null
                        if (group >= store.groupCount) break@search
                        // Object keys and slot values match by identity, either directly or
                        // through a SlotWrapper whose value is the key.
                        if (cursor.hasObjectKey(group)) {
                            val objectKey = cursor.objectKey(group)
                            if (objectKey === key || (objectKey as? SlotWrapper)?.value === key) {
                                location = SlotLocation(group, null)
                                break@search
                            }
                        }
                        val groups = cursor.groups
                        val dataStart = SlotIndexes.dataIndex(groups, group)
                        val nextGroup = group + 1
                        // groups holds five ints per group, and entry 4 of the next group serves
                        // as the end of this group's slots, with the last group running to
                        // slotsSize; for dataStart 10 and a next entry of 13, slots 0 to 2 are
                        // checked.
                        val slotCount = (if (nextGroup < cursor.groupsSize) {
                            groups[(nextGroup * 5) + 4]
                        } else {
                            cursor.slotsSize
                        }) - dataStart
                        for (slot in 0 until slotCount) {
                            val slotValue = cursor.slotAt(group, slot)
                            if (slotValue === key || (slotValue as? SlotWrapper)?.value === key) {
                                location = SlotLocation(group, slot)
                                break@search
                            }
                        }
                        group = nextGroup
                    }
                } finally {
                    // The cursor is closed even when the search throws.
                    cursor.close()
                }
                if (location != null) {
                    val foundGroup = location.group
                    val foundSlot = location.slot
                    // Inspection is rechecked before a second reader collects values from the
                    // found group and slot.
                    if (session.inspectionEnabled) {
                        val reader = store.openReader()
                        try {
                            result = SlotCollector.collect(reader, foundGroup, foundSlot)
                        } finally {
                            reader.close()
                        }
                    }
                    // extraValues are appended only when a location was found.
                    result = result + session.extraValues()
                }
            }
            result
        }
        26 -> {
            val callback = target as (Any?) -> Unit
            val offset = argument as OffsetHolder
            // An offset above 100 sends -1 and one below -100 sends 1; for 150 the callback gets
            // -1, while values from -100 to 100 inclusive send nothing.
            if (offset.floatValue() > 100.0f) {
                callback.invoke(-1)
            } else if (offset.floatValue() < -100.0f) {
                callback.invoke(1)
            }
            Unit
        }
        27 -> {
            val handler = target as BackStackHandler
            val entry = argument as RouteEntry
            handler.pop(entry, false)
            Unit
        }
        28 -> {
            val viewModel = target as CartViewModel
            val action = argument as DeferredAction
            // An empty CartSummaryResponse is passed to cartSummary.k before the deferred action
            // runs.
            viewModel.cartSummary.k(CartSummaryResponse())
            action.invoke()
            Unit
        }
        else -> {
            // Handles every kind not matched above. A null loading value counts as false, so the
            // value passed to j is true when any of the six flags is true.
            val liveData: g0_2 = target as f0_2
            val viewModel = argument as CartViewModel
            val flags = listOf(
                viewModel.cartLoading.d() as Boolean? ?: false,
                viewModel.itemsLoading.d() as Boolean? ?: false,
                viewModel.couponLoading.d() as Boolean? ?: false,
                viewModel.summaryLoading.d() as Boolean? ?: false,
                viewModel.campaignLoading.d() as Boolean? ?: false,
                viewModel.checkoutLoading.d() as Boolean? ?: false
            )
            liveData.j(flags.any { it })
            Unit
        }
    }
}
