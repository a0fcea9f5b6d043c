/*
 * Collects top-level helpers and composable screens that share a few pieces of mutable state. The
 * pipeline helpers classify a pipeline by the type of the stage that dr.m_2.K0 picks from its
 * stage list, then read names from that stage. Other helpers cover byte work (xor, concatenation),
 * camera stream sizing and translation or segment lookups, plus argument checks. Each composable
 * folds per-parameter change flags into a dirty mask, either emits its layout or calls composer.W,
 * and finally gives the scope from composer.u a lambda holding its original arguments. The shared
 * state is the class-loader cache and its thread behind dynamiteClassLoader, and
 * bitmapDescriptorFactory, which must be assigned before createBitmapDescriptor is called.
 */
package app.util4

import app.dispatch.b0_2
import app.dispatch.q0_2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.util.LongSparseArray
import android.util.Size
import android.view.View
import android.view.ViewParent
import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement

import app.ui2.b3_2
import app.ui2.p8_2
import app.ui2.q3_2

import pipeline.p_2

import com.google.android.gms.common.internal.k0_2
import com.google.android.gms.internal.maps.zzi
import com.selvovo.android.R
import com.selvovo.android.core.client.models.AppMessage
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.Store
import com.selvovo.android.core.client.models.StoreFilters
import com.selvovo.android.core.client.models.UserAgreementResponse
import com.selvovo.android.core.client.models.WishListWithProducts

import app.cloud.a0_2
import app.cloud.s_2
import app.cloud.t_2

import e4.w_2

import fg.u1_2

import h0.c2_2
import h0.e2_2
import h0.f2_2
import h0.g2_2
import h0.h2_2
import h0.l_2

import i1.s0_2

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.text.Collator
import java.util.regex.Pattern

import l1.e1_2
import l1.q_2

import q3.p0_2

import q8.z_2

import x2.f0_2

import xg.r_2

import yl.u_2

var stringTable: Array<String>? = null

/**
 * Returns the collection stage's c.f() only when getPipelineSourceType reports COLLECTION; any
 * other source gives null. getPipelineSourceType maps to COLLECTION only for ch.b_2, so once that
 * branch is entered the type test below always passes. An empty stage list has already reached
 * ab.m_2.A inside getPipelineSourceType before the check here runs.
 */
fun getCollectionName(pipeline: vg.j_2): String? {
    val pipelineStages = pipeline.c
    if (getPipelineSourceType(pipeline) == r_2.COLLECTION) {
        ab.m_2.A(!pipelineStages.isEmpty(), "Pipeline source is Collection but stages are empty.")
        val firstStage = dr.m_2.K0(pipelineStages) as p_2
        if (firstStage is ch.b_2) {
            return firstStage.c.f()
        }
    }
    return null
}

/**
 * Returns one name per entry of the documents stage's c list, in list order, each taken from f().
 * An empty list yields an empty array, and any source other than DOCUMENTS yields null. DOCUMENTS
 * is reported only for ch.c_2, so the type test after the source check always passes.
 */
fun getDocumentNames(pipeline: vg.j_2): Array<String?>? {
    val pipelineStages = pipeline.c
    if (getPipelineSourceType(pipeline) == r_2.DOCUMENTS) {
        ab.m_2.A(!pipelineStages.isEmpty(), "Pipeline source is Documents but stages are empty.")
        val firstStage = dr.m_2.K0(pipelineStages) as p_2
        if (firstStage is ch.c_2) {
            val documents = firstStage.c
            val names = ArrayList<String?>(documents.size)
            for (document in documents) {
                names.add(document.f())
            }
            return names.toTypedArray()
        }
    }
    return null
}

/**
 * Decides the source from the type of the stage that dr.m_2.K0 returns: ch.b_2 gives COLLECTION,
 * ch.a_2 gives COLLECTION_GROUP, ch.c_2 gives DOCUMENTS, and any other p_2 subtype gives UNKNOWN.
 * getCollectionName and getDocumentNames both branch on this result before reading the stage's
 * fields.
 */
fun getPipelineSourceType(pipeline: vg.j_2): r_2 {
    val pipelineStages = pipeline.c
    ab.m_2.A(!pipelineStages.isEmpty(), "Pipeline must have at least one stage to determine its source.")
    // The cast runs before any type test, so a stage that is not a p_2 raises ClassCastException
    // here instead of falling through to UNKNOWN.
    val firstStage = dr.m_2.K0(pipelineStages) as p_2
    if (firstStage is ch.b_2) {
        return r_2.COLLECTION
    }
    if (firstStage is ch.a_2) {
        return r_2.COLLECTION_GROUP
    }
    if (firstStage is ch.c_2) {
        return r_2.DOCUMENTS
    }
    return r_2.UNKNOWN
}

/**
 * Result cache for dynamiteClassLoader. It stays null until a non-null context class loader has
 * been read, so every call until then repeats the read.
 */
var cachedClassLoader: ClassLoader? = null
/**
 * The thread found or started by dynamiteClassLoader. Once it is non-null, later calls skip the
 * thread-group search and read its context class loader directly.
 */
var dynamiteLoaderThread: Thread? = null
/**
 * Read by createBitmapDescriptor. Nothing in this file assigns it, so it has to be set before that
 * function is used.
 */
var bitmapDescriptorFactory: zzi? = null

/**
 * Finds or creates a thread named GmsDynamite inside a thread group named dynamiteLoader under the
 * main looper thread's group, then returns that thread's context class loader. The getter is
 * synchronized, and the search also runs under the lock on Void::class.java. As a result, only one
 * caller at a time can create the group or the thread.
 */
@get:Synchronized
val dynamiteClassLoader: ClassLoader?
    get() {
        if (cachedClassLoader == null) {
            // The search below fills this local copy, and the field is written only once the
            // search ends.
            var localInstance = dynamiteLoaderThread
            var loader: ClassLoader? = null
            if (localInstance == null) {
                // The search starts from the main looper thread's group, whichever thread calls
                // the getter, so the dynamiteLoader group is always looked for, or created, under
                // that group.
                val currentThreadGroup = Looper.getMainLooper().thread.threadGroup
                if (currentThreadGroup != null) {
                    synchronized(Void::class.java) {
                        try {
                            val activeGroupCount = currentThreadGroup.activeGroupCount()
                            val activeGroups = arrayOfNulls<ThreadGroup>(activeGroupCount)
                            // ThreadGroup.enumerate with a group array also descends into nested
                            // groups, so a dynamiteLoader group deeper in the tree is found too.
                            currentThreadGroup.enumerate(activeGroups)
                            var group: ThreadGroup? = null
                            for (index in 0 until activeGroupCount) {
                                val candidate = activeGroups[index]!!
                                if ("dynamiteLoader" == candidate.name) {
                                    group = candidate
                                    break
                                }
                            }
                            // When no group of that name exists, a new one is created as a child
                            // of the main looper thread's group. The thread lookup below then
                            // finds nothing in it and starts a new thread.
                            val loaderGroup = group ?: ThreadGroup(currentThreadGroup, "dynamiteLoader")
                            val activeCount = loaderGroup.activeCount()
                            val activeThreads = arrayOfNulls<Thread>(activeCount)
                            loaderGroup.enumerate(activeThreads)
                            for (index in 0 until activeCount) {
                                val candidate = activeThreads[index]!!
                                if ("GmsDynamite" == candidate.name) {
                                    localInstance = candidate
                                    break
                                }
                            }
                            // A newly created thread has its context class loader set to null
                            // before start, so the read further down returns whatever the thread
                            // holds at that moment.
                            if (localInstance == null) {
                                val created = e_2(loaderGroup, "GmsDynamite")
                                localInstance = created
                                created.contextClassLoader = null
                                created.start()
                            }
                        } catch (e: SecurityException) {
                            val errorMessage = e.message
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup $errorMessage")
                        }
                    }
                }
                dynamiteLoaderThread = localInstance
            }
            // The read happens under a lock on the thread object itself. When no thread could be
            // found or created, loader stays null.
            val lockThread = localInstance
            if (lockThread != null) {
                synchronized(lockThread) {
                    try {
                        // Reads through the field rather than the local. Both hold the same thread
                        // at this point, because the field was either just set from the local or
                        // was its source.
                        loader = dynamiteLoaderThread!!.contextClassLoader
                    } catch (e: SecurityException) {
                        val errorMessage = e.message
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader $errorMessage")
                    }
                }
            }
            // A null loader leaves cachedClassLoader null, so the next call takes this path again.
            // It skips the search, though, when dynamiteLoaderThread is already set.
            cachedClassLoader = loader
        }
        return cachedClassLoader
    }

