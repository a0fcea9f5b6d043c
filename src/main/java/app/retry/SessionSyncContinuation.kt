/*
 * Runs one of several suspend bodies chosen by caseIndex. Each body reads its inputs from four
 * untyped slots and a receiver, casting them back to the types it expects. A caller uses invoke,
 * which goes through create to build a fresh instance holding the passed value as receiver, then
 * runs invokeSuspend on that copy. Cases 0 to 15 launch a CloudCallRetry or RioCallRetry on the io
 * dispatcher. Case 16 forwards a pending action, case 17 reacts to an error string, and any other
 * caseIndex sends the user's profile to tracking and Firebase, then handles the push token.
 */
package app.retry

import android.content.Context
import android.content.SharedPreferences
import app.settings2.AppUtils
import app.settings2.SendVerificationEmailJob
import analytics.AnalyticsHelper
import app.ui4.MultiLambda
import app.coroutines.Continuation2
import dispatch.DispatcherHolder
import functions.Function2
import app.ui.helpers2.UiHelpers
import lambdas.SuspendLambda2
import listeners.CompletionListener
import app.ui.support.ListUtils
import navigation.Navigator
import request.CallRequest
import app.ui.home.CoroutineBuilders
import app.ui.home.CoroutineScope
import app.defaults.EventLog
import app.defaults.UserSession
import app.cloud.CloudCallDelegate
import app.cloud.MutableState
import app.cloud.MutableState2
import app.cloud.State2
import status.AccountStatus
import app.ui.state.ReviewsScreenKt
import app.ui.state.StoreViewModel
import app.codec.hex.StringTrimmer
import app.selraren.CoroutineContext
import com.google.android.gms.internal.measurement.zzfb
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.selvovo.android.core.client.models.Gender
import com.selvovo.android.core.client.models.User
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects which body runs.
 */
