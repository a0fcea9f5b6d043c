package app.ui2

import account.AccountStore
import adapters.ResultAdapter
import adapters.StateAdapter
import address.AddressCallback
import address.AddressViewModel
import addressform.AddressFormViewModel
import alerts.AlertCallback
import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.work.Worker
import api.LocationApi
import api.RequestCallback
import api.RequestJob
import api.ResponseMapper
import api.UserApi
import app.ui2.f7_2
import app.ui2.t5_2
import basket.CartCallback
import app.cart3.CartViewModel
import client.ApiClientProvider
import com.selvovo.android.core.client.models.AddAddressBody
import com.selvovo.android.core.client.models.AddProductToListBody
import com.selvovo.android.core.client.models.Address
import com.selvovo.android.core.client.models.DeleteListBody
import com.selvovo.android.core.client.models.DeleteProductFromListBody
import com.selvovo.android.core.client.models.LastPurchasedItemsBody
import com.selvovo.android.core.client.models.LastPurchasedItemsQuery
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.SearchProduct
import errors.ErrorDispatch
import feedback.ErrorToast
import feedback.SuccessNavigator
import handlers.CompletionCallback
import http.JsonParser
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import messages.ErrorMessage
import network.ApiExecutor
import org.json.JSONObject
import purchases.PurchasesViewModel
import remote.Endpoint
import app.selraren.ApiRequest
import request.ApiResponse
import results.ResponseFormat
import results.ResultDispatch
import search.SearchCollector
import app.giftcard.errors.ErrorHandler
import session.ApiSession
import transport.HttpRequest

