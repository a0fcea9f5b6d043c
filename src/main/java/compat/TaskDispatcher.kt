/*
 * One class adapts a stored target to many callback interfaces: zoom limits, emoji matching, task
 * continuations, remote calls, value providers and web call callbacks and adapters. Each
 * constructor stores a target and a kind code, such as 0, 4, 6, 10, 12, 13, 15 or 18, or any code
 * passed to the single-int constructor. Most methods simply cast target to the type they need, so
 * a method only works on an instance built by the constructor that stored that type. Only onError
 * and onResponse branch on kind, and they treat kind 19 as a future and every other kind as a
 * coroutine continuation.
 */
package compat

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import autherrors.ConfigFetchException
import authflow.RecaptchaCaller
import callbacks.FutureCallback
import cameracompat.CharacteristicsHolder
import cameracompat.HandlerExecutor
import cameracompat.SessionCompatApi28
import cameraconfig.OptionsBuilder
import checks.Checks
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.fido.zzp
import com.google.android.gms.internal.fido.zzs
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import coroutines.ResumableContinuation
import counters.CounterOwner
import devicequirks.DeviceQuirkRegistry
import dynamicranges.DynamicRangeDefaults
import dynamicranges.DynamicRangesApi33
import emoji.EmojiMatchCallback
import emoji.GlyphInfo
import fidoclient.FidoApiClient
import fidoclient.TaskResultCallback
import holders.CompatHolder
import inject.ValueProvider
import java.lang.reflect.Type
import java.util.Objects
import java.util.concurrent.CompletableFuture
import java.util.concurrent.atomic.AtomicInteger
import modules.ProviderModule
import net.CallFuture
import app.net.retrofit.HttpResult
import net.QueuedCall
import net.ResponseAdapter
import net.ResponseCallback
import net.ResponseException
import net.WebCall
import app.parcel.LinkRecord
import provision.ProvisionChecks
import quirks.QuirkSet
import sdk.SdkContext
import values.ProvidedValue
import wrapped.WrappedSource
import zoom.ZoomSource

/**
 * target is mutable because secondary constructors must call the primary constructor first and can
 * only fill in their real target afterwards.
 */