class SessionSyncContinuation(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    completion: Continuation2,
    val caseIndex: Int
) : SuspendLambda2(2, completion), Function2 {

    /**
     * Set by create from the value passed to invoke, except in case 16, where the secondary
     * constructor stores the view model here. Each body casts it to its own type, so a value of
     * the wrong type fails with ClassCastException when that body runs.
     */
    var receiver: Any? = null

    /**
     * Builds the case 16 instance. Navigator, scope, state and context fill the four slots in that
     * order, and the view model goes into receiver, which the primary constructor has no parameter
     * for.
     */
    constructor(
        viewModel: StoreViewModel,
        navigator: Navigator,
        scope: CoroutineScope,
        state: State2,
        context: Context,
        completion: Continuation2
    ) : this(navigator, scope, state, context, completion, 16) {
        receiver = viewModel
    }

    /**
     * For every case but 16, create copies the four slots and caseIndex into a new instance and
     * makes value its receiver. This lets one instance act as a template while each run gets its
     * own receiver. Case 16 passes the stored receiver through instead, so value is ignored there.
     */
    override fun create(`value`: Any?, completion: Continuation2): Continuation2 {
        // The pending-action body keeps its view model as receiver instead of the passed value
        if (caseIndex == 16) {
            return SessionSyncContinuation(receiver as StoreViewModel, first as Navigator, second as CoroutineScope, third as State2, fourth as Context, completion)
        }
        val next = SessionSyncContinuation(first, second, third, fourth, completion, caseIndex)
        next.receiver = value
        return next
    }

    /**
     * p1 becomes the new instance's receiver, and p2 must be a Continuation2 or the cast throws.
     * The body runs on the new instance, never on this one, and whatever invokeSuspend returns is
     * dropped in favour of Unit.
     */
    override fun `invoke`(p1: Any?, p2: Any?): Any? {
        val next = create(p1, p2 as Continuation2) as SessionSyncContinuation
        next.invokeSuspend(Unit)
        return Unit
    }

    /**
     * Most branches call throwIfFailure first. Case 17 and the default branch cast some slots
     * before that check, so a wrong slot type there surfaces as ClassCastException before a failed
     * result is rethrown. Cases 0 to 15 differ only in the retry class they build, the types they
     * cast third and fourth to, and the number they pass last to it.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        when (caseIndex) {
            0 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                // Slot order for cases 0 to 15: first is the request, second the coroutine
                // context, and third and fourth the two handlers. The retry's continuation is
                // null, and cases 0 to 6 pass CloudCallRetry the numbers 23 to 29 in order.
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, CloudCallRetry(first as CallRequest, second as CoroutineContext, third as ApiCallback, fourth as ApiCallback, null, 23), 2)
                return Unit
            }
            1 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, CloudCallRetry(first as CallRequest, second as CoroutineContext, third as CloudCallDelegate, fourth as CloudApi, null, 24), 2)
                return Unit
            }
            2 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, CloudCallRetry(first as CallRequest, second as CoroutineContext, third as ApiCallback, fourth as CloudApi, null, 25), 2)
                return Unit
            }
            3 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, CloudCallRetry(first as CallRequest, second as CoroutineContext, third as CloudCallDelegate, fourth as CloudApi, null, 26), 2)
                return Unit
            }
            4 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, CloudCallRetry(first as CallRequest, second as CoroutineContext, third as ApiCallback, fourth as ApiCallback, null, 27), 2)
                return Unit
            }
            5 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, CloudCallRetry(first as CallRequest, second as CoroutineContext, third as BodyTextCallback, fourth as CloudApi, null, 28), 2)
                return Unit
            }
            6 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, CloudCallRetry(first as CallRequest, second as CoroutineContext, third as CloudCallDelegate, fourth as CloudApi, null, 29), 2)
                return Unit
            }
            7 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                // From here RioCallRetry is used, numbered from 0, so case 7 passes 0 and case 15
                // passes 8.
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as ApiCallback, fourth as CloudApi, null, 0), 2)
                return Unit
            }
            8 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as FailureCallback, fourth as CloudApi, null, 1), 2)
                return Unit
            }
            9 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as ApiCallback, fourth as CloudApi, null, 2), 2)
                return Unit
            }
            10 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as MultiLambda, fourth as MultiLambda, null, 3), 2)
                return Unit
            }
            11 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as FailureCallback, fourth as CloudApi, null, 4), 2)
                return Unit
            }
            12 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as ApiCallback, fourth as ApiCallback, null, 5), 2)
                return Unit
            }
            13 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as FailureCallback, fourth as CloudApi, null, 6), 2)
                return Unit
            }
            14 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as ErrorConsumer, fourth as ErrorReceiver, null, 7), 2)
                return Unit
            }
            15 -> {
                UiHelpers.throwIfFailure(`$result`)
                val scope = receiver as CoroutineScope
                CoroutineBuilders.launchOn(scope, DispatcherHolder.io, RioCallRetry(first as CallRequest, second as CoroutineContext, third as ErrorReceiver, fourth as ErrorReceiver, null, 8), 2)
                return Unit
            }
            16 -> {
                UiHelpers.throwIfFailure(`$result`)
                val viewModel = receiver as StoreViewModel
                val navigator = first as Navigator
                val scope = second as CoroutineScope
                val state = third as State2
                val context = fourth as Context
                val liveData = viewModel.pendingAction
                // pendingAction is read only for a logged-in user. A non-null String is passed,
                // with all five inputs, to handlePendingAction.
                if (UserSession.isLoggedIn()) {
                    // A stored value that is not a String or null makes this cast throw.
                    val value = liveData.d() as String?
                    if (value != null) {
                        ReviewsScreenKt.handlePendingAction(viewModel, navigator, scope, state, context, value)
                    }
                }
                // Runs on every path through this case, whether or not the action was forwarded,
                // including when no user is logged in.
                liveData.j(null)
                return Unit
            }
            17 -> {
                val navigator = first as Navigator
                val state = fourth as MutableState
                val error = receiver as String
                UiHelpers.throwIfFailure(`$result`)
                // InvalidToken and BlockedUser must match exactly and act only while the account
                // status is ACTIVE. Both clear the session. InvalidToken then goes to login, while
                // BlockedUser navigates to HOME and logs Clear.
                if (error == "InvalidToken" && state.getValue() == AccountStatus.ACTIVE) {
                    AppUtils.clearSession()
                    AppUtils.navigateToLogin(navigator, null)
                }
                if (error == "BlockedUser" && state.getValue() == AccountStatus.ACTIVE) {
                    AppUtils.clearSession()
                    Navigator.navigate(navigator, "HOME", null, 6)
                    EventLog.log("Clear")
                }
                // Unlike the two checks above, this one is a substring test and does not depend on
                // the ACTIVE status.
                if (StringTrimmer.contains(error, "VerifyEmail")) {
                    val scope = second as CoroutineScope
                    val context = third as Context
                    // The verification token is the last "|"-separated part of the error
                    val token = ListUtils.last(StringTrimmer.split(error, arrayOf("|"), 0, 6)) as String
                    // Following the split above, an error of VerifyEmail|abc yields abc as the
                    // token. The job gets the same scope it is launched in.
                    CoroutineBuilders.launch(scope, null, null, SendVerificationEmailJob(token, context, scope, null), 3)
                    EventLog.log("Clear")
                }
                return Unit
            }
            else -> {
                // Default body for any caseIndex not listed above, including values over 17. Here
                // first holds the user state, second the scope, third the SharedPreferences and
                // fourth the context; receiver is not read.
                val preferences = third as SharedPreferences
                UiHelpers.throwIfFailure(`$result`)
                val state = first as State2
                // A null user skips the tracker block but still reaches the Firebase and
                // push-token steps below.
                val user = state.getValue() as User?
                if (user != null) {
                    val insider = com.pelteno.insider.d_2.f
                    val tracker = insider.b()
                    val name = user.name
                    // Name and surname are sent only when non-empty. Gender and the two opt-in
                    // flags are sent for every non-null user, and age is sent only when it is not
                    // negative.
                    if (name != null && name.length != 0) {
                        tracker.j(name, "na", "string")
                    }
                    val surname = user.surname
                    if (surname != null && surname.length != 0) {
                        tracker.j(surname, "su", "string")
                    }
                    // DO_NOT_WANT_TO_SPECIFY is reported as OTHER, and the text is lowercased
                    // before sending, so MALE goes out as male. Any gender outside these three,
                    // null included, throws NoWhenBranchMatchedException.
                    val genderText = when (user.gender) {
                        Gender.MALE -> "MALE"
                        Gender.FEMALE -> "FEMALE"
                        Gender.DO_NOT_WANT_TO_SPECIFY -> "OTHER"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    tracker.j(genderText.lowercase(), "ge", "string")
                    // Counts whole years from the yyyy-MM-dd birthday to today. A birthday one day
                    // short of 24 years ago gives 23. A birthday in the future gives a negative
                    // count, which the check below does not send.
                    val years = Period.between(
                        LocalDate.parse(user.birthDay, DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        LocalDate.now()
                    ).years
                    if (years >= 0) {
                        tracker.j(years, "ag", "number")
                    }
                    tracker.j(user.receiveEmail, "eo", "boolean")
                    tracker.j(user.receiveSms, "so", "boolean")
                    val payload = com.pelteno.insider.h(0)
                    payload.a(user.email)
                    // The prefix is added before validation, so phoneNumber must hold only the
                    // digits that follow it. For example, ten digits give 12 digits after the plus
                    // sign, which passes the pattern. A null phoneNumber gives +90null, which
                    // fails and is skipped.
                    val phone = "+90" + user.phoneNumber
                    val attributes = payload.a
                    // Only numbers in E.164 format are accepted
                    if (phone.length != 0 && phone.matches(Regex("^\\+[1-9]\\d{1,14}$"))) {
                        attributes["pn"] = phone
                    }
                    val crmId = user.crmId
                    if (crmId != null && crmId.length != 0) {
                        // Added only when crmId is non-empty; otherwise the map holds at most the
                        // phone entry.
                        attributes["uuid"] = crmId
                    }
                    val tracker2 = insider.b()
                    try {
                        // The payload is handed on only when the tracker flag is set, at least one
                        // of pn or uuid was added, and the payload check returns false. An
                        // exception in the hand-off itself goes to the inner handler, and any
                        // other exception goes to the outer one.
                        if (tracker2.a && !attributes.isEmpty() && !tracker2.a(payload)) {
                            try {
                                if (insider.m()) {
                                    insider.a.m(payload)
                                }
                            } catch (e: Exception) {
                                insider.a.p(e)
                            }
                        }
                    } catch (e: Exception) {
                        com.pelteno.insider.d_2.f.j(e)
                    }
                }
                // Shared flag that gates the block below. The Firebase values are written when
                // there is no user or the flag is still false. The flag then records whether a
                // user was present, so later runs skip the block for a user while it stays true,
                // and runs with a null user write nulls each time.
                val loggedFlag: MutableState2 = AnalyticsHelper.userPropertiesSet
                if (user == null || !(loggedFlag.getValue() as Boolean)) {
                    val analytics: FirebaseAnalytics = AnalyticsHelper.firebaseAnalytics
                    val params: zzfb = analytics.a
                    // Every value below uses a safe call, so a null user sends null for every key
                    // instead of throwing.
                    params.zzo(user?.crmId)
                    params.zzk(null, "user_mail", user?.email, false)
                    params.zzk(null, "crm_id", user?.crmId, false)
                    params.zzk(null, "user_name", user?.name, false)
                    params.zzk(null, "user_lastname", user?.surname, false)
                    // Age is sent as text here. It is computed the same way as the tracker age,
                    // but without the check for a negative value.
                    params.zzk(null, "user_age", user?.let {
                        Period.between(LocalDate.parse(it.birthDay, DateTimeFormatter.ofPattern("yyyy-MM-dd")), LocalDate.now()).years.toString()
                    }, false)
                    loggedFlag.setValue(user != null)
                }
                // With a user present, the stored preferences and context go to
                // AppUtils.syncPushToken. Without one, a CompletionListener built from the
                // preferences is attached to the FirebaseMessaging task instead.
                if (state.getValue() != null) {
                    val scope = second as CoroutineScope
                    val context = fourth as Context
                    AppUtils.syncPushToken(scope, preferences, context)
                } else {
                    FirebaseMessaging.c().e().addOnCompleteListener(CompletionListener(preferences, 28))
                }
                return Unit
            }
        }
    }
}