/**
 * Builds a new m4.d_2 from the pair 1f, 1f on every call; nothing is cached.
 */
fun getUnitScale(): m4.d_2 {
    return m4.d_2(1f, 1f)
}

/**
 * XORs length bytes read from the current positions of a and b and writes them at output's
 * position, advancing all three buffers by length. The single up-front check covers every buffer,
 * so nothing is read or written when any of them has fewer than length bytes remaining. Length 0
 * leaves all positions unchanged. Example: bytes 0x0F, 0xF0 against 0xFF, 0xFF with length 2 write
 * 0xF0, 0x0F.
 */
fun xorBuffers(output: ByteBuffer, a: ByteBuffer, b: ByteBuffer, length: Int) {
    if (length < 0 || a.remaining() < length || b.remaining() < length || output.remaining() < length) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor " + "result in out-of-bond accesses.")
    }
    for (j in 0 until length) {
        // Bytes are widened to Int for xor and narrowed back. Only the low 8 bits survive the
        // narrowing, so sign extension does not change the result.
        output.put((a.get().toInt() xor b.get().toInt()).toByte())
    }
}

/**
 * Returns a new array of length bytes, each the xor of input1[offset1 + i] and input2[offset2 +
 * i]; the inputs are left untouched. The check is written as size - length < offset rather than
 * offset + length > size, so a large offset cannot overflow the sum. With size 10, offset 8 and
 * length 3, 10 - 3 = 7 is below 8 and the call throws.
 */
fun xorBytesWithOffsets(input1: ByteArray, offset1: Int, input2: ByteArray, offset2: Int, length: Int): ByteArray {
    if (length < 0 || input1.size - length < offset1 || input2.size - length < offset2) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor " + "result in out-of-bond accesses.")
    }
    val output = ByteArray(length)
    for (i in 0 until length) {
        output[i] = (input1[i + offset1].toInt() xor input2[i + offset2].toInt()).toByte()
    }
    return output
}

/**
 * Only arrays of the same length are accepted. Each is xored in full from offset 0, and two empty
 * arrays give an empty result.
 */
fun xorArrays(x: ByteArray, y: ByteArray): ByteArray {
    if (x.size != y.size) {
        throw IllegalArgumentException("The lengths of x and y should match.")
    }
    return xorBytesWithOffsets(x, 0, y, 0, x.size)
}

/**
 * Every return in resolveStreamConfig goes through here, which passes the three values unchanged
 * to h2_2.
 */
fun createStreamConfig(
    configType: g2_2,
    size: e2_2,
    streamUseCase: c2_2
): h2_2 {
    return h2_2(
        configType,
        size,
        streamUseCase
    )
}

/**
 * Maps an image format and an output size to a stream configuration made of a config type and a
 * size class. The type comes from the h2_2.h table keyed by format, falling back to PRIV. The size
 * class depends on the mode. cameraMode 1 compares against the per-format sizes in b and d. The
 * feature-combination source needs an exact size match. Every other case walks the a, c and e
 * thresholds before trying the per-format maximum and ultra-maximum sizes.
 */
fun resolveStreamConfig(
    imageFormat: Int,
    size: Size,
    surfaceSizeDefinition: l_2,
    cameraMode: Int,
    configSource: f2_2,
    streamUseCase: c2_2
): h2_2 {
    // Per-format maximum sizes, read in two of the branches below. A format absent from the map
    // gives null.
    val maximumSizeMap = surfaceSizeDefinition.f
    var configType = h2_2.h.get(imageFormat) as g2_2?
    if (configType == null) {
        configType = g2_2.PRIV
    }
    // Starting value. Each branch below overwrites it only on a match, so an unmatched size is
    // returned as NOT_SUPPORT.
    var configSize = e2_2.NOT_SUPPORT
    // Width times height, computed as an Int; every threshold comparison below uses this product.
    val surfaceArea = size.width * size.height
    // cameraMode 1 has its own two size classes and never reaches the feature-combination or area
    // checks. A surface larger than both the b and d sizes for the format stays NOT_SUPPORT.
    if (cameraMode == 1) {
        if (surfaceArea <= o0.a_2.a(surfaceSizeDefinition.b.get(imageFormat) as Size?)) {
            configSize = e2_2.S720P_16_9
        } else if (surfaceArea <= o0.a_2.a(surfaceSizeDefinition.d.get(imageFormat) as Size?)) {
            configSize = e2_2.S1440P_4_3
        }
    } else if (configSource == f2_2.FEATURE_COMBINATION_TABLE) {
        // For the feature-combination source, area is ignored. The size must equal the b field of
        // one of the h2_2.f_2 entries, checked in iteration order, and the first equal entry is
        // kept.
        val maximumSize = maximumSizeMap.get(imageFormat) as Size?
        for (candidate in h2_2.f_2) {
            if (size.equals(candidate.b)) {
                configSize = candidate
                break
            }
        }
        // The per-format maximum size is tried only when no table entry matched, again by exact
        // equality. A null maximum never equals size.
        if (configSize == e2_2.NOT_SUPPORT && size.equals(maximumSize)) {
            configSize = e2_2.MAXIMUM
        }
    } else if (surfaceArea <= o0.a_2.a(surfaceSizeDefinition.a)) {
        // The thresholds are tried in the order a, c, e, so a size that passes more than one gets
        // the first of VGA, PREVIEW and RECORD.
        configSize = e2_2.VGA
    } else if (surfaceArea <= o0.a_2.a(surfaceSizeDefinition.c)) {
        configSize = e2_2.PREVIEW
    } else if (surfaceArea <= o0.a_2.a(surfaceSizeDefinition.e)) {
        configSize = e2_2.RECORD
    } else {
        // Above the e threshold, the per-format maximum decides first, and a missing maximum
        // counts as fitting.
        val maximumSize = maximumSizeMap.get(imageFormat) as Size?
        val ultraMaximumSize = surfaceSizeDefinition.i.get(imageFormat) as Size?
        if (maximumSize == null || surfaceArea <= maximumSize.width * maximumSize.height) {
            // cameraMode 2 skips MAXIMUM even when the size fits it and falls through to the
            // ultra-maximum test. In mode 2 with no ultra-maximum size for the format, for
            // example, the result is NOT_SUPPORT.
            if (cameraMode != 2) {
                configSize = e2_2.MAXIMUM
                return createStreamConfig(configType, configSize, streamUseCase)
            }
        }
        // Reached when the size exceeds the maximum or the mode is 2. A null ultra-maximum leaves
        // NOT_SUPPORT.
        if (ultraMaximumSize != null && surfaceArea <= ultraMaximumSize.width * ultraMaximumSize.height) {
            configSize = e2_2.ULTRA_MAXIMUM
        }
    }

    return createStreamConfig(configType, configSize, streamUseCase)
}


/**
 * Concatenates the arrays, in argument order, into one new array; no arguments give an empty
 * array. Lengths are summed first so the result is allocated once. A total beyond Int.MAX_VALUE is
 * refused with GeneralSecurityException before any allocation.
 */
