/*
 * Runs one of several small callbacks from a single invoke body, chosen by caseIndex: indexes 0
 * through 28 each have their own branch, and every other index falls to the last branch. Each
 * branch casts captured1 and captured2 to the two values it closes over and casts p to its one
 * argument, so the creator must pair each index with matching types or invoke throws
 * ClassCastException. Some branches register a listener and return a DisposeAction that holds both
 * ends of the registration. Others forward network results into view models and navigation, run
 * one write against a database connection, resolve a typeface through a shared cache, or build a
 * camera preview. The branches keep no state of their own between calls; anything shared lives in
 * the captured objects and the locks they expose.
 */
package app.dispatch3

import app.dispatch2.o0_2
import account.AccountService
import adapters.KeyedItemFunction
import address.AddressesCallback
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import auth.AuthViewModel
import callbacks.SignInResultCallback
import camera.CameraProviderListener
import checkout.CheckoutViewModel
import com.google.gson.w_2
import com.selvovo.android.GratisMainActivity
import com.selvovo.android.R
import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.AuthenticationEvent
import com.selvovo.android.core.client.models.BarcodeProduct
import com.selvovo.android.core.client.models.Gender
import com.selvovo.android.core.client.models.OTPValidateResponse
import app.settings2.AppUtils
import common.SingleEvent
import app.cloud.y1
import e4.a0_2
import e4.d0_2
import e4.e0_2
import e4.f0_2
import e4.g0_2
import failure.ErrorCallback
import java.util.concurrent.CancellationException
import keys.ItemKeyFunction
import login.LoginErrorCallback
import org.json.JSONException
import org.json.JSONObject
import profile.ProfileViewModel
import q8.z_2
import rows.RowItemContent
import scanner.BarcodeScanViewModel
import scanner.ScanState
import screens.DisposeAction
import screens.PlayerStateListener
import screens.SessionViewModel
import session.SessionManager
import signup.SignupCallback
import unnamed.OrderStatus
import unnamed.StringHelpers
import unnamed.SubscribeOrders
import app.screens2.x_2

/**
 * Shared body for several small callbacks; [caseIndex] selects which one runs.
 */