/** Suspending block whose behaviour is selected by [kind]. */
class SyncTask(var label: Any?, var value: Any?, val capture1: Any?, val capture2: Any?, val kind: Int) :
    suspend (Any?) -> Any? {

    /**
     * Builds a kind-1 block whose slots are set as value = first, capture1 = state and capture2 =
     * second, which is the order case 1 reads them back in.
     */
    constructor(state: t5_2, first: k1.m_2, second: k1.m_2) : this(null, first, state, second, 1)

    /**
     * Leaves label null. Every slot is typed Any?, so a slot holding the wrong type fails only
     * when invoke casts it for the chosen kind, as a ClassCastException.
     */
    constructor(value: Any?, capture1: Any?, capture2: Any?, kind: Int) : this(null, value, capture1, capture2, kind)

    /**
     * Builds a kind-5 block with capture1 = latest and capture2 = collector. Case 5 keeps the most
     * recent non-terminal value in latest across calls, so one instance should serve one
     * collection.
     */
    constructor(latest: Ref.ObjectRef<Any?>, collector: es.j_2) : this(null, null, latest, collector, 5)

    /**
     * Builds a kind-18 block with label = headers, value = endpoint, capture1 = onSuccess and
     * capture2 = onError. fetchJson reads these four slots back under the same positions.
     */
    constructor(
        endpoint: Endpoint,
        headers: Map<*, *>,
        onSuccess: suspend (JSONObject) -> Any?,
        onError: d2.z1
    ) : this(headers, endpoint, onSuccess, onError, 18)

    /**
     * Builds a kind-19 block. The reference is shared between invocations, and each new invocation
     * replaces and waits out the session stored there by the previous one.
     */
    constructor(
        block: (Any?) -> Any?,
        reference: AtomicReference<Any?>,
        action: suspend (Any?) -> Any?
    ) : this(null, block, reference, action, 19)

    /**
     * Picks one branch by kind and casts the slots to that branch's types. Kinds 22 to 27 and
     * every unmatched kind are handed to the private helpers below. Most branches start work
     * through callbacks and return Unit at once, without waiting for a result.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val _bs_launcher = receiver as bs.c0_2
                val _outerFlow = value as j3.w_2
                ab.m_2.k(_outerFlow, f7_2(capture1 as t5_2, capture2 as a7.b_2, _bs_launcher, null))
                return Unit
            }
            1 -> {
                val pointerScope = receiver as j3.w_2
                val state = capture1 as t5_2
                val handler = a7.b_2(state, value as k1.m_2, capture2 as k1.m_2, 7)
                // Wraps the same state in a kind-0 block through the four-argument constructor.
                // That sets value = pointerScope, capture1 = state and capture2 = handler, which
                // are the casts case 0 applies.
                bs.f0_2.j(SyncTask(pointerScope, state, handler, 0))
                return Unit
            }
            2 -> {
                val tableIds = capture1 as IntArray
                val tracker = value as d9.j0_2
                val collector = receiver as es.j_2
                // Register interest in the tables before observing them.
                val observed = tracker.h
                val lock = observed.c as ReentrantLock
                var added = false
                // The lock covers only the counting loop, and the finally releases it even if an
                // id falls outside the counts array.
                lock.lock()
                try {
                    for (tableId in tableIds) {
                        val counts = observed.d as LongArray
                        if (counts[tableId]++ == 0L) {
                            observed.b = true
                            added = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                // The follow-up call is launched only when at least one table went from zero to
                // one observer, so already-observed tables trigger nothing extra.
                if (added) {
                    val context = w9.y_2.v(tracker.a)
                    bs.f0_2.H(context, d9.g_2(tracker, null, 1))
                }
                try {
                    tracker.i.q(d9.c0_2(Ref.ObjectRef<Any?>(), collector, capture2 as Array<String>, tableIds, 0))
                    throw a6.w_2()
                } catch (t: Throwable) {
                    // Unregister the tables again when observation ends.
                    val removed = tracker.h
                    val removeLock = removed.c as ReentrantLock
                    removeLock.lock()
                    try {
                        for (tableId in tableIds) {
                            val counts = removed.d as LongArray
                            // A count going from 1 to 0 sets removed.b, mirroring the registration
                            // step. Counts still above zero after the decrement leave the flag
                            // alone.
                            if (counts[tableId]-- == 1L) {
                                removed.b = true
                            }
                        }
                    } finally {
                        removeLock.unlock()
                    }
                    throw t
                }
            }
            3 -> {
                val _http_navKey = label as String?
                val _http_item = value as SearchProduct
                val context = capture1 as Context

                // A null label is sent as an empty string in the body, while case 4 passes the
                // nullable label through unchanged.
                UserApi.addProductToList(
                    AddProductToListBody(_http_navKey ?: "", _http_item.id),
                    ListActionCallback(context, _http_item, capture2 as d2.e1_2, 7),
                    ErrorToast(context, 10)
                )
                return Unit
            }
            4 -> {
                val _http_navKey = label as String?
                val _http_item = value as SearchProduct
                val context = capture2 as Context

                UserApi.deleteProductFromList(
                    DeleteProductFromListBody(_http_navKey, _http_item.id),
                    CompletionCallback(21, capture1 as () -> Any?, context),
                    ErrorToast(context, 11)
                )
                return Unit
            }
            5 -> {
                // Any result that is not a ds.n_2 is stored in latest and the call returns. Only a
                // ds.n_2 result reaches the terminal handling below.
                val result = (receiver as ds.o_2).a
                val latest = capture1 as Ref.ObjectRef<Any?>
                val failed = result is ds.n_2
                if (!failed) {
                    latest.element = result
                }
                val collector = capture2 as es.j_2
                if (!failed) {
                    return Unit
                }
                // A ds.m_2 carrying a non-null cause rethrows that cause, and nothing buffered is
                // emitted.
                val closeCause = (result as? ds.m_2)?.a
                if (closeCause != null) {
                    throw closeCause
                }
                // Otherwise the last stored value is emitted once, with a value identical to
                // fs.c_2.b emitted as null. latest is then set to fs.c_2.d so the value is not
                // emitted twice.
                val last = latest.element
                if (last != null) {
                    collector.e(if (last !== fs.c_2.b) last else null)
                }
                latest.element = fs.c_2.d
                return Unit
            }
            6 -> {
                val state = capture1 as es.a1_2
                // The receiver's ordinal selects the command. 0 calls value.b with the shared
                // state, 1 does nothing, 2 resets the state to capture2, and any other ordinal
                // throws.
                when ((receiver as es.t0_2).ordinal) {
                    0 -> (value as es.i_2).b(state)
                    1 -> {
                    }
                    2 -> {
                        val initial = capture2
                        // The reset is refused only when the initial value is the es.r0_2.a
                        // marker. Any other initial value, including null, is written through
                        // state.j.
                        if (initial === es.r0_2.a) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        state.j(null, initial)
                    }
                    else -> throw a6.w_2()
                }
                return Unit
            }
            7 -> {
                val upstream = value as es.i_2
                val state = capture1 as es.a1_2
                val started = label as es.x0_2
                // The started value is compared by identity. Identity with es.u0_2.a calls
                // upstream at once, any value other than the two es.u0_2 markers goes through a
                // command flow, and es.u0_2.b runs the es.r0_2.l step and then calls upstream.
                if (started === es.u0_2.a) {
                    upstream.b(state)
                    return Unit
                }
                if (started !== es.u0_2.b) {
                    val subscriptionCount = state.h()
                    // The command flow is built from the state's subscription count, state.h(),
                    // and from started. Each resulting command is then handled by a kind-6 block.
                    val commandFlow = fs.j_2(es.w0_2(started, null), subscriptionCount, gr.j_2.a, -2, ds.a_2.SUSPEND)
                    val commands = es.r0_2.i(es.r0_2.i(es.w_2(commandFlow, d2.z1(2, null, 1), 0)))
                    // The four-argument constructor sets value = upstream, capture1 = state and
                    // capture2 = the initial value, matching the casts in case 6.
                    es.r0_2.g(commands, SyncTask(upstream, state, capture2, 6))
                    return Unit
                }
                es.r0_2.l(state.h(), es.h0_2(2, null, 0))
                upstream.b(state)
                return Unit
            }
            8 -> {
                val dragState = value as f1.d_2
                // When label already equals the current value of dragState.e, nothing is called,
                // and the optional callback below is not run either.
                if (label == dragState.e.value) {
                    return Unit
                }
                f1.d_2.c(dragState, label, (capture1 as d2.e1_2).value as f1.j_2, null, 12)
                ((capture2 as d2.e1_2).value as ((Any?) -> Any?)?)?.invoke(dragState.d())
                return Unit
            }
            9 -> {
                val workSpecId = (value as ea.p_2).c
                val worker = label as Worker
                val backgroundExecutor: ExecutorService = worker.b.b
                val infoFuture = ab.m_2.y(w0.c_2(3, backgroundExecutor, w9.z_2(worker, 1)))
                // A null result stops the block with an IllegalStateException naming the work spec
                // id, before any notification update is attempted.
                val foregroundInfo = x9.e0_2.a(infoFuture, worker) as w9.k?
                    ?: throw IllegalStateException(
                        "Worker was marked important ($workSpecId) but did not provide ForegroundInfo"
                    )
                w9.r_2.e().a(fa.l_2.a, "Updating notification for $workSpecId")
                val updater = capture1 as fa.m_2
                val context = capture2 as Context
                val id: UUID = worker.b.a
                val taskExecutor = updater.a.b as d9.x_2
                val future = ab.m_2.y(w0.c_2(2, taskExecutor, bm.e_2(updater, id, foregroundInfo, context, 4)))
                // Await the future without blocking the thread.
                if (future.isDone) {
                    try {
                        return r4.g_2.g(future)
                    } catch (e: ExecutionException) {
                        throw e.cause ?: cr.g_2()
                    }
                }
                // Otherwise the block suspends until the listener registered on the future resumes
                // it. A cancellation handler is installed on the continuation, built from the same
                // future.
                return suspendCancellableCoroutine { continuation ->
                    future.a(r4.n_2(future, continuation, 0), r4.l_2.INSTANCE)
                    continuation.invokeOnCancellation(q3.d0_2(future, 8))
                }
            }
            10 -> {
                val node = value as i1.i_2
                val p0 = node.p0
                val job = bs.f0_2.q((receiver as bs.c0_2).r())
                // Only a CancellationException is recorded here. Any other failure leaves this
                // null, so p0.I receives null for normal completion and for ordinary exceptions
                // alike.
                var cancellation: CancellationException? = null
                try {
                    // node.u0 stays true only while this block runs. The finally clears it along
                    // with node.s0 on every exit path.
                    node.u0 = true
                    val mutex = node.m0
                    mutex.e(g1.w0_2.Default, d2.a2_2(capture1 as i1.i2_2, node, capture2 as i1.d_2, job, null, 4))
                    p0.L()
                } catch (e: CancellationException) {
                    cancellation = e
                    throw e
                } finally {
                    node.u0 = false
                    p0.I(cancellation)
                    node.s0 = false
                }
                return Unit
            }
            11 -> {
                collectSuspend()
                return Unit
            }
            12 -> {
                val query = label as d2.e1_2
                // Only queries longer than two characters start a search. For example, "ab"
                // replaces the result state with an empty list, while "abc" collects the query
                // flow into a SearchCollector.
                if ((query.value as String).length > 2) {
                    val queries = es.r0_2.h(d2.a0_2.D(bm.j_2(query, 15)), 500L)
                    es.r0_2.g(
                        queries,
                        SearchCollector(value as bs.c0_2, query, capture1 as d2.e1_2, capture2 as Context, null)
                    )
                } else {
                    (capture1 as d2.e1_2).value = emptyList<Any?>()
                }
                return Unit
            }
            13 -> {
                val viewModel = label as AddressFormViewModel
                val first = (value as d2.e1_2).value as String
                val second = (capture1 as d2.e1_2).value as String
                viewModel.submit(first, second, AlertCallback(capture2 as Context, 19))
                return Unit
            }
            14 -> {
                val viewModel = label as AddressFormViewModel
                val body = value as AddAddressBody
                val context = capture2 as Context
                val onSuccess = SuccessNavigator(capture1 as q8.z_2, context)
                val onError = AlertCallback(context, 20)
                // The loading flag is set before the request starts. Both StateAdapters receive
                // the view model, so the success and error paths each get access to it.
                viewModel.loading.j(true)
                UserApi.addAddress(body, StateAdapter(1, onSuccess, viewModel), StateAdapter(2, onError, viewModel))
                return Unit
            }
            15 -> {
                val key = value as String
                // A key with no entry in the map skips the call on the item but still continues
                // with the index lookup.
                val item = (label as Map<*, *>)[key] as v2.o_2?
                item?.a(v2.l_2(1, 3))
                bs.f0_2.k(100L)
                val index = (capture1 as List<*>).indexOf(key)
                // A key absent from the list returns before anything is scrolled.
                if (index == -1) {
                    return Unit
                }
                // Each position counts as 100 units, shifted back by 50 and clamped at zero. For
                // example, index 0 gives -50, which becomes 0, and index 3 gives 250.
                val offset = index * 100 - 50
                g1.p1_2.f(capture2 as g1.p1_2, if (offset >= 0) offset else 0)
                return Unit
            }
            16 -> {
                val context = capture2 as Context
                val viewModel = capture1 as AddressViewModel
                // A non-null selection in value fetches locations for the selected address. A null
                // selection clears towns and districts and reloads cities instead.
                if ((value as d2.e1_2).value as Address? != null) {
                    val onError = AlertCallback(context, 22)
                    val address = viewModel.selectedAddress.d() as Address?
                    if (address != null) {
                        viewModel.loading.k(true)
                        // The request keys differ from the Address field names: city maps to
                        // "city", district to "town" and neighborhood to "district".
                        val params = mapOf(
                            "city" to address.city,
                            "town" to address.district,
                            "district" to address.neighborhood
                        )
                        val onLoaded = AddressCallback(viewModel, context, 0)
                        val onFailure = CompletionCallback(27, onError, viewModel)
                        val adapter = ResultAdapter(onLoaded, 29)
                        // The continuation resumes right after enqueue returns, so this block does
                        // not wait for the response. The outcome is reported only through
                        // AddressCallback and the failure callbacks.
                        suspendCoroutine<Any?> {
                            ApiSession.ensureInitialized()
                            ApiClientProvider.get().enqueue(
                                ApiRequest("Logistic", "default", null, null, null, 3804),
                                RequestCallback(params, adapter, LocationApi, onFailure),
                                ErrorHandler(LocationApi, onFailure, true, 0)
                            )
                            it.resume(Unit)
                        }
                    }
                } else {
                    viewModel.towns.k(null)
                    viewModel.districts.k(null)
                    viewModel.loadCities(null, AlertCallback(context, 23))
                }
                return Unit
            }
            17 -> {
                val viewModel = label as PurchasesViewModel
                val first = (value as d2.e1_2).value as String
                val second = (capture1 as d2.e1_2).value as String
                val onError = AlertCallback(capture2 as Context, 25)
                ApiSession.ensureInitialized()
                // Empty strings are sent as null, so "" becomes null and "x" stays "x". Checking
                // length <= 0 is the same as checking for an empty string.
                val query = LastPurchasedItemsQuery(
                    if (first.length <= 0) null else first,
                    if (second.length <= 0) null else second
                )
                val body = LastPurchasedItemsBody(query, AccountStore.getUserId())
                val onSuccess = ResultAdapter(viewModel, 7)
                val onFailure = ResultAdapter(onError, 8)
                // The request is wrapped as an ApiResponse and an HttpRequest with a JSON response
                // format, then handed to a RequestJob. The continuation resumes right after that
                // hand-off, so the results reach the view model only through the two adapters.
                suspendCoroutine<Any?> {
                    ApiClientProvider.get()
                    val request = ApiRequest("User", null, "lastPurchasedItems", body, null, 4038)
                    val call = ApiResponse(request, null)
                    val httpRequest = HttpRequest(
                        request.url,
                        request.method,
                        request.body,
                        request.queryParams,
                        request.headers,
                        128
                    )
                    httpRequest.responseFormat = ResponseFormat.JSON
                    bs.f0_2.z(bs.d1_2.a, null, null, RequestJob(httpRequest, call, onFailure, onSuccess, null, 10), 3)
                    it.resume(Unit)
                }
                return Unit
            }
            18 -> {
                fetchJson()
                return Unit
            }
            19 -> {
                val reference = capture1 as AtomicReference<Any?>
                val scope = receiver as bs.c0_2
                // A new session pairs this scope's job with the result of the block applied to the
                // scope. getAndSet publishes it before the previous session is stopped.
                val job = bs.f0_2.q(scope.r())
                val session = q2.r_2(job, (value as (Any?) -> Any?).invoke(scope))
                val previous = reference.getAndSet(session) as q2.r_2?
                if (previous != null) {
                    val previousJob = previous.a
                    previousJob.cancel(null)
                    previousJob.join()
                }
                try {
                    // The action receives the session's own value, session.b, and its result
                    // becomes the result of invoke.
                    return (capture2 as suspend (Any?) -> Any?).invoke(session.b)
                } finally {
                    // Clear the slot unless a newer session has already replaced this one.
                    while (!reference.compareAndSet(session, null) && reference.get() === session) {
                    }
                }
            }
            20 -> {
                val viewModel = label as AddressViewModel
                val first = (value as d2.e1_2).value as String
                val second = (capture1 as d2.e1_2).value as String
                viewModel.updateAddress(first, second, ErrorMessage(capture2 as Context, 6))
                return Unit
            }
            21 -> {
                val listId = value as String
                val context = capture1 as Context
                val onSuccess = SuccessNavigator(context, capture2 as q8.z_2, 2)
                val onError = ErrorMessage(context, 14)
                val body = DeleteListBody(listId)
                // The success path wraps the navigator in a ResultAdapter and then in a
                // ResponseMapper. The error path uses the same ErrorMessage both inside the
                // RequestCallback and in the ErrorHandler.
                val adapter = ResultAdapter(onSuccess, 21)
                val userId = AccountStore.getUserId()
                val mapper = ResponseMapper(adapter, 4)
                // As in case 16, the continuation resumes right after enqueue, so deleting the
                // list completes through the callbacks.
                suspendCoroutine<Any?> {
                    ApiSession.ensureInitialized()
                    ApiClientProvider.get().enqueue(
                        ApiRequest("User", userId, null, null, null, 3804),
                        RequestCallback(body, mapper, UserApi, onError),
                        ErrorHandler(UserApi, onError, true, 0)
                    )
                    it.resume(Unit)
                }
                return Unit
            }
            22 -> return settleToTarget(receiver)
            23 -> return loadCollections()
            24 -> return syncCart()
            25 -> return addProductToList()
            26 -> return detectDrag(receiver)
            // runSession returns Nothing, so kind 27 can only leave invoke by throwing and never
            // falls through to the else branch.
            27 -> runSession(receiver)
            else -> return runTransaction()
        }
    }

    /**
     * Sends a GET request to the endpoint's URL with an Accept header for JSON plus every entry of
     * the header map in label. Each header key and value must be a String, or the cast fails into
     * the catch below.
     */
    private suspend fun fetchJson() {
        val _fetchJson_url = this.value as Endpoint
        val _fetchJson_onSuccess = this.capture1 as suspend (JSONObject) -> Any?
        val _fetchJson_onError = this.capture2 as suspend (String) -> Any?
        val arrayOfStringInInException = label as Map<*, *>
        try {
            val connection = (_fetchJson_url.url.openConnection()) as HttpsURLConnection
            connection.requestMethod = "GET"
            connection.setRequestProperty("Accept", "application/json")
            for (item in arrayOfStringInInException)
                connection.setRequestProperty(item.key as String, item.value as String)
            val responseCode = connection.responseCode
            // Only HTTP 200 counts as success. Any other code, for example 404, reports "Bad
            // response code: 404" to onError without reading the body.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val inputStream = connection.inputStream
                val reader = BufferedReader(InputStreamReader(inputStream))
                val sb = StringBuilder()
                // The empty first value is appended once before the first readLine. Lines are
                // joined without separators, so "{" and "}" become "{}", which is still valid
                // JSON.
                var line: String? = ""
                while (line != null) {
                    sb.append(line)
                    line = reader.readLine()
                }
                reader.close()
                inputStream.close()
                // A body that is not a JSON object makes the JSONObject constructor throw, and the
                // catch turns that into an onError call.
                val json = JSONObject(sb.toString())
                _fetchJson_onSuccess.invoke(json)
            } else {
                _fetchJson_onError.invoke("Bad response code: $responseCode")
            }
        } catch (e: Exception) {
            // The catch also covers exceptions thrown by onSuccess itself, because that call is
            // inside the try. When the exception has no message, its toString is used.
            _fetchJson_onError.invoke(e.message ?: e.toString())
        }
    }

    /**
     * Handles kind 22. When the node's current value differs from the target, it starts the node's
     * animation, if there is one. Otherwise it animates the offset from its current value down to
     * 0.
     */
    private suspend fun settleToTarget(receiver: Any?): Any? {
        val target = capture1 as q8.j_2
        val node = value as f1.p0_2
        val scope = receiver as bs.c0_2
        val currentValue = node.c
        val offset = node.Y
        if (currentValue.value != target) {
            val animation = node.e
            if (animation != null) {
                // A node without an animation does nothing in this branch.
                f1.f0_2.a(node.h0, f1.j0_2(animation, node, target, null))
            }
        } else {
            // Integer division by one million converts the duration value. For example, 300000000
            // becomes 300, and any value below one million becomes 0.
            val durationMillis = ((capture2 as f1.j1_2).l.value as Number).toLong() / 1000000
            val start = offset.h()
            // The spec length scales with the remaining offset. For example, offset 0.5 with
            // duration 300 gives 150, and toInt truncates any fraction.
            val spec = f1.e_2.o((offset.h() * durationMillis).toInt(), 6, null)
            f1.e_2.e(start, 0.0f, spec, al.a_2(scope, node, target, 10), 4)
        }
        return Unit
    }

    /**
     * Handles kind 24. It asks the cart view model to load, passing the scope, view model,
     * capture1 and context to the CartCallback and the same context to the error message.
     */
    private suspend fun syncCart(): Any? {
        val _syncCart_sess = label as CartViewModel
        val _observeItems_scope = value as bs.c0_2
        val _observeItems_capturedKs = capture1 as d2.x2_2
        val _observeItems_sess = capture2 as Context
        _syncCart_sess.load(
            CartCallback(_observeItems_scope, _syncCart_sess, _observeItems_capturedKs, _observeItems_sess),
            ErrorMessage(_observeItems_sess, 22)
        )
        return Unit
    }

    /**
     * Handles kind 23. The name and callback from capture1 and capture2 go to the
     * ListActionCallback, while fetchLists itself takes no arguments here.
     */
    private suspend fun loadCollections(): Any? {
        val _loadCollections_queryKey = value as Context
        val _loadCollections_name = capture1 as String
        val cb = capture2 as q8.z_2
        UserApi.fetchLists(
            ListActionCallback(_loadCollections_queryKey, _loadCollections_name, cb, 18),
            ErrorMessage(_loadCollections_queryKey, 21)
        )
        return Unit
    }

    /**
     * Handles kind 25. It works like case 3 but takes the id from the ProductDetail's product, and
     * a null label is again sent as an empty string.
     */
    private suspend fun addProductToList(): Any? {
        val _addProductToList_item = value as ProductDetail

        UserApi.addProductToList(
            AddProductToListBody(
                label as String? ?: "",
                _addProductToList_item.product.id
            ),
            ListActionCallback(capture1 as Context, _addProductToList_item, capture2 as d2.e1_2, 20),
            ErrorMessage(capture1 as Context, 25)
        )
        return Unit
    }

    /**
     * Handles kind 26. The drag and end handlers are built from the scope and the two state slots
     * and passed on with the pointer scope.
     */
    private suspend fun detectDrag(receiver: Any?): Any? {
        val pointerScope = receiver as j3.w_2
        val onDrag = t1.g1_2(value as bs.c0_2, capture1 as d2.e1_2, null)
        val onEnd = i1.n1_2(capture2 as d2.e1_2, 6)
        bs.f0_2.j(d2.a2_2(pointerScope, onDrag, onEnd, i1.v0_2(pointerScope), null))
        return Unit
    }

    private suspend fun runSession(receiver: Any?): Nothing {
        val session = receiver as q3.r0_2
        bs.f0_2.j(d2.a2_2(session, value as (Any?) -> Any?, capture1 as v1.c_2, capture2 as v1.q_2, null, 16))
        throw a6.w_2()
    }

    /**
     * Handles kind 28 and any other kind not matched above. The captured Rect is copied field by
     * field into an m4.k, and the result passes through x2.f0_2.r before reaching the consumer.
     */
    private suspend fun runTransaction(): Any? {
        val _runTransaction_action = label as w3.e_2
        val tx = value as ScrollCaptureSession
        val capturedRect = capture1 as Rect
        val rect = m4.k(
            capturedRect.left,
            capturedRect.top,
            capturedRect.right,
            capturedRect.bottom
        )
        val captured = w3.e_2.a(_runTransaction_action, tx, rect) as m4.k
        (capture2 as Consumer<Any?>).accept(x2.f0_2.r(captured))
        return Unit
    }

    /**
     * Handles kind 11. It runs the request and hands off one of three outcomes to bs.f0_2.H, using
     * the same first argument each time.
     */
    private suspend fun collectSuspend() {
        val request = value as ApiRequest
        val _collectSuspend_action = capture2 as (Any?) -> Any?
        val result = runCatching { ApiExecutor.execute(JsonParser, request) as ApiResponse? }
        if (result.isSuccess) {
            val response = result.getOrNull()
            // A successful but null response goes to the error action in capture2 through
            // ErrorDispatch. Only a non-null response reaches the success action in capture1.
            if (response != null) {
                bs.f0_2.H(gs.o_2.a, ResultDispatch(capture1 as (Any?) -> Any?, response, null, 0))
            } else {
                bs.f0_2.H(gs.o_2.a, ErrorDispatch(1, null, _collectSuspend_action))
            }
        } else {
            // On failure, the Result itself is passed to ResultDispatch together with the action
            // in capture2, with flag 1 instead of the 0 used for success.
            bs.f0_2.H(gs.o_2.a, ResultDispatch(_collectSuspend_action, result, null, 1))
        }
    }
}
