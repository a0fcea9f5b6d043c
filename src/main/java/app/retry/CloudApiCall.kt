/*
 * Packs one of twenty-nine cloud calls into a single Callback2 object. Each constructor stores a
 * request body, two callbacks and a handler, and fixes caseIndex to a number from 0 to 28 chosen
 * by its parameter types. When invoke runs with a RioSession, it switches on caseIndex to build a
 * CallRequest naming the endpoint, the HTTP method and either a body or a query map. It then wraps
 * first, second and handler in onResult and onError adapters, sets the default policy and launches
 * a request coroutine on BackgroundScope. invoke returns NoResult at once, so any outcome reaches
 * callers only through the wrapped callbacks, and since every field is a val, each invoke launches
 * a fresh request with the same setup.
 */
package app.retry

import app.async.BackgroundScope
import app.async.CoroutineLauncher
import app.cloud.CallRequest
import app.cloud.policy.CallPolicy
import app.cloud.work.ResultDispatcher
import app.content.ContentResponseHandler
import app.core.NoResult
import app.delivery.NavigationCallbacks
import app.dispatch3.DispatchFunction
import app.form.OtpResponseHandler
import app.giftcard.errors.ErrorHandler
import app.handlers.ErrorLambda
import app.lambdas.ResultLambda
import app.requests.RequestCoroutine
import app.rio.HttpMethod
import app.screens.ErrorReporter
import app.session.RioSession
import app.transform.ResultHandler
import app.transform.ResultTransform
import app.ui.support.EmptyParams
import app.ui4.ContextLambda
import app.ui4.MultiLambda
import app.values.ValueCallback
import callbacks.Callback2
import checkout.StateUpdateHandler
import com.selvovo.android.core.client.models.AddAddressBody
import com.selvovo.android.core.client.models.AddProductToListBody
import com.selvovo.android.core.client.models.AddToMarketingListBody
import com.selvovo.android.core.client.models.CheckGiftCardBalanceBody
import com.selvovo.android.core.client.models.DeleteAddressBody
import com.selvovo.android.core.client.models.DeleteListBody
import com.selvovo.android.core.client.models.DeleteProductFromListBody
import com.selvovo.android.core.client.models.GetAgreementsBody
import com.selvovo.android.core.client.models.GetBrandLandingPageBody
import com.selvovo.android.core.client.models.GetCartSummaryBody
import com.selvovo.android.core.client.models.GetContentsBody
import com.selvovo.android.core.client.models.GetWishListWithProductsBody
import com.selvovo.android.core.client.models.OTPRegisterRequest
import com.selvovo.android.core.client.models.OTPValidateRequest
import com.selvovo.android.core.client.models.ProductReviewsBody
import com.selvovo.android.core.client.models.SearchSuggestionBody
import com.selvovo.android.core.client.models.SendDeviceTokenBody
import com.selvovo.android.core.client.models.SubscribeBody
import com.selvovo.android.core.client.models.UnselectItemsBody
import com.selvovo.android.core.client.models.UpdateCartBody
import com.selvovo.android.core.client.models.UpdateProfile
import com.selvovo.android.core.client.models.UpsertListBody
import variant.vm.ResultErrorHandler

/**
 * Implements Callback2 by overriding invoke. Which of the twenty-nine constructors was called
 * decides every later step, because invoke reads nothing but caseIndex, body, first, handler and
 * second.
 */
class CloudApiCall : Callback2 {
    /**
     * Selects the branch of invoke. Each constructor writes a distinct value from 0 to 28, so
     * every value reaches exactly one branch. Value 28 is set only by the UpsertListBody
     * constructor and has no numbered branch, so it falls to else.
     */
    val caseIndex: Int
    /**
     * Request payload, typed Any? so one field can hold every constructor's argument. Most
     * branches cast it to its body class and send it as the request body with EmptyParams as
     * parameters. Branches 12, 13 and 17 instead send it as the parameters map with a null body.
     */
    val body: Any?
    val first: Callback2
    /**
     * Declared as ErrorHandler, yet several constructors pass a UserAccountApi, CartRepository,
     * CmsContentRepository, ProductFetcher or LogisticFetcher here. The branches for those
     * constructors cast it back to that type before wrapping it, while the remaining branches hand
     * it uncast to their error adapter.
     */
    val handler: ErrorHandler
    /**
     * In every branch, first feeds the onResult adapter, while second goes into the onError
     * adapter alongside handler. Each is cast back to its constructor's declared type wherever the
     * adapter needs that type.
     */
    val second: Callback2

