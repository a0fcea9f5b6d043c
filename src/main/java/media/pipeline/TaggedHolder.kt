/*
 * A multipurpose holder that takes its role from an integer tag and two untyped slots, first and
 * second. Each secondary constructor fills the slots for one role, and each method casts them to
 * the types that role expects. The roles are a transport-stream program association section
 * reader, a slot reuse policy keyed by content type, and a bitmap memory cache that hands
 * oversized bitmaps to a weak cache. Others forward playlist media-source events, build renderers,
 * data sources or a scheduler, collect attribute and annotation maps, cancel scheduled tasks, and
 * handle surface-processor callbacks. A method works only on a holder built for its role.
 */
package media.pipeline

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.Handler
import android.os.Looper
import android.util.Pair

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk

import audio.AudioRenderer
import audio.AudioSink
import bitmaps.BitmapSizes
import bits.ParsableBitArray
import cache.RetryExhaustedReporter
import callbacks.ListenerRelay
import captions.TextRenderer
import checks.Preconditions
import clocks.UptimeClock
import codec.CodecSelector
import collection.MappingIterator
import collection.SlotIdSet

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import datasource.DataSource
import datasource.DataSourceFactory
import datasource.DefaultDataSource
import drm.DrmEventListener
import dual.DualProcessorNode
import effects.ProcessorNode
import encoding.FieldDescriptor
import extractor.ExtractorOutput
import functions.Func1
import functions.Func2
import futures.FutureCallback
import http.HttpSourceFactory
import images.ImageDecoderFactory
import images.ImageRenderer
import inject.Factory
import lazylayout.ItemContentTypes
import memory.CacheEntry
import memory.CacheKey
import memory.CacheValue
import memory.MemoryCacheStore
import metadata.MetadataRenderer
import modifier.ModifierNode
import motion.MotionRenderer
import node.DelegatableNodes
import node.DelegatingNode
import node.LayoutNode
import node.LayoutState
import node.LocalConsumerNode
import platform.AppContextProvider
import playlist.ComponentListener
import playlist.LoadEventTask
import playlist.MediaSourceHolder
import playlist.MediaSourceRegistry
import playlist.PlaylistTimeline
import playlist.Renderer
import processing.ProcessorChain
import processors.AudioProcessor
import providers.Provider
import quirks.QuirkRegistry
import rpc.AttributeKey
import rpc.Attributes
import rpc.ScheduledRunnable
import rpc.Status
import saveable.Saver
import saveable.SaverScope
import scheduling.Scheduler
import scheduling.SchemaManager
import scheduling.StoreConfig
import services.ServiceHolder
import source.AudioSinkBuilder
import source.FormatEventTask
import source.LoadErrorTask
import source.LoadEventInfo
import source.MediaLoadData
import source.MediaPeriodId
import source.MediaSourceEventListener
import split.SingleCharMatcher
import split.SplitIterator
import split.SplitOptions
import app.cloud.MutableState2
import state.SnapshotStates
import strategy.SplitStrategy
import subcompose.SlotReusePolicy
import subcompose.SubcomposeState
import support.Logger
import support.WeakMemoryCache
import surface.DualSurfaceProcessor
import surface.OutConfig
import surface.SurfaceOutput
import surface.SurfaceProcessorInternal
import targets.TargetNames
import tasks.TaskTracker
import timing.WallClock
import ts.ProgramMapReader
import util.Assertions
import util.ByteReader
import util.TimestampAdjuster
import vector.MutableVector
import video.VideoRenderer

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.annotation.Annotation
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture

/**
 * All role state lives in first and second, so one instance can implement many unrelated
 * interfaces. The tag selects the branch in the constructors and in onSuccess and onFailure, while
 * most other methods just cast the slots and throw ClassCastException if the holder was built for
 * another role.
 */
