/*
 * Runs eleven suspend lambda bodies from one state-machine class. Each constructor stores a body
 * selector and up to six captured values. create copies them into a new instance tied to a given
 * completion, and invoke runs that copy's first step. invokeSuspend branches on the selector and
 * then on resumeLabel, which a body sets just before any call that may suspend, so a later resume
 * re-enters at the matching point. The four mutable argument fields also hold a body's live
 * locals, such as an iterator, lock, job or composition, across suspensions, and are read back on
 * resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.account.AccountActions
import app.callbacks.AccountCallback
import app.di.ActivityRio
import app.screens.ErrorReporter
import app.feedback.FeedbackCallback
import app.listing.CleanupAction
import app.listing.ListScreenModel
import app.listing.ScrollStateCollector
import app.otp.OtpValidationModel
import app.requests.RequestFailureHandler
import app.retry.EnduserAuthorizer
import app.retry.OtpValidateHandler
import app.selraren.ApiRequest
import app.setup.NetworkSetup
import app.stores.StoreFilter
import app.ui.compose.ScreenActionLambda
import com.selvovo.android.core.client.models.OTPInitRequest
import com.selvovo.android.core.client.models.OTPValidateRequest
import com.selvovo.android.core.client.models.Store
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.SafeContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Several suspend lambda bodies sharing one class; [stateIndex] selects the body
 * and [resumeLabel] the point at which it resumes.
 */
