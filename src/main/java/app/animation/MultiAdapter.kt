/*
 * Bundles many unrelated callbacks and helpers in one class. Each instance holds a target object
 * and an int tag. The secondary constructors build the target and fix the tag: 18, 19, 27, 28, 10,
 * 29, 12 and 14, or the tag passed in. Most methods cast target to the single type their role
 * needs, so calling a method on an instance built for a different role fails with
 * ClassCastException. Only onFailure and toString branch on tag. Any locking is done on locks
 * owned by the target or by objects reached from it, never on this instance.
 */
package app.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.Base64
import android.view.MenuItem
import app.codec.hex.StringTrimmer
import barcode.BarcodeData
import bitmaps.BitmapSizes
import bytes.ByteReader
import callbacks.Callback2
import camera.SessionController
import camera.SessionStates
import camera.SyncedSession
import cameradevice.DeviceApi28
import cameradevice.DeviceBase
import cameradevice.HandlerHolder
import charsets.CharsetConstants
import checks.Checks
import colors.Color2
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import core.Animations
import core.Cancellable
import core.HeaderListBuilder
import crashshield.SDKLogger
import crypto.AlgorithmProvider
import crypto.AlgorithmSource
import emoji.TextWatcherImpl
import emoji.WrappedKeyListener
import emojicore.EmojiRegistry
import encoding.Encodings
import errors.UnmatchedCaseException
import failures.Failures
import faults.Faults
import fetching.FetchRequest
import flowinternal.Sentinels
import flows.Flows
import flows.ValueFlow
import formats.FormatBuilder
import formats.MimeNames
import formats.TrackFormat
import futures.AsyncMapper
import futures.FutureUtils
import futures.ResultCallback
import headers.HeaderSet
import helpers.HelperHolder
import helpers.ModuleVariant
import imagecache.CacheKey
import imagecache.CachedImage
import imagecache.ImageCache
import impls.HelperImpl
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.crypto.NoSuchPaddingException
import layout.ApiCallback
import layout.NodeOrder
import layout.NodeSet
import listeners.TaskListener
import longlists.GrowableLongArray
import mapping.Mapper
import menus.MenuModel
import menus.MenuModelItem
import menus.PopupEntry
import menus.PopupHost
import owners.RecordOwner
import pending.PendingResult
import records.RecordKey
import records.RecordStore
import records.RecordView
import referrers.ReferrerConfig
import runnables.TaskRunnable
import scrolling.Subscriber
import sdk.SdkContext
import sections.SectionData
import shared.AppEventKeys
import shared.CameraLog
import shared.SecondaryImageCache
import sizing.SizeFactory
import surfaces.DeferredSurface
import sync.CloudApi
import sync.FinishedState
import sync.ProgressState
import sync.StateValues
import sync.TerminalState
import tasks.TaskSource
import textbody.BodyTextCallback
import textbody.MappedFlow
import tracing.TraceMarks
import transport.ClientStream
import transport.StreamStart
import units.SizeValues
import units.UnitMath
import values.ValueSource
import widgets.EditorView
import widgets.MapScreenState

