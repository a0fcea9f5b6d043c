/*
 * Gathers unrelated helpers behind one abstract base whose kind value switches identity behaviour,
 * and whose canonicalId and identifier getters read from the xg.a0_2 and xg.b0_2 subtypes. The
 * companion holds composable screens and widgets, numeric range helpers, hex conversion, coroutine
 * continuation helpers, a camera use-case simulation and component builders. The composables share
 * one flow: they build per-parameter change bits, let composer.T or composer.F decide whether the
 * body runs, reuse values from composer.Q() unless they are stale or equal to the d2.m_2.a
 * sentinel, and finally store a lambda with the same arguments on the scope from composer.u().
 * simulateAddUseCases reads the shared cameraUseCaseAdapterProvider field, which must be assigned
 * before that call.
 */
package app.ui.support2

import app.dispatch.q0_2
import ah.o_2
import android.content.Context
import android.util.Range
import androidx.compose.foundation.layout.FillElement
import app.shared.x_2
import app.ui2.b3_2
import app.ui2.n6_2
import app.ui2.p8_2
import app.ui2.q3_2
import com.selvovo.android.R
import com.selvovo.android.core.client.models.CartSummary
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SegmentifyProducts
import com.selvovo.android.core.client.models.StaticContent
import com.selvovo.android.core.client.models.StaticContentResponse
import com.selvovo.android.core.client.models.WishList
import app.cloud.a0_2
import app.cloud.a1_2
import app.cloud.e0_2
import app.cloud.e1_2
import app.cloud.m1_2
import app.cloud.s_2
import app.cloud.x1_2
import app.cloud.x2_2
import app.map.b1_2
import app.map.l_2
import app.map.v_2
import app.map.w0_2
import app.ui.support.n_2
import g1.m0_2
import g1.n0
import app.coroutines.i_2
import h0.b0_2
import h0.h0_2
import h0.r2_2
import h0.t_2
import h0.w_2
import h0.z_2
import i1.s0_2
import j8.g_2
import ja.j_2
import l1.f1_2
import l1.z0_2
import ui.unit.m_2
import o1.q_2
import q3.p0_2
import q3.u1_2
import q8.h
import qh.p_2
import unnamed.DeliveryType
import unnamed.OnlineOrderDetail
import unnamed.StoreOrderDetail
import app.screens2.y_2
import app.ui.components.f
import app.ui.components.k1_2
import yl.r_2
import yl.u_2

/**
 * Only kind 14 changes behaviour in this class: hashCode and toString switch to the class name,
 * and every other value falls back to the inherited identity-based versions.
 */
abstract class ComposeUtils(@JvmField val kind: Int) {