@Throws(GeneralSecurityException::class)
fun concatBytes(vararg buffers: ByteArray): ByteArray {
    var totalLength: Int = 0
    for (b in buffers) {
        // The overflow test uses subtraction so the running sum itself never wraps. With
        // 1,500,000,000 bytes so far and a next array of 700,000,000, Int.MAX_VALUE - 700,000,000
        // = 1,447,483,647 is below the running total, and the call throws.
        if (totalLength > Int.MAX_VALUE - b.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        totalLength += b.size
    }
    val res: ByteArray = ByteArray(totalLength)
    var pos = 0
    for (b in buffers) {
        // pos is the write offset, so each array lands directly after the previous one.
        System.arraycopy(b, 0, res, pos, b.size)
        pos += b.size
    }
    return res
}

/**
 * Walks every entry of translatedTextResponse, keyed by virtual view id. For each entry that
 * carries text, it passes that text, through a4.h, to the callback stored under the x3.j_2.k key
 * in the matching node's config. Any missing piece skips just that entry with continue, so the
 * remaining entries are still processed. The pieces are the response, its value from a3.l_2.i, the
 * text, the node, its a field, the action and its callback.
 */
fun applyTranslationResponses(
    c_: s2.c_2,
    translatedTextResponse: LongSparseArray<*>,
) {
    val size: Int = translatedTextResponse.size()
    for (i in 0 until size) {
        // The long key is narrowed with toInt for the node lookup below, keeping only its low 32
        // bits.
        val virtualViewId: Long = translatedTextResponse.keyAt(i)
        val response: ViewTranslationResponse =
            translatedTextResponse.get(virtualViewId) as ViewTranslationResponse? ?: continue
        val translatedText: TranslationResponseValue = a3.l_2.i(response) ?: continue
        val text: CharSequence = translatedText.text ?: continue

        val virtualNode = c_.d().b(virtualViewId.toInt()) as x3.p_2? ?: continue
        val semanticsNode = virtualNode.a ?: continue
        val config = semanticsNode.d
        val actionKey = x3.j_2.k
        val action = config.a.g(actionKey) as x3.a_2? ?: continue
        val callback = action.b as qr.c_2? ?: continue
        // The callback's result is cast to Boolean? and then dropped; nothing here depends on it.
        callback.invoke(a4.h(text.toString())) as Boolean?
    }
}

/**
 * Binary search over the first anchors.c entries of anchors.a, whose a positions must be in
 * ascending order for the search to hold. It returns the index of an exact match, or else of the
 * last entry whose position is below position. Positions before the first entry give 0, positions
 * after the last give c - 1, and an empty set also gives 0. With entry positions 0, 10, 20 and 30:
 * 15 gives 1, 25 gives 2, 35 gives 3 and -5 gives 0.
 */
fun findSegmentIndex(
    position: Int,
    anchors: f2.e_2
): Int {
    var low = 0
    var high = anchors.c - 1

    while (low < high) {
        // The midpoint is computed as (high - low) / 2 + low, which cannot overflow the way (low +
        // high) / 2 could.
        val mid: Int = (high - low) / 2 + low
        val items = anchors.a
        val midPosition: Int = (items[mid] as o1.g_2).a

        if (midPosition == position) {
            return mid
        }
        // The middle entry lies at or past position, and equality has already returned, so the
        // answer is strictly to its left.
        if (midPosition >= position) {
            high = mid - 1
            continue
        }
        // The middle entry lies before position, and if the next entry already lies past it, mid
        // is the segment. low = mid + 1 never exceeds high here because mid < high inside the
        // loop. Tracing 15 over 0, 10, 20, 30: mid = 1 (position 10), low becomes 2, and 15 < 20
        // returns 1.
        low = mid + 1
        if (position < (items[low] as o1.g_2).a) return mid
    }

    // The loop ends with low equal to high, or with high one below low after a left step; low is
    // the answer in both cases. Searching 35, for example, ends at low = 3.
    return low
}

/**
 * Animates content in and out with the show flag, building the content from viewModel and
 * closeSheet through tm.j_2. Each parameter owns a 3-bit slot of the mask: show uses bits 1-3 (4
 * when composer.g reports true, 2 otherwise), viewModel bits 4-6 (32 or 16) and closeSheet bits
 * 7-9 (256 or 128). A slot already set in changed is kept instead of being recomputed.
 */
fun showCloseableSheet(
    show: Boolean,
    viewModel: sm.h,
    closeSheet: qr.a_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(1469636898)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.g(show)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        // For viewModel, the 0x40 bit in changed selects composer.h instead of composer.f for the
        // comparison.
        dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(viewModel) else composer.h(viewModel)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(closeSheet)) 256 else 128)
    }
    // 0x93 keeps bit 0 and the lowest bit of each slot, and the second argument is false only when
    // those bits equal 146 (2 + 16 + 128). With show changed and the others not, dirty is 4 | 16 |
    // 128 = 148, 148 and 0x93 = 144, and the argument is true. With nothing changed, dirty is 146
    // and the argument is false.
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        // Only show's own slot, dirty and 0xe, is forwarded, combined with the fixed bits 0x30d80.
        androidx.compose.animation.a_2.b(
            show, null,
            e1.z_2.b(null, 3).a(e1.z_2.a(f1.e_2.n(8000.0f, 5, null), 14)),
            e1.z_2.c(f1.e_2.o(0, 6, null), 2).a(e1.z_2.d(f1.e_2.o(0, 6, null), 14)), null,
            l2.d_2.e(-1729201670, tm.j_2(viewModel, closeSheet, 1), composer), composer, (dirty and 0xe) or 0x30d80
        )
    } else {
        composer.W()
    }
    // The lambda given to the scope captures the original changed value, not dirty, together with
    // the same three arguments.
    val scope = composer.u()
    if (scope != null) {
        scope.d = tm.b_2(show, viewModel, closeSheet, changed, 3)
    }
}

/**
 * Shows a row with a title and a plus or minus icon and, when expanded is true, the content text
 * beneath it in a column. title, content, expanded and onClick are always compared, while testTag
 * is compared only when bits 0x180 of changed are clear. The resulting slots are 4/2, 32/16,
 * 256/128, 2048/1024 and 16384/8192.
 */