class CoroutineBody : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point inside the running body. 0 means the body starts from the top. Each body sets
     * it to 1 (or 2) right before a call that may suspend, and a value the body does not expect
     * throws IllegalStateException.
     */
    var resumeLabel: Int = 0
    /**
     * Chooses which branch of invokeSuspend runs. It is fixed when the instance is constructed,
     * and create passes it on unchanged, so an instance never moves to another body.
     */
    val stateIndex: Int
    /**
     * firstArg through fourthArg hold captured values at construction, and several bodies
     * overwrite them with their own locals before suspending so the resume branch can restore
     * them.
     */
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null
    /**
     * fifthArg and sixthArg are set only by the constructors and never reassigned, which is why
     * invokeSuspend reads them once into locals at entry.
     */
    val fifthArg: Any?
    val sixthArg: Any?

    constructor(
        otpInitModel: OtpInitModel,
        flagState: State<*>,
        numberState: MutableState<*>,
        navController: q8.z_2,
        destination: String,
        context: Context,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // Body 0 keeps the destination and context in the immutable slots and the states and nav
        // controller in the mutable ones.
        stateIndex = 0
        firstArg = otpInitModel
        secondArg = flagState
        thirdArg = numberState
        fourthArg = navController
        fifthArg = destination
        sixthArg = context
    }

    /**
     * Returns a new instance for each start, built only from the captured values, so it begins at
     * resumeLabel 0 with no leftover locals. For bodies 3, 4, 5, 7 and 8, the receiver value is
     * also placed in the slot that body reads at label 0: the scope (secondArg, fourthArg or
     * firstArg) or, for body 8, the initial data.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val body = when (stateIndex) {
            0 -> CoroutineBody(firstArg as OtpInitModel, secondArg as State<*>, thirdArg as MutableState<*>, fourthArg as q8.z_2, fifthArg as String, sixthArg as Context, continuation)
            // Bodies 1, 5 and 7 use the generic constructor, so the trailing literal is what sets
            // their stateIndex.
            1 -> CoroutineBody(secondArg as ae.h, thirdArg as dj.v_2, fourthArg as d2.p_2, fifthArg as dj.b1_2, sixthArg as Function2<*, *, *>, continuation, 1)
            2 -> CoroutineBody(firstArg as OtpValidationModel, fifthArg as String, secondArg as String, fourthArg as q8.z_2, thirdArg as String, sixthArg as Context, continuation)
            // Body 3 later reads secondArg as the CoroutineScope it launches child jobs into.
            3 -> CoroutineBody(fourthArg as Channel<*>, fifthArg as f1.d_2, thirdArg as MutableState<*>, sixthArg as MutableState<*>, continuation).also { it.secondArg = value }
            // Body 4 reads fourthArg as a CoroutineScope to get the Job it hands to the new
            // mutator.
            4 -> CoroutineBody(fifthArg as f1.f0_2, sixthArg as Function1<*, *>, continuation).also { it.fourthArg = value }
            5 -> CoroutineBody(secondArg as j3.w_2, thirdArg as Function3<*, *, *, *>, fourthArg as Function1<*, *>, fifthArg as Function1<*, *>, sixthArg as Function1<*, *>, continuation, 5).also { it.firstArg = value }
            6 -> CoroutineBody(firstArg as m1.u_2, thirdArg as MutableState<*>, secondArg as State<*>, fourthArg as CoroutineScope, fifthArg as ListScreenModel, sixthArg as Context, continuation)
            7 -> CoroutineBody(secondArg as Ref.ObjectRef<*>, thirdArg as d2.d2_2, fourthArg as androidx.lifecycle.u_2, fifthArg as q3.s2_2, sixthArg as View, continuation, 7).also { it.firstArg = value }
            // For body 8 the receiver is the starting data that each applicable migration
            // transforms in turn.
            8 -> CoroutineBody(fifthArg as List<*>, sixthArg as ArrayList<*>, continuation).also { it.fourthArg = value }
            9 -> CoroutineBody(firstArg as AccountActions, fifthArg as String, secondArg as String, thirdArg as MutableState<*>, fourthArg as MutableState<*>, sixthArg as Context, continuation)
            else -> CoroutineBody(fourthArg as q8.z_2, thirdArg as MutableState<*>, firstArg as m1.u_2, secondArg as MutableState<*>, fifthArg as MutableState<*>, sixthArg as MutableState<*>, continuation)
        }
        return body as Continuation<Unit>
    }

    /**
     * Runs a new copy with a successful Unit result. For body 1 the first step's return value is
     * dropped and COROUTINE_SUSPENDED is returned in all cases, while every other body returns
     * what its first step returned.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        return when (stateIndex) {
            1 -> {
                (create(receiver, completion as Continuation<*>) as CoroutineBody).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(receiver, completion as Continuation<*>) as CoroutineBody).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Branches on stateIndex. Inside a branch, label 0 runs from the top, while a nonzero label
     * restores locals from the argument fields and continues after the call that suspended.
     * getOrThrow rethrows a failed resume value before any further work. A branch returns
     * COROUTINE_SUSPENDED to park, or else its final value.
     */
    public override fun invokeSuspend(value: Result<Any?>): Any? {
        // Result used by bodies that finish with no value. It becomes COROUTINE_SUSPENDED only
        // when their single awaited call parks.
        var finished: Any? = Unit
        val sixth = sixthArg
        val fifth = fifthArg
        when (this.stateIndex) {
            // Body 0 has one suspension point. At label 0 it reads the flag and number states,
            // builds an OTPInitRequest and awaits EnduserAuthorizer.initOtp. At label 1 only the
            // resume value is checked before returning Unit.
            0 -> {
                val numberState = thirdArg as MutableState<*>
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val flag = (secondArg as State<*>).value as Boolean
                    // The literal "5" is put in front of the state text. For example, "12345"
                    // gives "512345", and a null state value is rendered by string concatenation
                    // as "5null".
                    val number = "5" + (numberState.value as String?)
                    val request = OTPInitRequest(flag, number)
                    val navController = fourthArg as q8.z_2
                    val destination = fifth as String
                    val onSuccess = ScreenActionLambda(navController, destination, numberState, 3)
                    val androidContext = sixth as Context
                    val onError = ErrorReporter(androidContext, 8)
                    // Set before the call, so that if initOtp suspends, the later resume takes the
                    // label 1 branch and does not send the request again.
                    resumeLabel = 1
                    val result = callSuspend { EnduserAuthorizer.initOtp(request, onSuccess, onError) }
                    // If initOtp finishes without suspending, its result is dropped and Unit is
                    // returned.
                    if (result === suspended) {
                        finished = suspended
                    }
                }
                return finished
            }
            // Body 1 waits at label 1 for the value passed to the callback through a
            // SafeContinuation. It then builds a composition over that value and parks at label 2
            // on awaitCancellation, so the composition stays in place until this coroutine is
            // cancelled.
            1 -> {
                val mapView = secondArg as ae.h
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                val map: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        // Label 2 is reached only when awaitCancellation ends, which it never does
                        // normally, so a success result is turned into
                        // KotlinNothingValueException. On either outcome the catch calls a() on
                        // the composition saved in firstArg and then rethrows.
                        val pending = firstArg as d2.v_2
                        try {
                            value.getOrThrow()
                            throw KotlinNothingValueException()
                        } catch (e: Throwable) {
                            pending.a()
                            throw e
                        }
                    }
                    map = value.getOrThrow()
                } else {
                    value.getOrThrow()
                    firstArg = mapView
                    resumeLabel = 1
                    // If the callback resumes the SafeContinuation before getOrThrow, the value is
                    // returned directly and the body continues. Otherwise getOrThrow gives
                    // COROUTINE_SUSPENDED, and the value arrives later through the label 1 branch.
                    val mapContinuation = SafeContinuation(this.intercepted())
                    val callback = dj.o_2(mapContinuation)
                    // The thread check runs after resumeLabel is set but before the callback is
                    // handed on, so calling from a non-main thread throws out of invokeSuspend
                    // with nothing registered.
                    if (Looper.getMainLooper() !== Looper.myLooper()) {
                        throw IllegalStateException("getMapAsync() must be called on the main thread")
                    }
                    // Hand the callback to the map delegate, or queue it until the delegate exists.
                    val lifecycleHelper = mapView.a
                    val delegate = lifecycleHelper.a as a7.b_2?
                    if (delegate != null) {
                        delegate.u(callback)
                    } else {
                        (lifecycleHelper.i as ArrayList<Any?>).add(callback)
                    }
                    map = mapContinuation.getOrThrow()
                    if (map === suspended) {
                        return suspended
                    }
                }
                // Reached both straight after the callback has answered at label 0 and on a label
                // 1 resume. In both cases map is the value delivered to the callback.
                val applier = dj.t_2(map as ae.g_2, mapView, thirdArg as dj.v_2)
                val composition = d2.z_2(fourthArg as d2.p_2, applier)
                // If building the content or setting it throws, a() is called on the composition
                // before the error propagates, just as on the label 2 path.
                try {
                    val content = dj.n_2(0, fifth as dj.b1_2, sixth as Function2<*, *, *>)
                    composition.A(l2.c_2(704030801, content, true))
                    // The composition is stored before suspending because the label 2 branch has
                    // no other way to reach it.
                    firstArg = composition
                    resumeLabel = 2
                    // Keep the composition alive until this coroutine is cancelled.
                    callSuspend { awaitCancellation() }
                    // The call's result is not checked, because awaitCancellation either suspends
                    // or throws into the catch below.
                    return suspended
                } catch (e: Throwable) {
                    val pending: d2.v_2 = composition
                    pending.a()
                    throw e
                }
            }
            // Body 2 sends an OTP validation request through the shared executor and then
            // finishes. The outcome reaches the success and error callbacks, not this coroutine's
            // result.
            2 -> {
                val number = fifth as String
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val validationModel = firstArg as OtpValidationModel
                    // Only the request descriptor gets the "5" prefix. For number "123" it
                    // receives "5123", while the success lambda gets the plain "123".
                    val prefixedNumber = "5" + number
                    val request = OTPValidateRequest(secondArg as String)
                    val navController = fourthArg as q8.z_2
                    val destination = thirdArg as String
                    val onSuccess = ScreenActionLambda(navController, number, destination, 9)
                    val onError = ErrorReporter(sixth as Context, 19)
                    resumeLabel = 1
                    val authorizer = EnduserAuthorizer
                    val successCallback = aa.f(22, onSuccess, validationModel)
                    val errorCallback = aa.f(23, validationModel, onError)
                    val continuation = SafeContinuation(this.intercepted())
                    NetworkSetup.ensureInitialized()
                    ActivityRio.getRio().execute(
                        ApiRequest("EnduserAuthorizer", prefixedNumber, null, null, null, 3804),
                        OtpValidateHandler(request, successCallback, authorizer, errorCallback),
                        RequestFailureHandler(authorizer, errorCallback, true, 0)
                    )
                    // Resumed once the request is issued; the result is delivered through the
                    // callbacks.
                    continuation.resumeWith(Result.success(Unit))
                    // The continuation was already resumed with Unit, so getOrThrow returns Unit
                    // at once and this body never parks here.
                    val result = continuation.getOrThrow()
                    if (result === suspended) {
                        finished = suspended
                    }
                }
                return finished
            }
            // Body 3 reads the channel until it closes, launching one child job into the receiver
            // scope for each element it handles.
            3 -> {
                val channel: ReceiveChannel<Any?> = fourthArg as Channel<Any?>
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                var iterator: ChannelIterator<Any?>
                val scope: CoroutineScope
                var hasNext: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // On resume the iterator and scope saved before the hasNext call are restored,
                    // and the resume value is the hasNext answer.
                    iterator = firstArg as ChannelIterator<Any?>
                    scope = secondArg as CoroutineScope
                    hasNext = value.getOrThrow()
                } else {
                    value.getOrThrow()
                    scope = secondArg as CoroutineScope
                    // The iterator has to survive suspensions, so it goes into firstArg and the
                    // scope into secondArg before every hasNext call.
                    iterator = channel.iterator()
                    secondArg = scope
                    firstArg = iterator
                    resumeLabel = 1
                    val current = iterator
                    // hasNext suspends until an element is available or the channel closes. A
                    // false answer means the channel is closed and ends the body with Unit.
                    hasNext = callSuspend { current.hasNext() }
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                do {
                    if (!(hasNext as Boolean)) {
                        return finished
                    }
                    val received = iterator.next()
                    // Prefer the newest element if more are already waiting.
                    val latest = channel.tryReceive().getOrNull()
                    // Example: with A, B and C queued, next() returns A and tryReceive takes B, so
                    // B is launched, A is not, and C is handled on the next turn.
                    val item = latest ?: received
                    // Launching, rather than awaiting, lets the loop go back to receiving while
                    // earlier elements are still being processed by their own jobs.
                    scope.launch(block = b2.g7_2(item, fifth as f1.d_2, thirdArg as MutableState<*>, sixth as MutableState<*>, null, 8) as suspend CoroutineScope.() -> Unit)
                    secondArg = scope
                    firstArg = iterator
                    resumeLabel = 1
                    val current = iterator
                    hasNext = callSuspend { current.hasNext() }
                } while (hasNext !== suspended)
                return suspended
            }
            // Body 4 places a new mutator in the atomic slot mutatorMutex.a and cancels any
            // previous holder. It then awaits g() on mutatorMutex.b (label 1) and runs the block
            // with this as continuation (label 2). Finally it clears the slot if it still holds
            // this mutator, calls b(null) on the lock, and returns the block's result or rethrows
            // its failure.
            4 -> {
                var mutatorMutex = fifth as f1.f0_2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                lateinit var mutex: ks.a_2
                lateinit var mutator: f1.e0_2
                var block: Any? = null
                var runBlock = false
                var result: Any? = null
                var failure: Throwable? = null
                if (label == 0) {
                    value.getOrThrow()
                    // The receiver scope must carry a Job; !! throws NullPointerException if its
                    // context has none.
                    val job = (fourthArg as CoroutineScope).coroutineContext[Job]!!
                    mutator = f1.e0_2(job)
                    val current = mutatorMutex.a
                    // Claim the mutator slot, cancelling whichever mutator held it before.
                    claim@ while (true) {
                        val previous = current.get() as f1.e0_2?
                        if (previous != null && u.v_2.a(1, 1) < 0) {
                            throw CancellationException("Current mutation had a higher priority")
                        }
                        // compareAndSet is retried while the slot still holds the same previous
                        // value. If another caller has changed it, the outer loop reads the new
                        // holder and checks it again.
                        do {
                            if (current.compareAndSet(previous, mutator)) {
                                if (previous != null) {
                                    // The replaced holder's a is cancelled with an exception
                                    // carrying "Mutation interrupted", so only the newest caller
                                    // keeps the slot.
                                    previous.a.cancel(f1.d0_2("Mutation interrupted", 0))
                                }
                                val lock = mutatorMutex.b
                                val mutation = sixth
                                // Mutator, lock, block and mutatorMutex are saved in the argument
                                // fields before g() is awaited, so a label 1 resume can restore
                                // all four.
                                fourthArg = mutator
                                firstArg = lock
                                secondArg = mutation
                                thirdArg = mutatorMutex
                                resumeLabel = 1
                                if (callSuspend { lock.g() } === suspended) {
                                    return suspended
                                }
                                block = mutation
                                mutex = lock
                                runBlock = true
                                break@claim
                            }
                        } while (current.get() === previous)
                    }
                } else if (label == 1) {
                    // Label 1 restores from the slots written before g() suspended; the resume
                    // value only needs to be a success.
                    mutatorMutex = thirdArg as f1.f0_2
                    block = secondArg
                    mutex = firstArg as ks.a_2
                    mutator = fourthArg as f1.e0_2
                    value.getOrThrow()
                    runBlock = true
                } else if (label == 2) {
                    mutatorMutex = secondArg as f1.f0_2
                    mutex = firstArg as ks.a_2
                    mutator = fourthArg as f1.e0_2
                    // At label 2 the block's outcome, whether a value or a thrown error, is
                    // captured so that the cleanup below always runs.
                    try {
                        result = value.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (runBlock) {
                    try {
                        // The saved locals are rearranged for label 2: mutatorMutex moves to
                        // secondArg and thirdArg is cleared, since the block is no longer needed
                        // after it is called.
                        fourthArg = mutator
                        firstArg = mutex
                        secondArg = mutatorMutex
                        thirdArg = null
                        resumeLabel = 2
                        // A synchronous throw from the block is kept as failure instead of
                        // escaping, so the slot and lock cleanup still happen.
                        result = (block as (Any?) -> Any?).invoke(this)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && result === suspended) {
                        return suspended
                    }
                }
                // On the failure path the slot is cleared and the error thrown inside the try. The
                // catch then calls b(null) once and rethrows the same error.
                val error = failure
                if (error != null) {
                    try {
                        // Release the slot only if this mutator still holds it.
                        val current = mutatorMutex.a
                        // The loop only spins while the slot still holds this mutator. If a newer
                        // mutator has taken it, get() !== mutator ends the loop and the slot is
                        // left as it is.
                        while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                        }
                        throw error
                    } catch (e: Throwable) {
                        mutex.b(null)
                        throw e
                    }
                }
                // The success path clears the slot in the same way. b(null) runs in the catch if
                // clearing throws, or otherwise after it, and the block's result is returned.
                try {
                    val current = mutatorMutex.a
                    while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                    }
                } catch (e: Throwable) {
                    mutex.b(null)
                    throw e
                }
                mutex.b(null)
                return result
            }
            // Body 5 has one suspension point. It builds a handler from the receiver scope, the
            // four callbacks and a value made from pointerScope, and awaits ab.m_2.k with
            // pointerScope and that handler.
            5 -> {
                val pointerScope = secondArg as j3.w_2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val scope = firstArg as CoroutineScope
                    val pressScope = i1.v0_2(pointerScope)
                    val onPress = thirdArg as Function3<*, *, *, *>
                    val onTap = fourthArg as Function1<*, *>
                    val onDoubleTap = fifth as Function1<*, *>
                    val onLongPress = sixth as Function1<*, *>
                    val gesture = i1.c2_2(scope, onPress, onTap, onDoubleTap, onLongPress, pressScope, null)
                    resumeLabel = 1
                    if (callSuspend { ab.m_2.k(pointerScope, gesture) } === suspended) {
                        finished = suspended
                    }
                }
                return finished
            }
            // Body 6 has one suspension point. It builds a value from listState, awaits its b call
            // with a ScrollStateCollector made from the states, scope, screen model and context,
            // and returns Unit when that call ends.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val listState = firstArg as m1.u_2
                    val flow = d2.a0_2.D(androidx.lifecycle.t0_2(listState, 28))
                    val firstState = thirdArg as MutableState<*>
                    val secondState = secondArg as State<*>
                    val scope = fourthArg as CoroutineScope
                    val screenModel = fifth as ListScreenModel
                    val androidContext = sixth as Context
                    val collector = ScrollStateCollector(firstState, secondState, scope, screenModel, androidContext)
                    resumeLabel = 1
                    if (callSuspend { flow.b(collector) } === suspended) {
                        finished = suspended
                    }
                }
                return finished
            }
            // Body 7 may launch a job tied to the value held in the ObjectRef, then awaits the
            // recomposer work under withContext at label 1. Whatever the outcome, it then runs the
            // shared cleanup and rethrows any held failure.
            7 -> {
                val observer = fifth as q3.s2_2
                val lifecycleOwner = fourthArg as androidx.lifecycle.u_2
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                var scaleJob: Job? = null
                var failure: Throwable? = null
                if (label == 0) {
                    value.getOrThrow()
                    val scope = firstArg as CoroutineScope
                    var result: Any? = null
                    try {
                        val durationScale = (secondArg as Ref.ObjectRef<*>).element as q3.w1_2?
                        if (durationScale != null) {
                            val scaleFlow = q3.u2_2.a((sixth as View).context.applicationContext)
                            // The current value is read and applied once before the job that
                            // receives the same flow and target is launched.
                            val floatValue = (scaleFlow.value as Number).toFloat()
                            durationScale.a.i(floatValue)
                            scaleJob = scope.launch(block = iq.i_2(scaleFlow, durationScale, null, 17) as suspend CoroutineScope.() -> Unit)
                        } else {
                            scaleJob = null
                        }
                        val recomposer = thirdArg as d2.d2_2
                        // scaleJob is saved before suspending so that the label 1 resume can still
                        // cancel it.
                        firstArg = scaleJob
                        resumeLabel = 1
                        val runRecompose = d2.c2_2(recomposer, null)
                        // Here context is this coroutine's own CoroutineContext, not the Android
                        // Context held by other bodies.
                        val frameClock = d2.a0_2.t(context)
                        result = callSuspend {
                            withContext(recomposer.a, d2.a2_2(recomposer, runRecompose, frameClock, null) as suspend CoroutineScope.() -> Any?)
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                    if (failure == null && result === suspended) {
                        return suspended
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scaleJob = firstArg as Job?
                    try {
                        value.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Stop following the animation scale and detach from the lifecycle either way.
                scaleJob?.cancel(null)
                lifecycleOwner.i().j(observer)
                // A held failure is rethrown only after cleanup; without one the body returns
                // Unit.
                if (failure != null) {
                    throw failure
                }
                return finished
            }
            // Body 8 passes the data through each migration in list order. a(data) decides whether
            // a migration applies (label 1). If it does, a CleanupAction is recorded and data is
            // replaced by the awaited result of migrate.c (label 2). The last data value is
            // returned.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                val cleanUps: MutableList<Any?>
                val iterator: Iterator<*>
                var data: Any?
                lateinit var migration: s5.c_2
                var shouldMigrate: Any? = null
                // true only on a label 1 resume, where the current migration's decision is already
                // known and the next migration must not be fetched first.
                var checkResumed = false
                if (label != 0) {
                    if (label == 1) {
                        data = thirdArg
                        migration = secondArg as s5.c_2
                        iterator = firstArg as Iterator<*>
                        cleanUps = fourthArg as MutableList<Any?>
                        shouldMigrate = value.getOrThrow()
                        checkResumed = true
                    } else {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = firstArg as Iterator<*>
                        cleanUps = fourthArg as MutableList<Any?>
                        // The label 2 resume value is the migrated data. The next step fetches the
                        // following migration, so the old one is not restored.
                        data = value.getOrThrow()
                    }
                } else {
                    value.getOrThrow()
                    data = fourthArg
                    val migrations = fifth as List<*>
                    cleanUps = sixth as ArrayList<Any?>
                    iterator = migrations.iterator()
                }
                // Runs on first entry and after a label 2 resume. With no migration left the
                // current data is returned, so an empty list gives back the receiver unchanged.
                if (!checkResumed) {
                    if (!iterator.hasNext()) {
                        return data
                    }
                    migration = iterator.next() as s5.c_2
                    fourthArg = cleanUps
                    firstArg = iterator
                    secondArg = migration
                    thirdArg = data
                    resumeLabel = 1
                    val current = data
                    val candidate = migration
                    shouldMigrate = callSuspend { candidate.a(current) }
                    if (shouldMigrate === suspended) {
                        return suspended
                    }
                }
                while (true) {
                    if (shouldMigrate as Boolean) {
                        // The cleanup entry is added before migrating, so it is kept even if the
                        // migrate call then throws.
                        cleanUps.add(CleanupAction(migration, null, 1))
                        fourthArg = cleanUps
                        firstArg = iterator
                        // These slots are cleared because a label 2 resume needs only the iterator
                        // and the cleanup list.
                        secondArg = null
                        thirdArg = null
                        resumeLabel = 2
                        val migrate = migration.b
                        val sharedPreferences = migration.e.value as SharedPreferences
                        val keys = migration.f
                        val current = data
                        data = callSuspend { migrate.c(s5.e_2(sharedPreferences, keys), current) }
                        if (data === suspended) {
                            return suspended
                        }
                    }
                    // Example: with M1 answering false and M2 true, data passes M1 unchanged, one
                    // cleanup entry is added for M2, and M2's migrated result is returned.
                    if (!iterator.hasNext()) {
                        break
                    }
                    migration = iterator.next() as s5.c_2
                    fourthArg = cleanUps
                    firstArg = iterator
                    secondArg = migration
                    thirdArg = data
                    resumeLabel = 1
                    val current = data
                    val candidate = migration
                    shouldMigrate = callSuspend { candidate.a(current) }
                    if (shouldMigrate === suspended) {
                        return suspended
                    }
                }
                return data
            }
            // Body 9 has one suspension point. It awaits actions.submit with the identifier and
            // secret, an AccountCallback for success and a FeedbackCallback for errors, and
            // ignores what submit returns.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    val actions = firstArg as AccountActions
                    val identifier = fifth as String
                    val secret = secondArg as String
                    val firstState = thirdArg as MutableState<*>
                    val secondState = fourthArg as MutableState<*>
                    val onSuccess = AccountCallback(identifier, firstState, actions, secondState, 11)
                    val androidContext = sixth as Context
                    val onError = FeedbackCallback(androidContext, 3)
                    resumeLabel = 1
                    val result = callSuspend {
                        actions.submit(identifier, secret = secret, onSuccess = onSuccess, onError = onError)
                    }
                    if (result === suspended) {
                        finished = suspended
                    }
                }
                return finished
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = resumeLabel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    value.getOrThrow()
                } else {
                    value.getOrThrow()
                    // The entry and its saved state may each be null, and in either case the call
                    // is skipped.
                    val entry = (fourthArg as q8.z_2).b.g()
                    if (entry != null) {
                        val savedState = entry.b()
                        if (savedState != null) {
                            savedState.b(null, "STORE")
                        }
                    }
                    // A null store list is treated as empty, so resultState then receives an empty
                    // list.
                    var stores: Iterable<*>? = (thirdArg as MutableState<*>).value as List<*>?
                    if (stores == null) {
                        stores = emptyList<Any?>()
                    }
                    if (stores != null) {
                        val listState = firstArg as m1.u_2
                        val searchState = secondArg as State<*>
                        val filterState = fifth as State<*>
                        val resultState = sixth as MutableState<Any?>
                        val list = ArrayList<Any?>()
                        // Example: with three stores of which one matches the current search and
                        // filter text, resultState becomes a one-element list, in the original
                        // order.
                        for (store in stores) {
                            if (StoreFilter.matches(store as Store?, searchState.value as String?, filterState.value as String?)) {
                                list.add(store)
                            }
                        }
                        // A new list is assigned on each run, so the source list in storesState is
                        // never handed out.
                        resultState.value = list
                        resumeLabel = 1
                        if (callSuspend { m1.u_2.i(listState, 0) } === suspended) {
                            finished = suspended
                        }
                    }
                }
                return finished
            }
        }
    }

    /**
     * Body 3 keeps the channel in fourthArg and the launch target in fifthArg. create fills the
     * scope slot, secondArg, from the receiver.
     */
    constructor(
        channel: Channel<*>,
        target: f1.d_2,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 3
        fourthArg = channel
        fifthArg = target
        thirdArg = firstState
        sixthArg = secondState
    }

    /**
     * The number goes to fifthArg and the code to secondArg, matching the slots body 2 reads and
     * the argument order create passes back.
     */
    constructor(
        validationModel: OtpValidationModel,
        number: String,
        code: String,
        navController: q8.z_2,
        destination: String,
        context: Context,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 2
        firstArg = validationModel
        fifthArg = number
        secondArg = code
        fourthArg = navController
        thirdArg = destination
        sixthArg = context
    }

    /**
     * Body 4 keeps only mutatorMutex and the block; the scope arrives as the receiver through
     * create into fourthArg.
     */
    constructor(
        mutatorMutex: f1.f0_2,
        block: Function1<*, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 4
        fifthArg = mutatorMutex
        sixthArg = block
    }

    /**
     * Shared by bodies 1, 5 and 7. firstArg is left null here: create fills it with the receiver
     * for 5 and 7, and body 1 uses it only for its own locals.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        stateIndex = kind
        secondArg = second
        thirdArg = third
        fourthArg = fourth
        fifthArg = fifth
        sixthArg = sixth
    }

    /**
     * Body 8 keeps the migrations and the cleanup list; the starting data is supplied later as the
     * receiver.
     */
    constructor(
        migrations: List<*>,
        cleanUps: ArrayList<*>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 8
        fifthArg = migrations
        sixthArg = cleanUps
    }

    /**
     * secondState goes to secondArg and firstState to thirdArg, the reverse of the parameter
     * order, and create passes them back in the same crossed way.
     */
    constructor(
        listState: m1.u_2,
        firstState: MutableState<*>,
        secondState: State<*>,
        scope: CoroutineScope,
        screenModel: ListScreenModel,
        context: Context,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 6
        firstArg = listState
        thirdArg = firstState
        secondArg = secondState
        fourthArg = scope
        fifthArg = screenModel
        sixthArg = context
    }

    /**
     * Body 10 stores the list state in firstArg, the search state in secondArg and the filter
     * state in fifthArg, matching the casts in its invokeSuspend branch.
     */
    constructor(
        navController: q8.z_2,
        storesState: MutableState<*>,
        listState: m1.u_2,
        searchState: MutableState<*>,
        filterState: MutableState<*>,
        resultState: MutableState<*>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 10
        fourthArg = navController
        thirdArg = storesState
        firstArg = listState
        secondArg = searchState
        fifthArg = filterState
        sixthArg = resultState
    }

    /**
     * Body 9 keeps the secret in secondArg and the identifier in fifthArg, the same places body 2
     * uses for its code and number.
     */
    constructor(
        actions: AccountActions,
        identifier: String,
        secret: String,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        context: Context,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        stateIndex = 9
        firstArg = actions
        fifthArg = identifier
        secondArg = secret
        thirdArg = firstState
        fourthArg = secondState
        sixthArg = context
    }

    // Runs a suspending call with this body as its continuation; returns the result or COROUTINE_SUSPENDED.
    private fun callSuspend(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