class TaggedHolder(
    @JvmField val tag: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
) :
    SectionPayloadReader, Saver, OnCompleteListener<Any?>,
    SlotReusePolicy,
    FutureCallback,
    Factory,
    DataSourceFactory,
    MemoryCacheStore,
    MediaSourceEventListener,
    DrmEventListener {
    /**
     * Slot-reuse role with tag 6. first holds the content-type lookup, and second holds a per-type
     * counter map that getSlotsToRetain clears and refills on each call.
     */
    constructor(
        contentTypes: ItemContentTypes,
    ) : this(6, contentTypes, LinkedHashMap<Any?, Any?>())

    /**
     * Tag 23 registers a ListenerRelay that wraps this holder with the service client, then
     * replaces first with an empty set; second keeps the provider.
     */
    constructor(
        services: ServiceHolder,
        provider: AppContextProvider,
    ) : this(23, null, provider) {
        val relay =
            ListenerRelay(this, 0)
        services.client.registerCallback(relay)
        first = HashSet<Any?>()
    }

    /**
     * Tag 27 stores the context and a CodecSelector for createRenderers. Any other tag stores the
     * application context and an HttpSourceFactory, which createDataSource combines.
     */
    constructor(
        context: Context,
        tag: Int,
    ) : this(tag, null, null) {
        when (tag) {
            27 -> {
                first = context
                second = CodecSelector(context, 3)
            }

            else -> {
                val g = HttpSourceFactory(6)
                first = context.applicationContext
                second = g
            }
        }
    }

    /**
     * Tag 15 keeps the name in first for buildMetadata; addAnnotation fills second lazily.
     */
    constructor(
        name: String,
    ) : this(15, name, null)

    /**
     * Tag 17 pairs a status with any value. The fields are assigned by the primary constructor
     * before the body's non-null check runs.
     */
    constructor(
        status: Status?,
        value: Any?,
    ) : this(17, status, value) {
        Preconditions.checkNotNull(status, "status")
    }

    /**
     * Tag 16 wraps base attributes in first; putIdentity gathers overrides in second and
     * finalizeEntries merges the two.
     */
    constructor(
        attributes: Attributes,
    ) : this(16, attributes, null)

    /**
     * Tag 0 builds the section reader. The extractor already reaches second through the primary
     * call, and the body sets first to a 4-byte bit buffer that consume reuses for every program
     * entry.
     */
    constructor(
        extractor: TsExtractor,
    ) : this(0, null, extractor) {
        second = extractor
        first = ParsableBitArray(ByteArray(4), 4)
    }

    /**
     * Tag 18 pairs a runnable with its future so cancelTask can flag the one and cancel the other.
     */
    constructor(
        runnable: ScheduledRunnable,
        future: ScheduledFuture<*>?,
    ) : this(18, runnable, future) {
        Preconditions.checkNotNull(future, "future")
    }

    /**
     * Tag 24 pairs the crypto info with a new pattern of 0 encrypted and 0 skipped blocks.
     */
    constructor(
        cryptoInfo: MediaCodec.CryptoInfo,
    ) : this(24, cryptoInfo, MediaCodec.CryptoInfo.Pattern(0, 0))

    /**
     * Both slots stay null; the boolean only separates this overload from constructor(tag).
     */
    constructor(tag: Int, ignored: Boolean) : this(tag, null, null)

    /**
     * Tag 8 holds the layout node in first and a snapshot state wrapping the subcompose state in
     * second, which getLazyValue reads back.
     */
    constructor(layoutNode: LayoutNode, state: SubcomposeState) : this(
        8,
        layoutNode,
        SnapshotStates.mutableStateOf(state),
    )

    /**
     * Tag 22 is the memory-cache role: first is the weak cache for oversized bitmaps, and second
     * is the size-bounded strong cache. second is built in the body because RetryExhaustedReporter
     * takes this holder, and Kotlin cannot pass this in a delegation call.
     */
    constructor(maxSize: Int, weakCache: WeakMemoryCache) : this(
        22,
        weakCache,
        null,
    ) {
        second = RetryExhaustedReporter(maxSize, this)
    }

    // Note the swapped order: the second argument goes to `second`, the third to `first`
    constructor(
        tag: Int,
        secondValue: Any?,
        firstValue: Any?,
        ignored: Boolean,
    ) : this(tag, firstValue, secondValue)

    /**
     * Tags 10, 12, 20 and 21 get empty containers. Any other tag looks up two device quirks, and
     * each lookup may give null.
     */
    constructor(tag: Int) : this(tag, null, null) {
        when {
            tag == 10 -> {
                first = MutableVector(arrayOfNulls<LayoutNode>(16))
            }

            tag == 12 -> {
                first = MutableVector(arrayOfNulls<Reference<*>>(16))
                second = ReferenceQueue<Any?>()
            }

            tag == 20 -> {
                first = HashMap<Any?, Any?>()
            }

            tag == 21 -> {
                // second writes through into the buffer in first, so whatever is written to the
                // data stream can be read from first.
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }

            else -> {
                first = QuirkRegistry.DEVICE.get(ImageCaptureFailedForSpecificCombinationQuirk::class.java) as ImageCaptureFailedForSpecificCombinationQuirk?
                second = QuirkRegistry.DEVICE.get(PreviewGreenTintQuirk::class.java) as PreviewGreenTintQuirk?
            }
        }
    }

    /**
     * The event is forwarded only when resolveWindowPeriod maps it to this holder. Its trailing 0
     * separates it from the completed (1) and canceled (2) posts that use the same task type.
     */
    override fun onLoadStarted(i: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val tVar = resolveWindowPeriod(i, mediaPeriodId)
        if (tVar != null) {
            (second as MediaSourceRegistry).eventHandler.post(
                LoadEventTask(
                    this,
                    tVar,
                    loadEventInfo,
                    mediaLoadData,
                    0,
                ),
            )
        }
    }

    /**
     * The event is posted on the registry's handler only when the period resolves; otherwise it is
     * dropped.
     */
    override fun onDownstreamFormatChanged(i: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        val tVar = resolveWindowPeriod(i, mediaPeriodId)
        if (tVar != null) {
            (second as MediaSourceRegistry).eventHandler.post(
                FormatEventTask(
                    this,
                    tVar,
                    mediaLoadData,
                    21,
                ),
            )
        }
    }

    /**
     * Annotations are keyed by annotation type, so a second annotation of the same type replaces
     * the first. The map is created on first use.
     */
    fun addAnnotation(annotation: Annotation) {
        if (second == null) {
            second = HashMap<Any, Any>()
        }
        (second as HashMap<Any, Any>).put(annotation.annotationType(), annotation)
    }

    /**
     * Returns a new CacheValue wrapping the stored bitmap and extras, or null on a miss; the weak
     * cache in first is not consulted here.
     */
    override fun get(key: CacheKey): CacheValue? {
        val scopedSurfaceCallback: CacheEntry? = (second as RetryExhaustedReporter).get(key) as CacheEntry?
        return scopedSurfaceCallback?.let { CacheValue(it.bitmap, it.extras) }
    }

    /**
     * Parses one program association section. Each 4-byte entry holds a 16-bit program number, 3
     * skipped bits and a 13-bit PID. Program number 0 is skipped, and each PID not yet known gets
     * a section reader for its program map and raises the count of pending maps. Afterwards the
     * reader registered at PID 0 is removed, so later sections on that PID go unread.
     */
    override fun consume(data: ByteReader) {
        val c = second as TsExtractor
        val g = c.tsPayloadReaders
        val b: ParsableBitArray = first as ParsableBitArray
        // The table id must be 0; any other table is ignored.
        if (data.readUnsignedByte().toInt() != 0) {
            return
        }
        // Only sections with the top bit of this byte set are processed; others are dropped.
        if ((data.readUnsignedByte().toInt() and 128) != 0) {
            // Skips the next 6 header bytes so that reading starts at the first program entry.
            data.skipBytes(6)
            // The entry count is the bytes left divided by 4, rounded down. For example, 14 bytes
            // left gives 3 entries and leaves 2 bytes unread.
            val i: Int = data.bytesLeft() / 4
            for (i2 in 0..<i) {
                // Each entry is copied into the shared buffer and read again from bit 0.
                data.readBytes(b.data, 0, 4)
                b.setPosition(0)
                val i3 = b.readBits(16)
                b.skipBits(3)
                if (i3 == 0) {
                    b.skipBits(13)
                } else {
                    val i4 = b.readBits(13)
                    // A PID seen before keeps its reader, so a repeated entry adds neither a
                    // reader nor a count.
                    if (g.get(i4) == null) {
                        g.put(i4, SectionReader(ProgramMapReader(c, i4)))
                        c.remainingPmtCount++
                    }
                }
            }
            g.remove(0)
        }
    }

    /**
     * Left empty: this reader writes no tracks of its own.
     */
    override fun initialize(
        timestampAdjuster: TimestampAdjuster,
        output: ExtractorOutput,
        idGenerator: TrackIdGenerator,
    ) {
    }

    /**
     * Restoring delegates to the function in second, and save uses the one in first.
     */
    override fun restore(value: Any?): Any? {
        return (second as Func1).invoke(value)
    }

    /**
     * Walks the candidate slots in order and counts them per content type in second. Once a type
     * has 7 kept slots, each later slot of that type is removed from the set. For example, nine
     * type-A slots keep the first seven and drop the last two.
     */
    override fun getSlotsToRetain(slotIds: SlotIdSet) {
        val c = second as LinkedHashMap<Any?, Any?>
        // Counts start again from zero on each call.
        c.clear()
        val iter = slotIds.iterator()
        while (true) {
            val slotIterator: MappingIterator = iter as MappingIterator
            if (slotIterator.hasNext()) {
                val slotId: Any? = slotIterator.next()
                val contentType = (first as ItemContentTypes).contentTypeOf(slotId)
                // A content type seen for the first time counts as 0.
                val i = c.get(contentType) as Int?
                val intValue = if (i != null) { i } else { 0 }
                // keep at most 7 slots per content type
                if (intValue == 7) {
                    slotIterator.remove()
                } else {
                    c.put(contentType, intValue + 1)
                }
            } else {
                break
            }
        }
    }

    override fun onLoadCanceled(i: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val tVar = resolveWindowPeriod(i, mediaPeriodId)
        if (tVar != null) {
            (second as MediaSourceRegistry).eventHandler.post(
                LoadEventTask(
                    this,
                    tVar,
                    loadEventInfo,
                    mediaLoadData,
                    2,
                ),
            )
        }
    }

    /**
     * Two slots are compatible only when their content types are equal, which includes both being
     * null.
     */
    override fun areCompatible(o3: Any?, o4: Any?): Boolean {
        return (first as ItemContentTypes).contentTypeOf(o3) == (first as ItemContentTypes).contentTypeOf(o4)
    }

    /**
     * Each call builds a new Scheduler from fresh wall and uptime clocks, the schema from the
     * provider in first, the provider in second and the default store config.
     */
    override fun get(): Any? {
        val wallClock = WallClock(2)
        val uptimeClock = UptimeClock()
        val schema = (first as Provider).get()
        val provider = second as Provider
        val schemaManager = schema as SchemaManager
        val config = StoreConfig.DEFAULT
        return Scheduler(wallClock, uptimeClock, config, schemaManager, provider)
    }

    override fun save(scope: SaverScope, value: Any?): Any? {
        return (first as Func2).invoke(scope, value)
    }

    /**
     * A bitmap whose allocation size fits the strong cache's max size is stored there. A larger
     * one is removed from the strong cache, so get cannot return an older entry under that key,
     * and is handed to the weak cache.
     */
    override fun set(
        key: CacheKey,
        bitmap: Bitmap,
        map: Map<*, *>,
    ) {
        val p: Int = BitmapSizes.allocationByteCount(bitmap)
        if (p <= (second as RetryExhaustedReporter).maxSize()) {
            (second as RetryExhaustedReporter).put(
                key,
                CacheEntry(bitmap, map, p)
            )
        } else {
            (second as RetryExhaustedReporter).remove(key)
            (first as WeakMemoryCache).set(key, bitmap, map, p)
        }
    }

    /**
     * The annotation map is copied before wrapping, so later addAnnotation calls leave the
     * returned descriptor unchanged. With no annotations, the shared empty map is used.
     */
    fun buildMetadata(): FieldDescriptor {
        val b: String = first as String
        val map: Map<*, *>
        if (second == null) {
            map = Collections.EMPTY_MAP
        } else {
            val c = second as HashMap<*, *>
            map = Collections.unmodifiableMap(HashMap<Any?, Any?>(c))
        }
        return FieldDescriptor(map, b)
    }

    /**
     * Adds each base attribute from first whose key has no override, so overrides win on clashes.
     * It then makes the merged map the new first and clears second, so repeat calls return the
     * same object.
     */
    fun finalizeEntries(): Attributes {
        if (second != null) {
            val bVar: Attributes = first as Attributes
            for (entry in bVar.data.entries) {
                if (!(second as IdentityHashMap<Any?, Any?>).containsKey(entry.key)) {
                    (second as IdentityHashMap<Any?, Any?>).put(entry.key as AttributeKey, entry.value)
                }
            }
            first = Attributes(second as IdentityHashMap<*, *>)
            second = null
        }
        return first as Attributes
    }

    /**
     * Level 40 or above empties the strong cache. Levels from 10 up to, but not including, 20
     * halve it (size 30 trims to 15), and other levels change nothing.
     */
    override fun trimMemory(i: Int) {
        if (i >= 40) {
            (second as RetryExhaustedReporter).evictAll()
            return
        }
        if (10 <= i && i < 20) {
            val maxSize: Int =
                (second as RetryExhaustedReporter).size() / 2
            (second as RetryExhaustedReporter).trimToSize(maxSize)
        }
    }

    /**
     * Flags the runnable first, then cancels the future without interrupting a run that is already
     * in progress.
     */
    fun cancelTask() {
        (first as ScheduledRunnable).cancelled = true
        (second as ScheduledFuture<*>).cancel(false)
    }

    fun clear() {
        first = null
        second = null
    }

    fun createRenderers(
        handler: Handler,
        videoListener: ComponentListener,
        audioListener: ComponentListener,
        textListener: ComponentListener,
        metadataListener: ComponentListener,
    ): Array<Renderer> {
        // Renderers are added in a fixed order: video, audio, text, metadata, motion, image.
        val list = ArrayList<Renderer>()
        val b = first as Context
        val c = second as CodecSelector
        list.add(VideoRenderer(b, c, handler, videoListener))
        val builder = AudioSinkBuilder(b)
        // checkState throws if this builder was already built; the flag is then set so the builder
        // cannot be built twice.
        Assertions.checkState(!builder.built)
        builder.built = true
        if (builder.processorChain == null) {
            // When no chain is set, an empty processor chain is used, so no audio processors run.
            builder.processorChain = ProcessorChain(arrayOfNulls<AudioProcessor>(0))
        }
        if (builder.capabilitiesProvider == null) {
            builder.capabilitiesProvider = AppContextProvider(b)
        }
        val audioSink = AudioSink(builder)
        val b1 = first as Context
        list.add(AudioRenderer(b1, c, handler, audioListener, audioSink))
        // Text and metadata renderers get the handler's looper for delivering output.
        val looper: Looper = handler.looper
        list.add(TextRenderer(textListener, looper))
        val looper1: Looper = handler.looper
        list.add(MetadataRenderer(metadataListener, looper1))
        list.add(MotionRenderer())
        list.add(ImageRenderer(ImageDecoderFactory.DEFAULT))
        return list.toTypedArray()
    }

    /**
     * Whatever the task's outcome, its completion source is removed from the tracker's pending
     * collection under the tracker's lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = first as TaskTracker
        val source = second as TaskCompletionSource<*>
        synchronized(tracker.lock) {
            tracker.pending.remove(source)
        }
    }

    /**
     * Tag 7 hands the output surface to a ProcessorNode's processor; any other tag hands it to a
     * DualProcessorNode's processor.
     */
    override fun onSuccess(obj: Any?) {
        when (tag) {
            7 -> {
                var mVar: SurfaceOutput = obj as SurfaceOutput
                val d: SurfaceProcessorInternal = ((second as ProcessorNode).processor) as SurfaceProcessorInternal
                d.onOutputSurface(mVar)
            }

            else -> {
                var mVar: SurfaceOutput = obj as SurfaceOutput
                var n: DualSurfaceProcessor =
                    ((second as DualProcessorNode).processor as DualSurfaceProcessor)
                n.onOutputSurface(mVar)
            }
        }
    }

    /**
     * Each call creates a new data source from the stored context and a new HTTP source from the
     * factory.
     */
    override fun createDataSource(): DataSource {
        return DefaultDataSource(first as Context, (second as HttpSourceFactory).createDataSource())
    }

    /**
     * Maps a child-source event into playlist terms: the window index is offset by indexOffset, so
     * 2 with offset 5 gives 7. A null period id passes through as null. A non-null id is kept only
     * if a holder period id has the same window sequence number, and then its period uid becomes a
     * pair of the holder uid and the original. Otherwise null is returned and the caller drops the
     * event.
     */
    fun resolveWindowPeriod(i: Int, mediaPeriodId: MediaPeriodId?): Pair<*, *>? {
        val holder = first as MediaSourceHolder
        var bVar: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            if (holder.mediaPeriodIds.any { (it as MediaPeriodId).windowSequenceNumber == mediaPeriodId.windowSequenceNumber }) {
                val periodUid = mediaPeriodId.periodUid
                val holderUid = holder.uid
                val firstIndex = PlaylistTimeline.firstIndex
                bVar = mediaPeriodId.copyWithPeriodUid(Pair.create(holderUid, periodUid))
            }
            if (bVar == null) {
                return null
            }
        }
        return Pair.create(i + holder.indexOffset, bVar)
    }

    /**
     * The completed event is posted with variant 1, and only for periods that resolve.
     */
    override fun onLoadCompleted(i: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        val tVar = resolveWindowPeriod(i, mediaPeriodId)
        if (tVar != null) {
            (second as MediaSourceRegistry).eventHandler.post(
                LoadEventTask(
                    this,
                    tVar,
                    loadEventInfo,
                    mediaLoadData,
                    1,
                ),
            )
        }
    }

    /**
     * Tag 7 logs under the single-processor name and other tags under the dual one. A cancellation
     * for target 2 is logged at debug level only. Any other failure, or any failure for another
     * target, is logged as a warning with the target described and the error attached.
     */
    override fun onFailure(error: Throwable) {
        when (tag) {
            7 -> {
                var target = (first as OutConfig).targets
                if (!(target != 2 || error !is CancellationException)) {
                    Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Logger.warn(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(target),
                        error,
                    )
                }
            }

            else -> {
                var target = (first as OutConfig).targets
                if (!(target != 2 || error !is CancellationException)) {
                    Logger.debug(
                        "DualSurfaceProcessorNode",
                        "Downstream VideoCapture failed to provide Surface."
                    )
                } else {
                    Logger.warn(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + TargetNames.describe(
                            target
                        ),
                        error,
                    )
                }
            }
        }
    }

    /**
     * The load error is forwarded with its exception and canceled flag, and only when the period
     * resolves.
     */
    override fun onLoadError(i: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, canceled: Boolean) {
        val tVar = resolveWindowPeriod(i, mediaPeriodId)
        if (tVar != null) {
            (second as MediaSourceRegistry).eventHandler.post(
                LoadErrorTask(
                    this,
                    tVar,
                    loadEventInfo,
                    mediaLoadData,
                    error,
                    canceled,
                    1,
                ),
            )
        }
    }

    /**
     * Reads the current subcompose state held in the snapshot state in second.
     */
    fun getLazyValue(): SubcomposeState {
        return (second as MutableState2).value as SubcomposeState
    }

    /**
     * Synchronized so that concurrent first calls create only one copy. The copy is made once, so
     * later changes to the map in first are not reflected.
     */
    @Synchronized
    fun getOrCreateUnmodifiableMap(): Map<*, *> {
        // Create new map object only if it is being used for the first time
        if (second == null) {
            second = Collections.unmodifiableMap<Any?, Any?>(HashMap<Any?, Any?>(first as HashMap<*, *>))
        }
        return (second as Map<*, *>)
    }

    /**
     * Keys are compared by reference; the map starts with room for 1 entry.
     */
    fun putIdentity(
        key: AttributeKey,
        value: Any?
    ) {
        // Create new map object only if it is being used for the first time
        if (second == null) {
            second = IdentityHashMap<Any?, Any?>(1)
        }
        (second as IdentityHashMap<Any?, Any?>).put(key, value)
    }

    /**
     * Splits on the single character from the strategy in second, gathers every piece the iterator
     * yields, and returns a list that cannot be modified.
     */
    fun splitToList(sequence: CharSequence): List<String> {
        val matcher: SingleCharMatcher = (second as SplitStrategy).matcher as SingleCharMatcher
        val iter =
            SplitIterator(
                this,
                sequence,
                matcher,
            )
        val arrayList = ArrayList<String>()
        var extract = iter

        while (extract.hasNext()) {
            arrayList.add(extract.next() as String)

        }
        return Collections.unmodifiableList(arrayList)
    }

    companion object {
        /**
         * Recursively handles nodes with pending update requests. If a node is idle, has no
         * pending measure or layout, is not deactivated and is attached, every modifier node with
         * bit 256 in its kind set gets its consumed locals refreshed. Delegating nodes are
         * expanded depth-first through a stack. needsUpdate is then cleared and every child is
         * visited, whatever the idle check gave.
         */
        @JvmStatic
        fun dispatchPendingNodeUpdates(layoutNode: LayoutNode) {
            if (layoutNode.updateRequestCount > 0) {
                if (layoutNode.layoutDelegate.layoutState == LayoutState.Idle
                    && !layoutNode.isMeasurePending()
                    && !layoutNode.isLayoutPending() && !layoutNode.isDeactivated && layoutNode.isAttached()
                ) {
                    val head: ModifierNode = layoutNode.nodes.head as ModifierNode
                    // The aggregate set lets the whole chain be skipped when no node from head
                    // onward has the bit.
                    if ((head.aggregateChildKindSet and 256) != 0) {
                        var el: ModifierNode?
                        el = head
                        while (el != null) {
                            if ((el.kindSet and 256) != 0) {
                                // stack of delegated nodes still to visit
                                var result: MutableVector? = null
                                var node: ModifierNode? = el
                                while (node != null) {
                                    if (node is LocalConsumerNode) {
                                        node.updateCompositionLocalConsumer(DelegatableNodes.localsFor(node, 256))
                                    } else if ((node.kindSet and 256) != 0 && node is DelegatingNode) {
                                        var count = 0
                                        var child: ModifierNode? = node.delegate
                                        while (child != null) {
                                            if ((child.kindSet and 256) != 0) {
                                                // The first matching delegate is visited next in
                                                // place. From the second match on, the pending node
                                                // and each matching delegate are pushed onto the
                                                // stack.
                                                count++
                                                if (count == 1) {
                                                    node = child
                                                } else {
                                                    if (result == null) {
                                                        result = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (node != null) {
                                                        result.add(node)
                                                        node = null
                                                    }
                                                    result.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        // With exactly one match, the loop goes on with that
                                        // delegate without popping.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next pending node from the stack for this
                                    // element's walk.
                                    node = DelegatableNodes.pop(result)
                                }
                            }
                            // Stops the walk once no later node in the chain has the bit.
                            if ((el.aggregateChildKindSet and 256) == 0) {
                                break
                            }
                            el = el.child
                        }
                    }
                }
                layoutNode.needsUpdate = false
                val childZ = layoutNode.childNodes()
                val content = childZ.content
                var i = 0
                val size = childZ.size
                while (i < size) {
                    // Children are visited even when this node failed the idle check.
                    dispatchPendingNodeUpdates(content[i] as LayoutNode)
                    i++
                }
            }
        }

        @JvmStatic
        fun ofChar(c: Char): TaggedHolder {
            val matcher =
                SingleCharMatcher(c)

            return TaggedHolder(14, SplitStrategy(matcher, 8), SplitOptions.DEFAULT, false)
        }
    }
}
