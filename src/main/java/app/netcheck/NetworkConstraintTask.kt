/*
 * One suspend-lambda class holds many unrelated coroutine bodies, and the stateId fixed at
 * construction picks which one runs. invoke asks create for a fresh copy bound to the lambda
 * argument, then drives invokeSuspend with a Unit result. Each branch follows the same pattern: on
 * its first entry (label 0) it unpacks receiver, firstArg and secondArg, sets label, and makes one
 * suspending call. If that call returns COROUTINE_SUSPENDED, the method returns the marker and is
 * re-entered later with the call's outcome, where getOrThrow rethrows any failure before the
 * finishing step. Branches that need values after resuming park them in receiver or firstArg,
 * because locals are lost once the method returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.netcheck

import android.content.Context
import android.net.NetworkCapabilities
import android.os.Build
import app.retry.ApiKind
import app.retry.Category2
import app.retry.CmsSearchRequests
import api.SearchResponseHandler
import app.retry.SearchType
import app.retry.UserAccountApi
import callbacks.ResultCallback
import campaignactions.CampaignContextAction
import com.selvovo.android.GratisMainActivity
import com.selvovo.android.core.client.models.AddToMarketingListBody
import com.selvovo.android.core.client.models.Campaign
import contextcallbacks.ContextCallback
import app.rio.HttpMethod
import network.ApiClients
import requests.RequestSpec
import responses.ErrorResponseHandler
import scanner.BarcodeSearchViewModel
import scanner.ScanStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Coroutine body shared by several suspend blocks; [stateId] selects the block that runs.
 */
