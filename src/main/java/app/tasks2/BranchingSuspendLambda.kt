// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks2

import app.dispatch3.DispatchFunction
import app.ui4.MultiLambda
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.t0_2
import androidx.lifecycle.viewModelScope
import auth.AuthStatus
import auth.FileDownloadTask
import app.ui.home.f0_2
import app.ui.home.f2_2
import callbacks.ErrorCallback
import checkout.CheckoutViewModel
import com.selvovo.android.core.client.models.ProductDetail
import d9.g_2
import app.settings2.UiLambdaDispatcher
import holders.ActivityHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import navigation.NavigationAction
import app.orders.OrderStatusViewModel
import q5.x0_2
import q8.z_2
import reporting.ErrorReporter
import app.screens2.ScreenHelpers
import t5.j_2
import app.retry.AppVersionChecker
import util.ErrorHandler
import app.retry.FailureLogger
import app.retry.UserAccountApi
import app.location.DateOrLocationValidator
import app.location.NameValidator
import app.location.RuleValidator
import validation.ValidationManager
import variant.vm.ProductFetchCoroutine
import variant.RetryTimeout
import variant.vm.VariantViewModel
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class BranchingSuspendLambda(
    var capturedReceiver: Any?,
    val capturedArg: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds a lambda with no receiver yet; create fills capturedReceiver afterwards for cases 2,
     * 5, 9 and 11, where the first invoke argument becomes the receiver.
     */
    constructor(
        capturedArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : this(null, capturedArg, completion, caseIndex)

    /**
     * Used for case 3: the launcher is stored as capturedReceiver and the context as capturedArg,
     * the reverse of the parameter order, and invokeSuspend reads them back in that swapped order.
     */
    constructor(
        context: Context,
        launcher: ActivityResultLauncher<String>,
        completion: Continuation<Any?>?,
    ) : this(launcher, context, completion, 3)

    /**
     * Used for case 5: the block is kept in capturedArg, and create later puts the coroutine scope
     * into capturedReceiver.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?,
    ) : this(null, block, completion, 5)

    /**
     * Gives each call a new instance bound to the caller's continuation, so one
     * BranchingSuspendLambda can be invoked many times without sharing completion state; value is
     * used only where a case takes its receiver from the call.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (caseIndex) {
            // The incoming value becomes the receiver: a CoroutineScope for case 2, a state
            // compared in case 9, and Preferences in case 11.
            2, 9, 11 -> {
                val lambda = BranchingSuspendLambda(capturedArg, continuation, caseIndex)
                lambda.capturedReceiver = value
                return lambda
            }
            // Goes back through the context and launcher constructor, which swaps them into their
            // stored slots again.
            3 -> return BranchingSuspendLambda(
                capturedArg as Context,
                capturedReceiver as ActivityResultLauncher<String>,
                continuation,
            )
            // Case 5 needs the caller's scope as receiver so its ContinuationInterceptor can be
            // read in invokeSuspend.
            5 -> {
                val lambda = BranchingSuspendLambda(capturedArg as Function2<Any?, Any?, Any?>, continuation)
                lambda.capturedReceiver = value
                return lambda
            }
            else -> return BranchingSuspendLambda(capturedReceiver, capturedArg, continuation, caseIndex)
        }
    }

    /**
     * Cases 2, 5, 7, 9 and 11 pass invokeSuspend's result back to the caller; every other case
     * runs for its side effects and returns Unit whatever invokeSuspend produced.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as BranchingSuspendLambda
        when (caseIndex) {
            2, 5, 7, 9, 11 -> return lambda.invokeSuspend(Result.success(Unit))
            else -> {
                // No shown branch suspends, so the body runs to completion here before Unit is
                // returned.
                lambda.invokeSuspend(Result.success(Unit))
                return Unit
            }
        }
    }

    /**
     * Each branch first calls getOrThrow, so a failed Result rethrows its exception before any
     * captured value is cast or used; a wrong captured type for the selected case fails with
     * ClassCastException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                result.getOrThrow()
                val receiver = capturedReceiver as TaskViewModel
                val context = capturedArg as Context
                val scope = receiver.viewModelScope
                val viewModelLambda = ViewModelLambda(receiver, 0)
                val contextLambda = ContextLambda(context, 0)
                val versionChecker = AppVersionChecker(1, null)
                val multiLambda = MultiLambda(viewModelLambda, 26)
                // Starts the retry work in the view model's scope and returns at once, so the
                // launched coroutine is cancelled along with that view model.
                scope.launch(block = RetryTimeout(versionChecker, multiLambda, contextLambda, null, 24))
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val validationManager = capturedArg as ValidationManager
                val phoneValidator = RuleValidator(3)
                // Adding an entry under an existing key replaces the earlier validator for phone
                // input.
                validationManager.validators.put("phoneNumberInput", phoneValidator)
                return Unit
            }
            2 -> {
                result.getOrThrow()
                val context = (capturedReceiver as CoroutineScope).coroutineContext
                val block = capturedArg as t0_2
                // Runs the block while cancellation of the context's job interrupts the thread.
                try {
                    // The state object is set up from the caller's coroutine context before the
                    // block runs, so cancelling that context can reach the thread running the
                    // block.
                    val threadState = f2_2()
                    threadState.f = f0_2.t(f0_2.q(context), true, threadState)
                    val updater = f2_2.X
                    // A state of 0 is written back by compareAndSet, and the loop reads again if
                    // another thread changed it in between; states 2 and 3 also go on to run the
                    // block.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                f2_2.m(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        // The block's value is returned as this lambda's result; the finally step
                        // runs whether the block returns or throws.
                        try {
                            return block.invoke()
                        } finally {
                            threadState.l()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt is reported as cancellation, keeping the InterruptedException
                    // as its cause, so callers see the usual coroutine cancellation type.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            3 -> {
                result.getOrThrow()
                val context = capturedArg as Context
                val launcher = capturedReceiver as ActivityResultLauncher<String>
                val permission =
                    ContextCompat.checkSelfPermission(
                        context,
                        "android.permission.CAMERA",
                    )
                // A result of 0 is PackageManager.PERMISSION_GRANTED, so only a missing permission
                // leads to a request through the launcher; the granted path's helper result is
                // discarded.
                if (permission == 0) {
                    ScreenHelpers.hasCameraPermission(context)
                } else {
                    launcher.launch("android.permission.CAMERA")
                }
                return Unit
            }
            4 -> {
                result.getOrThrow()
                val validationManager = capturedArg as ValidationManager
                val nameValidator = NameValidator(true)
                val validators = validationManager.validators
                validators.put("nameInput", nameValidator)
                validators.put("surnameInput", NameValidator(false))
                validators.put("emailInput", RuleValidator(1))
                validators.put("birthDayInput", DateOrLocationValidator(true))
                return Unit
            }
            5 -> {
                result.getOrThrow()
                // The not-null assertion requires the caller's scope to carry an interceptor;
                // without one this throws before anything is launched.
                val interceptor = (capturedReceiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                // UNDISPATCHED starts the block on the current thread up to its first suspension,
                // so a block that never suspends has already completed the deferred before the
                // loop checks it.
                GlobalScope.launch(
                    interceptor,
                    CoroutineStart.UNDISPATCHED,
                    a2.c_2(deferred, capturedArg as Function2<Any?, Any?, Any?>, null),
                )
                // Keeps blocking until the deferred completes, retrying after interrupts.
                while (!deferred.isCompleted) {
                    try {
                        // On a normal return the value of runBlocking is returned at once; an
                        // interrupt only sends control back to the completion check.
                        return runBlocking(interceptor, g_2(deferred, null, 6))
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached once the deferred completed before or between blocking attempts;
                // getCompleted returns its value or rethrows its failure.
                return deferred.getCompleted()
            }
            6 -> {
                result.getOrThrow()
                val viewModel = capturedReceiver as VariantViewModel
                val productDetail = capturedArg as ProductDetail
                val id = productDetail.product.id
                // Both fetches use the same product id and run as separate coroutines, so neither
                // waits for the other and either may finish first.
                viewModel.viewModelScope.launch(block = ProductFetchCoroutine(id, viewModel, null, 0))
                viewModel.viewModelScope.launch(block = ProductFetchCoroutine(id, viewModel, null, 1))
                return Unit
            }
            7 -> {
                result.getOrThrow()
                // The holder may not have a dispatcher yet; in that case nothing is dispatched and
                // null is returned instead of Unit.
                val dispatcher = (capturedReceiver as ActivityHolder).dispatcher as UiLambdaDispatcher?
                if (dispatcher != null) {
                    dispatcher.invoke(AuthStatus.SIGNED_IN, capturedArg as FileDownloadTask)
                    return Unit
                }
                return null
            }
            8 -> {
                result.getOrThrow()
                val viewModel = capturedReceiver as OrderStatusViewModel
                val context = capturedArg as Context
                val action = DispatchFunction(5, viewModel, context)
                // The action captures the view model and context, and running it is left to
                // UserAccountApi.
                UserAccountApi.execute(action)
                return Unit
            }
            9 -> {
                result.getOrThrow()
                val state = capturedReceiver as x0_2
                // True only when the receiver is a q5.c_2 whose a is at most the captured state's
                // a; for example values 3 and 5 give true, 5 and 3 give false, and any other
                // receiver type gives false.
                return state is q5.c_2 && state.a <= (capturedArg as x0_2).a
            }
            10 -> {
                result.getOrThrow()
                val viewModel = capturedReceiver as CheckoutViewModel
                val navController = capturedArg as z_2
                val action = NavigationAction(28, viewModel, navController)
                UserAccountApi.execute(action)
                return Unit
            }
            11 -> {
                result.getOrThrow()
                // Only the names of the stored keys are compared, not their values or types.
                val keys = (capturedReceiver as Preferences).asMap().keys
                val storedNames = keys.map { it.name }
                val keysToMigrate = capturedArg as Set<String>
                // Migration runs for the all-keys marker or when a requested key is not stored yet.
                if (keysToMigrate !== j_2.a) {
                    // For example, requested keys x and y with only x stored gives true, because y
                    // is missing; an empty requested set gives false.
                    return keysToMigrate.any { !storedNames.contains(it) }
                }
                // The marker set is compared by reference, so an equal set that is a different
                // object takes the per-key check above instead.
                return true
            }
            12 -> {
                result.getOrThrow()
                (capturedReceiver as ErrorHandler).invoke(capturedArg as Exception)
                return Unit
            }
            13 -> {
                result.getOrThrow()
                (capturedReceiver as ErrorHandler).invoke(capturedArg as Throwable)
                return Unit
            }
            // These indices share one handler; the exception is passed to the reporter and the
            // lambda returns Unit.
            14, 18, 20, 26, 28 -> {
                result.getOrThrow()
                (capturedReceiver as ErrorReporter).invoke(capturedArg as Exception)
                return Unit
            }
            // Cases 16 and 22, like 17 and 23 below, differ only in casting the argument as
            // Exception or as Throwable before the callback is called.
            16, 22 -> {
                result.getOrThrow()
                (capturedReceiver as ErrorCallback).invoke(capturedArg as Exception)
                return Unit
            }
            17, 23 -> {
                result.getOrThrow()
                (capturedReceiver as ErrorCallback).invoke(capturedArg as Throwable)
                return Unit
            }
            24 -> {
                result.getOrThrow()
                (capturedReceiver as FailureLogger).invoke(capturedArg as Exception)
                return Unit
            }
            25 -> {
                result.getOrThrow()
                (capturedReceiver as FailureLogger).invoke(capturedArg as Throwable)
                return Unit
            }
            else -> {
                // Any index not listed above, such as 15, 19, 21 or 27, comes here, so the
                // captured argument must be a Throwable and the receiver an ErrorReporter.
                result.getOrThrow()
                (capturedReceiver as ErrorReporter).invoke(capturedArg as Throwable)
                return Unit
            }
        }
    }
}