    // Kind 14 identifies instances by their class name.
    override fun hashCode(): Int = when (kind) {
        // Hashing the name means every kind-14 instance of the same concrete class yields the same
        // hash code, whatever its fields hold.
        14 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (kind) {
        14 -> {
            // simpleName is null for anonymous classes, so the !! throws a NullPointerException
            // for a kind-14 instance of an anonymous subclass.
            val name = this::class.simpleName!!
            name
        }
        else -> super.toString()
    }

    /**
     * Only the two xg subtypes are handled; any other subclass reaching this getter throws a6.w_2.
     * For xg.a0_2 the text comes from dr.m_2.S0 applied to e.b() with the separator "|". For
     * xg.b0_2 the key is assembled once from the target's path, collection group, filters,
     * ordering, limit and bounds. Example: if target.d.f() gives "p" and there is no group, no
     * filter, no ordering, a limit of 5 and no bounds, the result is "p|f:|ob:|l:5".
     */
    val canonicalId: String
        get() {
            if (this is xg.a0_2) {
                return dr.m_2.S0(this.e.b(), "|", null, null, uk.a_2(9), 30)
            }
            if (this !is xg.b0_2) {
                throw a6.w_2()
            }
            val target = this.e
            val collectionGroup = target.e
            val limit = target.f
            val endAt = target.h
            val startAt = target.g
            // target.a doubles as the cache: null means the key has not been built yet for this
            // target.
            var canonical = target.a
            if (canonical == null) {
                // Built once and cached on the target.
                val builder = StringBuilder()
                builder.append(target.d.f())
                if (collectionGroup != null) {
                    // The collection-group segment is written only when a group is set, so targets
                    // without one have no "|cg:" part at all.
                    builder.append("|cg:")
                    builder.append(collectionGroup)
                }
                // The "|f:" and "|ob:" markers are written even when their lists are empty, so
                // those segments are present in every key built here.
                builder.append("|f:")
                // Filter texts are concatenated with no separator, so the key depends on list
                // order: the same filters in a different order give a different string.
                for (filter in target.c as List<xg.l_2>) {
                    builder.append(filter.a())
                }
                builder.append("|ob:")
                for (orderBy in target.b as List<xg.q_2>) {
                    builder.append(orderBy.b.f())
                    // Each ordering writes its field text followed directly by "asc" when
                    // u.v_2.b(orderBy.a, 1) is true and by "desc" otherwise.
                    builder.append(if (u.v_2.b(orderBy.a, 1)) "asc" else "desc")
                }
                // A limit of -1 leaves the "|l:" segment out; any other value, including 0, is
                // written.
                if (limit != -1L) {
                    builder.append("|l:")
                    builder.append(limit)
                }
                val after = "a:"
                if (startAt != null) {
                    builder.append("|lb:")
                    // Bound flags map to prefixes in opposite ways: a start bound with a = true
                    // writes "b:", while an end bound with a = true writes "a:" through the after
                    // value. The same flag therefore produces different prefixes on the two sides.
                    builder.append(if (startAt.a) "b:" else "a:")
                    builder.append(startAt.a())
                }
                if (endAt != null) {
                    builder.append("|ub:")
                    builder.append(if (!endAt.a) "b:" else after)
                    builder.append(endAt.a())
                }
                canonical = builder.toString()
                // Storing the string on the target means later reads return it without rebuilding,
                // so changes made to the target's fields after the first read do not show up in
                // the returned key.
                target.a = canonical
            }
            return canonical
        }

    /**
     * Returns an identifier only in narrow cases and null otherwise. For xg.a0_2, td.f.C must
     * classify the pipeline as DOCUMENTS and td.f.B must return exactly one path, which is wrapped
     * by o_2.p. For xg.b0_2, the target's d field is returned when target.d() is true. Any other
     * subclass throws a6.w_2, as in canonicalId.
     */
    val identifier: o_2?
        get() {
            if (this is xg.a0_2) {
                val pipeline = this.e
                if (td.f.C(pipeline) == xg.r_2.DOCUMENTS) {
                    val paths = td.f.B(pipeline)
                    // A null path list, an empty one, or one with two or more paths all end in
                    // null rather than picking one path.
                    if (paths != null && paths.size == 1) {
                        return o_2.p(paths[0])
                    }
                }
            } else {
                if (this !is xg.b0_2) {
                    throw a6.w_2()
                }
                val target = this.e
                if (target.d()) {
                    return target.d
                }
            }
            return null
        }

    companion object {
        /**
         * Read only by simulateAddUseCases, which throws IllegalStateException while this is null;
         * its b, c, d and e fields are cast there to the camera lookup and adapter collaborators.
         */
        @JvmField
        var cameraUseCaseAdapterProvider: p_2? = null

        @JvmField
        var currentProduct: ProductDetail? = null

        @JvmField
        var cachedCount: Int? = null

        /**
         * With enabled false the given modifier comes back untouched. Otherwise an o1.p_2 built
         * from the four input objects is chained onto it with k, reusing the instance stored in
         * the composer slot unless one of the inputs is reported changed.
         */
        @JvmStatic
        fun withTextInputModifier(
            modifier: q2.p_2,
            inputHandler: q_2,
            inputState: j_2,
            inputController: m_2,
            inputSelection: s0_2,
            enabled: Boolean,
            composer: s_2,
            changed: Int
        ): q2.p_2 {
            if (!enabled) {
                composer.c0(-1890658823)
                // Each branch opens with its own key through composer.c0 and closes with
                // composer.q(false), so the start and end calls stay paired on either path.
                composer.q(false)
                return modifier
            }
            composer.c0(-1890632411)
            // Each term reads one 3-bit group of changed. If the group already equals the changed
            // value (0x20 for inputHandler), the term is 1 at once; if the group xored with its
            // base exceeds that value, composer.f decides. Example: 0x20 gives 1 with no call;
            // 0x00 xors with 0x30 to 48, which is > 32, so composer.f is asked; 0x10 xors to 32,
            // which is not > 32, giving 0.
            val invalid =
                (if (((changed and 0x70) xor 0x30) > 32 && composer.f(inputHandler) || (changed and 0x30) == 32) 1 else 0) or
                    (if (((changed and 0x380) xor 0x180) > 256 && composer.f(inputState) || (changed and 0x180) == 256) 1 else 0) or
                    (if (((changed and 0x1c00) xor 0xc00) > 2048 && composer.g(false) || (changed and 0xc00) == 2048) 1 else 0) or
                    (if (((0xe000 and changed) xor 0x6000) > 16384 && composer.f(inputController) || (changed and 0x6000) == 16384) 1 else 0) or
                    (if ((((0x70000 and changed) xor 0x30000) <= 131072 || !composer.f(inputSelection)) && (changed and 0x30000) != 131072) 0 else 1)
            var cached = composer.Q()
            // A new o1.p_2 is built when any term flagged a change or the slot still holds the
            // d2.m_2.a sentinel, as before anything was stored; otherwise the stored instance is
            // reused and passed to k.
            if (invalid != 0 || cached === d2.m_2.a) {
                cached = o1.p_2(inputHandler, inputState, inputController, inputSelection)
                composer.n0(cached)
            }
            val result = modifier.k(cached as o1.p_2)
            composer.q(false)
            return result
        }

        /**
         * Keeps the keys whose value has both b and c false, then filters them by predicate. A
         * null value makes value?.b null and the !! throws a NullPointerException; a non-String
         * key fails the cast before the predicate runs. Example: {x: (b=false, c=false), y:
         * (b=true, c=false)} with a predicate accepting everything returns [x].
         */
        @JvmStatic
        fun matchingInactiveKeys(map: Map<*, *>, predicate: qr.c_2): ArrayList<Any?> {
            // The intermediate LinkedHashMap follows the source map's iteration order, so the
            // result lists keys in that order.
            val inactive = LinkedHashMap<Any?, Any?>()
            for (entry in map.entries) {
                val value = entry.value as h?
                val flag: Boolean? = value?.b
                if (!flag!! && !value!!.c) {
                    inactive[entry.key] = entry.value
                }
            }
            val keys: Iterable<Any?> = inactive.keys
            val result = ArrayList<Any?>()
            for (key in keys) {
                if (predicate.invoke(key as String) as Boolean) {
                    result.add(key)
                }
            }
            return result
        }

        /**
         * Merges the g_2 values stored under keys, mutating base when one is given. With base
         * null: null keys give null, one key returns the stored value itself (possibly null), and
         * two or more keys fill a new g_2 through a(). With base non-null, each looked-up value is
         * passed to base.a and base is returned. Example: base null and keys ["x", "y"] give a new
         * g_2 after a(map["x"]) and a(map["y"]).
         */
        @JvmStatic
        fun combineEntries(base: g_2?, keys: Array<String>?, map: Map<*, *>): g_2? {
            var index = 0
            if (base == null) {
                if (keys == null) {
                    return null
                }
                if (keys.size == 1) {
                    return map[keys[0]] as g_2?
                }
                if (keys.size > 1) {
                    val combined = g_2()
                    val length = keys.size
                    while (index < length) {
                        combined.a(map[keys[index]] as g_2?)
                        index++
                    }
                    return combined
                }
            } else {
                if (keys != null && keys.size == 1) {
                    base.a(map[keys[0]] as g_2?)
                    return base
                }
                if (keys != null && keys.size > 1) {
                    val length = keys.size
                    while (index < length) {
                        base.a(map[keys[index]] as g_2?)
                        index++
                    }
                }
            }
            // Also reached after merging two or more keys into base. With null or empty keys, a
            // non-null base comes back untouched, and a null base with an empty keys array gives
            // null.
            return base
        }

        /**
         * Builds a separate l0.g_2 adapter for the camera named by cameraInfo.e() and runs
         * adapter.s over the adapter's current use cases plus those in sessionConfig.f. A
         * configuration rejected with IllegalArgumentException is rethrown as l0.e_2, the declared
         * checked type.
         */
        @JvmStatic
        @Throws(l0.e_2::class)
        fun simulateAddUseCases(cameraInfo: z_2, sessionConfig: a9.b_2, featureGroup: d0.c_2) {
            // A null provider stops here with IllegalStateException before any camera lookup.
            val provider = cameraUseCaseAdapterProvider
                ?: throw IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!")
            val cameraId: String = cameraInfo.e()
            // provider.b is cast to h0_2 and asked for the camera with this id; the cast throws
            // ClassCastException if the provider holds another type.
            val camera: b0_2 = (provider.b as h0_2).b(cameraId)
            val cameraConfig = h0.c_2(camera.q(), w_2.a)
            val defaultConfig = x_2.d
            val adapter = l0.g_2(
                camera, null, cameraConfig, null, defaultConfig, defaultConfig,
                provider.c as z.a_2, provider.e as fd.m_2, provider.d as r2_2
            )
            synchronized(adapter.h0_3) {}
            // Effects and the frame-rate range from sessionConfig are written into Y and Z while
            // holding adapter.h0_3, the same lock taken by the configuration block below.
            val effects = sessionConfig.b as List<Any?>
            synchronized(adapter.h0_3) {
                adapter.Y = effects
            }
            synchronized(adapter.h0_3) {}
            val frameRateRange = sessionConfig.c as Range<Int>
            synchronized(adapter.h0_3) {
                adapter.Z = frameRateRange
            }
            val useCasesToAdd = sessionConfig.f as List<Any?>
            ab.m_2.q(
                "CameraUseCaseAdapter",
                "simulateAddUseCases: appUseCasesToAdd = $useCasesToAdd, featureGroup = $featureGroup"
            )
            // All camera configuration happens under adapter.h0_3, so Y, Z, e and the camera
            // objects are read together. The secondary camera receives the same configs only when
            // adapter.b is non-null.
            val result: l0.b_2 = synchronized(adapter.h0_3) {
                val primaryCamera = adapter.a
                val cameraConfigs: t_2 = adapter.g0
                primaryCamera.k(cameraConfigs)
                val secondaryCamera = adapter.b
                if (secondaryCamera != null) {
                    secondaryCamera.k(cameraConfigs)
                }
                // Existing use cases come first and the new ones follow. The LinkedHashSet drops a
                // use case that is already present, so adding one twice does not count it twice.
                val useCases = LinkedHashSet<Any?>(adapter.e)
                useCases.addAll(useCasesToAdd)
                // streamSpecs are computed before adapter.s and handed to l0.g_2.D in finally, so
                // D runs whether s succeeds, throws IllegalArgumentException or throws anything
                // else.
                val streamSpecs = l0.g_2.g(useCases, featureGroup)
                try {
                    adapter.s(useCases, adapter.b != null)
                } catch (e: IllegalArgumentException) {
                    throw l0.e_2(e)
                } finally {
                    l0.g_2.D(streamSpecs)
                }
            }
        }

        /**
         * Returns a progression with the same first and last as the input and a step whose sign
         * follows the input's direction: a non-positive c makes it negative. Example: input (10,
         * 1, -1) with step 3 gives vr.e_2(10, 1, -3). last is passed through as is, not recomputed
         * for the new step.
         */
        @JvmStatic
        fun step(progression: vr.g_2, step: Int): vr.e_2 {
            // Zero and negative steps are rejected; the direction comes from the progression, not
            // from the caller's sign.
            if (!(step > 0)) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val first = progression.a
            val last = progression.b
            val signedStep = if (progression.c <= 0) -step else step
            return vr.e_2(first, last, signedStep)
        }

        /**
         * Returns the range from..to-1 with step 1: until(0, 5) gives (0, 4, 1). When to equals
         * from, last becomes from - 1.
         */
        @JvmStatic
        fun until(from: Int, to: Int): vr.g_2 {
            // to - 1 would wrap around at Int.MIN_VALUE, so that case returns the shared vr.g_2.d
            // value instead.
            if (to <= Int.MIN_VALUE) {
                return vr.g_2.d
            }
            return vr.g_2(from, to - 1, 1)
        }

        /**
         * Wraps completion before invoking block with receiver and the wrapper. When the
         * completion's context is exactly gr.j_2.a (compared by identity), the single-argument
         * hr.d_2 wrapper is used; any other context goes to hr.e_2 along with completion. Whatever
         * block returns is handed back unchanged.
         */
        @JvmStatic
        fun invokeWithWrappedContinuation(block: qr.e_2, receiver: Any?, completion: gr.d_2<Any?>): Any? {
            val context: i_2 = completion.context
            val wrapped: ir.a_2 = if (context === gr.j_2.a) hr.d_2(completion) else hr.e_2(completion, context)
            return block.invoke(receiver, wrapped)
        }

        /**
         * Shows a sheet through b3_2.i whose content works with the wish lists in the shared
         * ol.i_2.a holder. List names and the selected-name state are derived from that holder and
         * recomputed when its value changes. The coroutine scope and the dismiss lambda are
         * created once and kept in composer slots.
         */
        @JvmStatic
        fun AddToListBottomSheet(
            sheetState: n6_2,
            addProductToList: qr.c_2,
            createNewList: qr.a_2,
            onDismissRequest: qr.a_2,
            composer: s_2,
            changed: Int
        ) {
            composer.e0(-751246140)
            // Only sheetState and addProductToList contribute change bits here: 4 or 32 when the
            // composer reports a difference, and 2 or 16 when it does not. Example: both unchanged
            // and changed = 0 give dirty = 2 or 16 = 18.
            val dirty = changed or (if (composer.f(sheetState)) 4 else 2) or (if (composer.h(addProductToList)) 32 else 16)
            // Matching 1170 (0x492) needs the bits 0x80 and 0x400, which can only come from
            // changed. With dirty = 18, 18 and 0x493 = 18, which is not 1170, so composer.T
            // receives true as its second argument.
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                var scopeValue = composer.Q()
                val empty: a1_2 = d2.m_2.a
                if (scopeValue === empty) {
                    // The scope is created only while the slot holds the sentinel, so later passes
                    // reuse the same scope.
                    scopeValue = a0_2.o(composer)
                    composer.n0(scopeValue)
                }
                val coroutineScope = scopeValue as bs.c0_2
                val wishLists: m1_2 = ol.i_2.a
                // composer.f compares the current list object. A new list from the holder rebuilds
                // the names, while the same list reuses the stored ones.
                val namesChanged = composer.f(wishLists.value as List<*>?)
                var namesValue = composer.Q()
                var firstListName: String? = null
                if (namesChanged || namesValue === empty) {
                    // A null list stores null for the names rather than an empty list, so the
                    // sheet content receives null until lists arrive.
                    val lists = wishLists.value as List<*>?
                    if (lists != null) {
                        val names = ArrayList<Any?>(n_2.y0(lists, 10))
                        namesValue = names
                        for (wishList in lists as Iterable<WishList>) {
                            names.add(wishList.listName)
                        }
                    } else {
                        namesValue = null
                    }
                    composer.n0(namesValue)
                }
                val listNames = namesValue as List<*>?
                val selectedChanged = composer.f(wishLists.value as List<*>?)
                var selectedValue = composer.Q()
                // The selection state is recreated whenever the list value changes. It starts at
                // the listName of the element returned by dr.m_2.K0, or at null when lists is null
                // or that call yields null. A choice held in the previous state object does not
                // carry over to the new one.
                if (selectedChanged || selectedValue === empty) {
                    val lists = wishLists.value as List<*>?
                    if (lists != null) {
                        val firstList = dr.m_2.K0(lists) as WishList?
                        if (firstList != null) {
                            firstListName = firstList.listName
                        }
                    }
                    selectedValue = a0_2.x(firstListName)
                    composer.n0(selectedValue)
                }
                val selectedName = selectedValue as e1_2
                var dismissValue = composer.Q()
                if (dismissValue === empty) {
                    // The dismiss lambda from aa.g_2(4, onDismissRequest) is stored once and
                    // reused on every later pass.
                    dismissValue = aa.g_2(4, onDismissRequest)
                    composer.n0(dismissValue)
                }
                // ((dirty shl 6) and 0x380) moves sheetState's group from bits 0xe to 0x380 in the
                // flags for b3_2.i; for example, a changed sheetState (4) becomes 0x100. The two
                // l2.d_2.e calls wrap the content lambdas under fixed keys.
                b3_2.i(
                    dismissValue as qr.a_2, null, sheetState, 0.0f, null, yl.b_2.h, 0L, 0.0f, 0L,
                    l2.d_2.e(-1036131449, cl.a_2(sheetState, 0), composer), null, null,
                    l2.d_2.e(
                        -1803585337,
                        cl.b_2(coroutineScope, sheetState, onDismissRequest, listNames, addProductToList, selectedName, createNewList),
                        composer
                    ),
                    composer,
                    ((dirty shl 6) and 0x380) or 0x30030000, 3546
                )
            } else {
                // When composer.T returns false, nothing is emitted on this pass and composer.W()
                // is called instead.
                composer.W()
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                // The lambda stored in scope.d holds the same four arguments and the caller's
                // original changed value rather than dirty, so a repeated call starts from the
                // same inputs.
                scope.d = cl.c_2(sheetState, addProductToList, createNewList, onDismissRequest, changed, 0)
            }
        }

        /**
         * Emits a column with f.m's output above a row. That row holds an inner row and then the
         * button; the inner row holds a text column (selected count, optional normal price,
         * credit-card amount) followed by the arrow icon. Defaults bit 0x10 forces buttonEnabled
         * to true, and bit 0x20 forces showOriginalPrice to true.
         */
        @JvmStatic
        fun CartSummaryBar(
            selectedCount: Int,
            cartSummary: CartSummary,
            buttonTextRes: Int,
            buttonAction: qr.a_2,
            buttonEnabled: Boolean,
            showOriginalPrice: Boolean,
            buttonTag: String?,
            openSummaryBottomSheet: qr.a_2,
            composer: s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.e0(-2013924441)
            // A parameter's group is probed through the composer only when its bits in changed are
            // all 0; otherwise the caller's bits are kept as they are.
            var dirty = if ((changed and 6) == 0) (if (composer.d(selectedCount)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(cartSummary)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(buttonTextRes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(buttonAction)) 2048 else 1024)
            }
            // A defaulted flag gets its full group value, 0x6000 or 0x30000, without asking the
            // composer, because the fixed true replaces the argument.
            val enabledDefault = defaults and 0x10
            if (enabledDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(buttonEnabled)) 16384 else 8192)
            }
            val priceDefault = defaults and 0x20
            if (priceDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(showOriginalPrice)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.f(buttonTag)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.h(openSummaryBottomSheet)) 8388608 else 4194304)
            }
            var enabled = buttonEnabled
            var showPrice = showOriginalPrice
            // 4793490 is 0x492492, the unchanged pattern in every group. Bit 0 is inside the mask
            // 0x492493 as well, so a set force bit makes the second argument to composer.T true.
            if (composer.T(dirty and 1, (0x492493 and dirty) != 4793490)) {
                enabled = if (enabledDefault != 0) true else enabled
                if (priceDefault != 0) {
                    showPrice = true
                }
                // hasDiscount compares totalPrice.normalPrice with amountToPayWithCreditCard.
                // Example: with 100 and 80 the values differ, so totalPriceStr.normalPrice is
                // kept; with 100 and 100 they match, and it becomes null.
                val hasDiscount = cartSummary.totalPrice.normalPrice != cartSummary.amountToPayWithCreditCard
                var normalPrice: String? = cartSummary.totalPriceStr.normalPrice
                if (!hasDiscount) {
                    normalPrice = null
                }
                val creditCardPrice = cartSummary.amountToPayWithCreditCardStr
                f.m(0L, composer, 0, 1)
                val containerModifier = androidx.compose.foundation.layout.b_2.l(
                    androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a, 70f),
                    yl.e_2.f, 0.0f, 2
                )
                val verticalArrangement = l1.i_2.e
                val startAlignment = q2.c_2.j0
                val columnPolicy = l1.q_2.a(verticalArrangement, startAlignment, composer, 6)
                val columnKeyHash = composer.T.hashCode()
                val columnLocals = composer.l()
                val columnModifier = q2.a_2.c(composer, containerModifier)
                val constructor = p3.j_2.b
                // Each nested layout repeats the same sequence: g0, then k(constructor) when
                // composer.S is true or q0() otherwise, then the measure policy, locals, key hash
                // and modifier through the p3.j_2 setters. The key hash is written only when
                // composer.S is true or the stored value differs.
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = p3.j_2.f
                a0_2.C(composer, columnPolicy, setMeasurePolicy)
                val setLocals = p3.j_2.e
                a0_2.C(composer, columnLocals, setLocals)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != columnKeyHash) {
                    unnamed.a_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = p3.j_2.d
                a0_2.C(composer, columnModifier, setModifier)
                val outerSpacing = l1.i_2.g(yl.e_2.e)
                val centerVertically = q2.c_2.h0
                val outerRowPolicy: f1_2 = l1.e1_2.a(outerSpacing, centerVertically, composer, 54)
                val outerRowKeyHash = composer.T.hashCode()
                val outerRowLocals = composer.l()
                val modifierCompanion = q2.m_2.a
                val outerRowModifier = q2.a_2.c(composer, modifierCompanion)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, outerRowPolicy, setMeasurePolicy)
                a0_2.C(composer, outerRowLocals, setLocals)
                if (composer.S || composer.Q() != outerRowKeyHash) {
                    unnamed.a_2.x(outerRowKeyHash, composer, outerRowKeyHash, setKeyHash)
                }
                a0_2.C(composer, outerRowModifier, setModifier)
                val priceRowPolicy: f1_2 = l1.e1_2.a(l1.i_2.g(yl.e_2.d), centerVertically, composer, 54)
                val priceRowKeyHash = composer.T.hashCode()
                val priceRowLocals = composer.l()
                val priceRowModifier = q2.a_2.c(composer, modifierCompanion)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, priceRowPolicy, setMeasurePolicy)
                a0_2.C(composer, priceRowLocals, setLocals)
                if (composer.S || composer.Q() != priceRowKeyHash) {
                    unnamed.a_2.x(priceRowKeyHash, composer, priceRowKeyHash, setKeyHash)
                }
                a0_2.C(composer, priceRowModifier, setModifier)
                val textColumnPolicy = l1.q_2.a(l1.i_2.g(yl.e_2.b), startAlignment, composer, 6)
                val textColumnKeyHash = composer.T.hashCode()
                val textColumnLocals = composer.l()
                val textColumnModifier = q2.a_2.c(composer, modifierCompanion)
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, textColumnPolicy, setMeasurePolicy)
                a0_2.C(composer, textColumnLocals, setLocals)
                if (composer.S || composer.Q() != textColumnKeyHash) {
                    unnamed.a_2.x(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
                }
                a0_2.C(composer, textColumnModifier, setModifier)
                p8_2.b(
                    be.d_2.G(R.string.cart_product_selected, arrayOf<Any>(selectedCount), composer),
                    null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    q0_2.a(
                        q0_2.a(yl.g_2.H(), 0L, r_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                        yl.h.c, 0L, null, null, 0L, 0L, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                // showOriginalPrice can hide the normal price even when a discount exists. The two
                // outcomes open with different c0 keys, 655915465 and 655915466.
                if (normalPrice == null || !showPrice) {
                    normalPrice = null
                }
                if (normalPrice == null) {
                    composer.c0(655915465)
                    composer.q(false)
                } else {
                    composer.c0(655915466)
                    p8_2.b(
                        normalPrice, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        q0_2.a(
                            q0_2.a(yl.g_2.H(), 0L, yl.j_2.b.a_3, null, u_2.c, 0L, 0L, null, 16777181),
                            yl.h.b, 0L, null, null, 0L, 0L, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    composer.q(false)
                }
                // A null credit-card string is shown as an empty text rather than being left out,
                // so the text column holds this element in either case.
                p8_2.b(
                    creditCardPrice ?: "", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                    q0_2.a(
                        q0_2.a(yl.f.I(), 0L, yl.i_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                        yl.h.e, 0L, null, null, 0L, 0L, null, 16777214
                    ),
                    composer, 0, 0, 65534
                )
                // This q(true) closes the text column. The later ones close the inner row, the
                // outer row and finally the outermost column, matching the four g0 calls in
                // reverse.
                composer.q(true)
                val arrowPainter = dr.a0_2.b0(R.drawable.up_arrow_icon, 0, composer)
                val arrowTint = yl.c_2.c
                // openSummaryBottomSheet sits in the eighth group (0x1c00000), and 8388608 is the
                // changed value 4 placed in that group. Only then, or on the sentinel, is the
                // tm.g_2 wrapper rebuilt.
                val sheetChanged = (0x1c00000 and dirty) == 8388608
                var openSheetValue = composer.Q()
                val empty: a1_2 = d2.m_2.a
                if (sheetChanged || openSheetValue === empty) {
                    openSheetValue = tm.g_2(4, openSummaryBottomSheet)
                    composer.n0(openSheetValue)
                }
                q3_2.a(arrowPainter, "", db.i_2.F(modifierCompanion, openSheetValue as qr.a_2, composer), arrowTint, composer, 3120, 0)
                composer.q(true)
                val buttonSize = k1_2.Small
                val buttonColor = yl.b_2.n
                // The disabled colour is derived from buttonColor through x2.p_2.b with 0.5f, and
                // both colours are wrapped in x2.p_2 before being passed to f.h.
                val disabledColor = x2.p_2.b(0.5f, buttonColor)
                val contentColor = x2.p_2(buttonColor)
                val disabledContentColor = x2.p_2(disabledColor)
                val actionChanged = (dirty and 0x1c00) == 2048
                var actionValue = composer.Q()
                if (actionChanged || actionValue === empty) {
                    actionValue = tm.g_2(5, buttonAction)
                    composer.n0(actionValue)
                }
                // The flag words are repacked for f.h. (dirty shr 6) and 0x380 moves
                // buttonEnabled's group from 0xe000, (dirty shl 3) and 0x1c00 moves
                // buttonTextRes's group from 0x380, and (dirty shr 12) and 0x380 moves buttonTag's
                // group from 0x380000.
                f.h(
                    buttonSize, null, enabled, buttonTextRes, contentColor, disabledContentColor, null, null, null,
                    false, false, buttonTag, actionValue as qr.a_2, composer,
                    ((dirty shr 6) and 0x380) or 0x36006 or ((dirty shl 3) and 0x1c00),
                    (dirty shr 12) and 0x380, 4034
                )
                composer.q(true)
                composer.q(true)
            } else {
                composer.W()
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                // The stored lambda receives the resolved enabled and showPrice rather than the
                // raw arguments, together with the original changed and defaults.
                scope.d = um.a_2(
                    selectedCount, cartSummary, buttonTextRes, buttonAction, enabled, showPrice, buttonTag,
                    openSummaryBottomSheet, changed, defaults
                )
            }
        }

        /**
         * Shows content built by bn.a_2 from the view model's items, the query and a selection
         * state, inside mf.b_2.c with a full-size element and a list state. A load lambda from
         * w3.b_2 is passed to a0_2.f with the key cr.c0_2.a.
         */
        @JvmStatic
        fun ListContentScreen(query: String, composer: s_2, changed: Int) {
            composer.e0(-896016144)
            val dirty = (if (composer.f(query)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                // A missing ViewModelStoreOwner throws IllegalStateException, so this screen
                // cannot be composed without one.
                val owner = h6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that are androidx.lifecycle.k supply their own extras through d(); any
                // other owner gets g6.a_2.b.
                val extras: g6.c_2 = if (owner is androidx.lifecycle.k) owner.d() else g6.a_2.b
                val viewModel = ab.p_2.J(xo.b_2::class, owner, null, extras, composer) as xo.b_2
                val context = composer.j(p0_2.b) as Context
                val listState = m1.x_2.a(composer)
                var selectionValue = composer.Q()
                val empty: a1_2 = d2.m_2.a
                if (selectionValue === empty) {
                    // The selection state starts as null and, being created only on the sentinel,
                    // is kept across later passes.
                    selectionValue = a0_2.x(null)
                    composer.n0(selectionValue)
                }
                val selection = selectionValue as e1_2
                val items: e1_2 = rd.b_2.e0(viewModel.c, composer)
                // The load lambda is rebuilt when the view model or the context object changes,
                // while a0_2.f receives the same key, cr.c0_2.a, each time.
                val loadChanged = composer.h(viewModel) or composer.h(context)
                var loadValue = composer.Q()
                if (loadChanged || loadValue === empty) {
                    loadValue = w3.b_2(viewModel, context, null, 5)
                    composer.n0(loadValue)
                }
                val loadEffect = loadValue as qr.e_2
                a0_2.f(composer, cr.c0_2.a, loadEffect)
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                // (dirty and 0xe) == 4 means query was reported changed. That, or a new items
                // state object, rebuilds the content lambda.
                val contentChanged = composer.f(items) or ((dirty and 0xe) == 4)
                var contentValue = composer.Q()
                if (contentChanged || contentValue === empty) {
                    contentValue = bn.a_2(items, query, selection, 27)
                    composer.n0(contentValue)
                }
                mf.b_2.c(fillMaxSize, listState, null, null, null, null, false, contentValue as qr.c_2, composer, 6, 252)
            } else {
                composer.W()
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                scope.d = aq.c_2(query, changed, 4)
            }
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // Only the second value is masked, because toLong() sign-extends: a negative bit
            // pattern such as -1f (0xBF800000) would otherwise fill the high half. The first
            // value's extension bits are shifted out. Example: packFloats(1f, 2f) gives
            // 0x3F80000040000000.
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Hosts a map view through androidx.compose.ui.viewinterop.a_2.b and feeds it listeners
         * and settings through two holder objects kept in composer slots. The holders are created
         * once, and their fields are overwritten on each pass that reaches them. The view side
         * therefore sees the current camera state, padding, properties, UI settings and handlers
         * while the holder objects stay the same.
         */
        @JvmStatic
        fun MapContainer(
            modifier: q2.p_2,
            cameraState: dj.h,
            onMapLoaded: qr.a_2,
            properties: dj.q0_2,
            uiSettings: w0_2,
            indoorListener: dj.j_2,
            onMapClick: qr.c_2,
            contentPadding: z0_2,
            content: l2.c_2,
            composer: s_2,
            changed: Int
        ) {
            composer.e0(392639401)
            val loadedCallback: qr.a_2
            val listener: dj.j_2
            val padding: z0_2
            // Several groups are forced to fixed values (0x30, 0x6c00, 0x80000 and 0x6000000), and
            // only cameraState, properties and uiSettings are probed. The body is skipped only
            // when the masked word equals 306783378 (0x12492492, every group unchanged) and
            // composer.F() also returns true.
            if (((changed or 0x30 or (if (composer.f(cameraState)) 256 else 128) or 0x6c00 or
                    (if (composer.f(properties)) 131072 else 65536) or 0x80000 or
                    (if (composer.f(uiSettings)) 8388608 else 4194304) or 0x6000000) and 0x5b6db6db) == 306783378 &&
                composer.F()
            ) {
                composer.W()
                loadedCallback = onMapLoaded
                listener = indoorListener
                padding = contentPadding
            } else {
                composer.Y()
                // With bit 0 of changed set and composer.C() false, the caller's onMapLoaded,
                // indoorListener and contentPadding are kept. On any other path, the three are
                // replaced by bm.d_2(12), dj.j_2.a and dj.a1_2.a.
                if ((changed and 1) != 0 && !composer.C()) {
                    composer.W()
                    loadedCallback = onMapLoaded
                    listener = indoorListener
                    padding = contentPadding
                } else {
                    val defaultLoaded = bm.d_2(12)
                    val defaultPadding: l1.a1_2 = dj.a1_2.a
                    listener = dj.j_2.a
                    loadedCallback = defaultLoaded
                    padding = defaultPadding
                }
                composer.r()
                composer.d0(765296401)
                // In inspection mode only a placeholder box is shown.
                if (composer.j(u1_2.a) as Boolean) {
                    l1.m_2.a(modifier, composer, 6)
                    composer.q(false)
                    // Both returns in this branch store the restart lambda with a final 0, while
                    // the normal path below stores it with 1.
                    val scope: x1_2? = composer.u()
                    if (scope != null) {
                        scope.d = dj.k(
                            modifier, cameraState, loadedCallback, properties, uiSettings, listener, onMapClick,
                            padding, content, changed, 0
                        )
                        return
                    }
                    return
                }
                composer.q(false)
                composer.d0(765305721)
                var listenersValue = composer.Q()
                val empty: a1_2 = d2.m_2.a
                if (listenersValue === empty) {
                    listenersValue = v_2()
                    composer.n0(listenersValue)
                }
                val mapListeners = listenersValue as v_2
                composer.q(false)
                // Only the indoor listener and the click handler carry values; the other five
                // listener slots are set to null on every pass that gets here.
                mapListeners.a.value = listener
                mapListeners.b.value = onMapClick
                mapListeners.c.value = null
                mapListeners.d.value = null
                mapListeners.e.value = null
                mapListeners.f.value = null
                mapListeners.g.value = null
                composer.d0(765318710)
                var updaterValue = composer.Q()
                if (updaterValue === empty) {
                    // The updater is seeded with this pass's values and then all eight fields are
                    // reassigned, so it carries the current arguments on each pass. a is reset to
                    // false, and b, e and h to null.
                    updaterValue = b1_2(cameraState, padding, properties, uiSettings, null)
                    composer.n0(updaterValue)
                }
                val mapUpdater = updaterValue as b1_2
                composer.q(false)
                mapUpdater.a.value = false
                mapUpdater.b.value = null
                mapUpdater.c.value = cameraState
                mapUpdater.d.value = padding
                mapUpdater.e.value = null
                mapUpdater.f.value = properties
                mapUpdater.g.value = uiSettings
                mapUpdater.h.value = null
                val compositionContext = a0_2.z(composer)
                val currentContent = a0_2.A(content, composer)
                composer.d0(765344224)
                var mapViewValue = composer.Q()
                if (mapViewValue === empty) {
                    mapViewValue = a0_2.x(null)
                    composer.n0(mapViewValue)
                }
                val mapViewState = mapViewValue as e1_2
                composer.q(false)
                composer.d0(773894976)
                composer.d0(-492369756)
                // The coroutine scope is wrapped in e0_2 and stored once; later passes reach the
                // same scope through its a field.
                var scopeHolderValue = composer.Q()
                if (scopeHolderValue === empty) {
                    val coroutineScope = a0_2.o(composer)
                    val holder = e0_2(coroutineScope)
                    composer.n0(holder)
                    scopeHolderValue = holder
                }
                composer.q(false)
                val mapScope = (scopeHolderValue as e0_2).a
                composer.q(false)
                composer.d0(765350870)
                var factoryValue = composer.Q()
                if (factoryValue === empty) {
                    // The view factory from cl.e_2(1, loadedCallback) is created on the sentinel
                    // and stored; later passes reuse the stored factory.
                    factoryValue = cl.e_2(1, loadedCallback)
                    composer.n0(factoryValue)
                }
                val factory = factoryValue as qr.c_2
                composer.q(false)
                // l_2 bundles the scope, updater, composition context, listener holder, view state
                // and current content. The two aq.i_2 lambdas (25 and 26) fill the arguments
                // between modifier and that bundle.
                androidx.compose.ui.viewinterop.a_2.b(
                    factory, modifier, aq.i_2(25), aq.i_2(26),
                    l_2(mapScope, mapUpdater, compositionContext, mapListeners, mapViewState, currentContent, 0),
                    composer, 3504, 0
                )
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                scope.d = dj.k(
                    modifier, cameraState, loadedCallback, properties, uiSettings, listener, onMapClick, padding,
                    content, changed, 1
                )
            }
        }

        /**
         * Draws painter in a layout with no children, adding semantics from contentDescription
         * when it is non-null. Defaults bit 4 replaces the modifier with q2.m_2.a, and bit 0x10
         * replaces the content scale with n3.i_2.a. When the body runs, alignment becomes q2.c_2.e
         * and alpha becomes 1.0f whatever the arguments were. The passed alignment and alpha are
         * kept only when the body is skipped.
         */
        @JvmStatic
        fun PainterImage(
            painter: c3.b_2,
            contentDescription: String?,
            modifier: q2.p_2,
            alignment: q2.d_2,
            contentScale: n3.j_2,
            alpha: Float,
            composer: s_2,
            changed: Int,
            defaults: Int
        ) {
            composer.e0(1142754848)
            var dirty = (if (composer.h(painter)) 4 else 2) or changed
            val modifierDefault = defaults and 4
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                // A defaulted modifier gets the full group value 0x180 without probing, because
                // q2.m_2.a replaces the argument.
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            // alignment is marked with 0xc00 without any composer probe.
            var dirtyWithDefaults = dirty or 0xc00
            val scaleDefault = defaults and 0x10
            var resolvedScale = contentScale
            if (scaleDefault != 0) {
                // This branch ors onto dirty rather than dirtyWithDefaults. 0x6c00 already
                // contains 0xc00, so the alignment bits stay set.
                dirtyWithDefaults = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirtyWithDefaults = dirtyWithDefaults or (if (composer.f(contentScale)) 16384 else 8192)
            }
            val resolvedAlignment: q2.d_2
            var resolvedAlpha = alpha
            // 0x1b0000 fills the remaining groups before the mask 0x92493 is compared with 599186
            // (0x92492, all unchanged). Bit 0 is in the mask, so a force bit makes the match fail.
            if (((dirtyWithDefaults or 0x1b0000) and 0x92493) == 599186 && composer.F()) {
                composer.W()
                resolvedAlignment = alignment
            } else {
                var semanticsModifier: q2.p_2 = q2.m_2.a
                if (modifierDefault != 0) {
                    resolvedModifier = semanticsModifier
                }
                val centerAlignment = q2.c_2.e
                resolvedScale = if (scaleDefault != 0) n3.i_2.a else resolvedScale
                if (contentDescription != null) {
                    composer.c0(1040258775)
                    var semanticsValue = composer.Q()
                    if (semanticsValue === d2.m_2.a) {
                        // The semantics lambda is built only on the sentinel, so it holds the
                        // description text from the pass that created it.
                        semanticsValue = b2.c0_2(contentDescription, 6)
                        composer.n0(semanticsValue)
                    }
                    semanticsModifier = x3.m_2.a(semanticsModifier, false, semanticsValue as qr.c_2)
                    composer.q(false)
                } else {
                    composer.c0(1040398089)
                    composer.q(false)
                }
                // The semantics modifier is chained after the resolved modifier. db.i_2.o and the
                // draw modifier, with the painter, the scale and a fixed 1.0f, are then applied on
                // top.
                val paintedModifier = androidx.compose.ui.draw.a_2.d(
                    db.i_2.o(resolvedModifier.k(semanticsModifier)), painter, resolvedScale, 1.0f, null, 2
                )
                val keyHash = composer.T.hashCode()
                val materialized = q2.a_2.c(composer, paintedModifier)
                val locals = composer.l()
                val constructor = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                val setMeasurePolicy = p3.j_2.f
                // m0_2.a is passed as the measure policy, and the node is closed right after the
                // setters, so no children are emitted.
                a0_2.C(composer, m0_2.a, setMeasurePolicy)
                a0_2.C(composer, locals, p3.j_2.e)
                a0_2.C(composer, materialized, p3.j_2.d)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                composer.q(true)
                resolvedAlignment = centerAlignment
                resolvedAlpha = 1.0f
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                // The stored lambda carries the resolved modifier, alignment, scale and alpha,
                // together with the original changed and defaults.
                scope.d = n0(
                    painter, contentDescription, resolvedModifier, resolvedAlignment, resolvedScale, resolvedAlpha,
                    changed, defaults
                )
            }
        }

        /**
         * Resolves a lifecycle owner, builds an e6.c_2 scope from owner.i() that is replaced when
         * key1, key2 or the owner change, and hands owner, scope and effects to
         * LifecycleEffectImpl.
         */
        @JvmStatic
        fun LifecycleEffect(
            key1: Boolean?,
            key2: Any?,
            lifecycleOwner: androidx.lifecycle.u_2,
            effects: qr.c_2,
            composer: s_2,
            changed: Int
        ) {
            composer.e0(696924721)
            var owner = lifecycleOwner
            var dirty = if ((changed and 6) == 0) (if (composer.h(key1)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(key2)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // The owner's group is set to 0x80, the unchanged value, without probing, because
                // on the default path the owner is read from composer.j(e6.d_2.a) instead of the
                // argument.
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(effects)) 2048 else 1024)
            }
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.Y()
                // With bit 0 of changed set and composer.C() false, the passed owner is kept;
                // otherwise composer.j(e6.d_2.a) supplies it, and the argument is not used.
                if ((changed and 1) != 0 && !composer.C()) {
                    composer.W()
                } else {
                    owner = composer.j(e6.d_2.a) as androidx.lifecycle.u_2
                }
                // Clearing bits 0x380 removes the owner's group from the bits forwarded below.
                val dirtyWithoutOwner = dirty and 0x380.inv()
                composer.r()
                val invalid = composer.f(key1) or composer.f(key2) or composer.f(owner)
                var scopeValue = composer.Q()
                if (invalid || scopeValue === d2.m_2.a) {
                    scopeValue = e6.c_2(owner.i())
                    composer.n0(scopeValue)
                }
                // (dirtyWithoutOwner shr 3) and 0x380 moves the effects group from 0x1c00 to
                // 0x380, its position among LifecycleEffectImpl's parameters. The owner and scope
                // groups arrive as 0, so LifecycleEffectImpl probes them itself.
                LifecycleEffectImpl(owner, scopeValue as e6.c_2, effects, composer, (dirtyWithoutOwner shr 3) and 0x380)
            } else {
                composer.W()
            }
            val finalOwner = owner
            val scope: x1_2? = composer.u()
            if (scope != null) {
                // finalOwner is the owner actually used, so a repeated call through the stored
                // lambda reuses it.
                scope.d = cn.b_2(key1, key2, finalOwner, effects, changed, 1)
            }
        }

        /**
         * Creates the observer lambda bn.a_2(lifecycleOwner, effectScope, effects, 6) and passes
         * it, with the owner and scope, to a0_2.c. The lambda is rebuilt when composer.h reports a
         * different owner or scope object, or when the effects group reads 256, the changed value
         * for the third parameter.
         */
        @JvmStatic
        fun LifecycleEffectImpl(
            lifecycleOwner: androidx.lifecycle.u_2,
            effectScope: e6.c_2,
            effects: qr.c_2,
            composer: s_2,
            changed: Int
        ) {
            composer.e0(228371534)
            var dirty = if ((changed and 6) == 0) (if (composer.h(lifecycleOwner)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(effectScope)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(effects)) 256 else 128)
            }
            // 146 (0x92) is the unchanged pattern for the three groups. Bit 0 is in the mask 0x93,
            // so a force bit sends true to composer.T.
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                val invalid = composer.h(effectScope) or ((dirty and 0x380) == 256) or composer.h(lifecycleOwner)
                var observerValue = composer.Q()
                if (invalid || observerValue === d2.m_2.a) {
                    observerValue = bn.a_2(lifecycleOwner, effectScope, effects, 6)
                    composer.n0(observerValue)
                }
                a0_2.c(lifecycleOwner, effectScope, observerValue as qr.c_2, composer)
            } else {
                composer.W()
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                scope.d = bn.b_2(changed, 3, lifecycleOwner, effectScope, effects)
            }
        }

        /**
         * Loads an order through the qp.f view model and shows it in a vertically scrolling
         * column, using the online or the store detail layout according to deliveryType. The load
         * lambda qp.c_2 reads orderId, orderNumber, deliveryType and context. It is rebuilt when
         * any of these, the view model or either order state changes.
         */
        @JvmStatic
        fun OrderDetailScreen(
            orderId: String?,
            orderNumber: String?,
            deliveryType: DeliveryType,
            navController: q8.z_2,
            composer: s_2,
            changed: Int
        ) {
            composer.e0(-1214336604)
            // All four parameters are probed on every call, with deliveryType compared by its
            // ordinal through composer.d.
            val dirty = changed or (if (composer.f(orderId)) 4 else 2) or (if (composer.f(orderNumber)) 32 else 16) or
                (if (composer.d(deliveryType.ordinal)) 256 else 128) or (if (composer.h(navController)) 2048 else 1024)
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val context = composer.j(p0_2.b) as Context
                val owner = h6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: g6.c_2 = if (owner is androidx.lifecycle.k) owner.d() else g6.a_2.b
                val viewModel = ab.p_2.J(qp.f::class, owner, null, extras, composer) as qp.f
                val onlineOrder: x2_2 = rd.b_2.e0(viewModel.c, composer)
                val storeOrder: x2_2 = rd.b_2.e0(viewModel.e, composer)
                // (dirty and 0xe) == 4, (dirty and 0x70) == 32 and (dirty and 0x380) == 256 test
                // for the changed value in the orderId, orderNumber and deliveryType groups.
                val invalid = ((dirty and 0xe) == 4) or (((dirty and 0x70) == 32) or composer.h(context)) or
                    ((dirty and 0x380) == 256) or composer.f(onlineOrder) or composer.h(viewModel) or composer.f(storeOrder)
                var loadValue = composer.Q()
                if (invalid || loadValue === d2.m_2.a) {
                    val loader = qp.c_2(deliveryType, orderNumber, context, orderId, onlineOrder, viewModel, storeOrder, null)
                    composer.n0(loader)
                    loadValue = loader
                }
                val loadEffect = loadValue as qr.e_2
                a0_2.f(composer, cr.c0_2.a, loadEffect)
                val scrollModifier = y_2.G(androidx.compose.foundation.layout.c_2.c, y_2.D(composer))
                val columnPolicy = l1.q_2.a(l1.i_2.c, q2.c_2.j0, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = q2.a_2.c(composer, scrollModifier)
                val constructor = p3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.q0()
                }
                a0_2.C(composer, columnPolicy, p3.j_2.f)
                a0_2.C(composer, locals, p3.j_2.e)
                val setKeyHash = p3.j_2.g
                if (composer.S || composer.Q() != keyHash) {
                    unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                }
                a0_2.C(composer, materialized, p3.j_2.d)
                // Both branches pass the same flag word. (dirty shr 3) and 0x380 moves
                // navController's group from 0x1c00 to 0x380, (dirty shl 9) and 0x1c00 moves
                // orderId's group from 0xe to 0x1c00, and 0x40 is a fixed extra bit.
                when (deliveryType) {
                    DeliveryType.ONLINE -> {
                        composer.c0(981049139)
                        rd.b_2.H(
                            onlineOrder.value as OnlineOrderDetail?, viewModel, navController, orderId, composer,
                            ((dirty shr 3) and 0x380) or 0x40 or ((dirty shl 9) and 0x1c00)
                        )
                        composer.q(false)
                    }
                    DeliveryType.STORE -> {
                        composer.c0(981181013)
                        ri.u_2.i(
                            storeOrder.value as StoreOrderDetail?, viewModel, navController, orderId, composer,
                            0x40 or ((dirty shr 3) and 0x380) or ((dirty shl 9) and 0x1c00)
                        )
                        composer.q(false)
                    }
                    else -> {
                        // Any delivery type other than ONLINE or STORE matches its c0 call with
                        // q(false) and then throws a6.w_2, so no detail content is emitted for it.
                        composer.c0(724381781)
                        composer.q(false)
                        throw a6.w_2()
                    }
                }
                composer.q(true)
            } else {
                composer.W()
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                scope.d = cl.c_2(orderId, orderNumber, deliveryType, navController, changed, 4)
            }
        }

        /**
         * Forwards enabled and content to mf.b_2.f. The body is skipped only when (dirty and 0x13)
         * equals 18, meaning both groups are unchanged and there is no force bit, and composer.F()
         * returns true. dirty and 0x7e passes both groups on without bit 0.
         */
        @JvmStatic
        fun ConditionalContent(enabled: Boolean, content: qr.e_2, composer: s_2, changed: Int) {
            composer.e0(1818896922)
            val dirty = (if (composer.g(enabled)) 4 else 2) or changed or (if (composer.h(content)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.F()) {
                composer.W()
            } else {
                mf.b_2.f(enabled, content, composer, dirty and 0x7e)
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                scope.d = s8.a_2(enabled, content, changed, 0)
            }
        }

        /**
         * Loads static pages through the ap.b_2 view model and shows the content text of the page
         * whose title matches the fixed string below. Until the response arrives, or when no page
         * matches, nothing beyond the mb.d_2.a call and the load lambda is emitted.
         */
        @JvmStatic
        fun PrivacyPolicyScreen(navController: q8.z_2, composer: s_2, changed: Int) {
            composer.e0(1758393307)
            val dirty = (if (composer.h(navController)) 4 else 2) or changed
            if (composer.T(dirty and 1, (dirty and 3) != 2)) {
                val owner = h6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: g6.c_2 = if (owner is androidx.lifecycle.k) owner.d() else g6.a_2.b
                val viewModelClass = ap.b_2::class
                var privacyPage: Any? = null
                val viewModel = ab.p_2.J(viewModelClass, owner, null, extras, composer) as ap.b_2
                val context = composer.j(p0_2.b) as Context
                val staticContent: x2_2 = rd.b_2.e0(viewModel.c, composer)
                val navChanged = composer.h(navController)
                var backValue = composer.Q()
                val empty: a1_2 = d2.m_2.a
                if (navChanged || backValue === empty) {
                    // ap.e_2(navController, 0) is rebuilt when navController changes and is passed
                    // to mb.d_2.a with false as the first argument.
                    backValue = ap.e_2(navController, 0)
                    composer.n0(backValue)
                }
                mb.d_2.a(false, backValue as qr.a_2, composer, 0)
                val invalid = composer.f(staticContent) or composer.h(viewModel) or composer.h(context)
                var loadValue = composer.Q()
                // The loader ap.d_2 is rebuilt when the content state, the view model or the
                // context object changes, and it is passed to a0_2.f with the fixed key cr.c0_2.a.
                if (invalid || loadValue === empty) {
                    val loader = ap.d_2(staticContent, viewModel, context, null, 1)
                    composer.n0(loader)
                    loadValue = loader
                }
                val loadEffect = loadValue as qr.e_2
                a0_2.f(composer, cr.c0_2.a, loadEffect)
                val response = staticContent.value as StaticContentResponse?
                if (response != null) {
                    composer.c0(-1420572574)
                    val iterator: Iterator<StaticContent> = response.staticPage.iterator()
                    while (iterator.hasNext()) {
                        val page = iterator.next()
                        // The first page whose title equals this string exactly is used. The match
                        // is case-sensitive, and later pages with the same title are ignored.
                        if (page.title == "Gizlilik ve G\u00fcvenlik") {
                            privacyPage = page
                            break
                        }
                    }
                    val content = privacyPage as StaticContent?
                    if (content == null) {
                        composer.c0(627505028)
                        composer.q(false)
                    } else {
                        composer.c0(627505029)
                        // Only contentText is used; f.o receives it with 0.0f as its second
                        // argument.
                        f.o(content.contentText, 0.0f, composer, 0)
                        composer.q(false)
                    }
                    composer.q(false)
                } else {
                    composer.c0(-1420572575)
                    composer.q(false)
                }
            } else {
                composer.W()
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                scope.d = ao.f(navController, changed, 1)
            }
        }

        /**
         * Shows up to two product sections, from viewModel.m and viewModel.o, each with an
         * uppercased title and a horizontal row from mf.b_2.d. A section is left out when its
         * value is null or has no products. The first section is drawn over a drawable background
         * and passes isPrimary to its row content; the second section does not use isPrimary.
         */
        @JvmStatic
        fun SegmentifyRecommendations(
            viewModel: `in`.j_2,
            navController: q8.z_2,
            pageSource: String,
            isPrimary: Boolean,
            composer: s_2,
            changed: Int
        ) {
            val startAlignment = q2.c_2.j0
            composer.e0(-1018713651)
            val dirty = changed or (if (composer.h(viewModel)) 4 else 2) or (if (composer.h(navController)) 32 else 16) or
                (if (composer.f(pageSource)) 256 else 128) or (if (composer.g(isPrimary)) 2048 else 1024)
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                val firstState: e1_2 = rd.b_2.e0(viewModel.m, composer)
                val secondState: e1_2 = rd.b_2.e0(viewModel.o, composer)
                var first = firstState.value as SegmentifyProducts?
                var products: SegmentifyProducts? = null
                // An empty product list is treated the same as a missing section, so no title
                // appears for it.
                if (first == null || first.products.isEmpty()) {
                    first = null
                }
                val modifierCompanion = q2.m_2.a
                val empty: a1_2 = d2.m_2.a
                if (first == null) {
                    composer.c0(-259048314)
                    composer.q(false)
                } else {
                    composer.c0(-259048313)
                    // The background painter uses scale n3.i_2.e and is chained before c_2.a, the
                    // same element named fillMaxWidth in the second section.
                    val background = androidx.compose.ui.draw.a_2.d(
                        modifierCompanion, dr.a0_2.b0(R.drawable.gratis_background_2, 0, composer),
                        n3.i_2.e, 0.0f, null, 54
                    ).k(androidx.compose.foundation.layout.c_2.a)
                    val columnPolicy = l1.q_2.a(l1.i_2.c, startAlignment, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = q2.a_2.c(composer, background)
                    val constructor = p3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, columnPolicy, p3.j_2.f)
                    a0_2.C(composer, locals, p3.j_2.e)
                    val setKeyHash = p3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0_2.C(composer, materialized, p3.j_2.d)
                    val horizontalPadding = yl.e_2.f
                    l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, horizontalPadding))
                    // Titles are uppercased with the locale in ol.g_2.b rather than the device
                    // default.
                    val title = first.title.uppercase(ol.g_2.b)
                    val titleStyle: q0_2 = q0_2.a(
                        q0_2.a(yl.f.I(), 0L, yl.i_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                        yl.h.c, 0L, null, null, 0L, 0L, null, 16777214
                    )
                    p8_2.b(
                        title,
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.m(modifierCompanion, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                            0.0f, yl.e_2.e, 1
                        ),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                    )
                    val rowPadding = androidx.compose.foundation.layout.b_2.a(2, horizontalPadding)
                    val itemSpacing = l1.i_2.g(yl.e_2.d)
                    // The first row content is rebuilt when the section object or its state
                    // changes, or when pageSource ((dirty and 0x380) == 256), navController or
                    // isPrimary ((dirty and 0x1c00) == 2048) changes.
                    val invalid = composer.h(first) or composer.f(firstState) or ((dirty and 0x380) == 256) or
                        composer.h(navController) or ((dirty and 0x1c00) == 2048)
                    var rowContent = composer.Q()
                    if (invalid || rowContent === empty) {
                        val content = bl.d_2(first, pageSource, navController, isPrimary, firstState)
                        composer.n0(content)
                        rowContent = content
                    }
                    mf.b_2.d(null, null, rowPadding, itemSpacing, null, null, false, rowContent as qr.c_2, composer, 24960, 235)
                    // The first section ends with yl.e_2.g of bottom space, and the second section
                    // ends with yl.e_2.f.
                    l1.b_2.b(composer, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, yl.e_2.g, 7))
                    composer.q(true)
                    composer.q(false)
                }
                // The second section is evaluated on its own, so it can appear alone when the
                // first is missing or empty.
                val second = secondState.value as SegmentifyProducts?
                if (second != null && !second.products.isEmpty()) {
                    products = second
                }
                if (products == null) {
                    composer.c0(-257353947)
                    composer.q(false)
                } else {
                    composer.c0(-257353946)
                    val fillMaxWidth: FillElement = androidx.compose.foundation.layout.c_2.a
                    val columnPolicy = l1.q_2.a(l1.i_2.c, startAlignment, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = q2.a_2.c(composer, fillMaxWidth)
                    val constructor = p3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.q0()
                    }
                    a0_2.C(composer, columnPolicy, p3.j_2.f)
                    a0_2.C(composer, locals, p3.j_2.e)
                    val setKeyHash = p3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    a0_2.C(composer, materialized, p3.j_2.d)
                    // A divider is drawn unless the first section is present and not empty.
                    if ((firstState.value as SegmentifyProducts?) != null) {
                        val firstProducts = firstState.value as SegmentifyProducts?
                        val firstItems: List<SearchProduct>? = firstProducts?.products
                        if (firstProducts != null && firstItems != null && firstItems.isEmpty()) {
                            composer.c0(804618299)
                            f.m(0L, composer, 0, 1)
                            composer.q(false)
                        } else {
                            composer.c0(804673076)
                            composer.q(false)
                        }
                    } else {
                        composer.c0(804618299)
                        f.m(0L, composer, 0, 1)
                        composer.q(false)
                    }
                    val horizontalPadding = yl.e_2.f
                    l1.b_2.b(composer, androidx.compose.foundation.layout.c_2.b(modifierCompanion, horizontalPadding))
                    val title = products.title.uppercase(ol.g_2.b)
                    val titleStyle: q0_2 = q0_2.a(
                        q0_2.a(yl.f.I(), 0L, yl.i_2.b.a_3, null, null, 0L, 0L, null, 16777213),
                        yl.h.c, 0L, null, null, 0L, 0L, null, 16777214
                    )
                    p8_2.b(
                        title,
                        androidx.compose.foundation.layout.b_2.l(
                            androidx.compose.foundation.layout.b_2.m(modifierCompanion, horizontalPadding, 0.0f, 0.0f, 0.0f, 14),
                            0.0f, yl.e_2.e, 1
                        ),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
                    )
                    val rowPadding = androidx.compose.foundation.layout.b_2.a(2, horizontalPadding)
                    val itemSpacing = l1.i_2.g(yl.e_2.d)
                    // Unlike the first row, isPrimary plays no part here, because cm.a_2 does not
                    // take it.
                    val invalid = composer.h(products) or composer.f(secondState) or ((dirty and 0x380) == 256) or
                        composer.h(navController)
                    var rowContent = composer.Q()
                    if (invalid || rowContent === empty) {
                        rowContent = cm.a_2(products, pageSource, navController, secondState)
                        composer.n0(rowContent)
                    }
                    mf.b_2.d(null, null, rowPadding, itemSpacing, null, null, false, rowContent as qr.c_2, composer, 24960, 235)
                    l1.b_2.b(composer, androidx.compose.foundation.layout.b_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, horizontalPadding, 7))
                    composer.q(true)
                    composer.q(false)
                }
            } else {
                composer.W()
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                scope.d = bn.c_2(viewModel, navController, pageSource, isPrimary, changed)
            }
        }

        /**
         * Shows the content built by tm.j_2(sheetData, closeSheet, 2) while visible is true,
         * through androidx.compose.animation.a_2.b. The enter spec is built from e1.z_2.b and
         * e1.z_2.a, and the exit spec from e1.z_2.c and e1.z_2.d.
         */
        @JvmStatic
        fun AnimatedSheetContent(visible: Boolean, sheetData: sm.h, closeSheet: qr.a_2, composer: s_2, changed: Int) {
            composer.e0(-154354380)
            var dirty = if ((changed and 6) == 0) (if (composer.g(visible)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // When bit 0x40 of changed is set, sheetData is compared with composer.h;
                // otherwise it is compared with composer.f.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(sheetData) else composer.h(sheetData)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(closeSheet)) 256 else 128)
            }
            if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                // (dirty and 0xe) keeps visible's group, and 0x30d80 adds fixed bits for the other
                // arguments.
                androidx.compose.animation.a_2.b(
                    visible, null,
                    e1.z_2.b(null, 3).a(e1.z_2.a(f1.e_2.n(8000.0f, 5, null), 14)),
                    e1.z_2.c(f1.e_2.o(0, 6, null), 2).a(e1.z_2.d(f1.e_2.o(0, 6, null), 14)),
                    null,
                    l2.d_2.e(-1511871476, tm.j_2(sheetData, closeSheet, 2), composer),
                    composer, (dirty and 0xe) or 0x30d80
                )
            } else {
                composer.W()
            }
            val scope: x1_2? = composer.u()
            if (scope != null) {
                scope.d = tm.b_2(visible, sheetData, closeSheet, changed, 4)
            }
        }

        /**
         * Clamps value into [minimumValue, maximumValue]: coerceIn(15.0, 0.0, 10.0) returns 10.0
         * and coerceIn(-3.0, 0.0, 10.0) returns 0.0. Equal bounds are allowed and return that
         * bound. A NaN value fails both comparisons and comes back as NaN. A NaN bound makes the
         * range check false, so it throws nothing.
         */
        @JvmStatic
        fun coerceIn(value: Double, minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        /**
         * Same rules as the Double version, including a NaN value passing through unchanged.
         */
        @JvmStatic
        fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        /**
         * Example: coerceIn(7, 1, 5) returns 5, and coerceIn(7, 9, 5) throws because 9 > 5.
         */
        @JvmStatic
        fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        /**
         * Same clamping on Long values. Only comparisons are used, so bounds may span the full
         * Long range with no arithmetic overflow.
         */
        @JvmStatic
        fun coerceIn(value: Long, minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) {
                throw IllegalArgumentException(
                    "Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue."
                )
            }
            if (value < minimumValue) {
                return minimumValue
            }
            if (value > maximumValue) {
                return maximumValue
            }
            return value
        }

        /**
         * Clamps value using the comparison supplied by vr.d_2.a rather than plain float ordering,
         * and returns the result typed as Comparable.
         */
        @JvmStatic
        fun coerceIn(value: Float, range: vr.d_2): Comparable<*> {
            val end = range.b
            val start = range.a
            // start <= end is checked on the range's own a and b before vr.d_2.a is consulted, and
            // a failing check throws with the range in the message.
            if (!(start <= end)) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            // value is replaced by start only when a(value, start) holds and a(start, value) does
            // not, and by end only when a(end, value) holds and a(value, end) does not; in every
            // other case value is returned.
            if (vr.d_2.a(value, start) && !vr.d_2.a(start, value)) {
                return start
            }
            return if (vr.d_2.a(end, value) && !vr.d_2.a(value, end)) end else value
        }

        /**
         * Builds a component for fi.a_2 whose factory is u6.c_2 wrapping a fixed fi.a_2(name,
         * version). b is set to 1 before builder.c() produces the result.
         */
        @JvmStatic
        fun libraryVersionComponent(name: String, version: String): wf.a_2 {
            val libraryVersion = fi.a_2(name, version)
            val builder = wf.a_2.a(fi.a_2::class.java)
            builder.b = 1
            builder.f = u6.c_2(libraryVersion)
            return builder.c()
        }

        /**
         * A block that is already an ir.a_2 creates its continuation itself through
         * create(receiver, completion). Any other block is wrapped: in hr.b_2 when the
         * completion's context is exactly gr.j_2.a, and in hr.c_2 with that context otherwise. The
         * block is not invoked here.
         */
        @JvmStatic
        fun createUnintercepted(receiver: gr.d_2<Any?>, completion: gr.d_2<Any?>, block: qr.e_2): gr.d_2<Unit> {
            if (block is ir.a_2) {
                return block.create(receiver, completion)
            }
            val context: i_2 = completion.context
            if (context === gr.j_2.a) {
                return hr.b_2(completion, receiver, block)
            }
            return hr.c_2(completion, context, block, receiver)
        }

        /**
         * Decodes two characters per byte, high digit first, and accepts upper- and lower-case
         * digits through Character.digit. Example: "0aFF" gives the bytes 10 and -1 (0xff). An
         * empty string gives an empty array.
         */
        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            // An odd length is rejected before any decoding starts.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val offset = index * 2
                val high = Character.digit(hex[offset], 16)
                val low = Character.digit(hex[offset + 1], 16)
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                // high * 16 + low ranges over 0..255. toByte maps 128..255 to negative values, so
                // 0xff is stored as -1.
                bytes[index] = (high * 16 + low).toByte()
            }
            return bytes
        }

        /**
         * Writes each byte as two lower-case digits, so hexToBytes(bytesToHex(b)) returns the same
         * bytes. Example: the byte -1 becomes "ff".
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking with 0xff turns a negative byte into 0..255, so both digit indexes stay
                // within 0..15; -1 becomes 255, giving the indexes 15 and 15.
                val unsigned = b.toInt() and 0xff
                builder.append("0123456789abcdef"[unsigned / 16])
                builder.append("0123456789abcdef"[unsigned % 16])
            }
            return builder.toString()
        }

        /**
         * Like libraryVersionComponent, but builder.a also receives wf.h.b(Context::class.java),
         * and the factory a0.h(10, name, versionExtractor) is built from the name and the
         * extractor instead of a fixed fi.a_2.
         */
        @JvmStatic
        fun libraryVersionComponentFromContext(name: String, versionExtractor: li.t_2): wf.a_2 {
            val builder = wf.a_2.a(fi.a_2::class.java)
            builder.b = 1
            builder.a(wf.h.b(Context::class.java))
            builder.f = a0.h(10, name, versionExtractor)
            return builder.c()
        }

        /**
         * Returns impl.intercepted() for an ir.c_2 continuation when that call yields non-null.
         * Otherwise, and for any other continuation type, the argument itself is returned.
         */
        @JvmStatic
        fun intercepted(continuation: gr.d_2<Any?>): gr.d_2<Any?> {
            val impl: ir.c_2? = if (continuation is ir.c_2) continuation else null
            if (impl != null) {
                val result: gr.d_2<Any?>? = impl.intercepted()
                if (result != null) {
                    return result
                }
            }
            return continuation
        }
    }
}