fun expandableInfoItem(
    title: String,
    content: String,
    testTag: String?,
    expanded: Boolean,
    onClick: qr.a_2,
    composer: s_2,
    changed: Int
) {
    composer.e0(-1127014132)
    val titleContentDirty = (if (composer.f(title)) 4 else 2) or changed or (if (composer.f(content)) 32 else 16)
    val dirty = (if ((changed and 0x180) == 0) titleContentDirty or (if (composer.f(testTag)) 256 else 128) else titleContentDirty) or
        (if (composer.g(expanded)) 2048 else 1024) or (if (composer.h(onClick)) 16384 else 8192)
    // 0x2493 keeps bit 0 and the lowest bit of each of the five slots. 9362 is 2 + 16 + 128 + 1024
    // + 8192, the value when every slot reads unchanged, so only that case gives false.
    if (composer.T(dirty and 1, (dirty and 0x2493) != 9362)) {
        val modifier = androidx.compose.animation.b_2.a(q2.m_2.a, null, 3)
        // The column is set up here. composer.k receives p3.j_2.b when composer.S is true, and
        // composer.q0 runs otherwise. Policy, locals and modifier are then applied through a0_2.C
        // with p3.j_2.f, e and d, and every composable below repeats this same sequence.
        val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = q2.a_2.c(composer, modifier)
        val nodeFactory = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        a0_2.C(composer, columnPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setHash = p3.j_2.g
        // keyHash comes from the hashCode of composer.T. unnamed.a_2.x is called when composer.S
        // is true or the value from composer.Q differs from keyHash.
        if (composer.S || composer.Q() != keyHash) {
            unnamed.a_2.x(keyHash, composer, keyHash, setHash)
        }
        a0_2.C(composer, materialized, p3.j_2.d)
        // The icon follows the current state: minus while expanded, plus while collapsed.
        val icon: Int = if (expanded) R.drawable.minus_icon else R.drawable.plus_icon
        // Bit moves for wk.f.s. shl 15 lifts title's slot (bits 1-3) to bits 16-18, picked by
        // 0x70000, and testTag's slot (bits 7-9) to bits 22-24, picked by 0x1c00000. shl 6 lifts
        // expanded's slot (bits 10-12) to bits 16-18. shr 12 with 0xe drops onClick's slot (bits
        // 13-15) to bits 1-3.
        val shifted = dirty shl 15
        wk.f.s(
            null, 0L, 0.0f, icon, 0L, title, 0, null, 0, false, null, null, null, false, false, expanded, null, testTag,
            false, null, onClick, composer, shifted and 0x70000, (0x70000 and (dirty shl 6)) or (shifted and 0x1c00000),
            (dirty shr 12) and 0xe, 884695
        )
        // Both branches pair a c0 call, each with its own key, with q(false), so the calls stay
        // balanced whichever way expanded goes.
        if (expanded) {
            composer.c0(1774077544)
            // content's slot (bits 4-6) is shifted down to bits 1-3 for p8_2.b and combined with
            // 0x30.
            p8_2.b(
                content,
                androidx.compose.foundation.layout.b_2.j(
                    androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a, f0_2.d(4294966500L), f0_2.a),
                    yl.e_2.f
                ), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                q0_2.a(
                    q0_2.a(yl.g_2.H(), 0L, yl.i_2.b.a_3, null, null, 0L, 0L, null, 16777213), yl.h.f, 0L,
                    null, null, 0L, a.a_2.y(22.4), null, 16646142
                ), composer, ((dirty shr 3) and 0xe) or 0x30, 0, 65532
            )
            composer.q(false)
        } else {
            composer.c0(1774491084)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = go.d_2(title, content, testTag, expanded, onClick, changed)
    }
}

/**
 * Draws a padded, rounded row holding an icon and the message text. It draws only when message is
 * non-null and visible is exactly true. changed is OR-ed in without gating, so both comparisons
 * always run: visible gives 4 or 2, and message gives 32 or 16. (dirty and 0x13) equals 18 only
 * when both read unchanged and bit 0 is clear.
 */
fun announcementBanner(visible: Boolean?, message: String?, composer: s_2, changed: Int) {
    composer.e0(1571016192)
    val dirty = changed or (if (composer.f(visible)) 4 else 2) or (if (composer.f(message)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        // visible == true treats both false and null as hidden.
        if (message != null && visible == true) {
            composer.c0(-115098040)
            val verticalAlignment = q2.c_2.h0
            val arrangement = l1.i_2.g(yl.e_2.e)
            val horizontalPadding = yl.e_2.f
            val baseModifier = q2.m_2.a
            val paddedModifier = androidx.compose.foundation.layout.b_2.l(baseModifier, horizontalPadding, 0.0f, 2)
            val backgroundColor = yl.b_2.b
            val cornerRadius = yl.d_2.b
            val rowModifier = androidx.compose.foundation.layout.b_2.k(
                rd.b_2.I(
                    androidx.compose.foundation.a_2.a(paddedModifier, backgroundColor, s1.e_2.a(cornerRadius)),
                    1, yl.a_2.a, s1.e_2.a(cornerRadius)
                ), horizontalPadding, yl.e_2.h
            )
            val rowPolicy = e1_2.a(arrangement, verticalAlignment, composer, 54)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = q2.a_2.c(composer, rowModifier)
            val nodeFactory = p3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.q0()
            }
            a0_2.C(composer, rowPolicy, p3.j_2.f)
            a0_2.C(composer, localMap, p3.j_2.e)
            val setHash = p3.j_2.g
            if (composer.S || composer.Q() != keyHash) {
                unnamed.a_2.x(keyHash, composer, keyHash, setHash)
            }
            a0_2.C(composer, materialized, p3.j_2.d)
            val iconPainter = dr.a0_2.b0(R.drawable.announcement_icon, 0, composer)
            val iconTint = yl.c_2.c
            q3_2.a(iconPainter, "", androidx.compose.foundation.layout.c_2.g(baseModifier, 28), iconTint, composer, 3504, 0)
            // message's slot (bits 4-6) is shifted down to bits 1-3 for p8_2.b.
            p8_2.b(
                message, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                q0_2.a(
                    q0_2.a(yl.g_2.H(), 0L, yl.j_2.b.a_3, null, u_2.c, 0L, 0L, null, 16777181), yl.h.d, 0L,
                    null, null, 0L, a.a_2.y(16.8), null, 16646142
                ), composer, (dirty shr 3) and 0xe, 0, 65534
            )
            // The shown branch closes twice, q(true) matching the row opened with g0 and q(false)
            // matching its c0. The hidden branch closes only its own c0.
            composer.q(true)
            composer.q(false)
        } else {
            composer.c0(-113806270)
            composer.q(false)
        }
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = t_2(visible, changed, 22, message)
    }
}

/**
 * Reads the message list from viewModel.A and passes the entry chosen by dr.m_2.M0 to
 * announcementBanner, with that entry's orderSummaryMessageVisible flag and orderSummaryMessage
 * text. A null list or a null entry gives null for both, so the banner draws nothing. changed is
 * passed to the banner as 0, which leaves it to compare both values itself.
 */
fun orderSummaryAnnouncement(viewModel: sm.h, composer: s_2, changed: Int) {
    composer.e0(1729790550)
    val dirty = (if (composer.h(viewModel)) 4 else 2) or changed
    // (dirty and 3) != 2 is false only when viewModel reads unchanged (2) and bit 0 is clear.
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val messages = rd.b_2.e0(viewModel.A, composer).value as List<*>?
        val message = if (messages != null) dr.m_2.M0(messages) as AppMessage? else null
        val summaryText = message?.orderSummaryMessage
        announcementBanner(message?.orderSummaryMessageVisible, summaryText, composer, 0)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = a4.a_2(viewModel, changed, 20)
    }
}

/**
 * Builds the two-tab categories and brands screen. It gets the wm.b_2 view model from the current
 * ViewModelStoreOwner and registers two effects, one keyed on the activity's intent data and one
 * keyed on Unit. It then shows a tab bar plus either the categories list for tab 0 or the brands
 * list with brand groups for tab 1. Whenever a list cached in h3.c_2 is non-null, it is used
 * instead of the view model's state.
 */
