/*
 * Runs one of five screen tasks (submitting a review, detecting drag gestures, logging a
 * session-start event, upserting a list, or updating the cart) as a suspend function of a
 * CoroutineScope. Each public constructor stores the inputs for its own task and fixes the private
 * kind number, and invoke picks the task from that number. Fields are lateinit, and only those for
 * the chosen kind are assigned; invoke reaches only the branch whose fields were set, because kind
 * comes only from those constructors. Results reach the caller through the callback objects each
 * task builds, never through a return value.
 */
package app.screens

import android.content.Context
import android.util.Log
import api.ApiCallTask
import api.CallbackAdapter
import app.retry.UserAccountApi
import app.defaults.UserSession
import app.di.ActivityRio
import callbacks.ErrorWrapper
import app.cart3.CartViewModel
import app.viewmodel.auth.CheckoutCallback
import com.selvovo.android.core.client.models.CartSummary
import com.selvovo.android.core.client.models.CreateReviewBody
import com.selvovo.android.core.client.models.UpsertListBody
import config.GestureAxis
import config.ViewConfig
import drag.DragDetector
import drag.GestureCancelled
import drag.GestureHandler
import drag.GestureNode
import errors.CheckoutErrorHandler
import filters.GestureFilter
import gestures.PointerGestures
import http.HttpRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lists.ListSavedAction
import app.settings2.AppUtils
import navigation.Navigator
import pointer.PointerScope
import requestkind.RequestKind
import requests.ApiRequestSpec
import requests.RequestContext
import results.ResultForwarder
import sessions.CollectionState
import sessions.CollectionStatus
import sessions.InstallationInfo
import sessions.SessionDetailsData
import sessions.SessionEventData
import sessions.SessionEventFactory
import sessions.SessionInfoData
import sessions.SessionPublisher
import state.IntStateCell
import state.ObservableValue
import state.StateCell
import subscribers.SubscriberName
import subscribers.SubscriberRegistry
import wishlists.ListOwner

/**
 * Coroutine body shared by several screens; [kind] selects which task runs.
 */