    /**
     * Case 19: invoke will POST this address body to upsertAddress, wrapping first and second in
     * CallbackLambda adapters and casting handler back to UserAccountApi.
     */
    constructor(body: AddAddressBody, first: Callback2, handler: UserAccountApi, second: Callback2) {
        this.caseIndex = 19
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 20: a POST to addProductToList. The ResultHandler first is wrapped in a ResultCallback,
     * and errors go through a CallbackLambda built from the UserAccountApi and second.
     */
    constructor(body: AddProductToListBody, first: ResultHandler, handler: UserAccountApi, second: Callback2) {
        this.caseIndex = 20
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 21: a POST to addToMarketingList, built the same way as case 19 but with its own
     * adapter numbers.
     */
    constructor(body: AddToMarketingListBody, first: Callback2, handler: UserAccountApi, second: Callback2) {
        this.caseIndex = 21
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 6: a POST to checkGiftCardBalance. The MultiLambda first becomes the onResult adapter,
     * and the ValueCallback second is paired with handler in an ErrorLambda.
     */
    constructor(body: CheckGiftCardBalanceBody, first: MultiLambda, handler: ErrorHandler, second: ValueCallback) {
        this.caseIndex = 6
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 22: sends the delete request to deleteAddress as a POST, not as a separate HTTP delete
     * method, and is the first case launched through CloudTaskCoroutine.
     */
    constructor(body: DeleteAddressBody, first: Callback2, handler: UserAccountApi, second: Callback2) {
        this.caseIndex = 22
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 23: a POST to deleteList. The ResultCallback2 first goes into a ResultCallback, and the
     * ResultDispatcher second into an ErrorLambda.
     */
    constructor(body: DeleteListBody, first: ResultCallback2, handler: ErrorHandler, second: ResultDispatcher) {
        this.caseIndex = 23
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 24: a POST to deleteProductFromList with the same adapter shapes as case 20.
     */
    constructor(body: DeleteProductFromListBody, first: ResultHandler, handler: UserAccountApi, second: Callback2) {
        this.caseIndex = 24
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 0: a POST to the getAggreements endpoint, with the name spelled as written there. The
     * StateUpdateHandler first is wrapped in a ResultLambda.
     */
    constructor(body: GetAgreementsBody, first: StateUpdateHandler, handler: ErrorHandler, second: ResultDispatcher) {
        this.caseIndex = 0
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 2: a GET to getLandingPage. first is the fully qualified app.tasks2.Callback2, because
     * the simple name Callback2 in this file resolves to the imported callbacks.Callback2.
     */
    constructor(body: GetBrandLandingPageBody, first: app.tasks2.Callback2, handler: ErrorHandler, second: ErrorReporter) {
        this.caseIndex = 2
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 7: a POST to cartSummary. handler is a CartRepository, which invoke casts back to build
     * an ErrorCallback with second.
     */
    constructor(body: GetCartSummaryBody, first: ResultHandler, handler: CartRepository, second: Callback2) {
        this.caseIndex = 7
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 5, one of four constructors taking a GetContentsBody. Kotlin chooses among them by the
     * static types of first, handler and second, so a ContentResponseHandler first with a plain
     * ErrorHandler and callbacks.Callback2 lands here.
     */
    constructor(body: GetContentsBody, first: ContentResponseHandler, handler: ErrorHandler, second: Callback2) {
        this.caseIndex = 5
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 4: a GetContentsBody with NavigationCallbacks as first and a ResultDispatcher as
     * second. Both are sent as a GET to getContents.
     */
    constructor(body: GetContentsBody, first: NavigationCallbacks, handler: ErrorHandler, second: ResultDispatcher) {
        this.caseIndex = 4
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 1: the only GetContentsBody overload whose handler is a CmsContentRepository, which is
     * what steers overload resolution here. Its branch uses ResultTransform for both adapters.
     */
    constructor(body: GetContentsBody, first: Callback2, handler: CmsContentRepository, second: Callback2) {
        this.caseIndex = 1
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 3: second is app.ui.state.ErrorHandler, qualified because the simple name ErrorHandler
     * refers to the imported app.giftcard.errors.ErrorHandler used for handler.
     */
    constructor(body: GetContentsBody, first: ResultCallback2, handler: ErrorHandler, second: app.ui.state.ErrorHandler) {
        this.caseIndex = 3
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 25: a POST to getWishListWithProductsDetailed, whose error side is a HandlerCallback
     * built from handler and the ResultDispatcher.
     */
    constructor(body: GetWishListWithProductsBody, first: MultiLambda, handler: ErrorHandler, second: ResultDispatcher) {
        this.caseIndex = 25
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 10: a POST of the OTP registration request to register, with an OtpResponseHandler
     * receiving results.
     */
    constructor(body: OTPRegisterRequest, first: OtpResponseHandler, handler: ErrorHandler, second: ErrorReporter) {
        this.caseIndex = 10
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 11: a POST to validateOtp in which both callbacks are DispatchFunction values. It is
     * the first case launched through CloudCallCoroutine.
     */
    constructor(body: OTPValidateRequest, first: DispatchFunction, handler: ErrorHandler, second: DispatchFunction) {
        this.caseIndex = 11
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 15: a GET to getReviews, with handler cast back to ProductFetcher for the
     * CallbackLambda error adapter.
     */
    constructor(body: ProductReviewsBody, first: Callback2, handler: ProductFetcher, second: Callback2) {
        this.caseIndex = 15
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 18: a GET to suggest, pairing a ResultCallback2 first with a ResultErrorHandler second.
     */
    constructor(body: SearchSuggestionBody, first: ResultCallback2, handler: ErrorHandler, second: ResultErrorHandler) {
        this.caseIndex = 18
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 26: a POST to sendDeviceToken in which both callbacks are ResultMapper values.
     */
    constructor(body: SendDeviceTokenBody, first: ResultMapper, handler: ErrorHandler, second: ResultMapper) {
        this.caseIndex = 26
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 16: a POST to subscribe in which both callbacks are ResultErrorHandler values.
     */
    constructor(body: SubscribeBody, first: ResultErrorHandler, handler: ErrorHandler, second: ResultErrorHandler) {
        this.caseIndex = 16
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 8: a POST to unselectItems with the same callback types as case 6.
     */
    constructor(body: UnselectItemsBody, first: MultiLambda, handler: ErrorHandler, second: ValueCallback) {
        this.caseIndex = 8
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 9: a POST to the endpoint named update with the cart body. handler is a CartRepository,
     * as in case 7, but the error adapter class differs.
     */
    constructor(body: UpdateCartBody, first: ResultHandler, handler: CartRepository, second: Callback2) {
        this.caseIndex = 9
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 27: a POST to updateProfile. The MultiLambda first goes into a ResultCallback, and
     * errors go through a HandlerCallback.
     */
    constructor(body: UpdateProfile, first: MultiLambda, handler: ErrorHandler, second: ResultErrorHandler) {
        this.caseIndex = 27
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 28: a POST to upsertList, handled by the else branch because no numbered branch matches
     * 28.
     */
    constructor(body: UpsertListBody, first: ResultHandler, handler: UserAccountApi, second: Callback2) {
        this.caseIndex = 28
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 14: body is taken as Any? and sent to receiveReturnRequest without any cast, so its
     * type is not checked in this class.
     */
    constructor(body: Any?, first: ContextLambda, handler: ErrorHandler, second: ResultDispatcher) {
        this.caseIndex = 14
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 17: a GET to getProductWithBarcode that sends the non-null map as query parameters
     * instead of a body.
     */
    constructor(body: Map<*, *>, first: DispatchFunction, handler: ErrorHandler, second: app.tasks2.Callback2) {
        this.caseIndex = 17
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 13: a GET to getShippingCompanies that sends the map as parameters. This overload is
     * told apart from case 17 by a MultiLambda first and a DispatchFunction second.
     */
    constructor(body: Map<*, *>, first: MultiLambda, handler: ErrorHandler, second: DispatchFunction) {
        this.caseIndex = 13
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }

    /**
     * Case 12: the only constructor that accepts a nullable map. It is sent to getPlaces with a
     * LogisticFetcher handler.
     */
    constructor(body: Map<*, *>?, first: Callback2, handler: LogisticFetcher, second: Callback2) {
        this.caseIndex = 12
        this.body = body
        this.first = first
        this.handler = handler
        this.second = second
    }


    // Builds the cloud request for the selected call and launches it in the background.
    override fun invoke(cloudObj: Any?): Any? {
        // Every branch follows the same steps: cast cloudObj to RioSession, build the CallRequest,
        // wrap the callbacks, set the policy, launch and return NoResult. A null or non-RioSession
        // cloudObj throws at the first cast, before anything is launched. For example, an instance
        // built from a CheckGiftCardBalanceBody carries caseIndex 6, so only branch 6 runs.
        when (this.caseIndex) {
            0 -> {
                val session = cloudObj as RioSession
                // The CallRequest arguments are the endpoint name, HTTP method, body, a null, the
                // parameters and a trailing number shared by every branch. The body cast targets a
                // nullable type, so a null body passes through without throwing.
                val request = CallRequest("getAggreements", HttpMethod.POST, body as GetAgreementsBody?, null, EmptyParams, 488)
                // The numeric argument to each adapter differs from branch to branch and is kept
                // exactly as written.
                val onResult = ResultLambda(first as StateUpdateHandler, 5)
                val onError = ErrorLambda(2, handler, second as ResultDispatcher)
                // The policy is assigned after construction but before launch, so the coroutine
                // receives a request that already carries CallPolicy.DEFAULT. Every branch uses
                // this same policy.
                request.policy = CallPolicy.DEFAULT
                // The coroutine parameters run request, session, onError, onResult, so the two
                // adapters are positional and must not be swapped. The launch is not awaited, so
                // invoke returns before the request finishes.
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 8), 3)
                return NoResult
            }
            1 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("getContents", HttpMethod.GET, body as GetContentsBody?, null, EmptyParams, 488)
                // Both adapters in this branch are ResultTransform instances. first is passed
                // without a cast, since the callbacks.Callback2 field type already fits.
                val onResult = ResultTransform(23, first)
                // handler is cast back to the CmsContentRepository that only the case 1
                // constructor stores, so the cast holds for every instance that reaches this
                // branch.
                val onError = ResultTransform(handler as CmsContentRepository, second, 24)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 9), 3)
                return NoResult
            }
            2 -> {
                val session = cloudObj as RioSession
                // A GET that still passes its typed body in the body slot, like the other GET
                // branches that carry a body class.
                val request = CallRequest("getLandingPage", HttpMethod.GET, body as GetBrandLandingPageBody?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as app.tasks2.Callback2, 6)
                val onError = ErrorLambda(3, handler, second as ErrorReporter)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 10), 3)
                return NoResult
            }
            3 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("getContents", HttpMethod.GET, body as GetContentsBody?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as ResultCallback2, 10)
                // second is cast to the app.ui.state.ErrorHandler stored by the case 3
                // constructor, not to the field's own ErrorHandler type.
                val onError = ErrorLambda(6, handler, second as app.ui.state.ErrorHandler)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 15), 3)
                return NoResult
            }
            4 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("getContents", HttpMethod.GET, body as GetContentsBody?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as NavigationCallbacks, 11)
                val onError = ErrorLambda(7, handler, second as ResultDispatcher)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 17), 3)
                return NoResult
            }
            5 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("getContents", HttpMethod.GET, body as GetContentsBody?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as ContentResponseHandler, 15)
                // ErrorForwarder appears only in this branch, and it takes both handler and second
                // uncast.
                val onError = ErrorForwarder(handler, second, 1)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 21), 3)
                return NoResult
            }
            6 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("checkGiftCardBalance", HttpMethod.POST, body as CheckGiftCardBalanceBody?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as MultiLambda, 17)
                val onError = ErrorLambda(12, handler, second as ValueCallback)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 23), 3)
                return NoResult
            }
            7 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("cartSummary", HttpMethod.POST, body as GetCartSummaryBody?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as ResultHandler, 20)
                // Cases 7 and 9 both cast handler to CartRepository, but this branch wraps it in
                // ErrorCallback while case 9 uses CallbackLambda.
                val onError = ErrorCallback(handler as CartRepository, second, 1)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 26), 3)
                return NoResult
            }
            8 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("unselectItems", HttpMethod.POST, body as UnselectItemsBody?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as MultiLambda, 21)
                val onError = ErrorLambda(15, handler, second as ValueCallback)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 27), 3)
                return NoResult
            }
            9 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("update", HttpMethod.POST, body as UpdateCartBody?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as ResultHandler, 22)
                // A CallbackLambda built with a repository comes first in the argument list,
                // unlike the form that takes a number then first.
                val onError = CallbackLambda(handler as CartRepository, second, 0)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 28), 3)
                return NoResult
            }
            10 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("register", HttpMethod.POST, body as OTPRegisterRequest?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as OtpResponseHandler, 23)
                val onError = ErrorLambda(16, handler, second as ErrorReporter)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, RequestCoroutine(request, session, onError, onResult, null, 29), 3)
                return NoResult
            }
            11 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("validateOtp", HttpMethod.POST, body as OTPValidateRequest?, null, EmptyParams, 488)
                val onResult = ResultLambda(first as DispatchFunction, 24)
                val onError = ErrorLambda(17, handler, second as DispatchFunction)
                request.policy = CallPolicy.DEFAULT
                // Branches 11 to 21 launch through CloudCallCoroutine instead of RequestCoroutine,
                // keeping the same argument order with onError before onResult.
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 0), 3)
                return NoResult
            }
            12 -> {
                val session = cloudObj as RioSession
                // A missing map is sent as empty parameters
                val params = (body as Map<*, *>?) ?: EmptyParams
                // The map is passed as parameters with a null body, the same layout as branches 13
                // and 17. For example, constructing with null yields a request whose parameters
                // are EmptyParams.
                val request = CallRequest("getPlaces", HttpMethod.GET, null, null, params, 488)
                val onResult = CallbackLambda(3, first)
                // handler is cast back to the LogisticFetcher that only the case 12 constructor
                // accepts.
                val onError = CallbackLambda(handler as LogisticFetcher, second, 4)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 1), 3)
                return NoResult
            }
            13 -> {
                val session = cloudObj as RioSession
                // The cast here is non-null because the case 13 constructor takes a non-null Map,
                // so this branch has no EmptyParams fallback as branch 12 does.
                val request = CallRequest("getShippingCompanies", HttpMethod.GET, null, null, body as Map<*, *>, 488)
                val onResult = ResultLambda(first as MultiLambda, 25)
                val onError = ErrorLambda(18, handler, second as DispatchFunction)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 2), 3)
                return NoResult
            }
            14 -> {
                val session = cloudObj as RioSession
                // body goes in as stored, with no cast, so whatever value the Any? constructor
                // received is what the request carries.
                val request = CallRequest("receiveReturnRequest", HttpMethod.POST, body, null, EmptyParams, 488)
                // ResultCallback wraps the ContextLambda here, while the error side still uses
                // ErrorLambda with the ResultDispatcher.
                val onResult = ResultCallback(first as ContextLambda, 4)
                val onError = ErrorLambda(21, handler, second as ResultDispatcher)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 9), 3)
                return NoResult
            }
            15 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("getReviews", HttpMethod.GET, body as ProductReviewsBody?, null, EmptyParams, 488)
                val onResult = CallbackLambda(9, first)
                // Both adapters in this branch are CallbackLambda instances, and handler is cast
                // back to ProductFetcher.
                val onError = CallbackLambda(handler as ProductFetcher, second, 10)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 12), 3)
                return NoResult
            }
            16 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("subscribe", HttpMethod.POST, body as SubscribeBody?, null, EmptyParams, 488)
                val onResult = ResultCallback(first as ResultErrorHandler, 9)
                val onError = ErrorLambda(22, handler, second as ResultErrorHandler)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 15), 3)
                return NoResult
            }
            17 -> {
                val session = cloudObj as RioSession
                // A non-null cast, safe here because the case 17 constructor only accepts a
                // non-null Map.
                val params = body as Map<*, *>
                val request = CallRequest("getProductWithBarcode", HttpMethod.GET, null, null, params, 488)
                val onResult = ResultCallback(first as DispatchFunction, 16)
                val onError = ErrorLambda(25, handler, second as app.tasks2.Callback2)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 22), 3)
                return NoResult
            }
            18 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("suggest", HttpMethod.GET, body as SearchSuggestionBody?, null, EmptyParams, 488)
                // first is cast to the ResultCallback2 stored by the case 18 constructor.
                val onResult = ResultCallback(first as ResultCallback2, 17)
                val onError = ErrorLambda(26, handler, second as ResultErrorHandler)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 23), 3)
                return NoResult
            }
            19 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("upsertAddress", HttpMethod.POST, body as AddAddressBody?, null, EmptyParams, 488)
                val onResult = CallbackLambda(14, first)
                // Branches 19, 21 and 22 share this shape: CallbackLambda instances on both sides
                // and handler cast back to UserAccountApi.
                val onError = CallbackLambda(handler as UserAccountApi, second, 15)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 26), 3)
                return NoResult
            }
            20 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("addProductToList", HttpMethod.POST, body as AddProductToListBody?, null, EmptyParams, 488)
                // ResultHandler results go through ResultCallback here, whereas the cart branches
                // wrap a ResultHandler in ResultLambda.
                val onResult = ResultCallback(first as ResultHandler, 19)
                val onError = CallbackLambda(handler as UserAccountApi, second, 16)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 27), 3)
                return NoResult
            }
            21 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("addToMarketingList", HttpMethod.POST, body as AddToMarketingListBody?, null, EmptyParams, 488)
                val onResult = CallbackLambda(17, first)
                val onError = CallbackLambda(handler as UserAccountApi, second, 18)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudCallCoroutine(request, session, onError, onResult, null, 28), 3)
                return NoResult
            }
            22 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("deleteAddress", HttpMethod.POST, body as DeleteAddressBody?, null, EmptyParams, 488)
                val onResult = CallbackLambda(21, first)
                val onError = CallbackLambda(handler as UserAccountApi, second, 22)
                request.policy = CallPolicy.DEFAULT
                // Branches 22 to 28 launch through CloudTaskCoroutine, again passing onError
                // before onResult.
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudTaskCoroutine(request, session, onError, onResult, null, 0), 3)
                return NoResult
            }
            23 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("deleteList", HttpMethod.POST, body as DeleteListBody?, null, EmptyParams, 488)
                val onResult = ResultCallback(first as ResultCallback2, 20)
                // The error side reuses ErrorLambda with the ResultDispatcher stored by the case
                // 23 constructor.
                val onError = ErrorLambda(27, handler, second as ResultDispatcher)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudTaskCoroutine(request, session, onError, onResult, null, 1), 3)
                return NoResult
            }
            24 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("deleteProductFromList", HttpMethod.POST, body as DeleteProductFromListBody?, null, EmptyParams, 488)
                val onResult = ResultCallback(first as ResultHandler, 21)
                val onError = CallbackLambda(handler as UserAccountApi, second, 23)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudTaskCoroutine(request, session, onError, onResult, null, 2), 3)
                return NoResult
            }
            25 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("getWishListWithProductsDetailed", HttpMethod.POST, body as GetWishListWithProductsBody?, null, EmptyParams, 488)
                val onResult = ResultCallback(first as MultiLambda, 26)
                // Branches 25 to 27 build their error adapter as a HandlerCallback, passing
                // handler uncast and second cast to its constructor type.
                val onError = HandlerCallback(0, handler, second as ResultDispatcher)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudTaskCoroutine(request, session, onError, onResult, null, 8), 3)
                return NoResult
            }
            26 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("sendDeviceToken", HttpMethod.POST, body as SendDeviceTokenBody?, null, EmptyParams, 488)
                val onResult = ResultCallback(first as ResultMapper, 28)
                // Both adapters in this branch receive a ResultMapper, because the case 26
                // constructor takes the same type for first and second.
                val onError = HandlerCallback(1, handler, second as ResultMapper)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudTaskCoroutine(request, session, onError, onResult, null, 11), 3)
                return NoResult
            }
            27 -> {
                val session = cloudObj as RioSession
                val request = CallRequest("updateProfile", HttpMethod.POST, body as UpdateProfile?, null, EmptyParams, 488)
                val onResult = ResultCallback(first as MultiLambda, 29)
                // second is cast to the ResultErrorHandler that the case 27 constructor requires.
                val onError = HandlerCallback(2, handler, second as ResultErrorHandler)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudTaskCoroutine(request, session, onError, onResult, null, 13), 3)
                return NoResult
            }
            else -> {
                // Only caseIndex 28 reaches this branch, because every other value the
                // constructors set matches a numbered branch above.
                val session = cloudObj as RioSession
                val request = CallRequest("upsertList", HttpMethod.POST, body as UpsertListBody?, null, EmptyParams, 488)
                // ListResultCallback is used only in this branch, and its argument order puts the
                // number before first.
                val onResult = ListResultCallback(0, first as ResultHandler)
                // ErrorCallback is built here with the UserAccountApi cast from handler, the same
                // adapter class that case 7 builds with a CartRepository.
                val onError = ErrorCallback(handler as UserAccountApi, second, 0)
                request.policy = CallPolicy.DEFAULT
                CoroutineLauncher.launch(BackgroundScope, null, null, CloudTaskCoroutine(request, session, onError, onResult, null, 14), 3)
                return NoResult
            }
        }
    }
}