fun categoriesScreen(navController: z_2, composer: s_2, changed: Int) {
    composer.e0(1914403133)
    val dirty = (if (composer.h(navController)) 4 else 2) or changed
    if (composer.T(dirty and 1, (dirty and 3) != 2)) {
        val context = composer.j(p0_2.b) as Context
        // A missing owner throws IllegalStateException. Extras come from the owner when it is an
        // androidx.lifecycle.k, and from g6.a_2.b otherwise.
        val storeOwner = h6.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: g6.c_2 = if (storeOwner is androidx.lifecycle.k) storeOwner.d() else g6.a_2.b
        val viewModel = ab.p_2.J(wm.b_2::class, storeOwner, null, extras, composer) as wm.b_2
        // as? yields null when the context is not an Activity. Then data is null too, and the
        // deep-link effect is keyed on null.
        val activity = context as? Activity
        val data: Uri? = activity?.intent?.data
        val selectedTabState = rd.b_2.f0(viewModel.k, 0, composer, 48)
        val categoriesState = rd.b_2.e0(viewModel.e, composer)
        val brandsState = rd.b_2.e0(viewModel.g, composer)
        val brandGroupsState = rd.b_2.e0(viewModel.i, composer)
        val cachedCategories = h3.c_2.a_3
        val cachedBrands = h3.c_2.b
        val cachedBrandGroups = h3.c_2.c
        val navChanged = composer.h(navController)
        // The callback is kept in the holder read through composer.Q. It is rebuilt, and handed to
        // composer.n0, only when navController changed or the holder still equals the sentinel
        // d2.m_2.a. The same pattern guards every lambda and effect below.
        var onBack = composer.Q()
        val empty = d2.m_2.a
        if (navChanged || onBack === empty) {
            onBack = vp.a_2(navController, 2)
            composer.n0(onBack)
        }
        mb.d_2.a(false, onBack as qr.a_2, composer, 0)
        // The deep-link effect is rebuilt when the intent data, the view model or the activity
        // changes. It is passed to a0_2.f with data as the key.
        val deepLinkChanged = composer.h(data) or composer.h(viewModel) or composer.h(activity)
        var deepLinkEffect = composer.Q()
        if (deepLinkChanged || deepLinkEffect === empty) {
            deepLinkEffect = an.c_2(data, viewModel, activity, null, 13)
            composer.n0(deepLinkEffect)
        }
        a0_2.f(composer, data, deepLinkEffect as qr.e_2)
        // The load effect is rebuilt when any cached list, the view model or the context changes.
        // It is passed to a0_2.f with Unit as the key.
        val loadChanged = composer.h(cachedCategories) or composer.h(viewModel) or composer.h(context) or
            composer.h(cachedBrands) or composer.h(cachedBrandGroups)
        var loadEffect = composer.Q()
        if (loadChanged || loadEffect === empty) {
            val effect = en.j_2(cachedCategories, cachedBrands, cachedBrandGroups, viewModel, context, null, 4)
            composer.n0(effect)
            loadEffect = effect
        }
        a0_2.f(composer, Unit, loadEffect as qr.e_2)
        val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = q2.a_2.c(composer, q2.m_2.a)
        val nodeFactory = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        a0_2.C(composer, columnPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setHash = p3.j_2.g
        if (composer.S || composer.Q() != keyHash) {
            unnamed.a_2.x(keyHash, composer, keyHash, setHash)
        }
        a0_2.C(composer, materialized, p3.j_2.d)
        // The tab order fixes the indices used below: 0 for categories and 1 for brands.
        val tabTitles = dr.l_2.l0(arrayOf<Int>(R.string.categories_bottomBar_label, R.string.tabView_brands_title))
        val tabIndex = (selectedTabState.value as Number).toInt()
        val tabChanged = composer.h(viewModel)
        var onTabSelected = composer.Q()
        if (tabChanged || onTabSelected === empty) {
            onTabSelected = an.a_2(viewModel, 1)
            composer.n0(onTabSelected)
        }
        wk.f.A(tabTitles, tabIndex, onTabSelected as qr.c_2, composer, 0)
        // The tab index is read again from the state here. An index other than 0 or 1 renders no
        // tab content but still balances its c0 group.
        val currentTab = (selectedTabState.value as Number).toInt()
        if (currentTab == 0) {
            composer.c0(1039337453)
            // navController's slot (bits 1-3) is forwarded together with the fixed bit 0x40.
            yg.b_2.a(
                (dirty and 0xe) or 0x40, composer,
                cachedCategories ?: categoriesState.value as List<*>?, navController, viewModel
            )
            composer.q(false)
        } else if (currentTab == 1) {
            composer.c0(1039596706)
            // navController's slot (bits 1-3) is forwarded together with the fixed bit 0x200.
            x9.t_2.d(
                navController, cachedBrands ?: brandsState.value as List<*>?, viewModel,
                cachedBrandGroups ?: brandGroupsState.value as List<*>?, composer, (dirty and 0xe) or 0x200
            )
            composer.q(false)
        } else {
            composer.c0(1039865135)
            composer.q(false)
        }
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = mp.a_2(navController, changed, 14)
    }
}

/**
 * Shows a store filter with city and district pickers, each falling back to the R.string.select
 * text when unset, and a button below them. The button label includes how many stores match the
 * current filters. The count runs over the list in j0.f.b and keeps each store that dr.a0_2.Y
 * accepts for the selected city and district; when that list is null, the count is null. Every
 * click handler is a vp.b_2 built around viewModel, navController and filtersState.
 */
fun storeFilterScreen(navController: z_2, viewModel: up.d_2, composer: s_2, changed: Int) {
    val arrowIcon: Int = R.drawable.right_arrow_icon
    composer.e0(-1217828512)
    // navController gives 4 or 2 and viewModel gives 32 or 16. Masking with 0x13 yields 18 only
    // when both read unchanged.
    val dirty = changed or (if (composer.h(navController)) 4 else 2) or (if (composer.f(viewModel)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val stores = j0.f.b as Iterable<*>?
        val filtersState = rd.b_2.e0(viewModel.g, composer)
        val navChanged = composer.h(navController)
        var onBack = composer.Q()
        val empty = d2.m_2.a
        if (navChanged || onBack === empty) {
            onBack = vp.a_2(navController, 0)
            composer.n0(onBack)
        }
        mb.d_2.a(false, onBack as qr.a_2, composer, 0)
        var district: String? = null
        val storeCount: Int?
        if (stores != null) {
            val matchingStores = ArrayList<Any?>()
            // The filter state is read for every store. For example, with ten stores of which
            // three pass dr.a0_2.Y, storeCount is 3 and the button text is formatted from "3".
            for (item in stores) {
                val store = item as Store
                val currentFilters = filtersState.value as StoreFilters?
                val selectedCity = currentFilters?.city
                val currentFilters1 = filtersState.value as StoreFilters?
                if (dr.a0_2.Y(store, selectedCity, currentFilters1?.district)) {
                    matchingStores.add(item)
                }
            }
            storeCount = matchingStores.size
        } else {
            storeCount = null
        }
        val storeCountText = storeCount.toString()
        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        val verticalArrangement = l1.i_2.c
        val horizontalAlignment = q2.c_2.j0
        val columnPolicy = q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = q2.a_2.c(composer, fillModifier)
        val nodeFactory = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        val setPolicy = p3.j_2.f
        a0_2.C(composer, columnPolicy, setPolicy)
        val setLocals = p3.j_2.e
        a0_2.C(composer, localMap, setLocals)
        val setHash = p3.j_2.g
        if (composer.S || composer.Q() != keyHash) {
            unnamed.a_2.x(keyHash, composer, keyHash, setHash)
        }
        val setModifier = p3.j_2.d
        a0_2.C(composer, materialized, setModifier)
        val cityLabel = be.d_2.F(R.string.city, composer)
        val filters = filtersState.value as StoreFilters?
        var city: String? = filters?.city
        // City falls back to the select text only when the filters or their city are null. Each
        // branch opens its own c0 group and closes it.
        if (city == null) {
            composer.c0(249787694)
            city = be.d_2.F(R.string.select, composer)
            composer.q(false)
        } else {
            composer.c0(249786888)
            composer.q(false)
        }
        // viewModelBits == 32 means viewModel's slot read as changed. The handlers below are
        // rebuilt in that case, or when filtersState or navController differ.
        val viewModelBits = dirty and 0x70
        val cityChanged = (viewModelBits == 32) or composer.f(filtersState) or composer.h(navController)
        var onCityClick = composer.Q()
        if (cityChanged || onCityClick === empty) {
            onCityClick = vp.b_2(viewModel, navController, filtersState, 0)
            composer.n0(onCityClick)
        }
        wk.f.s(
            null, 0L, 0.0f, arrowIcon, 0L, cityLabel, 0, null, 0, false, null, null, city, false, false, false, null,
            "storesCityInput", false, null, onCityClick as qr.a_2, composer, 0, 12582912, 0, 913367
        )
        val districtLabel = be.d_2.F(R.string.district, composer)
        val filters1 = filtersState.value as StoreFilters?
        if (filters1 != null) {
            district = filters1.district
        }
        // Unlike the city branch, both district branches share the single q(false) below.
        if (district == null) {
            composer.c0(249799566)
            district = be.d_2.F(R.string.select, composer)
        } else {
            composer.c0(249798636)
        }
        composer.q(false)
        val districtChanged = composer.f(filtersState) or (viewModelBits == 32) or composer.h(navController)
        var onDistrictClick = composer.Q()
        if (districtChanged || onDistrictClick === empty) {
            onDistrictClick = vp.b_2(filtersState, viewModel, navController)
            composer.n0(onDistrictClick)
        }
        wk.f.s(
            null, 0L, 0.0f, arrowIcon, 0L, districtLabel, 0, null, 0, false, null, null, district, false, false, false, null,
            "storesDistrictInput", false, null, onDistrictClick as qr.a_2, composer, 0, 12582912, 0, 913367
        )
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        l1.b_2.b(composer, LayoutWeightElement(1.0f, true))
        val horizontalPadding = yl.e_2.f
        val verticalPadding = yl.e_2.e
        // The button sits in an inner column padded with yl.e_2.f and yl.e_2.e. That column reuses
        // the outer node factory and setters.
        val buttonModifier = androidx.compose.foundation.layout.b_2.k(q2.m_2.a, horizontalPadding, verticalPadding)
        val buttonPolicy = q_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val buttonKeyHash = composer.T.hashCode()
        val buttonLocalMap = composer.l()
        val buttonMaterialized = q2.a_2.c(composer, buttonModifier)
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        a0_2.C(composer, buttonPolicy, setPolicy)
        a0_2.C(composer, buttonLocalMap, setLocals)
        if (composer.S || composer.Q() != buttonKeyHash) {
            unnamed.a_2.x(buttonKeyHash, composer, buttonKeyHash, setHash)
        }
        a0_2.C(composer, buttonMaterialized, setModifier)
        // The count string is the single format argument for R.string.show_stores.
        val buttonText = be.d_2.G(R.string.show_stores, arrayOf<Any>(storeCountText), composer)
        val viewModelChanged = viewModelBits == 32
        val showChanged = composer.f(filtersState) or viewModelChanged or composer.h(navController)
        var onShowClick = composer.Q()
        if (showChanged || onShowClick === empty) {
            onShowClick = vp.b_2(viewModel, navController, filtersState, 2)
            composer.n0(onShowClick)
        }
        wk.f.h(
            null, null, false, R.string.empty_text, null, null, buttonText, null, null, false, false,
            "storesShowStoresBtn", onShowClick as qr.a_2, composer, 0, 384, 4023
        )
        // The two q(true) calls close the inner button column first and then the outer column.
        composer.q(true)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = up.b_2(navController, viewModel, changed, 1)
    }
}

/**
 * Writes a copy of the current filters into viewModel.f through j, keeping the first two
 * components and replacing the third with listType. It then calls z_2.e with the route
 * CITY_DISTRICT_LIST, so the filter update always comes before that call. When the state holds
 * null, j receives null.
 */
fun openCityDistrictList(viewModel: up.d_2, navController: z_2, filtersState: d2.e1_2, listType: wp.b_2) {
    val current = filtersState.value as StoreFilters?
    val filters = current?.copy(current.component1(), current.component2(), listType)
    viewModel.f.j(filters)
    z_2.e(navController, "CITY_DISTRICT_LIST", null, 6)
}

/**
 * Shows one wish list's products, loaded through the qo.b_2 view model. It publishes the top-bar
 * title, icons and handlers into the bm.q_2 fields, offers a category filter built from every
 * product's categories, and shows a rename dialog. Three holders are created once: dialog
 * visibility, initially false, and a renamed title and a selected category, both initially null.
 * The category list and the filtered products are recomputed only when the wish list value or the
 * selection changes.
 */
fun favouriteProductsScreen(navController: z_2, wishListId: String?, wishListName: String, composer: s_2, changed: Int) {
    val fallbackTitle = wishListName
    composer.e0(-1521212773)
    // Slots: navController 4/2, wishListId 32/16 and wishListName 256/128. The 0x93 mask against
    // 146 works as in showCloseableSheet.
    val dirty = changed or (if (composer.h(navController)) 4 else 2) or (if (composer.f(wishListId)) 32 else 16) or
        (if (composer.f(wishListName)) 256 else 128)
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        var scopeHolder = composer.Q()
        val empty = d2.m_2.a
        // The coroutine scope depends on no input, so it is built only once, while the holder
        // still equals the sentinel.
        if (scopeHolder === empty) {
            scopeHolder = a0_2.o(composer)
            composer.n0(scopeHolder)
        }
        val coroutineScope = scopeHolder as bs.c0_2
        val context = composer.j(p0_2.b) as Context
        val storeOwner = h6.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: g6.c_2 = if (storeOwner is androidx.lifecycle.k) storeOwner.d() else g6.a_2.b
        val viewModel = ab.p_2.J(qo.b_2::class, storeOwner, null, extras, composer) as qo.b_2
        val collator = Collator.getInstance(ol.g_2.b)
        var dialogHolder = composer.Q()
        if (dialogHolder === empty) {
            dialogHolder = a0_2.x(false)
            composer.n0(dialogHolder)
        }
        var showDialogState = dialogHolder as d2.e1_2
        val sheetState = b3_2.y(6, 2, composer, true)
        var renamedTitleHolder = composer.Q()
        if (renamedTitleHolder === empty) {
            renamedTitleHolder = a0_2.x(null)
            composer.n0(renamedTitleHolder)
        }
        val renamedTitleState = renamedTitleHolder as d2.e1_2
        var selectedCategoryHolder = composer.Q()
        if (selectedCategoryHolder === empty) {
            selectedCategoryHolder = a0_2.x(null)
            composer.n0(selectedCategoryHolder)
        }
        val selectedCategoryState = selectedCategoryHolder as d2.e1_2
        val wishListState = rd.b_2.e0(viewModel.c, composer)
        val wishListChanged = composer.f(wishListState.value as WishListWithProducts?)
        var categories = composer.Q()
        // Categories are gathered from every product through dr.m_2.D0 into one list, then passed
        // through dr.m_2.G0 and then dr.m_2.e1 with the collator. A wish list without products
        // stores null.
        if (wishListChanged || categories === empty) {
            val wishListWithProducts = wishListState.value as WishListWithProducts?
            val products = wishListWithProducts?.wishList?.products
            if (products != null) {
                val allCategories = ArrayList<Any?>()
                for (product in products) {
                    dr.m_2.D0((product as SearchProduct).attributes.categories, allCategories)
                }
                categories = dr.m_2.e1(collator, dr.m_2.G0(allCategories))
            } else {
                categories = null
            }
            composer.n0(categories)
        }
        val categoryList = categories as List<*>?
        composer.c0(-1596505382)
        val topBarLabel = be.d_2.F(R.string.favourite_products_topBar_label, composer)
        // These assignments write shared fields in bm.q_2 on every composition, so the values from
        // the latest composition remain there.
        bm.q_2.a.value = topBarLabel
        val renamedTitle = renamedTitleState.value as String?
        val topBarTitle = renamedTitle ?: fallbackTitle
        bm.q_2.b.value = topBarTitle
        // The edit and delete icons are set only when wishListName differs from the literal
        // Favorilerim; otherwise null is stored. The test uses the original argument, not a
        // renamed title.
        val editIcon: Int? = if (wishListName != "Favorilerim") R.drawable.edit_icon else null
        bm.q_2.c.value = editIcon
        var onEditHolder = composer.Q()
        if (onEditHolder === empty) {
            onEditHolder = bm.j_2(showDialogState, 27)
            composer.n0(onEditHolder)
        }
        bm.q_2.d.value = onEditHolder as qr.a_2
        val deleteIcon: Int? = if (wishListName != "Favorilerim") R.drawable.trash_icon else null
        bm.q_2.e.value = deleteIcon
        // wishListIdBits == 32 marks wishListId's slot as changed.
        val wishListIdBits = dirty and 0x70
        val deleteChanged = composer.h(context) or composer.h(coroutineScope) or composer.h(viewModel) or
            (wishListIdBits == 32) or composer.h(navController)
        var onDeleteHolder = composer.Q()
        if (deleteChanged || onDeleteHolder === empty) {
            // The delete handler captures the context, scope, view model, wishListId and
            // navController, so it is rebuilt when any of them changes.
            val onDelete = qo.a_2(context, coroutineScope, viewModel, wishListId, navController)
            composer.n0(onDelete)
            onDeleteHolder = onDelete
        }
        bm.q_2.f.value = onDeleteHolder as qr.a_2
        composer.q(false)
        val loadChanged = composer.h(coroutineScope) or composer.h(viewModel) or (wishListIdBits == 32) or composer.h(context)
        var loadEffect = composer.Q()
        if (loadChanged || loadEffect === empty) {
            loadEffect = aq.d_2(coroutineScope, viewModel, wishListId, context, null, 6)
            composer.n0(loadEffect)
        }
        a0_2.f(composer, Unit, loadEffect as qr.e_2)
        val currentWishList = wishListState.value as WishListWithProducts?
        val titleChanged = ((dirty and 0x380) == 256) or (composer.f(wishListState) or (wishListIdBits == 32))
        var titleEffect = composer.Q()
        if (titleChanged || titleEffect === empty) {
            titleEffect = an.c_2(9, wishListState, null, wishListId, wishListName)
            composer.n0(titleEffect)
        }
        a0_2.f(composer, currentWishList, titleEffect as qr.e_2)
        val selectedCategory = selectedCategoryState.value as String?
        val observedWishList = wishListState.value as WishListWithProducts?
        val filterChanged = composer.f(selectedCategory) or composer.f(observedWishList)
        var filteredProducts = composer.Q()
        // Filtering applies only when the selected category is non-null and non-empty; otherwise
        // the full product list, possibly null, is used. When it applies, it keeps each product
        // whose categories dr.m_2.F0 accepts for the selection.
        if (filterChanged || filteredProducts === empty) {
            val category = selectedCategoryState.value as String?
            val products: List<*>?
            if (category != null && category.length != 0) {
                val sourceProducts = (wishListState.value as WishListWithProducts?)?.wishList?.products
                if (sourceProducts != null) {
                    val matchingProducts = ArrayList<Any?>()
                    for (product in sourceProducts) {
                        if (dr.m_2.F0(
                                (product as SearchProduct).attributes.categories,
                                selectedCategoryState.value as String?
                            )
                        ) {
                            matchingProducts.add(product)
                        }
                    }
                    products = matchingProducts
                } else {
                    products = null
                }
            } else {
                products = (wishListState.value as WishListWithProducts?)?.wishList?.products
            }
            composer.n0(products)
            filteredProducts = products
        }
        val productList = filteredProducts as List<*>?
        val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = q2.a_2.c(composer, q2.m_2.a)
        val nodeFactory = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        a0_2.C(composer, columnPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setHash = p3.j_2.g
        if (composer.S || composer.Q() != keyHash) {
            unnamed.a_2.x(keyHash, composer, keyHash, setHash)
        }
        a0_2.C(composer, materialized, p3.j_2.d)
        // cl.b_2 captures the category list and selectedCategoryState along with the same scope,
        // view model, wishListId and context used by the other handlers.
        ml.f.a_3.d(
            productList, null, l2.d_2.e(-451734703, mp.a_2(navController, 6), composer),
            l2.d_2.e(
                -1265657426,
                cl.b_2(categoryList, navController, coroutineScope, viewModel, wishListId, context, selectedCategoryState),
                composer
            ), composer, 28032, 2
        )
        val dialogVisible = showDialogState.value as Boolean
        val renameChanged = composer.h(coroutineScope) or composer.h(viewModel) or (wishListIdBits == 32) or composer.h(context)
        var onRename = composer.Q()
        if (renameChanged || onRename === empty) {
            // The rename handler receives renamedTitleState and showDialogState, the two holders
            // that feed the top-bar title and the dialog's visibility.
            onRename = pn.a_2(coroutineScope, viewModel, wishListId, context, renamedTitleState, showDialogState, 2)
            composer.n0(onRename)
        }
        var onDismiss = composer.Q()
        // The dismiss handler depends only on showDialogState, which is created once, so this
        // handler is built once too.
        if (onDismiss === empty) {
            onDismiss = bm.j_2(showDialogState, 29)
            composer.n0(onDismiss)
        }
        // ((dirty shr 3) and 0x70) moves wishListName's slot from bits 7-9 to bits 4-6, and that
        // is combined with the fixed bits 0x6000.
        yg.b_2.e(
            dialogVisible, wishListName, sheetState, onRename as qr.f, onDismiss as qr.a_2, composer,
            ((dirty shr 3) and 0x70) or 0x6000, 0
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ao.d_2(navController, wishListId, wishListName, changed, 1)
    }
}

/**
 * Fetches the user agreement through the ap.b_2 view model and shows its userAggreement text once
 * it is available. While the state holds null, nothing is drawn. There are no other inputs, so the
 * second argument to composer.T is simply changed != 0.
 */
fun userAgreementScreen(changed: Int, composer: s_2) {
    composer.e0(-398962962)
    if (composer.T(changed and 1, changed != 0)) {
        val storeOwner = h6.a_2.a(composer)
            ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val extras: g6.c_2 = if (storeOwner is androidx.lifecycle.k) storeOwner.d() else g6.a_2.b
        val viewModel = ab.p_2.J(ap.b_2::class, storeOwner, null, extras, composer) as ap.b_2
        val context = composer.j(p0_2.b) as Context
        val agreementState = rd.b_2.e0(viewModel.g, composer)
        // The load effect is rebuilt when the agreement state, the view model or the context
        // changes, and is passed to a0_2.f with Unit as the key.
        val loadChanged = composer.f(agreementState) or composer.h(viewModel) or composer.h(context)
        var loadEffect = composer.Q()
        if (loadChanged || loadEffect === d2.m_2.a) {
            val effect = ap.d_2(agreementState, viewModel, context, null, 0)
            composer.n0(effect)
            loadEffect = effect
        }
        a0_2.f(composer, Unit, loadEffect as qr.e_2)
        val agreement = agreementState.value as UserAgreementResponse?
        if (agreement == null) {
            composer.c0(-1330669139)
            composer.q(false)
        } else {
            composer.c0(-1330669138)
            wk.f.o(agreement.userAggreement, 0.0f, composer, 0)
            composer.q(false)
        }
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = b0_2(changed, 26)
    }
}

/**
 * Lays out three profile sections, from i0.d_2.o, h3.c_2.j and u1_2.h, in that order inside one
 * column. viewModel gives 4 or 2 and navController gives 32 or 16.
 */
fun profileScreenContent(changed: Int, composer: s_2, viewModel: jm.p_2, navController: z_2) {
    composer.e0(-1896519576)
    val dirty = (if (composer.h(viewModel)) 4 else 2) or changed or (if (composer.h(navController)) 32 else 16)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val columnPolicy = q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = q2.a_2.c(composer, q2.m_2.a)
        val nodeFactory = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        a0_2.C(composer, columnPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setHash = p3.j_2.g
        if (composer.S || composer.Q() != keyHash) {
            unnamed.a_2.x(keyHash, composer, keyHash, setHash)
        }
        a0_2.C(composer, materialized, p3.j_2.d)
        // 0x7e keeps both slots (bits 1-6) for the two sections that take both arguments. h3.c_2.j
        // takes only viewModel, so it gets bits 1-3.
        val argumentBits = dirty and 0x7e
        i0.d_2.o(argumentBits, composer, viewModel, navController)
        h3.c_2.j(viewModel, composer, dirty and 0xe)
        u1_2.h(argumentBits, composer, viewModel, navController)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = jm.d_2(viewModel, navController, changed, 3)
    }
}

/**
 * Builds a clickable row whose click goes through aa.g_2 wrapping action. The row holds wk.f.f
 * content, the user name text with a c_2.k modifier of 220, and a down-arrow icon. The name is
 * split on runs of whitespace, and the parts are joined again by dr.m_2.S0 with a single-space
 * separator and w_2(22).
 */
fun userNameHeader(userName: String, action: qr.a_2, composer: s_2, changed: Int) {
    composer.e0(-304586315)
    val dirty = changed or (if (composer.f(userName)) 4 else 2)
    if (composer.T(dirty and 1, (dirty and 0x13) != 18)) {
        val arrangement = l1.i_2.g(yl.e_2.e)
        val verticalAlignment = q2.c_2.h0
        val paddedModifier = androidx.compose.foundation.layout.b_2.l(
            androidx.compose.foundation.layout.c_2.a, yl.e_2.f, 0.0f, 2
        )
        var onClickHolder = composer.Q()
        if (onClickHolder === d2.m_2.a) {
            onClickHolder = aa.g_2(13, action)
            composer.n0(onClickHolder)
        }
        val rowModifier = db.i_2.F(paddedModifier, onClickHolder as qr.a_2, composer)
        val rowPolicy = e1_2.a(arrangement, verticalAlignment, composer, 54)
        val keyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = q2.a_2.c(composer, rowModifier)
        val nodeFactory = p3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.q0()
        }
        a0_2.C(composer, rowPolicy, p3.j_2.f)
        a0_2.C(composer, localMap, p3.j_2.e)
        val setHash = p3.j_2.g
        if (composer.S || composer.Q() != keyHash) {
            unnamed.a_2.x(keyHash, composer, keyHash, setHash)
        }
        a0_2.C(composer, materialized, p3.j_2.d)
        wk.f.f(userName, 48, composer, (dirty and 0xe) or 0x30)
        // Splitting keeps empty pieces at both ends: "ab  cd" gives [ab, cd], " ab" gives ["", ab]
        // and "ab " gives [ab, ""].
        val pattern = Pattern.compile("\\s+")
        yr.k.o0(0)
        val matcher = pattern.matcher(userName)
        val nameParts: List<*>
        // A name without any whitespace takes this branch and never enters the loop.
        if (!matcher.find()) {
            nameParts = android.support.v4.media.session.b_2.U(userName.toString())
        } else {
            val pieces = ArrayList<String>(10)
            var start = 0
            do {
                pieces.add(userName.subSequence(start, matcher.start()).toString())
                start = matcher.end()
            } while (matcher.find())
            pieces.add(userName.subSequence(start, userName.length).toString())
            nameParts = pieces
        }
        val displayName = dr.m_2.S0(nameParts, " ", null, null, w_2(22), 30)
        val textStyle = q0_2.a(
            q0_2.a(
                q0_2.a(u_2.a(), 0L, 0L, null, u_2.d, 0L, 0L, null, 16777183), 0L, yl.q_2.b.a_3,
                null, null, 0L, 0L, null, 16777213
            ), yl.h.e, 0L, null, null, 0L, 0L, null, 16777214
        )
        p8_2.b(
            displayName, androidx.compose.foundation.layout.c_2.k(q2.m_2.a, 220), 0L, 0L, 0L, null, null, 0L, 2, false, 1,
            0, null, textStyle, composer, 48, 3120, 55292
        )
        q3_2.a(dr.a0_2.b0(R.drawable.down_arrow_icon, 0, composer), "", null, 0L, composer, 48, 12)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = gl.d_2(userName, action, changed, 1)
    }
}

// Runs the migrations, then every collected clean-up; clean-up failures are gathered and the first is rethrown.
suspend fun runMigrations(migrations: List<*>, initializer: q5.h) {
    val cleanUps = ArrayList<suspend () -> Unit>()
    // bp.c_2 receives the cleanUps list, and the loop below runs whatever the list holds once
    // initializer.a returns. If initializer.a throws, no clean-up runs.
    initializer.a(bp.c_2(migrations, cleanUps, null))
    var cleanUpFailure: Throwable? = null
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (e: Throwable) {
            // A failing clean-up does not stop the loop. The first failure is kept, and each later
            // one is passed to u1_2.t together with it.
            val failure = cleanUpFailure
            if (failure == null) {
                cleanUpFailure = e
            } else {
                u1_2.t(failure, e)
            }
        }
    }
    val failure = cleanUpFailure
    if (failure != null) {
        throw failure
    }
}

/**
 * Refuses two inputs before building: a serial name for which yr.k.f0 is true, and a kind equal to
 * os.i_2.e. The descriptor then gets the size of the builder's b list and the type parameters
 * passed through dr.l_2.M0.
 */
fun createSerialDescriptor(
    serialName: String, kind: vj.c_2, vararg typeParameters: os.f
): os.g_2 {
    if (yr.k.f0(serialName)) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    if (kind.equals(os.i_2.e)) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    val builder = os.a_2(serialName)
    return os.g_2(serialName, kind, builder.b.size, dr.l_2.M0(typeParameters), builder)
}

/**
 * A false expression throws IllegalArgumentException with message.toString(), so a null message
 * becomes the text "null".
 */
fun checkArgument(message: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(message.toString())
    }
}