class ResultFactory private constructor(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    // kind 0: review submission
    private lateinit var repository: ReviewRepository
    /**
     * Nullable and passed unchanged into the review body, so a null title or body is sent as null.
     */
    private var title: String? = null
    private var body: String? = null
    /**
     * Read once when the task runs, so later rating changes do not alter a review already built.
     */
    private lateinit var rating: IntStateCell
    private lateinit var commentState: StateCell
    private lateinit var recommendState: StateCell

    // shared by several kinds
    private lateinit var context: Context
    /**
     * Assigned only by the review and cart constructors; context is assigned by the review, list
     * and cart constructors.
     */
    private lateinit var navigator: Navigator

    // kind 1: gesture detection
    private lateinit var gestureNode: GestureNode
    private lateinit var pointerScope: PointerScope
    private lateinit var viewConfig: ViewConfig
    private lateinit var filter: GestureFilter
    private lateinit var firstHandler: GestureHandler
    private lateinit var secondHandler: GestureHandler
    private lateinit var axis: GestureAxis

    // kind 2: session start logging
    private lateinit var publisher: SessionPublisher
    /**
     * Supplies the session ids, session index and start timestamp copied into the logged event.
     */
    private lateinit var sessionDetails: SessionDetailsData

    // kind 3: list upsert
    private lateinit var listOwner: ListOwner
    private var listName: String? = null
    private var listEntry: String? = null
    private lateinit var onDone: () -> Unit
    private lateinit var nameState: StateCell
    private lateinit var optionState: StateCell
    /**
     * Receives whatever ResultForwarder hands on; onDone and the two state cells go to
     * ListSavedAction instead.
     */
    private lateinit var onResult: (Any?) -> Unit

    // kind 4: cart update
    private lateinit var cartViewModel: CartViewModel
    private lateinit var summary: CartSummary
    private lateinit var firstValue: ObservableValue
    private lateinit var secondValue: ObservableValue
    private lateinit var thirdValue: ObservableValue
    private lateinit var fourthValue: ObservableValue

    /**
     * Review task, kind 0: assigns every field that createReview reads.
     */
    constructor(
        repository: ReviewRepository,
        title: String?,
        body: String?,
        rating: IntStateCell,
        commentState: StateCell,
        recommendState: StateCell,
        context: Context,
        navigator: Navigator
    ) : this(0) {
        this.repository = repository
        this.title = title
        this.body = body
        this.rating = rating
        this.commentState = commentState
        this.recommendState = recommendState
        this.context = context
        this.navigator = navigator
    }

    /**
     * Gesture task, kind 1: context and navigator stay unassigned, and detectGestures does not
     * read them.
     */
    constructor(
        gestureNode: GestureNode,
        pointerScope: PointerScope,
        viewConfig: ViewConfig,
        filter: GestureFilter,
        firstHandler: GestureHandler,
        secondHandler: GestureHandler,
        axis: GestureAxis
    ) : this(1) {
        this.gestureNode = gestureNode
        this.pointerScope = pointerScope
        this.viewConfig = viewConfig
        this.filter = filter
        this.firstHandler = firstHandler
        this.secondHandler = secondHandler
        this.axis = axis
    }

    /**
     * Session-logging task, kind 2: it needs only the publisher and the session details.
     */
    constructor(publisher: SessionPublisher, sessionDetails: SessionDetailsData) : this(2) {
        this.publisher = publisher
        this.sessionDetails = sessionDetails
    }

    /**
     * List task, kind 3: it reuses the shared context field.
     */
    constructor(
        listOwner: ListOwner,
        listName: String?,
        listEntry: String?,
        context: Context,
        onDone: () -> Unit,
        nameState: StateCell,
        optionState: StateCell,
        onResult: (Any?) -> Unit
    ) : this(3) {
        this.listOwner = listOwner
        this.listName = listName
        this.listEntry = listEntry
        this.context = context
        this.onDone = onDone
        this.nameState = nameState
        this.optionState = optionState
        this.onResult = onResult
    }

    /**
     * Cart task, kind 4: it reaches updateCart through the else branch of invoke.
     */
    constructor(
        cartViewModel: CartViewModel,
        summary: CartSummary,
        navigator: Navigator,
        firstValue: ObservableValue,
        secondValue: ObservableValue,
        thirdValue: ObservableValue,
        fourthValue: ObservableValue,
        context: Context
    ) : this(4) {
        this.cartViewModel = cartViewModel
        this.summary = summary
        this.navigator = navigator
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.thirdValue = thirdValue
        this.fourthValue = fourthValue
        this.context = context
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // The primary constructor is private, so kind is always between 0 and 4 here.
        when (kind) {
            0 -> createReview()
            // Only the gesture task receives the scope; it uses it to decide whether to rethrow a
            // cancellation.
            1 -> detectGestures(scope)
            2 -> logSessionStart()
            3 -> upsertList()
            else -> updateCart()
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private suspend fun createReview() {
        val currentRating = rating.readInt()
        // commentState must hold a String and recommendState a Boolean, or these casts throw
        // ClassCastException before loading starts.
        val value = commentState.value as String
        // The let block returns recommendState's value, so booleanValue holds only the recommend
        // flag.
        val booleanValue = commentState.let { recommendState.value as Boolean }
        val onSubmitted = ReviewSubmitCallback(context, navigator, 0)
        val onFailed = ReviewContextCallback(context, 0)
        // Name and email are read from the session's current user when the task runs, not when the
        // object is built.
        val fullName = UserSession.getCurrentUser().fullName
        val email = UserSession.getCurrentUser().email
        // Argument order is name, email, rating, comment, recommend flag, title, body.
        val reviewBody = CreateReviewBody(fullName, email, currentRating, value, booleanValue, title, body)

        // This function never ends the loading state itself.
        AppUtils.startLoading()
        // The request reports through its callbacks; this coroutine resumes once the request is launched.
        suspendCoroutine<Unit> {
            ActivityRio.getRio()
            // The spec names the createReview operation and carries the review body as its
            // payload.
            val spec = ApiRequestSpec("Product", null, "createReview", reviewBody, null, 4054)
            val successAdapter = CallbackAdapter(onSubmitted, 5)
            val failureAdapter = CallbackAdapter(onFailed, 6)
            val requestContext = RequestContext(spec, null)
            // The HTTP request is built from the spec's operation, schema, payload, headers and
            // query parameters, then marked as a mutation.
            val request = HttpRequest(spec.operation, spec.schema, spec.payload, spec.headers, spec.queryParams, 128)
            request.kind = RequestKind.MUTATION
            // Launched in GlobalScope, so cancelling the calling scope does not cancel the
            // request.
            GlobalScope.launch(block = ApiCallTask(request, requestContext, failureAdapter, successAdapter, null, 10))
            it.resume(Unit)
        }
    }

    private suspend fun detectGestures(scope: CoroutineScope) {
        try {
            // Suspends for as long as the loop runs; the DragDetector combines both handlers, the
            // node's config, the view config, the axis and the filter.
            PointerGestures.runGestureLoop(
                pointerScope,
                DragDetector(secondHandler, x_2(), gestureNode.config, viewConfig, axis, firstHandler, filter, null)
            )
        } catch (e: CancellationException) {
            // The safe call skips posting when the node has no event channel; the post happens
            // before the rethrow decision either way.
            gestureNode.eventChannel?.post(GestureCancelled)
            // Only swallow the cancellation when the scope itself is still running.
            if (!scope.isActive) {
                throw e
            }
        }
    }

    private suspend fun logSessionStart() {
        // When the publisher declines, no installation lookup or event building happens.
        if (!publisher.shouldLogSession()) {
            return
        }
        val installation = InstallationInfo.create(publisher.installations)
        val app = publisher.app
        val details = sessionDetails
        val settings = publisher.settings
        val subscribers = SubscriberRegistry.getRegisteredSubscribers()

        // A missing subscriber maps to COLLECTION_SDK_NOT_INSTALLED, and a present one maps to
        // enabled or disabled by its delegate; for example, a registered performance subscriber
        // with collection off gives COLLECTION_DISABLED.
        val performance = subscribers[SubscriberName.PERFORMANCE]
        val performanceState = when {
            performance == null -> CollectionState.COLLECTION_SDK_NOT_INSTALLED
            performance.delegate.isDataCollectionEnabled() -> CollectionState.COLLECTION_ENABLED
            else -> CollectionState.COLLECTION_DISABLED
        }
        val crashlytics = subscribers[SubscriberName.CRASHLYTICS]
        val crashlyticsState = when {
            crashlytics == null -> CollectionState.COLLECTION_SDK_NOT_INSTALLED
            crashlytics.delegate.isDataCollectionEnabled() -> CollectionState.COLLECTION_ENABLED
            else -> CollectionState.COLLECTION_DISABLED
        }
        // The sampling rate comes from the publisher's settings and is reported next to both
        // collection states.
        val status = CollectionStatus(performanceState, crashlyticsState, settings.samplingRate())
        // The installation id and auth token come from the InstallationInfo created above.
        val info = SessionInfoData(
            details.sessionId,
            details.firstSessionId,
            details.sessionIndex,
            details.sessionStartTimestamp,
            status,
            installation.id,
            installation.authToken
        )
        val event = SessionEventData(info, SessionEventFactory.getApplicationInfo(app))
        // Only RuntimeException is caught and logged, so a logging failure still lets this
        // coroutine finish normally; other throwables propagate.
        try {
            publisher.eventLogger.log(event)
            Log.d("FirebaseSessions", "Successfully logged Session Start event.")
        } catch (e: RuntimeException) {
            Log.e("FirebaseSessions", "Error logging Session Start event to DataTransport: ", e)
        }
    }

    private suspend fun upsertList() {
        // ErrorWrapper(onSaved) and onResponse go to upsertList as its two callbacks; this
        // function returns nothing itself.
        val onSaved = ListSavedAction(listEntry, context, onDone, nameState, optionState, 2)
        val onResponse = ResultForwarder(5, onResult)
        // listName and listEntry are sent even when null.
        val body = UpsertListBody(listName, listEntry)
        UserAccountApi.upsertList(body, ErrorWrapper(onSaved, 20), onResponse)
    }

    private suspend fun updateCart() {
        // The view model, summary, navigator and four observable values all go into the success
        // callback; the error handler uses only the context.
        val callback = CheckoutCallback(cartViewModel, summary, navigator, firstValue, secondValue, thirdValue, fourthValue)
        val errorHandler = CheckoutErrorHandler(context, 16)
        cartViewModel.updateCart(onSuccess = callback, onError = errorHandler)
    }
}