class NetworkConstraintTask(
    var receiver: Any?,
    var firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val stateId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 means not started, and 1 (or 1 and 2 in branch 12) means waiting on that
     * branch's suspending call. Any other value on re-entry raises IllegalStateException.
     */
    var label: Int = 0

    /**
     * Each secondary constructor fixes one stateId. This one builds branch 18 with the deferred in
     * firstArg and the block in secondArg; receiver stays null until create stores the scope
     * there.
     */
    constructor(deferred: bs.u_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) :
        this(null, deferred, block, completion, 18)

    /**
     * Builds branch 16 with the node in secondArg. receiver and firstArg start null because that
     * branch uses them to keep the lock and node across its suspension.
     */
    constructor(node: f1.p0_2, completion: Continuation<Any?>?) :
        this(null, null, node, completion, 16)

    /**
     * Builds branch 27: the object whose h field receives the scope goes in firstArg, and the
     * block to run goes in secondArg.
     */
    constructor(logic: i1.t1_2, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) :
        this(null, logic, block, completion, 27)

    /**
     * General form used by create and by branch 24; receiver is left null so a caller can fill it
     * afterwards.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, stateId: Int) :
        this(null, first, second, completion, stateId)

    /**
     * Builds branch 13; the block and its extra argument are called later together with the scope
     * that create puts in receiver.
     */
    constructor(block: qr.f, arg: ae.g_2, completion: Continuation<Any?>?) :
        this(null, block, arg, completion, 13)

    /**
     * Builds branch 28, the only constructor that fills receiver up front. create's fallback
     * copies receiver, so the block survives into the fresh instance.
     */
    constructor(block: qr.f, scope: i1.v0_2, velocity: j3.s_2, completion: Continuation<Any?>?) :
        this(block, scope, velocity, completion, 28)

    /**
     * Dispatches on stateId. Each branch returns Unit when finished, or COROUTINE_SUSPENDED while
     * its one suspending call is pending.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateId) {
            0 -> {
                // The interaction is removed from interactions on every exit: normal completion, a
                // throw from the first call, or a failed resume. This acts like a finally block
                // that spans the suspension.
                val interaction = secondArg as k1.o_2
                val interactions = (firstArg as a2.d_2).f
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        // Rethrows a failure delivered by the suspended a call, after which the
                        // catch removes the interaction.
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        interactions.remove(interaction)
                        throw e
                    }
                } else {
                    // On first entry the result is the Unit passed by invoke; getOrThrow only
                    // throws if the coroutine was started with a failure.
                    result.getOrThrow()
                    try {
                        val source = receiver as a2.l_2
                        // label is set before the call, so a suspension resumes in the label-1
                        // path rather than restarting the branch.
                        label = 1
                        if (source.a(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        interactions.remove(interaction)
                        throw e
                    }
                }
                // Reached either when a finished without suspending or when it resumed
                // successfully.
                interactions.remove(interaction)
                return Unit
            }
            // Collects the flow returned by the firstArg object's a() into a collector built from
            // secondArg and the scope. The branch ends when collection ends.
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as bs.c0_2
                    val flow = (firstArg as k1.l_2).a()
                    val collector = a2.g_2(0, secondArg as a2.q_2, scope)
                    label = 1
                    if (flow.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Runs inside a producer scope. It obtains a network request from firstArg and reports
            // constraint states to the producer through callback, choosing the shared-callback
            // path or the per-request path by SDK level.
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val producer = receiver as ds.v_2
                    val request = (firstArg as w9.e_2).a()

                    // When there is no request, null goes to the producer's b0 and the branch
                    // returns without registering anything with the connectivity manager.
                    if (request == null) {
                        (producer as ds.u_2).b0(null)
                        return Unit
                    }

                    // The job is made from the producer and a block built on secondArg. callback
                    // combines the job with the producer and receives every state reported below.
                    val job = bs.f0_2.z(
                        producer, null, null,
                        a2.w_2(secondArg as aa.h, producer, null, 1),
                        3
                    )
                    val callback = aa.f(0, job, producer)

                    val registration: Function0<*>
                    // On API 30 and above, all requests share one default-network callback. The
                    // map aa.l_2.c, guarded by the lock aa.l_2.b, ties each callback to its
                    // request. The system callback is registered only when the map goes from empty
                    // to non-empty: with two tasks, the first registers and the second only adds
                    // its entry.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val sharedCallback = aa.l_2.a
                        val connectivityManager = (secondArg as aa.h).a
                        synchronized(aa.l_2.b) {
                            val callbacks = aa.l_2.c
                            val empty = callbacks.isEmpty()
                            callbacks.put(callback, request)
                            if (empty) {
                                w9.r_2.e().a(aa.q_2.a, "NetworkRequestConstraintController register shared callback")
                                connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                            }
                            w9.r_2.e().a(aa.q_2.a, "NetworkRequestConstraintController send initial capabilities")
                            // Capabilities are cached in aa.l_2.d, and aa.l_2.e marks the cache as
                            // filled. Only the first caller queries the connectivity manager. A
                            // separate flag is used because a null capabilities value is a valid
                            // cached result.
                            val capabilities: NetworkCapabilities?
                            if (aa.l_2.e) {
                                capabilities = aa.l_2.d
                            } else {
                                capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                                aa.l_2.d = capabilities
                                aa.l_2.e = true
                            }
                            // The new callback gets an initial state at once, still under the
                            // lock. It receives aa.a_2.a when aa.l_2.f is false and the request
                            // can be satisfied by the cached capabilities, and aa.b_2(7)
                            // otherwise.
                            callback.invoke(
                                if (!aa.l_2.f && request.canBeSatisfiedBy(capabilities)) aa.a_2.a else aa.b_2(7)
                            )
                        }
                        // The registration built from callback and the connectivity manager is
                        // kept as a Function0 and passed to onClose further down.
                        registration = aa.k(0, callback, connectivityManager)
                    } else {
                        // Below API 30, each request registers its own network callback, with no
                        // shared registry.
                        aa.e_2.c
                        val connectivityManager = (secondArg as aa.h).a
                        val networkCallback = aa.e_2(callback)
                        // registered turns true only after registerNetworkCallback returns. The
                        // registration handle therefore knows whether registration actually
                        // succeeded when it runs.
                        val registered = Ref.BooleanRef()
                        try {
                            w9.r_2.e().a(aa.q_2.a, "NetworkRequestConstraintController register callback")
                            connectivityManager.registerNetworkCallback(request, networkCallback)
                            registered.element = true
                        } catch (e: RuntimeException) {
                            // Only exceptions that the yr.r_2.K check matches against the name
                            // TooManyRequestsException are absorbed; any other RuntimeException
                            // propagates. When absorbed, callback gets aa.b_2(7) and registered
                            // stays false.
                            if (!yr.r_2.K(e.javaClass.name, "TooManyRequestsException", false)) {
                                throw e
                            }
                            w9.r_2.e().b(aa.q_2.a, "NetworkRequestConstraintController couldn't register callback", e)
                            callback.invoke(aa.b_2(7))
                        }
                        registration = aa.d_2(registered, connectivityManager, networkCallback, 0)
                    }
                    // The branch suspends in fg.u1_2.u with the producer and onClose, and returns
                    // Unit only once that call completes.
                    val onClose = aa.g_2(0, registration)
                    label = 1
                    if (fg.u1_2.u(producer, onClose, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Keeps the trackers in tracker.a whose a(spec) is true and maps each to the flow
            // b(spec.j). It combines those flows through es.r0_2.i and aa.o_2, then collects the
            // result with a collector built from secondArg and spec.
            3 -> {
                val spec = firstArg as ea.p_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val tracker = receiver as aa.p_2
                    val matching = tracker.a.filter { (it as ba.d_2).a(spec) }
                    val flows = matching.map { (it as ba.d_2).b(spec.j) }
                    // The flows are copied into an array, which is the form aa.o_2 takes.
                    val flowArray = flows.toList().toTypedArray()
                    val combined = es.r0_2.i(aa.o_2(flowArray, 0))
                    val collector = a2.g_2(1, secondArg as aa.j_2, spec)
                    label = 1
                    if (combined.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Runs the receiver block with firstArg, then calls bs.f0_2.h on the secondArg scope.
            // That final call is reached only if the block finishes without throwing.
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = receiver as Function2<Any?, Any?, Any?>
                    val argument = firstArg
                    label = 1
                    if (block.invoke(argument, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                bs.f0_2.h(secondArg as bs.c0_2, b2.h())
                return Unit
            }
            // latest is a mutable holder handed to the collector, so the collector can keep a
            // value from one emission to the next while the flow built from the firstArg function
            // is collected.
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as bs.c0_2
                    val latest = Ref.ObjectRef<Any?>()
                    val flow = d2.a0_2.D(firstArg as Function0<Any?>)
                    val collector = b2.p_2(latest, scope, secondArg as Function2<Any?, Any?, Any?>, 0)
                    label = 1
                    if (flow.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Calls the qr.f block with the m field of secondArg (cast to b2.v_2) and the receiver
            // state; an m of another type fails the cast.
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val state = receiver as b2.v3_2
                    val block = firstArg as qr.f
                    val target = (secondArg as b2.y_2).m as b2.v_2
                    label = 1
                    if (block.c(target, state, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Same as branch 6, but the receiver is a Pair: the first element must be a b2.v3_2
            // state, and the second is passed to the block as an extra value.
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val pair = receiver as Pair<*, *>
                    val state = pair.first as b2.v3_2
                    val value = pair.second
                    val block = firstArg as qr.g_2
                    val target = (secondArg as b2.y_2).m as b2.v_2
                    label = 1
                    if (block.d(target, state, value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // The BooleanRef in firstArg is read once, on first entry: true sends the interaction
            // to holder.c, false to holder.d.
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val holder = receiver as a7.b_2
                    val source = (if ((firstArg as Ref.BooleanRef).element) holder.c else holder.d) as k1.m_2
                    val interaction = secondArg as k1.d_2
                    label = 1
                    if (source.b(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Animates the receiver toward 1.0f with the firstArg spec. secondArg is invoked only
            // after that call finishes normally; a throw skips it.
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val animatable = receiver as f1.d_2
                    val target = 1.0f
                    val spec = firstArg as f1.o1_2
                    label = 1
                    if (f1.d_2.c(animatable, target, spec, null, this, 12) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                (secondArg as Function0<*>).invoke()
                return Unit
            }
            // Marks the scan as Processing, then sends a barcode search whose single parameter
            // maps "barcode" to firstArg. Success goes to onResult, built from the view model and
            // navigator, and failures go to onFailure.
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = receiver as BarcodeSearchViewModel
                    val barcode = firstArg as String
                    val navigator = secondArg as q8.z_2
                    label = 1
                    viewModel.scanState.j(ScanStatus.Processing)
                    val searchRequests = CmsSearchRequests
                    val onResult = aa.f(3, viewModel, navigator)
                    val onFailure = ResultCallback(viewModel, 5)
                    SearchType.values()
                    Category2.values()
                    ApiKind.values()
                    HttpMethod.GET
                    val params = mapOf(Pair("barcode", barcode))
                    // The continuation is resumed before getOrThrow is called, so getOrThrow
                    // returns the stored Unit instead of COROUTINE_SUSPENDED, and the branch
                    // returns Unit.
                    val continuation = SafeContinuation(intercepted())
                    GratisMainActivity.Companion
                    ApiClients.client().execute(
                        RequestSpec("Search", "default", null, null, null, 3804),
                        SearchResponseHandler(params, onResult, searchRequests, onFailure),
                        ErrorResponseHandler(searchRequests, onFailure, false, 0)
                    )
                    // Resumed once the request is issued; the result is delivered through the
                    // callbacks.
                    continuation.resumeWith(Result.success(Unit))
                    if (continuation.getOrThrow() === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            11 -> {
                // outcome becomes Unit if the branch is ever resumed; on first entry it is always
                // COROUTINE_SUSPENDED.
                val outcome: Any
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    outcome = Unit
                } else {
                    result.getOrThrow()
                    val scope = receiver as bs.c0_2
                    val target = firstArg as d2.c2_2
                    val value = secondArg as d2.b1_2
                    label = 1
                    // The call's result is not checked; the block stays suspended afterwards.
                    target.c(scope, value, this)
                    outcome = COROUTINE_SUSPENDED
                }
                return outcome
            }
            // Has two suspension points. With EmptyCoroutineContext it collects the flow directly
            // with a collector for the scope (label 1). Otherwise it wraps the collection in a
            // block and runs it through bs.f0_2.H with that context (label 2). Either label is
            // accepted on resume.
            12 -> {
                val flow = secondArg as es.i_2
                val context = firstArg as CoroutineContext
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as d2.t1_2
                    if (context == EmptyCoroutineContext) {
                        val collector = d2.v2_2(scope, 0)
                        label = 1
                        if (flow.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } else {
                        val block = a2.w_2(flow, scope, null, 9)
                        label = 2
                        if (bs.f0_2.H(context, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Calls the firstArg block with the scope that create placed in receiver and the
            // secondArg argument.
            13 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as bs.c0_2
                    val block = firstArg as qr.f
                    val argument = secondArg as ae.g_2
                    label = 1
                    if (block.c(scope, argument, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Builds a flow from a function wrapping firstArg and collects it with a collector
            // that holds the scope, that same source and secondArg.
            14 -> {
                val source = firstArg as f1.j1_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as d2.t1_2
                    val flow = d2.a0_2.D(e1.p_2(source, 0))
                    val collector = b2.p_2(scope, source, secondArg as d2.e1_2, 1)
                    label = 1
                    if (flow.b(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Awaits es.r0_2.g on a producer-backed flow built from source and a block built from
            // events, owner and source; the suspending result is only checked for
            // COROUTINE_SUSPENDED.
            15 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val owner = receiver as ej.l_2
                    val events = firstArg as ej.i_2
                    val source = secondArg as ej.e_2
                    label = 1
                    ej.l_2.z
                    val producer = a2.w_2(source, null, 15)
                    val value = es.r0_2.g(
                        es.c_2(producer, EmptyCoroutineContext, -2, ds.a_2.SUSPEND),
                        an.c_2(events, owner, source, null, 1),
                        this
                    )
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // The node's lock g0 is acquired before updating it. lock and node are stored in
            // receiver and firstArg first, because the resume path reloads them from there after a
            // suspension.
            16 -> {
                var node = secondArg as f1.p0_2
                val mutex: ks.a_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    node = firstArg as f1.p0_2
                    mutex = receiver as ks.c_2
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    ((f1.n1_2.a as Lazy<*>).value as o2.w_2).d(node, f1.a1_2.d, node.X)
                    val lock = node.g0
                    receiver = lock
                    firstArg = node
                    label = 1
                    if (lock.g(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    // Reached only when g acquired the lock without suspending; the resume path
                    // sets mutex from receiver instead.
                    mutex = lock
                }
                // The finally releases the lock through b(null) on every path after acquisition,
                // including a throw from x() or from the waiter.
                try {
                    node.d = node.x()
                    val waiter = node.Z
                    if (waiter != null) {
                        // A waiting continuation in Z is resumed with a fresh x() value and then
                        // cleared, so a later run cannot resume the same continuation twice.
                        waiter.resumeWith(Result.success(node.x()))
                    }
                    node.Z = null
                } finally {
                    mutex.b(null)
                }
                return Unit
            }
            // Stores the loader's result into the firstArg ref. The ref is kept in receiver across
            // the suspension; a failed resume throws before the assignment, so the ref keeps its
            // old value.
            17 -> {
                val value: Any?
                val target: Ref.ObjectRef<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    target = receiver as Ref.ObjectRef<Any?>
                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    target = firstArg as Ref.ObjectRef<Any?>
                    val loader = secondArg as f9.j_2
                    receiver = target
                    label = 1
                    value = loader.a(this)
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // A null result is stored as it is, replacing whatever the ref held.
                target.element = value
                return Unit
            }
            // Runs the block in the scope and settles the deferred with the outcome. The catch
            // covers Throwable on both first entry and resume, so failures reach the deferred
            // through Y instead of escaping, and the branch itself returns Unit.
            18 -> {
                val deferred: bs.t_2
                val outcome: Result<Any?>
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    deferred = receiver as bs.t_2
                    outcome = try {
                        Result.success(result.getOrThrow())
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as bs.c0_2
                    deferred = firstArg as bs.u_2
                    val block = secondArg as Function2<Any?, Any?, Any?>
                    outcome = try {
                        // The deferred replaces the scope in receiver, since only the deferred is
                        // needed after resuming.
                        receiver = deferred
                        label = 1
                        val value = block.invoke(scope, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        Result.success(value)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                val error = outcome.exceptionOrNull()
                val completable = deferred as bs.u_2
                if (error == null) {
                    // getOrNull yields the success value, which may itself be null and is passed
                    // to K unchanged.
                    completable.K(outcome.getOrNull())
                } else {
                    completable.Y(error)
                }
                return Unit
            }
            // Opens a channel from secondArg in the receiver scope and hands it to es.r0_2.j
            // together with the firstArg collector and true.
            19 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as bs.c0_2
                    val collector = firstArg as es.j_2
                    val channel = (secondArg as fs.e_2).g(scope)
                    label = 1
                    if (es.r0_2.j(collector, channel, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Calls the firstArg operator's c with the scope and the secondArg collector.
            20 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as bs.c0_2
                    val operator = firstArg as es.n_2
                    val collector = secondArg as es.j_2
                    label = 1
                    if (operator.c(scope, collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // After source.b finishes, the nullable handle in secondArg has a() called. It is
            // skipped when the handle is null or when b throws.
            21 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val source = receiver as k1.m_2
                    val interaction = firstArg as k1.k
                    label = 1
                    if (source.b(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val handle = secondArg as bs.s0_2?
                if (handle != null) {
                    handle.a()
                }
                return Unit
            }
            // Adds the user to the marketing list for the campaign's code. The callbacks are built
            // with ids 0, 27 and 23, and the fallback branch differs only in using 1, 28 and 28.
            22 -> {
                val campaign = firstArg as Campaign
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val campaignCode = campaign.campaignCode
                    val context = secondArg as Context
                    val onJoined = CampaignContextAction(context, campaign, 0)
                    val onError = ContextCallback(context, 27)
                    label = 1
                    val value = UserAccountApi.addToMarketingList(
                        AddToMarketingListBody(campaignCode),
                        ResultCallback(onJoined, 23),
                        onError,
                        this
                    )
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // The d field of firstArg is true for the whole run of the block. It is set back to
            // false on each exit: normal finish, a throw from the first call, and a throw on
            // resume.
            23 -> {
                val scrolling = (firstArg as i1.m_2).d
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        scrolling.setValue(false)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    val scope = receiver as i1.z0_2
                    scrolling.setValue(true)
                    try {
                        val block = secondArg as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        scrolling.setValue(false)
                        throw e
                    }
                }
                scrolling.setValue(false)
                return Unit
            }
            24 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val state = receiver as i1.m_2
                    val mutex = state.c
                    val scrollScope = state.b
                    val priority = firstArg as g1.w0_2
                    // Builds a branch-23 instance holding the state and the secondArg block. It
                    // runs through bs.f0_2.j inside g1.y0_2 with the priority, the state's mutex c
                    // and its scroll scope b, so the d flag covers the block's whole run.
                    val block = NetworkConstraintTask(state, secondArg, null, 23)
                    label = 1
                    if (bs.f0_2.j(g1.y0_2(priority, mutex, block, scrollScope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            25 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Wraps the scope and secondArg into an ac.r_2 callback with id 26 and passes
                    // it to the dragger; the branch ends when the dragger returns.
                    val scope = receiver as b2.w_2
                    val dragger = firstArg as i1.k0_2
                    val onDrag = ac.r_2(26, scope, secondArg as i1.p0_2)
                    label = 1
                    if (dragger.invoke(onDrag, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            26 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Same as branch 25, using a different scope type, id 27 and an i1.t1_2 in
                    // secondArg.
                    val scope = receiver as i1.r1_2
                    val dragger = firstArg as i1.k0_2
                    val onDrag = ac.r_2(27, scope, secondArg as i1.t1_2)
                    label = 1
                    if (dragger.invoke(onDrag, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            27 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as i1.z0_2
                    val logic = firstArg as i1.t1_2
                    // The scope is stored into logic.h before the block runs, so code reached from
                    // the block can read it. The block receives logic.i rather than the scope.
                    logic.h = scope
                    val block = secondArg as Function2<Any?, Any?, Any?>
                    val scrollScope = logic.i
                    label = 1
                    if (block.invoke(scrollScope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            28 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val block = receiver as qr.f
                    val scope = firstArg as i1.v0_2
                    // The c field of the secondArg value is converted by w2.a_2 before being
                    // passed to the block with the scope.
                    val velocity = w2.a_2((secondArg as j3.s_2).c)
                    label = 1
                    if (block.c(scope, velocity, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // Any stateId outside 0 to 28 lands here. It repeats branch 22 with the callback
                // ids 1, 28 and 28.
                val campaign = firstArg as Campaign
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val campaignCode = campaign.campaignCode
                    val context = secondArg as Context
                    val onJoined = CampaignContextAction(context, campaign, 1)
                    val onError = ContextCallback(context, 28)
                    label = 1
                    val value = UserAccountApi.addToMarketingList(
                        AddToMarketingListBody(campaignCode),
                        ResultCallback(onJoined, 28),
                        onError,
                        this
                    )
                    if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }

    /**
     * Returns a new instance for each start, so this object works as a reusable template. The
     * listed ids take the lambda argument as their receiver. 16 keeps only the node, since it uses
     * receiver and firstArg as scratch. 17 also starts with a null receiver. All other ids copy
     * receiver and ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val cont = completion as Continuation<Any?>
        return when (stateId) {
            1, 2, 5, 6, 7, 11, 12, 13, 14, 18, 19, 20, 23, 25, 26, 27 -> {
                val task = NetworkConstraintTask(firstArg, secondArg, cont, stateId)
                task.receiver = value
                task
            }
            16 -> NetworkConstraintTask(null, secondArg, cont, 16)
            17 -> NetworkConstraintTask(firstArg, secondArg, cont, 17)
            else -> NetworkConstraintTask(receiver, firstArg, secondArg, cont, stateId)
        }
    }

    /**
     * p2 must be a Continuation, otherwise the cast fails. The fresh instance starts with a Unit
     * success, so the first getOrThrow passes. The call returns Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as NetworkConstraintTask).invokeSuspend(Result.success(Unit))
}
