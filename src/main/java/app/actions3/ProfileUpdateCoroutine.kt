/*
 * Runs one of three suspend actions against the user account API, selected by mode. Modes 0 and 2
 * create a wish list named by label and pass the captured UI values on to a ListCreatedCallback,
 * differing in the product type and the callback's trailing variant number; errors go through
 * FailureCallback. Mode 1 reads the edited profile from Compose states, builds an UpdateProfile
 * and queues a request carrying the current user id. The constructor fields are reused with
 * different meanings per mode, so each mode's casts hold only for values from the matching
 * constructor.
 */
package app.actions3

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.defaults.UserSession
import app.retry.ProfileUpdateHandler
import app.retry.UserAccountApi
import app.selraren.ApiRequest
import app.settings2.AppUtils
import app.ui2.n6_2
import com.selvovo.android.core.client.models.Gender
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.UpdateProfile
import com.selvovo.android.core.client.models.UpsertListBody
import errors.FailureCallback
import feedback.ContextCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import network.ApiClients
import profile.ProfileRepository
import q8.z_2
import requests.ApiErrorHandler
import results.CallbackWrapper
import results.ContextNavCallback
import runtime.ListCreatedCallback

/**
 * Modes 0 and 2 create a wish list named [label] for a [SearchProduct] or a [ProductDetail];
 * mode 1 sends the edited profile fields to the backend.
 */
class ProfileUpdateCoroutine private constructor(
    val mode: Int,
    val label: String,
    val action: Any?,
    val target: Any?,
    val observed: State<Any?>,
    val payload: Any?,
    val context: Context,
    val firstState: MutableState<Any?>,
    val extra: Any?,
    val secondState: MutableState<Any?>,
    val handler: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Backs modes 0 and 2: payload must be a SearchProduct for mode 0 and a ProductDetail for any
     * other mode except 1, or the cast in invoke throws.
     */
    constructor(
        label: String,
        onChanged: () -> Unit,
        scope: CoroutineScope,
        observed: State<Any?>,
        payload: Any?,
        context: Context,
        firstState: MutableState<Any?>,
        sheet: n6_2,
        secondState: MutableState<Any?>,
        onError: (Any?) -> Unit,
        mode: Int,
    ) : this(mode, label, onChanged, scope, observed, payload, context, firstState, sheet, secondState, onError)

    /**
     * Backs mode 1 by storing each field under a differently named property: the names go to
     * firstState and secondState, gender to target, the three flags to observed, payload and
     * extra, the repository to action and the nav controller to handler.
     */
    constructor(
        repository: ProfileRepository,
        label: String,
        firstNameField: MutableState<Any?>,
        lastNameField: MutableState<Any?>,
        genderField: MutableState<Any?>,
        firstFlagField: MutableState<Any?>,
        secondFlagField: MutableState<Any?>,
        thirdFlagField: MutableState<Any?>,
        navController: z_2,
        context: Context,
    ) : this(
        1, label, repository, genderField, firstFlagField, secondFlagField, context,
        firstNameField, thirdFlagField, lastNameField, navController,
    )

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val api = UserAccountApi
                val body = UpsertListBody(name = label)
                // Unchecked casts: a wrongly typed argument fails here with ClassCastException
                // before any request is sent.
                val onChanged = action as () -> Unit
                val coroutineScope = target as CoroutineScope
                val product = payload as SearchProduct
                val sheet = extra as n6_2
                val onCreated = ListCreatedCallback(
                    label, onChanged, coroutineScope, observed, product, context, firstState, sheet, secondState, 1,
                )
                val onError = handler as (Any?) -> Unit
                val onFailure = FailureCallback(2, onError)
                api.upsertList(body, onCreated, onFailure)
            }
            1 -> {
                // Both name states must hold non-null strings or the cast throws; surrounding
                // spaces are dropped, so " abc " is sent as "abc".
                val firstName = (firstState.value as String).trim()
                val lastName = (secondState.value as String).trim()
                // Gender may be null, but the three flag states must hold non-null Booleans.
                val gender = (target as MutableState<*>).value as Gender?
                val firstFlag = observed.value as Boolean
                val secondFlag = (payload as MutableState<*>).value as Boolean
                val thirdFlag = (extra as MutableState<*>).value as Boolean
                // Argument order is the trimmed names, label, gender, then the flags read from
                // payload, observed and extra.
                val profile = UpdateProfile(firstName, lastName, label, gender, secondFlag, firstFlag, thirdFlag)
                val navController = handler as z_2
                val onSuccess = ContextNavCallback(3, navController, context)
                val onError = ContextCallback(context, 16)
                val api = UserAccountApi
                val successHandler = CallbackWrapper(onSuccess, 5)
                val userId = UserSession.userId()
                // Results are delivered through the handlers; the continuation is not handed to the request.
                suspendCoroutine<Unit> {
                    AppUtils.prepareRequest()
                    ApiClients.get().enqueue(
                        ApiRequest("User", userId, null, null, null, 3804),
                        ProfileUpdateHandler(profile, successHandler, api, onError),
                        ApiErrorHandler(api, onError, true, 0),
                    )
                    // Resuming at once makes invoke return as soon as the request is queued, not
                    // when the server answers.
                    it.resume(Unit)
                }
            }
            else -> {
                val api = UserAccountApi
                val body = UpsertListBody(name = label)
                val onChanged = action as () -> Unit
                val coroutineScope = target as CoroutineScope
                val detail = payload as ProductDetail
                val sheet = extra as n6_2
                val onCreated = ListCreatedCallback(
                    label, onChanged, coroutineScope, observed, detail, context, firstState, sheet, secondState, 2,
                )
                val onError = handler as (Any?) -> Unit
                val onFailure = FailureCallback(6, onError)
                api.upsertList(body, onCreated, onFailure)
            }
        }
    }
}