/**
 * Same check without a message, so the exception carries no detail text.
 */
fun checkArgumentFlag(expression: Boolean) {
    if (!expression) throw IllegalArgumentException()
}

/**
 * Bounds are inclusive: with min 0 and max 10, both 0 and 10 pass and 11 throws the too-high
 * message. The low bound is tested first, so when min exceeds max, any value below min reports too
 * low.
 */
fun checkRange(
    value: Int,
    min: Int,
    max: Int,
    name: String?,
) {
    if (value < min) {
        val message = "$name is out of range of [$min, $max] (too low)"
        throw IllegalArgumentException(message)
    }
    if (value > max) {
        val message = "$name is out of range of [$min, $max] (too high)"
        throw IllegalArgumentException(message)
    }
}

/**
 * A null value throws NullPointerException with message.toString(), which is "null" when message
 * is null.
 */
fun checkNotNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message.toString())
    }
}

/**
 * For s0_2.Vertical the value read by m4.a_2.g is tested, and for every other orientation the
 * value read by m4.a_2.h. Either one equal to Int.MAX_VALUE throws IllegalStateException.
 */
fun checkMeasuredConstraints(l: Long, s0_: s0_2) {
    if (s0_ == s0_2.Vertical) {
        if (m4.a_2.g(l) == Int.MAX_VALUE) {
            throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
        }
    } else if (m4.a_2.h(l) == Int.MAX_VALUE) {
        throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
    }
}

