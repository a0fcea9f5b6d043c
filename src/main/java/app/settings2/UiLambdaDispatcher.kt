/*
 * Packs many small two-argument lambdas into one class, where the kind fixed at construction picks
 * which branch of a when expression runs on every call. Most kinds treat the first argument as a
 * d2.s_2 composer and the second as Int flags. When T(...) returns true they draw one icon,
 * divider, loader or screen, and when it returns false they call W(). Three kinds do other work:
 * kind 0 logs an auth status, kind 4 copies entry states into a map, and kind 9 writes navigation
 * controller state into a Bundle. Arguments of the wrong type make the casts throw
 * ClassCastException.
 */
package app.settings2

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.core.os.bundleOf
import app.auth.AuthStatus
import app.launch.AppNavKt
import app.scan.BarcodeScanScreenFallback
import app.gratis.compose.ShopComposables
import app.theme.AppColors
import app.theme.AppPalette
import app.theme.Dimens
import app.ui.support.AppUtils
import app.ui.support.LoaderPointerHandler
import app.ui.util.UiHelpers
import app.ui5.AppScreensKt
import com.selvovo.android.R

class UiLambdaDispatcher(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The first argument is dropped and only kind picks the branch, so UiLambdaDispatcher(x, 5)
     * behaves exactly like UiLambdaDispatcher(5).
     */
    constructor(arg: Int, kind: Int) : this(kind)

    /**
     * The result depends on kind: Unit for the logging and drawing kinds, a map or null for kind
     * 4, a Bundle or null for kind 9, and arg1 itself for kind 5.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        fun callKind(kind: Int, arg0: Any?, arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                val status = arg0 as AuthStatus
                // Only writes a log line under the SESSION_MANAGER tag; arg1 is not read in this
                // branch.
                Log.i("SESSION_MANAGER", "Auth status: $status")
                Unit
            }

            1 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int
                // Kinds 1, 2, 8 and 17 draw nothing. When T returns true the branch does no
                // further work, and W() is called only when T returns false.
                if (!composer.T(flags and 1, flags and 3 != 2)) {
                    composer.W()
                }
                Unit
            }

            2 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int
                if (!composer.T(flags and 1, flags and 3 != 2)) {
                    composer.W()
                }
                Unit
            }

            3 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                // The T test is the same in every drawing kind. Its first argument is flags and 1,
                // and its second is whether the two low bits differ from 2. For flags 3 the
                // arguments are 1 and true; for flags 2 they are 0 and false. When T returns true
                // a checkmark in the accent colour is drawn.
                if (composer.T(flags and 1, flags and 3 != 2)) {
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.checkmark_icon, 0, composer),
                        "",
                        null,
                        AppColors.iconAccent,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.W()
                }

                Unit
            }

            4 -> {
                // The map to update comes from holder.a. holder.b supplies three arrays (a, b and
                // c) that are read at the same index as per-group metadata, keys and values.
                val holder = arg1 as n2.c_2
                val savedStates = holder.a
                val registries = holder.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // Each metadata long covers eight slots, and slot j of group i is found at index i
                // * 8 + j. lastIndex is size - 2, so with fewer than two longs no group is visited
                // and the map is returned unchanged, or as null when it is empty.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Only groups with at least one occupied slot are visited.
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before lastIndex and 7 for the group at
                            // lastIndex. At i == lastIndex the difference is 0, (0).inv() is -1,
                            // and ushr 31 gives 1. For i < lastIndex the difference is negative,
                            // its inverse is non-negative, and the shift gives 0. The count != 8
                            // test below therefore ends the loop after that last group.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // Only slots whose low byte is below 128 are copied. Shifting slot
                                // right by 8 after each j brings the next slot's byte into the low
                                // position.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val state = (values[index] as n2.e_2).c()
                                    // When c() gives an empty state the key is removed, so no
                                    // empty state is kept for it. A non-empty state replaces any
                                    // earlier value stored under the same key.
                                    if (state.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, state)
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // An empty result is returned as null rather than as an empty map.
                if (savedStates.isEmpty()) null else savedStates
            }

            // Returns the second argument unchanged and ignores the first.
            5 -> arg1

            6 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    // Here renderRoot receives 0 and runs only when T returns true. Kind 24 calls
                    // it with d2.a0_2.G(1) and without the T test.
                    AppNavKt.renderRoot(0, composer)
                } else {
                    composer.W()
                }

                Unit
            }

            7 -> {
                val composer = arg0 as d2.s_2
                arg1 as Int
                // Kinds 7, 10 and 21 to 24 cast arg1 to Int, which throws for a non-Int, but never
                // read the value. They pass d2.a0_2.G(1) instead and call their screen without a T
                // test.
                BarcodeScanScreenFallback(d2.a0_2.G(1), composer)
                Unit
            }

            8 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (!composer.T(flags and 1, flags and 3 != 2)) {
                    composer.W()
                }

                Unit
            }

            9 -> {
                val controller = arg1 as q8.z_2
                val impl = controller.b
                val backStackStates = impl.m
                val backQueue = impl.f
                val backStackMap = impl.l
                val navigatorNames = ArrayList<String>()
                val navigatorState = bundleOf()
                for ((name, navigator) in dr.a0_2.g0(impl.s.a)) {
                    // Navigator state is not collected here, so the name list stays empty.
                }
                // savedState stays null until a section has something to write, and each section
                // below creates it on demand. A controller with an empty back queue, back stack
                // map and saved states, and with e false, therefore yields null.
                var savedState: Bundle? = null
                if (navigatorNames.isNotEmpty()) {
                    savedState = bundleOf()
                    mf.b_2.B(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    mf.b_2.z(savedState, "android-support-nav:controller:navigatorState", navigatorState)
                }
                if (backQueue.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    val backStack = ArrayList<Bundle>()
                    // Each back queue entry becomes its own Bundle holding the id, the destination
                    // id, the arguments and the state written by entryImpl.h.z. The list keeps the
                    // order of backQueue.
                    for (entry in backQueue) {
                        val destinationId = entry.b.b.a
                        val id = entry.f
                        val entryImpl = entry.Y
                        var args = entryImpl.a()
                        val entrySavedState = bundleOf()
                        entryImpl.h.z(entrySavedState)
                        val entryState = bundleOf()
                        mf.b_2.A("nav-entry-state:id", id, entryState)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        // Missing arguments are stored as an empty Bundle, so every entry Bundle
                        // carries the args key.
                        if (args == null) {
                            args = bundleOf()
                        }
                        mf.b_2.z(entryState, "nav-entry-state:args", args)
                        mf.b_2.z(entryState, "nav-entry-state:saved-state", entrySavedState)
                        backStack.add(entryState)
                    }
                    savedState.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                if (backStackMap.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    // destIds and backStackIds are filled in the same pass, so position k in both
                    // describes one map entry. A null back stack id is stored as an empty string,
                    // which keeps the two lengths equal.
                    val destIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destinationId, backStackId) in backStackMap) {
                        destIds[index++] = destinationId
                        backStackIds.add(backStackId ?: "")
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    mf.b_2.B(savedState, "android-support-nav:controller:backStackIds", backStackIds)
                }
                if (backStackStates.isNotEmpty()) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    val backStackStateIds = ArrayList<String>()
                    // Each id's entries are stored under the backStackStates key with the id
                    // appended, and the list of ids goes under the plain key so a reader can find
                    // them. For ids a and b, three keys are written: the prefix followed by :a,
                    // the prefix followed by :b, and the prefix alone.
                    for ((id, states) in backStackStates) {
                        backStackStateIds.add(id)
                        val stateBundles = ArrayList<Bundle>()
                        for (state in states) {
                            val entryState = state.a
                            val stateBundle = bundleOf()
                            // These fields come from casts on entryState.c, d and e. A non-String
                            // id, or a saved state that is null or not a Bundle, makes the cast
                            // throw.
                            mf.b_2.A("nav-entry-state:id", entryState.c as String, stateBundle)
                            stateBundle.putInt("nav-entry-state:destination-id", entryState.b)
                            var args = entryState.d as Bundle?
                            if (args == null) {
                                args = bundleOf()
                            }
                            mf.b_2.z(stateBundle, "nav-entry-state:args", args)
                            mf.b_2.z(stateBundle, "nav-entry-state:saved-state", entryState.e as Bundle)
                            stateBundles.add(stateBundle)
                        }
                        savedState.putParcelableArrayList("android-support-nav:controller:backStackStates:$id", stateBundles)
                    }
                    mf.b_2.B(savedState, "android-support-nav:controller:backStackStates", backStackStateIds)
                }
                // The deep link flag is written only when true. A false value adds no key and does
                // not create the Bundle on its own.
                if (controller.e) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
                }
                savedState
            }

            10 -> {
                val composer = arg0 as d2.s_2
                arg1 as Int
                ShopComposables.renderLetterIndex(d2.a0_2.G(1), composer)
                Unit
            }

            11 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    // Kinds 11, 12 and 13 differ only in drawable and tint (minus, plus and return
                    // icons). Each applies Modifier and 16f through c_2.g and passes 432 and 0 as
                    // the trailing integers.
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.minus_icon, 0, composer),
                        "",
                        androidx.compose.foundation.layout.c_2.g(Modifier, 16f),
                        AppColors.minusTint,
                        composer,
                        432,
                        0
                    )
                } else
                    composer.W()

                Unit
            }

            12 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.plus_icon, 0, composer),
                        "",
                        androidx.compose.foundation.layout.c_2.g(Modifier, 16f),
                        AppColors.plusTint,
                        composer,
                        432,
                        0
                    )
                } else
                    composer.W()

                Unit
            }

            13 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.return_2_icon, 0, composer),
                        "",
                        androidx.compose.foundation.layout.c_2.g(Modifier, 16f),
                        AppColors.returnTint,
                        composer,
                        432,
                        0
                    )
                } else
                    composer.W()

                Unit
            }

            14 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    // Uses the same call shape as kinds 11 to 13, but with the cross icon, the
                    // tint taken from x2.p_2.c, and 3504 as the integer argument.
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.cross_icon, 0, composer),
                        "",
                        androidx.compose.foundation.layout.c_2.g(Modifier, 16f),
                        x2.p_2.c,
                        composer,
                        3504,
                        0
                    )
                } else
                    composer.W()

                Unit
            }

            // Kinds 15 and 16 share one branch: a cross icon in the accent colour, passed with a
            // null description and a null modifier.
            15,
            16 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.cross_icon, 0, composer),
                        null,
                        null,
                        AppColors.iconAccent,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.W()
                }

                Unit
            }

            17 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (!composer.T(flags and 1, flags and 3 != 2)) {
                    composer.W()
                }

                Unit
            }

            18 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                // The loader is built only when T returns true. Otherwise W() is called and none
                // of the steps below run.
                val shouldRender = composer.T(flags and 1, flags and 3 != 2)

                if (shouldRender) {
                    val center = q2.c_2.e
                    val dimmedBackground = androidx.compose.foundation.a_2.a(
                        androidx.compose.foundation.layout.c_2.c,
                        x2.p_2.b(0.4f, x2.f0_2.d(4284886921L)),
                        x2.f0_2.a
                    )
                    // When Q() returns Composer.Empty, LoaderPointerHandler is passed to n0 and
                    // then used. On any other result the value from Q() is used as it is, and the
                    // cast to PointerInputEventHandler throws if it has another type.
                    var pointerHandler = composer.Q()
                    if (pointerHandler == Composer.Empty) {
                        pointerHandler = LoaderPointerHandler
                        composer.n0(pointerHandler)
                    }
                    // The dimmed background and the pointer handler are combined first, and the
                    // result is tagged "loader" before it becomes the box modifier.
                    val loaderModifier = db.i_2.G(
                        j3.d0_2.a(dimmedBackground, Unit, pointerHandler as PointerInputEventHandler),
                        "loader"
                    )
                    val measurePolicy = l1.m_2.e(center, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = q2.a_2.c(composer, loaderModifier)
                    val nodeFactory = p3.j_2.b
                    // g0() comes first and q(true) comes last, after both children. Between them,
                    // S picks k(nodeFactory) or q0(), and then the measure policy, local map, key
                    // hash and modifier are applied in that order before any child is drawn.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.q0()
                    }
                    d2.a0_2.C(composer, measurePolicy, p3.j_2.f)
                    d2.a0_2.C(composer, localMap, p3.j_2.e)
                    val setKeyHash = p3.j_2.g
                    // The key hash is passed on when S is true or when Q() returns a value other
                    // than keyHash; otherwise this step is skipped.
                    if (composer.S || composer.Q() != keyHash) {
                        unnamed.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    d2.a0_2.C(composer, materialized, p3.j_2.d)
                    // The animation gets 110f through c_2.g and is aligned to center. The logo is
                    // aligned with q2.c_2.Y and passes 140f as the fourth padding value to b_2.m.
                    val animationSize = androidx.compose.foundation.layout.c_2.g(Modifier, 110f)
                    val boxScope = androidx.compose.foundation.layout.a_2.a
                    AppUtils.renderLoaderAnimation(boxScope.a(animationSize, center), composer, 0)
                    vj.c_2.f(
                        dr.a0_2.b0(R.drawable.loader_logo, 0, composer),
                        "Loader Logo",
                        androidx.compose.foundation.layout.b_2.m(boxScope.a(Modifier, q2.c_2.Y), 0.0f, 0.0f, 0.0f, 140f, 7),
                        null,
                        null,
                        0.0f,
                        composer,
                        48,
                        120
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }

                Unit
            }

            19 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                // Kinds 19 and 20 are identical: when T returns true they make one b3_2.g call
                // with the separator colour.
                if (composer.T(flags and 1, flags and 3 != 2))
                    b2.b3_2.g(
                        null,
                        0.0f,
                        AppPalette.separator,
                        composer,
                        0,
                        3
                    )
                else{
                    composer.W()
                }

                Unit
            }

            20 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2))
                    b2.b3_2.g(
                        null,
                        0.0f,
                        AppPalette.separator,
                        composer,
                        0,
                        3
                    )
                else{
                    composer.W()
                }

                Unit
            }

            21 -> {
                val composer = arg0 as d2.s_2
                arg1 as Int
                AppUtils.renderIndicator(d2.a0_2.G(1), composer)
                Unit
            }

            22 -> {
                val composer = arg0 as d2.s_2
                arg1 as Int
                AppScreensKt.renderIcon(d2.a0_2.G(1), composer)
                Unit
            }

            23 -> {
                val composer = arg0 as d2.s_2
                arg1 as Int
                UiHelpers.renderAction(d2.a0_2.G(1), composer)
                Unit
            }

            24 -> {
                val composer = arg0 as d2.s_2
                arg1 as Int
                AppNavKt.renderRoot(d2.a0_2.G(1), composer)
                Unit
            }

            25 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.map_icon, 0, composer),
                        "",
                        null,
                        AppColors.iconDefault,
                        composer,
                        3120,
                        4
                    )
                } else {
                    composer.W()
                }

                Unit
            }

            26 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    // Unlike the other icon kinds, this one calls b rather than a and takes its
                    // image from db.i_2.z() instead of a drawable resource.
                    b2.q3_2.b(
                        db.i_2.z(),
                        "Back Arrow",
                        null,
                        AppColors.iconDefault,
                        composer,
                        3120,
                        4
                    )
                } else {
                    composer.W()
                }

                Unit
            }

            27 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.cross_icon, 0, composer),
                        "",
                        androidx.compose.foundation.layout.c_2.g(Modifier, Dimens.closeIconSize),
                        AppColors.iconDefault,
                        composer,
                        48,
                        0
                    )
                } else
                    composer.W()

                Unit
            }

            28 -> {
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    // The tint is built from a literal value through x2.f0_2.d rather than taken
                    // from an AppColors entry.
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.filled_star_icon, 0, composer),
                        "",
                        null,
                        x2.f0_2.d(4294490368L),
                        composer,
                        3120,
                        4
                    )
                } else {
                    composer.W()
                }

                Unit
            }

            else -> {
                // Any kind not listed above, including 29 and higher and negative values, draws
                // the same cross icon with the same arguments as kind 27.
                val composer = arg0 as d2.s_2
                val flags = arg1 as Int

                if (composer.T(flags and 1, flags and 3 != 2)) {
                    b2.q3_2.a(
                        dr.a0_2.b0(R.drawable.cross_icon, 0, composer),
                        "",
                        androidx.compose.foundation.layout.c_2.g(Modifier, Dimens.closeIconSize),
                        AppColors.iconDefault,
                        composer,
                        48,
                        0
                    )
                } else
                    composer.W()

                Unit
            }
        }
        }
        // The stored kind is passed on every call, so each object always runs the same branch.
        return callKind(kind, arg0, arg1)
    }
}