class DispatchFunction(
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?,
) : qr.c_2 {
    /**
     * The result depends on the branch: most return Unit, case 1, 5 and 6 return a DisposeAction,
     * case 9 returns the preview view, case 11 returns the font result, case 17 returns the count
     * from the update, and case 25 returns null.
     */
    override fun invoke(p: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The captured job is cancelled with a null cause before p is passed to the scope,
                // so the job is already stopped when the scope receives the value.
                val job: bs.v1_2 = captured1 as bs.c2_2
                val scope = captured2 as ds.v_2
                val value = p as ProducedValue
                job.cancel(null)
                (scope as ds.u_2).h(value)
                return Unit
            }
            1 -> {
                // A new PlayerStateListener wraps the captured player state and is added through
                // the player's i0; the DisposeAction tagged 0 keeps the player and this exact
                // listener instance together.
                val player = captured1 as ExoPlayer
                val playerState = captured2 as d2.e1_2
                val listener = PlayerStateListener(playerState)
                (player as t6.b0_2).i0.a(listener)
                return DisposeAction(0, player, listener)
            }
            2 -> {
                // The generic error message is shown for every call, whether p is null or not; the
                // session is cleared only when the error text is a JSON body whose code is one of
                // the two values tested below.
                val context = captured1 as Context
                val viewModel = captured2 as SessionViewModel
                val error = p as Throwable?
                val string = context.getString(R.string.generic_error_message)
                AppUtils.showError(string)
                if (error != null) {
                    val localizedMessage = error.localizedMessage
                    if (localizedMessage != null) {
                        try {
                            // Text that is not JSON, and JSON with no code key, both throw
                            // JSONException here, and the catch below swallows it, so those errors
                            // end after the generic message. For example, a message of
                            // {"code":"5099"} clears the session, while a plain "timeout" message
                            // does not.
                            val code = JSONObject(localizedMessage).getString("code")
                            // The comparison is exact, so a code with different case or extra
                            // spaces does not expire the session.
                            if (code == "ACCESS_DENIED" || code == "5099") {
                                // The stored session is cleared before sessionExpired is raised,
                                // so anything reacting to that flag already sees no session.
                                SessionManager.clearSession()
                                viewModel.sessionExpired.k(true)
                            }
                        } catch (parseError: JSONException) {
                            // the message is not a JSON error body
                        }
                    }
                }
                return Unit
            }
            3 -> {
                // The scan state is set to Success, then navigation starts, then the state returns
                // to None, so the state does not stay at Success after the jump.
                val viewModel = captured1 as BarcodeScanViewModel
                val navController = captured2 as z_2
                val product = p as BarcodeProduct
                val scanState = viewModel.scanState
                scanState.j(ScanState.Success)
                // The route is built from the product id; for an id of 42 it becomes
                // PRODUCT_DETAIL/42/false.
                z_2.e(navController, StringHelpers.concat("PRODUCT_DETAIL/", product.product.id, "/false"), null, 6)
                scanState.j(ScanState.None)
                return Unit
            }
            4 -> {
                // The captured task is removed from handlerContext.c, so it does not run later if
                // it is still waiting there.
                val handlerContext = captured1 as cs.d_2
                val task = captured2 as o0_2
                handlerContext.c.removeCallbacks(task)
                return Unit
            }
            5 -> {
                // The callback is registered with the dispatcher, and the returned DisposeAction,
                // tagged 2, holds the same dispatcher and callback.
                val dispatcher = captured1 as e.b_2
                val callback = captured2 as d.f
                dispatcher.a(callback)
                return DisposeAction(2, dispatcher, callback)
            }
            6 -> {
                // This is the same pattern as case 5 for a callback of type d.h; the DisposeAction
                // is tagged 3 instead of 2.
                val dispatcher = captured1 as e.b_2
                val callback = captured2 as d.h
                dispatcher.a(callback)
                return DisposeAction(3, dispatcher, callback)
            }
            7 -> {
                // The value goes to target.z first and then to the listener, and the listener step
                // is skipped when the listener is null.
                val target = captured1 as d2.z_2
                val listener = captured2 as c1.m0_2?
                target.z(p)
                listener?.a(p)
                return Unit
            }
            8 -> {
                // The shutdown runs entirely under recomposer.b, so the stored cause and the
                // ShutDown state change together for any code that locks the same object.
                val recomposer = captured1 as d2.d2_2
                var closeCause = captured2 as Throwable?
                var error = p as Throwable?
                synchronized(recomposer.b) {
                    if (closeCause != null) {
                        if (error != null) {
                            // A CancellationException from p is dropped, so only other kinds of
                            // error reach fg.u1_2.t together with the close cause.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                fg.u1_2.t(closeCause!!, error!!)
                            }
                        }
                    } else {
                        closeCause = null
                    }
                    // The close cause is stored on the recomposer whether or not an error came in,
                    // and then state t moves to ShutDown.
                    recomposer.d = closeCause
                    val stateFlow = recomposer.t
                    val state = y1.ShutDown
                    stateFlow.j(null, state)
                }
                return Unit
            }
            9 -> {
                // The preview view is created and returned at once. The camera provider is fetched
                // asynchronously, and CameraProviderListener receives the view, lifecycle owner
                // and onBound once the provider future completes.
                val lifecycleOwner = captured1 as androidx.lifecycle.u_2
                val onBound = captured2 as qr.c_2
                val context = p as Context
                val previewView = w0.j_2(context)
                val providerHolder = v0.f.b.a
                // The provider future is created at most once per providerHolder: the first call
                // builds it under providerHolder.a and stores it in providerHolder.b, and later
                // calls reuse the stored future.
                val providerFuture = synchronized(providerHolder.a) {
                    var future: ve.b_2? = providerHolder.b as k0.d_2?
                    if (future == null) {
                        val cameraX = b0.u_2(context, null)
                        val initFuture = k0.d_2.b(providerHolder.c as ve.b_2)
                        val initTransform = uk.s0_2(cameraX, 6)
                        // The init future is transformed on the executor from nb.e_2.y(), and that
                        // transformed future is what gets stored for reuse.
                        val transformed = k0.h.g(initFuture, o2.f(initTransform, 27), nb.e_2.y())
                        providerHolder.b = transformed
                        val cleanup = sq.q0_2(providerHolder, cameraX, context, 6)
                        val executor = nb.e_2.y()
                        // A listener is attached to the stored future that runs the cleanup built
                        // from the holder, cameraX and context when the future completes.
                        transformed.a(k0.g_2(0, transformed, cleanup), executor)
                        future = k0.h.d(transformed)
                    }
                    future
                }
                val selector = uk.a_2(8)
                val mapper = ub.e_2(selector)
                val transformExecutor = nb.e_2.y()
                // The shared provider future is mapped through the selector before the listener is
                // attached, so the listener only sees the mapped result.
                val providerReady = k0.h.g(providerFuture, j1.m_2(mapper, 2), transformExecutor)
                providerReady.a(
                    CameraProviderListener(providerReady, lifecycleOwner, previewView, context, onBound, 0),
                    u4.c_2.c(context),
                )
                return previewView
            }
            10 -> {
                val context = captured1 as Context
                // The chosen label is matched against the localized names in the fixed order
                // FEMALE, MALE, DO_NOT_WANT_TO_SPECIFY. The first exact match wins, and a label
                // matching none of them stores null, which clears the selection.
                val viewModel = captured2 as ProfileViewModel
                val label = p as String
                var gender: Gender? = Gender.FEMALE
                // The check uses String.equals, which is case-sensitive, so the label must equal
                // the resource string character for character.
                if (!label.equals(context.getString(Gender.FEMALE.value))) {
                    gender = Gender.MALE
                    if (!label.equals(context.getString(Gender.MALE.value))) {
                        gender = Gender.DO_NOT_WANT_TO_SPECIFY
                        if (!label.equals(context.getString(Gender.DO_NOT_WANT_TO_SPECIFY.value))) {
                            gender = null
                        }
                    }
                }
                viewModel.selectedGender.j(gender)
                return Unit
            }
            11 -> {
                // Picks the font with the closest weight, loads it through the cache
                // and falls back to the platform typeface when the family has no fonts.
                val resolver = captured1 as e4.k
                val request = captured2 as d0_2
                val onAsyncResult = p as qr.c_2
                val asyncLoader = resolver.d
                val platformLoader = resolver.a
                val fallback = resolver.f
                val family = request.a
                var result: Any?
                if (family !is e4.m_2) {
                    result = null
                } else {
                    var fonts: List<a0_2> = family.c
                    val weight = request.b
                    val style = request.c
                    // The first pass keeps fonts whose weight equals the requested weight, and
                    // only when style is 0; any other style leaves this list empty.
                    var matching: ArrayList<a0_2> = ArrayList(fonts.size)
                    for (font in fonts) {
                        if (font.b != weight || style != 0) {
                            continue
                        }
                        matching.add(font)
                    }
                    // With no exact match, the candidate list becomes every font when style is 0;
                    // otherwise the full family list is kept as it is.
                    if (matching.isEmpty()) {
                        val styleMatching = ArrayList<a0_2>(fonts.size)
                        for (font in fonts) {
                            if (style != 0) {
                                continue
                            }
                            styleMatching.add(font)
                        }
                        if (!styleMatching.isEmpty()) {
                            fonts = styleMatching
                        }
                        // The requested weight is compared against the two bounds e4.t_2.b and
                        // e4.t_2.c to decide which way the nearest-weight search leans.
                        val comparedToMin = weight.a(e4.t_2.b)
                        val target = weight.a
                        if (comparedToMin >= 0) {
                            val upperBound = e4.t_2.c
                            // When the weight is above the upper bound, the search keeps the
                            // closest weight below the target and the closest weight above it,
                            // then prefers the one above. For a target of 700 with fonts at 400
                            // and 900, 900 is chosen.
                            if (weight.a(upperBound) > 0) {
                                var lower: e4.t_2? = null
                                var higher: e4.t_2? = null
                                search@ for (font in fonts) {
                                    val fontWeight = font.b
                                    val value = fontWeight.a
                                    when {
                                        value < target -> {
                                            if (lower == null || value > lower.a) {
                                                lower = fontWeight
                                            }
                                        }
                                        // This case is reached only on equality, because smaller
                                        // values were handled in the case above; an exact weight
                                        // sets both candidates and ends the search.
                                        value <= target -> {
                                            lower = fontWeight
                                            higher = lower
                                            break@search
                                        }
                                        else -> {
                                            if (higher == null || value < higher.a) {
                                                higher = fontWeight
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matching = ArrayList(fonts.size)
                                for (font in fonts) {
                                    if (font.b != lower) {
                                        continue
                                    }
                                    matching.add(font)
                                }
                            } else {
                                // When the weight is between the two bounds, only fonts no heavier
                                // than e4.t_2.c are searched, and the closest weight above the
                                // target is again preferred over the closest one below.
                                var lower: e4.t_2? = null
                                var higher: e4.t_2? = null
                                search@ for (font in fonts) {
                                    val fontWeight = font.b
                                    if (fontWeight.a > upperBound.a) {
                                        continue
                                    }
                                    val value = fontWeight.a
                                    when {
                                        value < target -> {
                                            if (lower == null || value > lower.a) {
                                                lower = fontWeight
                                            }
                                        }
                                        value <= target -> {
                                            lower = fontWeight
                                            higher = lower
                                            break@search
                                        }
                                        else -> {
                                            if (higher == null || value < higher.a) {
                                                higher = fontWeight
                                            }
                                        }
                                    }
                                }
                                if (higher != null) {
                                    lower = higher
                                }
                                matching = ArrayList(fonts.size)
                                for (font in fonts) {
                                    if (font.b != lower) {
                                        continue
                                    }
                                    matching.add(font)
                                }
                                // If nothing was found at or under the bound, the search runs
                                // again over fonts at or above e4.t_2.c, with the same preference
                                // for the heavier neighbour.
                                if (matching.isEmpty()) {
                                    val lowerBound = e4.t_2.c
                                    var lowerAbove: e4.t_2? = null
                                    var higherAbove: e4.t_2? = null
                                    search@ for (font in fonts) {
                                        val fontWeight = font.b
                                        if (lowerBound == null || fontWeight.a >= lowerBound.a) {
                                            val value = fontWeight.a
                                            when {
                                                value < target -> {
                                                    if (lowerAbove == null || value > lowerAbove.a) {
                                                        lowerAbove = fontWeight
                                                    }
                                                }
                                                value <= target -> {
                                                    lowerAbove = fontWeight
                                                    higherAbove = lowerAbove
                                                    break@search
                                                }
                                                else -> {
                                                    if (higherAbove == null || value < higherAbove.a) {
                                                        higherAbove = fontWeight
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    if (higherAbove != null) {
                                        lowerAbove = higherAbove
                                    }
                                    matching = ArrayList(fonts.size)
                                    for (font in fonts) {
                                        if (font.b != lowerAbove) {
                                            continue
                                        }
                                        matching.add(font)
                                    }
                                }
                            }
                        } else {
                            // Below the lower bound the preference flips: the closest lighter
                            // weight wins if there is one. For a target of 300 with fonts at 200
                            // and 500, lower is 200 and higher is 500, so 200 is chosen.
                            var lower: e4.t_2? = null
                            var higher: e4.t_2? = null
                            search@ for (font in fonts) {
                                val fontWeight = font.b
                                val value = fontWeight.a
                                when {
                                    value < target -> {
                                        if (lower == null || value > lower.a) {
                                            lower = fontWeight
                                        }
                                    }
                                    value <= target -> {
                                        lower = fontWeight
                                        higher = lower
                                        break@search
                                    }
                                    else -> {
                                        if (higher == null || value < higher.a) {
                                            higher = fontWeight
                                        }
                                    }
                                }
                            }
                            if (lower != null) {
                                higher = lower
                            }
                            matching = ArrayList(fonts.size)
                            for (font in fonts) {
                                // Every font with the chosen weight is collected, but only the
                                // first one in list order is loaded below.
                                if (font.b != higher) {
                                    continue
                                }
                                matching.add(font)
                            }
                        }
                    }
                    val typefaceCache = asyncLoader.a
                    val pair: Pair<List<*>?, Any?>
                    if (matching.size > 0) {
                        val font = matching[0]
                        val lock = typefaceCache.d
                        // The cache is checked under its lock: map b holds loaded typefaces, and c
                        // is checked only when b has no entry for the key.
                        val cached = synchronized(lock) {
                            val key = e4.f(font)
                            var entry = typefaceCache.b.get(key)
                            if (entry == null) {
                                entry = typefaceCache.c.g(key)
                            }
                            entry
                        }
                        val loaded: Any?
                        if (cached != null) {
                            loaded = cached.a
                        } else {
                            // If the platform load throws, the fallback typeface for the request
                            // is used instead, and it is stored under the font's key just like a
                            // typeface that loaded.
                            loaded = try {
                                platformLoader.b(font)
                            } catch (loadError: Exception) {
                                fallback.invoke(request)
                            }
                            val key = e4.f(font)
                            synchronized(typefaceCache.d) {
                                // A null typeface is recorded in c as an empty entry and a loaded
                                // one goes into b, so later requests for the same font hit one of
                                // the two maps instead of loading again.
                                if (loaded == null) {
                                    typefaceCache.c.m(key, e4.e_2(null))
                                } else {
                                    typefaceCache.b.put(key, e4.e_2(loaded))
                                }
                            }
                        }
                        // A null typeface always becomes the fallback, so the wrapper call below
                        // never receives null from this step.
                        val typeface = if (loaded == null) fallback.invoke(request) else loaded
                        val intercepted = ri.u_2.E(request.d, typeface, font, request.b, request.c)
                        pair = Pair(null, intercepted)
                    } else {
                        val typeface = fallback.invoke(request)
                        pair = Pair(null, typeface)
                    }
                    val pendingFonts = pair.first
                    val initial = pair.second
                    if (pendingFonts == null) {
                        result = f0_2(initial, true)
                    } else {
                        val asyncCache = asyncLoader.a
                        val asyncState = e4.d_2(pendingFonts, initial, request, asyncCache, onAsyncResult, platformLoader)
                        bs.f0_2.z(asyncLoader.b, null, bs.d0_2.UNDISPATCHED, d9.g_2(asyncState, null, 2), 1)
                        result = e0_2(asyncState)
                    }
                }
                if (result == null) {
                    // Platform resolution is used when no font family was searched: a null family
                    // or an e4.g_2 family resolves by weight and style alone, and an e4.v_2 family
                    // also passes itself to the resolver.
                    val platformResolver = resolver.e.b as e4.z_2
                    val familyType = request.a
                    val style = request.c
                    val weight = request.b
                    val resolved: f0_2?
                    if (familyType == null || familyType is e4.g_2) {
                        resolved = f0_2(platformResolver.a(weight, style), true)
                    } else if (familyType is e4.v_2) {
                        resolved = f0_2(platformResolver.i(familyType, weight, style), true)
                    } else {
                        resolved = null
                    }
                    // Any other family type reaches this point with no result and throws
                    // IllegalStateException instead of returning null.
                    if (resolved == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = resolved
                }
                return result
            }
            12 -> {
                // Case 12 returns the Unit from putOrRemoveEntry, which either stores or drops the
                // cached font result for the captured request.
                return putOrRemoveEntry(p)
            }
            13 -> {
                // Cases 13 to 16, 19 and 20 share this shape: the captured dao's b writes the
                // captured entity over the connection passed in p, and the branch returns Unit.
                val dao = captured1 as ea.d_2
                val entity = captured2 as ea.a_2
                val connection = p as o9.a_2
                dao.b.c(connection, entity)
                return Unit
            }
            14 -> {
                val dao = captured1 as ea.f
                val entity = captured2 as ea.e_2
                val connection = p as o9.a_2
                dao.b.c(connection, entity)
                return Unit
            }
            15 -> {
                val dao = captured1 as ea.j_2
                val entity = captured2 as ea.h
                val connection = p as o9.a_2
                dao.b.c(connection, entity)
                return Unit
            }
            16 -> {
                val dao = captured1 as ea.m_2
                val entity = captured2 as ea.l_2
                val connection = p as o9.a_2
                dao.b.c(connection, entity)
                return Unit
            }
            17 -> {
                val state = captured1 as x_2
                val id = captured2 as String
                val connection = p as o9.a_2
                // The placeholders are bound by position starting at 1, so index 1 is the state
                // and index 2 is the id, matching their order in the SQL text.
                val statement = connection.Z("UPDATE workspec SET state=? WHERE id=?")
                val updated: Int
                try {
                    statement.f(1, a.a_2.K(state))
                    statement.w(2, id)
                    statement.V()
                    // The value returned is what zb.a_2.A reads from the connection after the
                    // statement runs.
                    updated = zb.a_2.A(connection)
                } finally {
                    statement.close()
                }
                return updated
            }
            18 -> {
                val output = captured1 as w9.f
                val id = captured2 as String
                val connection = p as o9.a_2
                val statement = connection.Z("UPDATE workspec SET output=? WHERE id=?")
                try {
                    val dataCompanion = w9.f.b
                    // The output is serialized by db.i_2.P and bound at index 1; this binder takes
                    // the value first and the index second, unlike w.
                    statement.h(db.i_2.P(output), 1)
                    statement.w(2, id)
                    statement.V()
                } finally {
                    statement.close()
                }
                return Unit
            }
            19 -> {
                val dao = captured1 as ea.t_2
                val entity = captured2 as ea.p_2
                val connection = p as o9.a_2
                dao.b.c(connection, entity)
                return Unit
            }
            20 -> {
                val dao = captured1 as ea.v_2
                val entity = captured2 as ea.u_2
                val connection = p as o9.a_2
                dao.b.c(connection, entity)
                return Unit
            }
            21 -> {
                // The removal callback is optional and runs before the success message is shown.
                val onRemoved = captured1 as qr.a_2?
                val context = captured2 as Context
                onRemoved?.invoke()
                val string = context.getString(R.string.remover_from_fav_list_success)
                AppUtils.showSuccess(string, null)
                return Unit
            }
            22 -> {
                val onSignupRequired = captured1 as SignupCallback
                val viewModel = captured2 as AuthViewModel
                val response = p as OTPValidateResponse
                // A response that needs signup is handed back to the caller unchanged, and no
                // sign-in is attempted for it.
                if (response.signupRequired) {
                    onSignupRequired.invoke(response)
                } else {
                    val token = response.get_token()
                    // The loading indicator starts before the sign-in request is sent, and the
                    // request's result goes to SignInResultCallback built from the view model.
                    AppUtils.startLoading()
                    val mainActivityCompanion = GratisMainActivity.Companion
                    AccountService.getInstance().signInWithToken(token, SignInResultCallback(viewModel, 8))
                }
                return Unit
            }
            23 -> {
                val viewModel = captured1 as AuthViewModel
                val onError = captured2 as LoginErrorCallback
                val error = p as Throwable
                // The failure is posted to authEvents as a SingleEvent first, and then the
                // caller's onError receives the same throwable.
                val authEvents = viewModel.authEvents
                val unsuccessful = AuthenticationEvent.Unsuccessful(error)
                authEvents.k(SingleEvent(unsuccessful))
                onError.invoke(error)
                return Unit
            }
            24 -> {
                val items = captured1 as ArrayList<*>
                val navController = captured2 as z_2
                val listScope = p as m1.h
                // One row is registered for each element of items, and the key and content type
                // functions both read from that same list.
                val keySelector = ItemKeyFunction(18)
                val size = items.size
                val key = KeyedItemFunction(16, keySelector, items)
                val contentType = e1.n_2(1, items)
                val content = RowItemContent(items, navController, 0)
                listScope.M(size, key, contentType, l2.c_2(-1091073711, content, true))
                return Unit
            }
            25 -> {
                val reporter = captured1 as hh.h
                val value = captured2 as String
                val builder = p as u5.b_2
                // The value is written into the builder under the key hh.h.d before the reporter
                // receives the builder, so the reporter sees the updated builder.
                builder.d(hh.h.d, value)
                reporter.d(builder, value)
                return null
            }
            26 -> {
                val viewModel = captured1 as CheckoutViewModel
                val onLoaded = captured2 as AddressesCallback
                val addresses = p as Addresses
                val defaultItems = CheckoutViewModel.defaultItems
                // The same address list goes first to savedAddresses and then to the caller's
                // callback.
                viewModel.savedAddresses.k(addresses.addresses)
                onLoaded.invoke(addresses.addresses)
                return Unit
            }
            27 -> {
                val onError = captured1 as ErrorCallback
                val viewModel = captured2 as CheckoutViewModel
                val error = p as Throwable
                val defaultItems = CheckoutViewModel.defaultItems
                // The caller's error handler runs first, and then isLoading is cleared, so the
                // loading flag drops even when the handler does nothing.
                onError.invoke(error)
                viewModel.isLoading.k(false)
                return Unit
            }
            28 -> {
                val viewModel = captured1 as CheckoutViewModel
                val navController = captured2 as z_2
                val json = p as String
                val defaultItems = CheckoutViewModel.defaultItems
                // A parse failure of type w_2 becomes null here, and the branch then returns
                // without changing any state.
                val subscribeOrders: SubscribeOrders? = try {
                    com.google.gson.n_2().b(SubscribeOrders::class.java, json) as SubscribeOrders?
                } catch (parseError: w_2) {
                    null
                }
                if (subscribeOrders == null) {
                    return Unit
                }
                val orders = subscribeOrders.orders ?: return Unit
                // Only the first order whose id equals the current order id is looked at; with no
                // such order, order is null and both status checks below are false.
                val order = orders.firstOrNull { it.orderId == viewModel.currentOrderId.d() }
                // Only the statuses NEW and PAYMENT_VERIFICATION_PENDING complete checkout; any
                // other status leaves the loading indicator and the screen unchanged.
                if (order?.status == OrderStatus.NEW || order?.status == OrderStatus.PAYMENT_VERIFICATION_PENDING) {
                    // The payment request is cleared and the placed order is stored before loading
                    // stops and navigation runs, so the success screen finds the order already
                    // set.
                    viewModel.paymentRequest.j(null)
                    viewModel.placedOrder.k(order)
                    AppUtils.stopLoading()
                    z_2.e(navController, "CHECKOUT_PAYMENT_SUCCESS", null, 6)
                }
                return Unit
            }
            else -> {
                // Any index not handled above lands here, and it behaves like case 27 but takes
                // the error handler as a general function.
                val onError = captured1 as qr.c_2
                val viewModel = captured2 as CheckoutViewModel
                val error = p as Throwable
                val defaultItems = CheckoutViewModel.defaultItems
                onError.invoke(error)
                viewModel.isLoading.k(false)
                return Unit
            }
        }
    }

    /**
     * The update runs under cache.b: a result whose a() is true is stored under the request, and
     * any other result removes the request's entry, so the map never holds a result that fails
     * that check.
     */
    private fun putOrRemoveEntry(value: Any?) {
        val cache = captured1 as a2.o_2
        val request = captured2 as d0_2
        val result = value as g0_2
        synchronized(cache.b) {
            if (result.a()) {
                cache.c.put(request, result)
            } else {
                cache.c.remove(request)
            }
        }
    }
}