/**
 * Unlike checkArgument and checkNotNull, the message is passed through as is, so a null message
 * leaves the exception with a null message.
 */
fun checkState(message: String?, expression: Boolean) {
    if (!expression) {
        throw IllegalStateException(message)
    }
}

/**
 * Reads the shared bitmapDescriptorFactory, passes it with an error text to k0_2.i, and wraps the
 * zzg result in ce.b_2. A RemoteException from zzg is rethrown as the a6.w_2 built around it.
 */
fun createBitmapDescriptor(bitmap: Bitmap): ce.b_2 {
    try {
        val factory = bitmapDescriptorFactory
        k0_2.i(factory, "IBitmapDescriptorFactory is not initialized")
        val wrappedBitmap = factory!!.zzg(bitmap)
        return ce.b_2(wrappedBitmap)
    } catch (e: RemoteException) {
        throw a6.w_2(e)
    }
}

/**
 * Prefers the real parent. Only a view without one falls back to the tag stored under
 * R.id.view_tree_disjoint_parent, and that tag is returned only when it is a ViewParent; otherwise
 * the result is null.
 */
fun getDisjointParent(
    view: View
): ViewParent? {
    val parent: ViewParent? = view.parent
    if (parent != null) {
        return parent
    }
    val tag: Any? = view.getTag(R.id.view_tree_disjoint_parent)
    return if (tag is ViewParent) {
        tag
    } else null
}