class TaskDispatcher(@JvmField var target: Any?, @JvmField val kind: Int) :
    SuccessContinuation<Any?, Any?>,
    ZoomSource,
    EmojiMatchCallback,
    Continuation<Any?, Any?>,
    ValueProvider<Any?>,
    RemoteCall<Any, TaskCompletionSource<Any?>>,
    ResponseCallback<Any?>,
    ResponseAdapter<Any?, Any?> {

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristics: CharacteristicsHolder): TaskDispatcher {
            var c: TaskDispatcher? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { // 33+
                val dynamicRangeProfiles = characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (dynamicRangeProfiles != null) {
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on" +
                            " API 33 or higher.", Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    )

                    c = TaskDispatcher(DynamicRangesApi33(dynamicRangeProfiles), 12)
                }
            }

            if (c == null) {
                return DynamicRangeDefaults.DEFAULT
            }
            return c
        }
    }

    /**
     * Keeps the provider with kind 0, the target that then(Any?) checks for.
     */
    constructor(provider: ResultProvider?, i: Int, i1: Int) : this(provider, 0)

    /**
     * Keeps only the options, with kind 13, for accept to read later.
     */
    constructor(client: FidoApiClient?, options: LinkRecord?) : this(options, 13)

    /**
     * A null caller throws NullPointerException here, after the action has been stored with kind
     * 10.
     */
    constructor(caller: RecaptchaCaller?, action: RecaptchaAction?) : this(action, 10) {
        Objects.requireNonNull(caller)
    }

    /**
     * Kind 4 holds a counter that starts at zero.
     */
    constructor(owner: CounterOwner?) : this(AtomicInteger(0), 4)

    /**
     * The target stays null unless the kind is 16, 17 or 22.
     */
    constructor(i: Int) : this(null, i) {
        if (i == 16) {
            // Kind 16 stores the value b_2.y returns for the main looper.
            target = android.support.v4.media.session.b_2.y(Looper.getMainLooper())
        }
        else if (i == 17) {
            // The quirk is null when the device registry holds none of that type.
            target = DeviceQuirkRegistry.quirks.find(SmallDisplaySizeQuirk::class.java) as SmallDisplaySizeQuirk?
        }
        else if (i == 22) {
            // Kind 22 holds a private SharedPreferences file opened from the SDK's application
            // context.
            val sharedPreferences: SharedPreferences = SdkContext.getApplicationContext()
                .getSharedPreferences(
                    "com.facebook.AccessTokenManager.SharedPreferences",
                    Context.MODE_PRIVATE
                )
            target = sharedPreferences
        }
    }

    constructor(quirks: QuirkSet) : this(
        quirks.find(CaptureSessionOnClosedNotCalledQuirk::class.java) as CaptureSessionOnClosedNotCalledQuirk?,
        18
    )

    /**
     * On API 28 and higher the session is wrapped without the handler. Older versions wrap the
     * handler in an executor.
     */
    constructor(session: CameraCaptureSession?, handler: Handler?) : this(null, 6) {
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SessionCompatApi28(session, null)
        } else {
            CompatHolder(session, HandlerExecutor(handler))
        }
    }

    constructor(source: WrappedSource?) : this(CompatHolder(source), 15)

    /**
     * The target must be a characteristics holder. A missing value gives 1.0, a value of 0.5 is
     * raised to 1.0, and a value of 4.0 is returned as is.
     */
    override fun getMaxZoom(): Float {
        val maxZoom = (target as CharacteristicsHolder)
            .get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        } else if (maxZoom < 1.0f) {
            // A reported maximum below 1.0 is not usable, fall back to 1.0.
            return 1.0f
        }
        return maxZoom
    }

    /**
     * With the minimum fixed at 1.0 and getMaxZoom never below 1.0, the range is never inverted.
     */
    override fun getMinZoom(): Float {
        return 1.0f
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
    }

    /**
     * The matched slice is compared with the stored string. On a match, the flags keep their low
     * two bits and gain the 4 bit, so flags 11 become (11 and 3) or 4 = 7, and false is returned.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: GlyphInfo): Boolean {
        if (TextUtils.equals(sequence.subSequence(start, end), target as String)) {
            glyph.flags = glyph.flags and 3 or 4
            return false
        }
        return true
    }

    override fun getResult(): Any {
        return this
    }

    override fun getType(): Type {
        return target as Type
    }

    /**
     * The instance from the stored module is passed to ProvisionChecks before it is handed out.
     */
    override fun get(): Any? {
        val value = (target as ProviderModule).instance as ProvidedValue
        ProvisionChecks.checkProvided(value)
        return value
    }

    /**
     * The bare cast only checks that the target is a ResultProvider. The input is returned
     * unchanged as a completed task, and a non-list input throws a cast error.
     */
    override fun then(o: Any?): Task<Any?> {
        // The owning provider has to be present.
        target as ResultProvider
        val list = o as List<*>?
        return Tasks.forResult(list)
    }

    /**
     * A successful task yields a client, which runs the stored action.
     */
    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            return (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
        }
        // A failed task with no exception makes checkNotNull throw.
        val exception: Exception = Preconditions.checkNotNull(task.exception)
        // Config fetch failures are logged and turned into a completed task holding an empty
        // string. Any other exception is passed on as a failed task.
        if (exception is ConfigFetchException) {
            if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                Log.i(
                    "RecaptchaHandler",
                    "Ignoring error related to fetching recaptcha config - " + exception.message
                )
            }
            return Tasks.forResult("")
        }
        return Tasks.forException<Any?>(exception)
    }

    /**
     * Wraps the completion source in a result callback and passes it with the stored options to
     * the service's zzc.
     */
    override fun accept(client: Any, source: TaskCompletionSource<Any?>) {
        val options = target as LinkRecord
        val fidoClient = client as zzp
        val callback = TaskResultCallback(source)
        (fidoClient.service as zzs).zzc(callback, options)
    }

    override fun addRequestOption(builder: OptionsBuilder) {
    }

    override fun onReset() {
    }

    /**
     * Kind 19 fails the future. Any other kind resumes the coroutine with the exception.
     */
    override fun onError(call: WebCall<Any?>, e: Throwable) {
        when (kind) {
            19 -> (target as CallFuture<Any?>).completeExceptionally(e)
            else -> (target as ResumableContinuation<Any?>).resumeWith(Result.failure(e))
        }
    }

    /**
     * For kind 19, only a response whose raw result is successful completes the future with the
     * body. Other kinds resume with the whole response, so HTTP error responses arrive as
     * successful results.
     */
    override fun onResponse(call: WebCall<Any?>, response: HttpResult<Any?>) {
        when (kind) {
            19 -> {
                val future: CompletableFuture<Any?> = target as CallFuture<Any?>
                if (response.raw.isSuccessful) {
                    future.complete(response.body)
                } else {
                    future.completeExceptionally(ResponseException(response))
                }
            }
            else -> (target as ResumableContinuation<Any?>).resumeWith(Result.success(response))
        }
    }

    /**
     * The future is returned at once and is completed later by FutureCallback when the enqueued
     * call finishes.
     */
    override fun adapt(call: QueuedCall<Any?>): Any? {
        val future = CallFuture<Any?>(call)
        call.enqueue(FutureCallback(future))
        return future
    }
}
