/*
 * Runs one of several coroutine bodies picked by caseId, each reading its inputs from seven
 * untyped slots that it casts back to concrete types when invoked. The bodies cover a
 * priority-ordered mutation under a lock, a flow that re-emits whenever Compose snapshot state it
 * read changes, checkout order submission and purchase analytics, debounced search, image fetching
 * and memory caching, shopping-list creation and product adds, and a flow of the animator duration
 * scale. Secondary constructors fix the slot layout and caseId for five of these cases; the others
 * can only be reached through the primary constructor. Slot contents must match what the chosen
 * branch casts, or invoke throws ClassCastException.
 */
package app.ui2

import analytics.EcommerceEvents
import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import bundles.BundleUtils
import cartstate.CartHolder
import checkout.CheckoutViewModel
import checkout.ContentsCallback
import com.google.gson.Gson
import com.selvovo.android.core.client.models.AddProductToListBody
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.CartSummaryResponse
import com.selvovo.android.core.client.models.GetContentsBody
import com.selvovo.android.core.client.models.LastPurchasedItemsResponse
import com.selvovo.android.core.client.models.Model
import com.selvovo.android.core.client.models.Store
import com.selvovo.android.core.client.models.UpsertListBody
import com.pelteno.insider.Insider
import decoding.DecoderRegistry
import engine.ImageEngine
import failures.FailureCallback
import feedback.ContextCallback
import handlers.SimpleCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import listui.ListResultHandler
import lists.ListCreatedHandler
import lists.ShoppingListsViewModel
import loading.ImageLoaderCore
import loading.LoadEventListener
import loading.LoaderDefaults
import memory.CacheKey
import metaevents.MetaContentItem
import navigation.AppNavigator
import observers.SettingsObserver
import orderflow.OrderResultCallback
import pipeline.RequestChain
import priority.MutationPriority
import productlists.AddToListCallback
import querying.SearchQueryAction
import repository.ContentRepository
import repository.ShoppingListRepository
import requests.ImageLoadRequest
import requests.LoadOptions
import requests.LoadSuccess
import search.SearchController
import session.CheckoutSession
import setup.AnalyticsProviders
import sheets.ListSheetController
import tasks.OrderRequestTask
import toasts.ContextMessageCallback
import tracking.InsiderProducts
import unnamed.DeliveryType
import unnamed.GenerateOnlineOrderBody
import unnamed.GenerateStoreOrderBody
import unnamed.Order
import utils.MapUtils
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Each instance is a single suspend lambda taking one receiver: a CoroutineScope or FlowCollector
 * in the scope- and flow-based cases, and ignored elsewhere.
 */
