/*
 * Packs several unrelated helpers into one class: the constructor picks a role, records it in
 * kind, and fills target with the delegate or storage that role needs, while offset and depth are
 * two integers whose meaning depends on the role. One role caches package lookups against a
 * Context, and one keeps a byte grid of depth rows by offset columns. Another forwards tree edits
 * to a ModelConfigParser, shifting indices while at the top level, and another reads a size header
 * from a ParsableByteArray. Each member casts target to the type its role expects, so calling a
 * member that does not match the constructor used throws ClassCastException.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.util.SparseArray
import app.bounds.Bounds
import app.cloud.Logger
import app.cloud.ModelConfigParser
import app.format.TrackFormat
import app.functions.ParameterisedDslConverter
import app.functions.Producer
import app.layout.ArrayLayout
import app.layout.ErrorResultHandler
import app.layout.MeasureScope
import app.layout.Placeable
import app.loading.BufferedSnapshot
import app.loading.ItemLoader
import app.loading.StateSnapshot
import app.measure.MeasurePolicy
import app.media.ArrayUtils
import app.media.ParsableByteArray
import app.media.Preconditions
import app.navigation.NodeNavigator
import app.shared2.PackageHelper
import media.pipeline.TaggedHolder
import java.lang.reflect.Array as ReflectArray

class CompositeHolder : ChangeApplier, ModelConfigParser, ErrorResultHandler, ItemLoader, NodeNavigator {
    /**
     * Set once by each constructor: 0 for the buffer header, 1 for the parser wrapper, 2 for the
     * measure policy, 3 for the sparse array, 4 for the Context, 7 for the producer and 8 for the
     * navigator; the mode constructors store the mode passed in, and toString tests for 5.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField var offset: Int = 0
    @JvmField var depth: Int = 0

    val iidVersion: Int
        @Synchronized get() {
            val current = depth
            if (current != 0) return current
            val context = target as Context
            val packageManager = context.packageManager
            if ((PackageHelper.of(context).context as Context).packageManager
                    .checkPermission(
                        "com.google.android.c2dm.permission.SEND",
                        "com.google.android.gms"
                    ) == PackageManager.PERMISSION_DENIED
            ) {
                Log.e(
                    "Metadata",
                    "Google Play services missing or without correct permission."
                )
                return 0
            }
            val probe = Intent("com.google.iid.TOKEN_REQUEST")
            probe.setPackage("com.google.android.gms")
            val receivers = packageManager.queryBroadcastReceivers(probe, 0)
            if (receivers == null || receivers.isEmpty()) {
                Log.w("Metadata", "Failed to resolve IID implementation package, falling back")
                depth = 2
            } else {
                depth = 2
            }
            return depth
        }

    /**
     * Indices shift by offset only while depth is 0, that is, while no down() is open; with offset
     * 3, insertAt(2) reaches index 5 at the top level but index 2 after one down().
     */
    override fun insertAt(index: Int, instance: Any?) {
        val base = if (depth == 0) offset else 0
        (target as ModelConfigParser).insertAt(base + index, instance)
    }

    /**
     * down and up keep depth as the nesting count that decides whether offset is added to
     * forwarded indices.
     */
    override fun down(node: Any?) {
        depth++
        (target as ModelConfigParser).down(node)
    }

    override fun clear() {
        (target as ModelConfigParser).clear()
    }

    override fun move(from: Int, to: Int, count: Int) {
        val base = if (depth == 0) offset else 0
        (target as ModelConfigParser).move(base + from, base + to, count)
    }

    override fun remove(index: Int, count: Int) {
        (target as ModelConfigParser).remove(
            (if (depth == 0) offset else 0) + index,
            count
        )
    }

    override fun getOffset(): Int = offset

    /**
     * Forwards to the wrapped navigator and hands the result to Bounds only when index lies in
     * 0..depth; other indices are returned unchecked, and insertionIndex below does the same
     * against offset.
     */
    override fun insertionPoint(index: Int): Int {
        val resolved = (target as NodeNavigator).insertionPoint(index)
        if (index in 0..depth) Bounds.checkInsertionPoint(resolved, offset, index)
        return resolved
    }

    /**
     * A mismatched up() only logs and still decrements, so depth can drop below 0; any nonzero
     * depth, negative included, stops offset from being added.
     */
    override fun up() {
        if (depth <= 0) {
            Logger.warn(
                "OffsetApplier up called with no corresponding down"
            )
        }
        depth--
        (target as ModelConfigParser).up()
    }

    override fun insertNodeAt(index: Int, instance: Any?) {
        val base = if (depth == 0) offset else 0
        (target as ModelConfigParser).insertNodeAt(base + index, instance)
    }

    override fun fullMeasure(
        measuredByXMinusXMaxAndYMinusYMax: Long,
        measurable: Placeable?,
        greaterEq: Placeable?,
        maxMinusYAndMaxMinusXMinus: Placeable?,
    ): Placeable = (target as MeasurePolicy).fullMeasure(
        measuredByXMinusXMaxAndYMinusYMax,
        measurable,
        greaterEq,
        maxMinusYAndMaxMinusXMinus
    )

    override fun root(): Any? = (target as ModelConfigParser).root()

    override fun applyChanges(root: Any?, value: ParameterisedDslConverter) {
        (target as ModelConfigParser).applyChanges(root, value)
    }

    /**
     * getCount and getDepth both report depth, while getOffset and currentOffset report offset.
     */
    override fun getCount(): Int = depth

    /**
     * Pairs with the non-9 branch of the mode constructor, which stores a TaggedHolder and sets
     * offset and depth both to 8000.
     */
    override fun createState(): StateSnapshot = BufferedSnapshot(offset, depth, target as TaggedHolder)

    /**
     * In the header role, every call that finds -1 consumes one int from the shared buffer, so
     * calls must follow the order of the sizes in the data.
     */
    override fun getSize(): Int {
        val size = offset
        // -1 marks a missing fixed size, so each size is read from the data
        return if (size == -1) (target as ParsableByteArray).readInt() else size
    }

    override fun insertionIndex(index: Int): Int {
        val resolved = (target as NodeNavigator).insertionIndex(index)
        if (index in 0..offset) Bounds.checkInsertionIndex(resolved, depth, index)
        return resolved
    }

    /**
     * Row first: y picks one of depth rows and x one of offset columns; coordinates outside those
     * ranges throw ArrayIndexOutOfBoundsException.
     */
    fun getByteAt(x: Int, y: Int): Byte = (target as Array<ByteArray>)[y][x]

    override fun toString(): String {
        // Only kind 5 renders the grid; every other role uses the default Object text.
        if (kind != 5) return super.toString()
        val width = offset
        val height = depth
        // Each cell takes two characters, so width*2*height plus slack sizes the builder; the
        // newline per row may make it grow.
        val sb = StringBuilder(width * 2 * height + 2)
        for (row in 0 until height) {
            val rowArr = (target as Array<ByteArray>)[row]
            for (col in 0 until width) {
                // Cells print as " 0" or " 1" and any other byte as two spaces, so a row [1, 7, 0]
                // becomes " 1   0" followed by a newline.
                when (rowArr[col].toInt()) {
                    0 -> sb.append(" 0")
                    1 -> sb.append(" 1")
                    else -> sb.append("  ")
                }
            }
            sb.append('\n')
        }
        return sb.toString()
    }

    fun setByteAt(x: Int, y: Int, value: Int) { (target as Array<ByteArray>)[y][x] = value.toByte() }

    override fun getDepth(): Int = depth

    override fun partialMeasure(
        measuredByXMinusXMaxAndYMinusYMax: Long,
        measurable: Placeable?,
        greaterEq: Placeable?,
        maxMinusYAndMaxMinusXMinus: Placeable?,
    ): Placeable = (target as MeasurePolicy).partialMeasure(
        measuredByXMinusXMaxAndYMinusYMax,
        measurable,
        greaterEq,
        maxMinusYAndMaxMinusXMinus
    )

    override fun currentOffset(): Int = offset

    /**
     * Stores 1 or 0, which toString prints as " 1" or " 0".
     */
    fun setBoolAt(x: Int, y: Int, value: Boolean) {
        (target as Array<ByteArray>)[y][x] = (if (value) 1 else 0).toByte()
    }

    /**
     * Caches versionCode in offset; a missing package is logged and leaves offset 0, so the lookup
     * repeats on the next read, as it also does when the version code itself is 0.
     */
    val playServicesVersion: Int
        @Synchronized get() {
            if (offset == 0) {
                val info = try {
                    PackageHelper.of((target as Context))
                        .getPackageInfo(0, "com.google.android.gms")
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("Metadata", "Failed to find package $e")
                    null
                }
                if (info != null) offset = info.versionCode
            }
            return offset
        }

    /**
     * depth starts at 0 so the first iidVersion read performs the lookup.
     */
    constructor(context: Context) : super() {
        kind = 4
        depth = 0
        target = context
    }

    /**
     * The array has width rows of height bytes, which matches offset = height columns and depth =
     * width rows for the grid accessors.
     */
    constructor(height: Int, width: Int, mode: Int) : super() {
        kind = mode
        when (mode) {
            9 -> {
                target = null
                offset = height
                // Mode 9 keeps no storage and maps width into 1..8: only the low three bits are
                // kept and 0 becomes 8, so width 13 gives 5 and width 16 gives 8.
                depth = width and 0x07
                if (depth == 0) depth = 8
            }

            else -> {
                target = ReflectArray.newInstance(java.lang.Byte.TYPE, width, height)
                offset = height
                depth = width
            }
        }
    }

    constructor(nav: NodeNavigator, leftIndex: Int, upIndex: Int) : super() {
        kind = 8
        target = nav
        offset = leftIndex
        depth = upIndex
    }

    constructor(mode: Int) : super() {
        kind = mode
        when (mode) {
            9 -> {
                // 256 empty slots, with offset and depth starting at 0.
                target = Array<CompositeHolder?>(256) { null }
                offset = 0
                depth = 0
            }

            else -> {
                target = TaggedHolder(20)
                offset = 8000
                depth = 8000
            }
        }
    }

    constructor(left: Int, top: Int, producer: Producer) : super() {
        kind = 7
        offset = left
        depth = top
        target = producer
    }

    constructor(
        parser: ModelConfigParser, referenceX: Int
    ) : super() {
        kind = 1
        target = parser
        // depth stays 0, so every edit forwarded by this wrapper is shifted by referenceX.
        offset = referenceX
    }

    constructor(left: Int, top: Int, inspectionTableSize: MeasureScope) : super() {
        kind = 2
        offset = left
        depth = top
        // fullMeasure and partialMeasure forward to this policy.
        target = MeasurePolicy(ArrayLayout(left, top, inspectionTableSize))
    }

    constructor(left: Int, top: Int, inspectorTable: SparseArray<*>) : super() {
        kind = 3
        offset = left
        depth = top
        target = inspectorTable
    }

    constructor(
        filters: SearchFiltersKt,
        trackFormat: TrackFormat,
    ) : super() {
        kind = 0
        target = filters.data
        (target as ParsableByteArray).skip(12)
        var sampleSize = (target as ParsableByteArray).readInt()
        if ("audio/raw" == trackFormat.mimeType) {
            val expected = ArrayUtils.pcmFrameSize(
                trackFormat.pcmEncoding, trackFormat.channelCount
            )
            // For raw audio the size must be a nonzero multiple of the frame size from the track
            // format; with a frame size of 4, a stored 6 is replaced by 4 and a stored 8 is kept.
            if (sampleSize == 0 || sampleSize % expected != 0) {
                Preconditions.warn(
                    "AtomParsers",
                    "Audio sample size mismatch. stsd sample size: " +
                            expected + ", stsz sample size: " + sampleSize
                )
                sampleSize = expected
            }
        }
        // Zero becomes -1 so getSize reads a size from the buffer on each call; for raw audio a
        // zero has already been replaced by the frame size above.
        offset = if (sampleSize == 0) -1 else sampleSize
        // The next int in the buffer is kept in depth and reported through getCount and getDepth.
        depth = (target as ParsableByteArray).readInt()
    }
}