// One class serving many roles; tag selects the behaviour where members differ.
class MultiAdapter(@JvmField val target: Any?, @JvmField val tag: Int) : SnapAnimator, ValueSource, AsyncMapper,
    AlgorithmSource, MapScreenState, ImageCache, InstallReferrerStateListener, zzwo, BarcodeData,
    ResultCallback {

    override fun get(key: CacheKey): CachedImage? {
        // No bitmap is ever served from this cache.
        return null
    }

    override fun apply(input: Any?): PendingResult {
        // The mapping runs synchronously on the calling thread, and its result is wrapped as an
        // already-completed result.
        return FutureUtils.immediate((target as Mapper).apply(input))
    }

    override fun onItemEntered(
        view: MenuModel,
        self: MenuModelItem,
    ) {
        val st2 = target as PopupHost
        val mHandler2 = st2.handler
        // Passing null clears every pending callback on the host handler, including delays queued
        // for other menus, before a new one is scheduled.
        mHandler2.removeCallbacksAndMessages(null)
        val mFiles2 = st2.entries
        var index = -1
        // Finds the position of the entry whose menu is the entered view, comparing by identity.
        for (mLayoutCache2 in 0 until mFiles2.size) {
            if (view === (mFiles2[mLayoutCache2] as PopupEntry).menu) {
                index = mLayoutCache2
                break
            }
        }
        // An entered view that belongs to no entry schedules nothing.
        if (index == -1) {
            return
        }
        val nextIndex = index + 1
        // The entry after the found one is passed on, or null if the found entry is the last.
        val weak2: PopupEntry? = if (nextIndex < mFiles2.size) mFiles2[nextIndex] as PopupEntry else null
        // The runnable is posted with the view as its token and a 200 ms delay. This lets
        // onItemLeft cancel it by that token if the pointer leaves before the delay ends.
        mHandler2.postAtTime(
            TaskRunnable(10, this, weak2, self, view, false),
            view,
            SystemClock.uptimeMillis() + 200L
        )
    }

    override fun getBoundingBox(): Rect? {
        val barcode = target as zzu
        // With no points the box is null. Otherwise the box is the smallest Rect that holds every
        // point. For example, (3,8), (10,2) and (5,5) give left 3, top 2, right 10 and bottom 8.
        if (barcode.zze != null) {
            var left = Int.MAX_VALUE
            var top = Int.MAX_VALUE
            var right = Int.MIN_VALUE
            var bottom = Int.MIN_VALUE
            for (point in barcode.zze) {
                left = Math.min(left, point.x)
                right = Math.max(right, point.x)
                top = Math.min(top, point.y)
                bottom = Math.max(bottom, point.y)
            }
            return Rect(left, top, right, bottom)
        }
        return null
    }

    override fun onItemLeft(
        view: MenuModel,
        schedule: MenuItem
    ) {
        (target as PopupHost).handler.removeCallbacksAndMessages(view)
    }

    override fun getRawValue(): String? {
        return (target as zzu).zzb
    }

    override fun getValueType(): Int {
        return (target as zzu).zzd
    }

    fun addNode(node: ApiCallback) {
        // An unattached node is reported but still added, so the report does not stop the call.
        if (node.isAttached().not()) {
            Failures.report("DepthSortedSet.add called on an unattached node")
        }
        (target as NodeSet).add(node)
    }

    override fun getFormat(): Int {
        return (target as zzu).zza
    }

    override fun fetch(request: FetchRequest): Any? {
        val state = (target as BodyTextCallback).state
        // Suspends until the mapped flow of the body-text state gives a value for the request.
        return Flows.awaitValue(MappedFlow(state, 0), request)
    }

    override fun put(key: CacheKey, bitmap: Bitmap, extras: Map<String, String>) {
        (target as SecondaryImageCache).put(key, bitmap, extras, BitmapSizes.byteCount(bitmap))
    }

    override fun getCornerPoints(): Array<Point>? {
        return (target as zzu).zze
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun create(name: String?): Any? {
        // The second argument is always null. Errors from lookup of the algorithm or padding are
        // declared and propagate to the caller.
        return (target as AlgorithmProvider).newInstance(name, null)
    }

    override fun trim(level: Int) {
        // Trimming requests are ignored whatever the level.
        Unit
    }

    fun getCurrentFlow(): RecordView? {
        val owner = target as RecordOwner
        val store = owner.store as RecordStore
        // Opening the owner and looking up the record happen under the store's monitor, so no
        // other thread holding the same lock can change the store between the two steps.
        val record = synchronized(store) {
            owner.ensureOpen(true)
            store.find((owner.key as RecordKey).id)
        }
        // A missing record gives null rather than an empty view.
        if (record != null) {
            return RecordView(record)
        }
        return null
    }

    fun readColor(): Long {
        val marker = Color2.marker
        // Reads one long from the parcel at its current position, so calls must follow the order
        // the values were written in.
        val readLong = (target as Parcel).readLong()
        // The low six bits are bumped by one once they reach 16.
        val low = 0x3fL and readLong
        // Values whose low bits are 0 to 15 come back unchanged.
        if (low < 16L) {
            return readLong
        }
        // The high bits are kept and only the low field changes. For example, a low field of 20
        // becomes 21, and 15 would have been returned as is.
        return (readLong and 0x3fL.inv()) or (low + 1L)
    }

    fun readSize(): Long {
        val parcel = target as Parcel
        val readByte = parcel.readByte()
        // Only the type bytes 1 and 2 map to a nonzero type constant.
        val type = when (readByte.toInt()) {
            1 -> 4294967296L
            2 -> 8589934592L
            else -> 0L
        }
        // An unknown type byte returns the unspecified size without reading the float, so the
        // parcel advances by one byte only.
        if (UnitMath.same(type, 0L)) {
            return SizeValues.unspecified
        }
        // A known type is followed by a float, which is packed together with the type.
        return SizeFactory.pack(parcel.readFloat(), type)
    }

    override fun onInstallReferrerServiceDisconnected() {
        Unit
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val referrerClient = target as InstallReferrerClient
        // When logging is turned off for this instance, the callback returns at once without
        // ending the connection.
        if (SDKLogger.isDisabled(this)) {
            return
        }
        try {
            when (responseCode) {
                // Response code 0 is OK in the install-referrer library.
                0 -> {
                    val response: ReferrerDetails
                    try {
                        val response2 = referrerClient.installReferrer
                        response = response2
                    } catch (e: RemoteException) {
                        // A remote failure while fetching the details returns before the flag is
                        // stored and before the connection is ended.
                        return
                    }
                    val responseLong = response.installReferrer
                    if (responseLong != null) {
                        // The referrer string is stored only when it matches either of the two
                        // fixed markers; other referrers are not saved.
                        if (StringTrimmer.matches(responseLong, "fb") ||
                            StringTrimmer.matches(responseLong, "facebook")
                        ) {
                            val aliasCircle = AppEventKeys.tag
                            val contextParametersString = "com.facebook.sdk.appEventPreferences"
                            val mContext2 = SdkContext.applicationContext()
                            val mAppContext = mContext2.getSharedPreferences(
                                contextParametersString,
                                Context.MODE_PRIVATE
                            )
                            val sharedPreferences = mAppContext.edit()
                            val sharedPrefs = sharedPreferences
                                .putString("install_referrer", responseLong)
                            sharedPrefs.apply()
                        }
                    }
                    // After a successful fetch the updated flag is set, whether or not the
                    // referrer was stored.
                    val contextParametersString2 = "com.facebook.sdk.appEventPreferences"
                    val mContext3 = SdkContext.applicationContext()
                    val mAppContext2 = mContext3.getSharedPreferences(
                        contextParametersString2,
                        Context.MODE_PRIVATE
                    )
                    val sharedPreferences2 = mAppContext2.edit()
                    val sharedPrefs2 = sharedPreferences2
                        .putBoolean("is_referrer_updated", true)
                    sharedPrefs2.apply()
                }

                // Code 2 means the feature is not supported. The flag is still set, so an
                // unsupported device is treated as already handled.
                2 -> {
                    val contextParametersString3 = "com.facebook.sdk.appEventPreferences"
                    val mContext4 = SdkContext.applicationContext()
                    val mAppContext3 = mContext4.getSharedPreferences(
                        contextParametersString3,
                        Context.MODE_PRIVATE
                    )
                    val sharedPreferences = mAppContext3.edit()
                    val sharedPrefs = sharedPreferences
                        .putBoolean("is_referrer_updated", true)
                    sharedPrefs.apply()
                }
            }
            // The connection is ended for every code that reaches this point. A failure on close
            // is swallowed so it cannot reach the outer handler.
            try {
                referrerClient.endConnection()
            } catch (e: Exception) {
                Unit
            }
        } catch (e: Throwable) {
            // Any other throwable from the block goes to the SDK logger's handler instead of
            // propagating.
            SDKLogger.handle(e, this)
        }
    }

    override fun onSuccess(report2: Any?) {
        // A successful result is ignored for every tag.
        when (tag) {
            else -> return

        }
    }

    /**
     * Walks descriptor records made of a type byte, a length byte and a body. It returns the
     * target list unless a type-134 record is found; each such record replaces the result with its
     * own services, so the last one wins.
     */
    fun parseClosedCaptions(section: SectionData): List<Any?> {
        var ccDataList2 = target as List<Any?>
        val bufferData2 = ByteReader(section.payload as ByteArray)
        while (bufferData2.bytesLeft() > 0) {
            val type2 = bufferData2.readUnsignedByte()
            val payloadLength2 = bufferData2.readUnsignedByte()
            // The end of the body is taken before it is read, so seeking there later skips any
            // bytes the parser did not use, and skips the whole body of other record types.
            val payloadStartPosition2 = bufferData2.position + payloadLength2
            if (type2 == 134) {
                val services = ArrayList<Any?>()
                // Only the low five bits hold the service count, so at most 31 services are read.
                val captionServiceCount2 = bufferData2.readUnsignedByte() and 31
                for (i2 in 0 until captionServiceCount2) {
                    val language2 = bufferData2.readString(3, CharsetConstants.languageCodes)
                    val captionData2 = bufferData2.readUnsignedByte()
                    // The high bit marks the 708 kind. For example, a byte of 133 has bit 128 set,
                    // so the service number is 133 and 63, which is 5. A byte without the high bit
                    // always gets channel 1.
                    val captionType2 = captionData2 and 128 != 0
                    val captionServiceNumber2 = if (captionType2) {
                        captionData2 and 63
                    } else {
                        1
                    }
                    val metadataType2 =
                        if (captionType2) "application/cea-708" else "application/cea-608"
                    // The flags byte and the skipped reserved byte are read for every service,
                    // even though only the 708 kind uses the flags.
                    val flags = bufferData2.readUnsignedByte().toByte()
                    bufferData2.skip(1)
                    // 708 services carry a one-byte init array that holds 1 when flag bit 64 is
                    // set and 0 otherwise. 608 services carry none.
                    val captionServiceInit2 = if (captionType2) {
                        Collections.singletonList(
                            if (flags.toInt() and 64 != 0) byteArrayOf(1) else byteArrayOf(0)
                        )
                    } else {
                        null
                    }
                    val captionServiceBuilder2 = FormatBuilder()
                    captionServiceBuilder2.mimeType = MimeNames.normalize(metadataType2)
                    captionServiceBuilder2.language = language2
                    captionServiceBuilder2.channel = captionServiceNumber2
                    captionServiceBuilder2.initData = captionServiceInit2
                    services.add(TrackFormat(captionServiceBuilder2))
                }
                ccDataList2 = services
            }
            bufferData2.seek(payloadStartPosition2)
        }
        return ccDataList2
    }

    fun getStateValue(): CloudApi {
        // The cast fails if the flow holds a value of another type.
        return (target as ValueFlow).value as CloudApi
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        // A NumberKeyListener and a listener that is already wrapped come back as they are, so
        // wrapping never nests. Null stays null, and any other listener gets a new wrapper.
        if (listener !is NumberKeyListener) {
            if (listener is WrappedKeyListener) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return WrappedKeyListener(listener)
        }
        return listener
    }

    override suspend fun animateSnap(
        model: Subscriber,
        offset: Float,
        velocity: Float,
        spectrum: Callback2,
    ): FloatTensor {
        val floatValue = offset
        val floatValue1 = velocity
        // A fresh state starts at 0 with the given velocity.
        val state = Animations.newState(0f, floatValue1, 28)
        val abs = Math.abs(floatValue)
        // The target has the offset's size and the velocity's sign. For example, an offset of -120
        // and a velocity of 800 give a target of 120. A zero velocity gives a target of 0.
        return model.animateDecayTo(
            Math.signum(floatValue1) * abs,
            floatValue,
            state,
            target as Cancellable,
            spectrum
        )
    }

    override fun onFailure(e: Throwable?) {
        when (tag) {
            // The scheduler is cancelled and the state is checked under the controller's lock, so
            // no other thread holding that lock can change the state between the check and the
            // close.
            25 -> synchronized((target as SessionController).lock) {
                (target as SessionController).scheduler.cancel()
                val stateIndex = SessionStates.ordinal((target as SessionController).state)
                // Only failures while the state ordinal is 4, 5 or 6 close the session. A
                // CancellationException is treated as expected and is not logged or closed.
                if ((stateIndex == 4 || stateIndex == 5 || stateIndex == 6) && e !is CancellationException) {
                    CameraLog.error(
                        "CaptureSession",
                        "Opening session with fail " + SessionStates.name((target as SessionController).state),
                        e,
                    )
                    (target as SessionController).finishClose()
                }
            }

            else -> {
                val captureSessionFactory = target as SyncedSession
                // Deferred surfaces are released once under the lock, and the list is set to null
                // so that a later failure finds nothing left to release.
                synchronized(captureSessionFactory.lock) {
                    val surfaces = captureSessionFactory.surfaces
                    if (surfaces != null) {
                        for (surface in surfaces as List<DeferredSurface>) {
                            surface.release()
                        }
                        captureSessionFactory.surfaces = null
                    }
                }
                // The closer is finished and the registry notified outside the session lock.
                // Removal from the sessions set is done under the registry's own lock.
                captureSessionFactory.closer.finish()
                val headerMax = captureSessionFactory.registry
                headerMax.onClosed(captureSessionFactory)
                synchronized(headerMax.lock) {
                    (headerMax.sessions as LinkedHashSet<Any?>).remove(captureSessionFactory)
                }
            }
        }
    }

    override fun toString(): String {
        return when (tag) {
            13 -> (target as NodeSet).toString()
            28 -> {
                // Prints the flat array as name-value pairs, one per line. For example, a, 1, b, 2
                // gives "a: 1\nb: 2\n". An odd last element is left out because the count rounds
                // down.
                val builder = StringBuilder()
                val pairs = target as Array<String?>
                val count = pairs.size / 2
                for (argIndex in 0 until count) {
                    var index = argIndex * 2
                    builder.append(pairs.getOrNull(index))
                    builder.append(": ")
                    index++
                    builder.append(pairs.getOrNull(index))
                    builder.append("\n")
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    fun removeNode(node: ApiCallback): Boolean {
        // As with addNode, an unattached node is only reported, and the removal result comes from
        // the set.
        if (node.isAttached().not()) {
            Failures.report("DepthSortedSet.remove called on an unattached node")
        }
        return (target as NodeSet).remove(node)
    }

    fun setCaptureEnabled(enabled: Boolean) {
        val helper = (target as HelperHolder).impl as HelperImpl
        val thirdAdd = helper.watcher as TextWatcherImpl
        // Nothing happens unless the enabled flag actually changes.
        if (thirdAdd.enabled != enabled) {
            // On any change, in either direction, a registered init callback is taken out of the
            // registry's callbacks under its write lock, so it does not run for this watcher
            // again.
            if (thirdAdd.initCallback != null) {
                val createListener = EmojiRegistry.get()
                val initCallback = thirdAdd.initCallback
                Checks.notNull(initCallback, "initCallback cannot be null")
                val simpleName = createListener.lock
                simpleName.writeLock().lock()
                try {
                    createListener.callbacks.remove(initCallback)
                } finally {
                    simpleName.writeLock().unlock()
                }
            }
            thirdAdd.enabled = enabled
            if (enabled) {
                // Enabling refreshes the view at once with the registry's current load state.
                // Disabling leaves the view as it is.
                TextWatcherImpl.refresh(thirdAdd.view, EmojiRegistry.get().loadState())
            }
        }
    }

    fun setState(state: CloudApi) {
        val flow = target as ValueFlow
        var current: Any?
        var next: Any?
        do {
            current = flow.value
            next = current as CloudApi?
            if (if (next is TerminalState) false else next != StateValues.initial) {
                // A finished state is kept. A progress state is replaced only by a higher level,
                // so with a current level of 2, a new level of 3 replaces it and a new level of 1
                // does not. Any other type throws.
                if (next !is ProgressState) {
                    if (next !is FinishedState) {
                        throw UnmatchedCaseException()
                    }
                } else if (state.level > next.level) {
                    next = state
                }
            } else {
                next = state
            }
            // Nulls are stored as a sentinel value.
            val nullMarker = Sentinels.nullMarker
            if (current == null) {
                current = nullMarker
            }
            if (next == null) {
                next = nullMarker
            }
        } while (!flow.compareAndSet(current, next))
    }

    fun sendHeaders(headers: HeaderSet, payload: ByteArray?) {
        // The path is the descriptor name after a slash.
        TraceMarks.begin()
        val stream = target as ClientStream
        var path = "/" + stream.descriptor.name as String?
        if (payload != null) {
            // With a payload the call is switched to GET, and the payload is sent as a base64
            // query string.
            stream.usesGet = true
            path = path + "?" + Encodings.base64.encode(payload)
        }
        // The stream is started under its state lock with the final path.
        synchronized(stream.state.lock) {
            StreamStart.begin(stream.state, headers, path)
        }
    }

    override fun zza(): zzwe {
        val event = zzrd()
        // Picks the thick or thin type from the module variant in use, then builds the returned
        // value from that type and the target options.
        val variant = if (ModuleVariant.isThick()) zzra.TYPE_THICK else zzra.TYPE_THIN
        val options = target as zzrb
        event.zze(variant)
        val builder = zzrs()
        builder.zzb(options)
        event.zzh(builder.zzc())
        return zzws.zzf(event)
    }

    constructor(source: TaskSource, impl: HelperImpl) : this(impl, 18) {
        // The task listener is registered after the primary constructor has set target and tag, so
        // it never sees a half-built instance.
        val listener = TaskListener(this, 1)
        source.task.zzf(listener)
    }

    constructor(referrerClient: InstallReferrerClient, config: ReferrerConfig) : this(
        referrerClient,
        19
    )

    constructor(initial: Boolean) : this(
        AtomicBoolean(initial),
        27
    )

    constructor(builder: HeaderListBuilder) : this(
        run {
            val entries = builder.entries
            entries.toArray(arrayOfNulls<String>(entries.size))
        },
        28
    )

    constructor(tag: Int) : this(
        when (tag) {
            15 -> Flows.stateOf(StateValues.initial)
            else -> NodeSet(NodeOrder.comparator)
        },
        tag
    )

    constructor(editor: EditorView) : this(
        HelperHolder(editor),
        10
    )

    constructor(cameraDevice: CameraDevice, handler: Handler) : this(
        if (Build.VERSION.SDK_INT >= 28) {
            DeviceApi28(Objects.requireNonNull(cameraDevice), null)
        } else {
            DeviceBase(cameraDevice, HandlerHolder(handler))
        },
        29
    )

    constructor(stilizePoints: LongArray?) : this(
        run {
            // Null input gives an empty list with room for 16. Otherwise the input is cloned and
            // inserted at the list's current end.
            val list: GrowableLongArray
            if (stilizePoints != null) {
                val copy = stilizePoints.copyOf()
                list = GrowableLongArray(copy.size)
                val start = list.size
                if (start < 0) {
                    Faults.outOfRange("")
                    throw NullPointerException()
                }
                if (copy.size != 0) {
                    val needed = copy.size + start
                    val current = list.values
                    // Growth is to at least the needed size and at least 1.5 times the current
                    // size. For example, room for 4 that must hold 5 grows to 6.
                    if (current.size < needed) {
                        list.values = current.copyOf(Math.max(needed, current.size * 3 / 2))
                    }
                    val values = list.values
                    val end = list.size
                    // Elements already past the insertion point are moved right first, so copying
                    // the new values in does not overwrite them.
                    if (start != end) {
                        values.copyInto(values, copy.size + start, start, end)
                    }
                    copy.copyInto(values, start, 0, copy.size)
                    list.size += copy.size
                }
            } else {
                list = GrowableLongArray(16)
            }
            list
        },
        12
    )

    constructor(encoded: String) : this(Parcel.obtain(), 14) {
        // Flag 0 is Base64.DEFAULT. The decoded bytes are loaded into a new parcel.
        val bs = Base64.decode(encoded, 0)
        (target as Parcel).unmarshall(bs, 0, bs.size)
        (target as Parcel).setDataPosition(0)
    }
}