@OptIn(FlowPreview::class)
class CartActionsCoroutine(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val sixthArg: Any?,
    private val seventhArg: Any?,
    private val caseId: Int
) : suspend (Any?) -> Any? {

    /**
     * Builds the animator-scale flow (case 7): the resolver, uri, observer, channel and context go
     * into slots three to seven.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: SettingsObserver,
        channel: Channel<*>,
        context: Context
    ) : this(null, null, resolver, uri, observer, channel, context, 7)

    /**
     * Builds the priority-mutation body (case 0): the mutex goes in slot five, the priority in six
     * and the guarded block in seven.
     */
    constructor(
        priority: MutationPriority,
        mutex: PriorityMutex,
        block: suspend () -> Any?
    ) : this(null, null, null, null, mutex, priority, block, 0)

    /**
     * Builds the deferred fetch (case 4): the Ref holders are stored, not their elements, so
     * values assigned to them after construction are the ones used.
     */
    constructor(
        engine: ImageEngine,
        registryRef: Ref.ObjectRef<DecoderRegistry>,
        defaultsRef: Ref.ObjectRef<LoaderDefaults>,
        request: ImageLoadRequest,
        data: Any?,
        optionsRef: Ref.ObjectRef<LoadOptions>,
        eventListener: LoadEventListener
    ) : this(engine, data, registryRef, defaultsRef, request, optionsRef, eventListener, 4)

    /**
     * Builds the execute-and-cache body (case 5). The request data goes into slot two, and the
     * optional cache key and chain go into six and seven.
     */
    constructor(
        engine: ImageEngine,
        request: ImageLoadRequest,
        data: Any?,
        options: LoadOptions,
        eventListener: LoadEventListener,
        memoryCacheKey: CacheKey?,
        chain: RequestChain?
    ) : this(engine, data, request, options, eventListener, memoryCacheKey, chain, 5)

    /**
     * Builds the snapshot-observing flow (case 1), with the block in slot seven.
     */
    constructor(block: () -> Any?) : this(null, null, null, null, null, null, block, 1)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            0 -> {
                val scope = receiver as CoroutineScope
                val mutex = fifthArg as PriorityMutex
                // The job of the caller's scope identifies this mutation, so a later, stronger
                // mutation can cancel the coroutine that runs it. The `!!` requires a scope that
                // has a Job.
                val mutation = Mutation(sixthArg as MutationPriority, scope.coroutineContext[Job]!!)
                val currentMutation = mutex.currentMutation
                // Takes over the slot unless the running mutation has a higher priority, cancelling the previous one.
                claim@ while (true) {
                    val previous = currentMutation.get()
                    // Equal priority does not throw, so a new mutation of the same priority
                    // replaces the running one and cancels it.
                    if (previous != null && mutation.priority < previous.priority) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    // Retries the swap only while the slot still holds the value just checked. If
                    // another mutation got in first, the outer loop re-reads it and repeats the
                    // priority check.
                    do {
                        if (currentMutation.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                previous.job.cancel(null)
                            }
                            break@claim
                        }
                    } while (currentMutation.get() === previous)
                }
                // The lock is taken after claiming the slot, so a cancelled predecessor still
                // finishes its block and releases the lock before this block runs.
                val lock = mutex.mutex
                lock.lock()
                try {
                    try {
                        (seventhArg as suspend () -> Any?).invoke()
                    } finally {
                        // Clears the slot only if it still holds this mutation. If a newer
                        // mutation already took it over, the loop stops without touching it.
                        while (!currentMutation.compareAndSet(mutation, null) && currentMutation.get() === mutation) {
                        }
                    }
                } finally {
                    lock.unlock()
                }
            }
            1 -> {
                val collector = receiver as FlowCollector<Any?>
                val block = seventhArg as () -> Any?
                val readSet = MutableScatterSet<Any>()
                val readObserver: (Any) -> Unit = { readSet.add(it) }
                val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
                // Applied change sets are queued in an unlimited channel, so trySend never fails
                // and no notification is lost while the collector is busy emitting.
                val unregisterApplyObserver = Snapshot.registerApplyObserver { changed, _ ->
                    appliedChanges.trySend(changed)
                }
                try {
                    // The block runs in a read-only snapshot, so the value is computed from one
                    // consistent view of state, and each read goes through readObserver into
                    // readSet.
                    var lastValue = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    collector.emit(lastValue)
                    while (true) {
                        var found = false
                        var changedObjects = appliedChanges.receive()
                        // Drains all pending change sets and checks whether any of them touched a read state.
                        while (true) {
                            found = found || readSet.any { changedObjects.contains(it) }
                            changedObjects = appliedChanges.tryReceive().getOrNull() ?: break
                        }
                        if (found) {
                            // The read set is cleared before re-running the block, because a new
                            // run may read different states. Only those states should trigger the
                            // next recomputation.
                            readSet.clear()
                            val newValue = Snapshot.takeSnapshot(readObserver).run {
                                try {
                                    enter(block)
                                } finally {
                                    dispose()
                                }
                            }
                            // A recomputed value equal to the last one is not emitted. For
                            // example, a block returning a list size of 3 before and after a
                            // change emits nothing.
                            if (newValue != lastValue) {
                                collector.emit(newValue)
                                lastValue = newValue
                            }
                        }
                    }
                } finally {
                    // Unregistering in finally stops the global apply observer from feeding this
                    // channel once the collector is cancelled.
                    unregisterApplyObserver.dispose()
                }
            }
            2 -> {
                val viewModel = firstArg as CheckoutViewModel
                val onSuccess = OrderResultCallback(
                    secondArg as CartSummaryResponse,
                    thirdArg as AppNavigator,
                    fourthArg as State<*>,
                    fifthArg as State<*>,
                    sixthArg as State<*>,
                    0
                )
                val onError = ContextCallback(seventhArg as Context, 12)
                val selectedStore = viewModel.selectedStore
                val deliveryType = viewModel.deliveryType
                // The `!!` calls need a loaded cart summary and an invoice address. A missing one
                // throws here, before any order body is built.
                val cartSummary = viewModel.cartSummaryResponse.value?.cartSummary!!
                val invoiceAddressId = viewModel.invoiceAddress.value?.addressId!!
                // At most one body is non-null. Online delivery needs a delivery address id, while
                // store delivery uses the selected store's id and name plus a recipient from the
                // view model.
                val onlineBody = if (deliveryType.value == DeliveryType.ONLINE) {
                    val deliveryAddressId = viewModel.deliveryAddress.value?.addressId!!
                    GenerateOnlineOrderBody(cartSummary, deliveryAddressId, invoiceAddressId)
                } else {
                    null
                }
                val storeBody = if (deliveryType.value == DeliveryType.STORE) {
                    val recipient = viewModel.createRecipient()
                    val storeName = selectedStore.value?.name!!
                    val storeId = selectedStore.value?.storeId!!
                    GenerateStoreOrderBody(cartSummary, invoiceAddressId, recipient, storeId, storeName)
                } else {
                    null
                }
                // The order request runs in the view model's scope, so it outlives this lambda and
                // is tied to the view model's lifetime.
                viewModel.viewModelScope.launch(
                    block = OrderRequestTask(onlineBody, storeBody, viewModel, onSuccess, onError, 7)
                )
                Unit
            }
            3 -> {
                val previousQuery = firstArg as MutableState<String>
                val query = secondArg as MutableState<String>
                val value = query.value
                val previousValue = previousQuery.value
                // Search runs for queries longer than two characters, or for an empty query that
                // clears results. It also needs last-purchased items to be loaded and the query to
                // differ from the one last seen. For example, "ab" is skipped while "abc" runs.
                if ((query.value.length > 2 || query.value.length == 0) &&
                    (thirdArg as MutableState<*>).value as LastPurchasedItemsResponse? != null &&
                    value != previousValue
                ) {
                    val action = SearchQueryAction(
                        fourthArg as CoroutineScope,
                        fifthArg as SearchController,
                        query,
                        sixthArg as MutableState<*>,
                        seventhArg as Context
                    )
                    // Each query change waits 200 ms of quiet before it reaches the action,
                    // repeated equal values are dropped, and a new query cancels the previous
                    // search still running.
                    snapshotFlow { query.value }
                        .debounce(200L)
                        .distinctUntilChanged()
                        .collectLatest(action)
                }
                previousQuery.value = query.value
                Unit
            }
            4 -> {
                // Reads the current element of each Ref at invoke time and passes the request data
                // from slot two to the engine's fetch.
                ImageEngine.fetch(
                    firstArg as ImageEngine,
                    (thirdArg as Ref.ObjectRef<DecoderRegistry>).element,
                    (fourthArg as Ref.ObjectRef<LoaderDefaults>).element,
                    fifthArg as ImageLoadRequest,
                    secondArg,
                    (sixthArg as Ref.ObjectRef<LoadOptions>).element,
                    seventhArg as LoadEventListener
                )
            }
            5 -> {
                val engine = firstArg as ImageEngine
                val request = thirdArg as ImageLoadRequest
                val result = ImageEngine.executeRequest(
                    engine,
                    request,
                    secondArg,
                    fourthArg as LoadOptions,
                    fifthArg as LoadEventListener
                )
                // Under the callbacks' lock, component callbacks are registered at most once per
                // callbacks object. When the loader reference returns null, the callbacks are shut
                // down instead.
                val callbacks = engine.memoryCallbacks
                synchronized(callbacks) {
                    val imageLoader = callbacks.imageLoaderRef.get()
                    if (imageLoader != null) {
                        if (callbacks.registeredContext == null) {
                            callbacks.registeredContext = imageLoader.context
                            imageLoader.context.registerComponentCallbacks(callbacks)
                        }
                    } else {
                        callbacks.shutdown()
                    }
                }
                val cacheWriter = engine.cacheWriter
                val memoryCacheKey = sixthArg as CacheKey?
                // Stores the decoded bitmap in the memory cache when the request allows writing to it.
                var cached = false
                if (request.memoryCachePolicy.writeEnabled) {
                    val memoryCache = (cacheWriter.imageLoader as ImageLoaderCore).memoryCacheLazy.value
                    if (memoryCache != null && memoryCacheKey != null) {
                        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
                        if (bitmap != null) {
                            val extras = LinkedHashMap<String, Any>()
                            // Alongside the bitmap, the cache entry records whether the image was
                            // sampled and, when present, the disk cache key, under fixed extras
                            // keys.
                            extras["coil#is_sampled"] = result.isSampled
                            val diskCacheKey = result.diskCacheKey
                            if (diskCacheKey != null) {
                                extras["coil#disk_cache_key"] = diskCacheKey
                            }
                            // The stored key is rebuilt with an immutable copy of the caller's
                            // extras, so later changes to the original map cannot alter a key
                            // already in the cache.
                            memoryCache.store.put(
                                CacheKey(MapUtils.toImmutableMap(memoryCacheKey.extras), memoryCacheKey.key),
                                bitmap,
                                MapUtils.toImmutableMap(extras)
                            )
                            cached = true
                        }
                    }
                }
                // The result reports the memory cache key only when the bitmap was actually
                // stored. The placeholder flag is true only when a chain was given and it marks
                // its placeholder as cached.
                val chain = seventhArg as RequestChain?
                LoadSuccess(
                    result.drawable,
                    request,
                    result.dataSource,
                    if (cached) memoryCacheKey else null,
                    result.diskCacheKey,
                    result.isSampled,
                    chain != null && chain.placeholderCached
                )
            }
            6 -> {
                val viewModel = firstArg as ShoppingListsViewModel
                val listName = secondArg as String
                val onSuccess = ListCreatedHandler(
                    thirdArg as CoroutineScope,
                    fourthArg as Function0<*>,
                    fifthArg as ListCreationState,
                    sixthArg as MutableState<*>
                )
                // The two callbacks split the outcome: the handler built around onSuccess receives
                // a successful upsert, and the function in slot seven is wrapped for failures.
                val onError = FailureCallback(4, seventhArg as Function1<*, *>)
                // Creates or updates a list that has only a name set. The view model and the
                // success handler are passed through the result handler.
                ShoppingListRepository.upsertList(
                    UpsertListBody(name = listName),
                    ListResultHandler(7, viewModel, onSuccess),
                    onError
                )
                Unit
            }
            7 -> {
                val collector = receiver as FlowCollector<Float>
                val resolver = thirdArg as ContentResolver
                val observer = fifthArg as SettingsObserver
                // The observer is registered before the loop and unregistered in finally, so it is
                // removed when the collector is cancelled or the channel closes.
                resolver.registerContentObserver(fourthArg as Uri, false, observer)
                try {
                    // Every signal from the observer re-reads the animator duration scale.
                    val iterator = (sixthArg as Channel<*>).iterator()
                    while (iterator.hasNext()) {
                        iterator.next()
                        // Falls back to a scale of 1.0 when the global setting is missing, and one
                        // value is emitted per channel element.
                        val scale = Settings.Global.getFloat(
                            (seventhArg as Context).contentResolver,
                            "animator_duration_scale",
                            1.0f
                        )
                        collector.emit(scale)
                    }
                } finally {
                    resolver.unregisterContentObserver(observer)
                }
                Unit
            }
            8 -> {
                val viewModel = firstArg as CheckoutViewModel
                val cartSummaryResponse = (secondArg as State<CartSummaryResponse?>).value
                if (cartSummaryResponse != null) {
                    val cartSummary = cartSummaryResponse.cartSummary
                        ?.takeIf { (thirdArg as State<Boolean?>).value == false }
                    if (cartSummary != null) {
                        val selectedStore = fourthArg as State<Store?>
                        val deliveryType = fifthArg as State<DeliveryType?>
                        val deliveryAddress = sixthArg as State<Address?>
                        val order = seventhArg as MutableState<Order?>
                        // A store id is kept only for store delivery, and the delivery city only
                        // for online delivery. The other field stays null, so each event describes
                        // one delivery mode.
                        var storeId = selectedStore.value?.storeId
                        if (deliveryType.value != DeliveryType.STORE) {
                            storeId = null
                        }
                        val city = deliveryAddress.value?.city
                        val onlineCity = if (deliveryType.value == DeliveryType.ONLINE) city else null
                        // Without a placed order the events use an empty order id.
                        val orderId = order.value?.orderId ?: ""
                        EcommerceEvents.logEvent("purchase", cartSummary, storeId, onlineCity, true, orderId)
                        // Only the first promotion of type "coupon" is reported. When there are
                        // several, the rest are ignored.
                        val couponId = cartSummary.appliedPromotions
                            .firstOrNull { it.promotionType == "coupon" }
                            ?.id
                        val shippingTotalAmount = cartSummary.shippingInfo.shippingTotalAmount
                        // Each product built from the cart items, coupon and shipping total is
                        // reported as purchased under the same order id.
                        for (product in InsiderProducts.build(couponId, cartSummary.items, shippingTotalAmount)) {
                            Insider.Instance.itemPurchased(orderId, product)
                        }
                        val contentItems = cartSummary.items.map { MetaContentItem(it.id, it.qty) }
                        val bundle = BundleUtils.stringBundle("fb_content_type", "product")
                        bundle.putString("fb_content", Gson().toJson(contentItems))
                        bundle.putString("fb_currency", "TRY")
                        // The purchase value comes from the shared cart holder, not from the local
                        // summary, and is truncated to an integer. For example, 149.90 is logged
                        // as 149, and a missing total becomes 0.
                        val displayTotal = CartHolder.currentResponse()
                            ?.cartSummary?.totalPrice?.displayPrice?.toInt() ?: 0
                        bundle.putString("value", displayTotal.toString())
                        bundle.putString("fb_num_items", contentItems.size.toString())
                        // This flag is the string "true" only when the store id is non-empty,
                        // which after the delivery check means store delivery with a store
                        // selected.
                        bundle.putString("Ma\u011fazadan Teslimat", (!storeId.isNullOrEmpty()).toString())
                        val metaAnalytics = AnalyticsProviders.metaAnalytics
                        val purchaseTotal = CartHolder.currentResponse()
                            ?.cartSummary?.totalPrice?.displayPrice?.toInt() ?: 0
                        // The purchase amount is re-read from the holder and logged in whole
                        // currency units with a fixed TRY currency.
                        val amount = BigDecimal.valueOf(purchaseTotal.toLong())
                        val currency = Currency.getInstance("TRY")
                        metaAnalytics.logger.logPurchase(amount, currency, bundle)
                        viewModel.isOrderCompleted.postValue(true)
                    }
                }
                // The reset runs even when nothing was logged: it empties the shared cart, clears
                // the checkout state and refetches app message contents into the view model.
                CartHolder.update(CartSummaryResponse())
                CheckoutSession.checkoutState.value = null
                ContentRepository.getContents(
                    GetContentsBody(listOf(Model(CheckoutViewModel.appMessageKeys, "appMessage"))),
                    ContentsCallback(viewModel, 0),
                    SimpleCallback(25)
                )
                Unit
            }
            else -> {
                val listId = firstArg as String?
                val productState = secondArg as MutableState<String>
                // A null list id is sent as an empty string, and the product id is read from the
                // state when invoke runs.
                val body = AddProductToListBody(listId ?: "", productState.value)
                val context = thirdArg as Context
                val onSuccess = AddToListCallback(
                    context,
                    productState,
                    fourthArg as MutableState<*>,
                    fifthArg as CoroutineScope,
                    sixthArg as ListSheetController,
                    seventhArg as MutableState<*>
                )
                val onError = ContextMessageCallback(context, 13)
                // The callbacks get the context, states, scope and sheet controller, so the
                // outcome can update the UI. Errors use a context-based message callback.
                ShoppingListRepository.addProductToList(body, onSuccess, onError)
                Unit
            }
        }
    }
}
