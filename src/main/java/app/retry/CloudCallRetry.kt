/*
 * Sends one cloud request and sends it again while the server answers with HTTP status 570,
 * waiting longer before each new attempt, then hands one outcome to a handler or callback. In most
 * loops the wait value starts at 50 * 1.5 = 75 and grows by 1.5 with truncation, giving waits of
 * 75, 112 and 168 ms over try counts 0 to 3; retryCloudApi and retryCloudCallDelegate take these
 * numbers from request.retryPolicy instead. A 2xx reply has its body read once as text and passed,
 * with request.responseType or a per-endpoint fallback type, to the success side; a null reply,
 * any other failing status, a 570 on the last try, or a thrown exception goes to the error side
 * and ends the loop. invokeAggregateResultCall and invokeAnimatedTextCall run the same loop as a
 * label-driven state machine whose saved fields carry the loop's locals across each suspension.
 * create builds a fresh instance for a variant number, invoke runs it, and invokeSuspend picks the
 * body from attemptLimit.
 */
package app.retry

import call.CallGate
import app.rio.CallKind
import client.CloudClient
import com.selvovo.android.core.client.models.AddToMarketingListResponse
import com.selvovo.android.core.client.models.WishLists
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui.screens3.AppScreens
import okhttp3.Response as OkHttpResponse
import okhttp3.ResponseBody
import request.CallRequest
import app.cloud.api.CallService
import app.call.CallRequest
import app.client.CloudClient
import app.cloud.api.SelraRenManager
import app.log.messageVerbose
import app.rio.DelayJob
import com.selvovo.android.core.client.models.Addresses
import com.selvovo.android.core.client.models.User
import api.CloudApi
import cloudcall.CloudSession
import model.CloudRequest
import remote.CloudClient
import retrofit2.Response
import app.call.RequestGate
import app.call.RequestKind
import app.callback.DeleteUserCallback
import app.cloud.CloudObject
import app.log.CloudLogger
import app.net.CloudExecutor
import app.request.CallParams
import com.selvovo.android.core.client.models.DeleteUserResponse
import api.CallType
import api.CloudSession
import cloud.CloudObject
import com.selvovo.android.core.client.models.Campaigns
import handlers.ContractHandler
import app.net.retrofit.HttpResult
import logger.AppLog
import logging.LogFormat
import network.CloudCaller
import unnamed.SalesContract
import callback.ResultListener
import com.selvovo.android.core.client.models.RioResponseCreateReview
import endpoint.CloudEndpoint
import logging.AppLogger
import logutil.LogFormatter
import model.CallRequest
import network.CallGate
import network.RequestKind
import retry.RetryPolicy
import transport.CloudTransport
import unnamed.ReturnRequestResponse
import cloud.CloudTarget
import com.google.gson.Gson
import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ProductReviews
import common.ValuePair
import logging.LogHelpers
import policy.RetryPolicy
import session.CloudAction
import session.CloudSession
import tracing.DebugLog
import transport.CloudRequester
import cloudcall.CallPreparation
import cloudobject.CloudObject
import cloudrequest.CallRequest
import com.selvovo.android.core.client.models.SearchProduct
import com.selvovo.android.core.client.models.SimilarProducts
import logging.AppLog
import similar.SimilarProductsCallback
import app.cloud.CloudCallDelegate
import app.logging.BridgeLog
import app.request.CallRequest
import app.rio.CloudSession
import com.selvovo.android.core.client.models.BtcProductsResponse
import com.selvovo.android.core.client.models.SubscribeResponse
import ae.CallRequest
import com.selvovo.android.core.client.models.AggregateResult
import com.selvovo.android.core.client.models.AnimatedText
import app.selraren.CloudObject
import kotlin.coroutines.Continuation
import app.ui.screens3.CloudLog
import app.cloud.api.CloudRequests
import app.rio.ConnectionGate
import r2.MessageLog
import app.giftcard.errors.AggregateResultCallback
import app.call.CloudSession
import app.cloud.CloudClient
import app.cloud.api.CloudManager
import app.log.AppLogger
import com.selvovo.android.core.client.models.Brands
import com.selvovo.android.core.client.models.CategoryTree
import app.cloud.CallRequest
import app.cloud.api.executeCall
import app.log.printLog
import app.rio.RioSession
import com.selvovo.android.core.client.models.SearchResult
import com.selvovo.android.core.client.models.Suggestions
import com.selvovo.android.core.client.models.StoreList
import app.rio.DelayProvider
import qr.c_2
import app.net.retrofit.p0_2
import app.giftcard.errors.ErrorCallback
import app.profile.form.LambdaDispatcher
import app.ui.home.c0_2
import app.coroutines.d_2
import ir.i_2
import app.selraren.a_2
import qr.e_2
import clients.CloudClient
import com.selvovo.android.core.client.models.PointLogsResponse
import remote.CloudCaller
import reporting.ErrorReporter
import requests.CallRequest
import session.CallType
import unnamed.ReasonCodes
import api.CallRequest
import com.selvovo.android.core.client.models.BarcodeProduct
import com.selvovo.android.core.client.models.HomepageProducts

/**
 * Base of the wait before the first retry. It is multiplied once by MULTIPLIER before it is ever
 * used, so the first wait is 75 ms, never 50.
 */
private const val INITIAL_DELAY_IN_MILLI_SECOND = 50L
/**
 * Growth factor for the wait. The product is turned into a Long with toLong, which drops the
 * fraction: 75 * 1.5 = 112.5 becomes 112, and 112 * 1.5 = 168.
 */
private const val MULTIPLIER = 1.5
/**
 * Highest try count. Loops run try counts 0 through 3, so a request that keeps getting 570 is sent
 * four times and waits three times, 75 + 112 + 168 = 355 ms in all.
 */
private const val MAX_RETRY_COUNT = 3
/**
 * The only HTTP status that leads to another attempt. It lies outside 200..299, so OkHttp's
 * isSuccessful is false for it and the success test placed before the 570 test never catches it.
 */
private const val HTTP_RETRY = 570
/**
 * Step codes for the state machines in invokeAggregateResultCall and invokeAnimatedTextCall. They
 * pick the branch inside one run of the method and are separate from label, which picks where a
 * resumed run starts. STEP_ATTEMPT logs the count and calls ConnectionGate.awaitReady before a
 * send.
 */
private const val STEP_ATTEMPT = 1
/**
 * STEP_CALL builds the CallRequest from the cloud object's endpoint and the request, then runs
 * CloudRequests.execute.
 */
private const val STEP_CALL = 2
/**
 * STEP_CHECK_RESPONSE casts the call result to ys.p0_2?; a failed cast moves to STEP_FAILURE
 * instead of STEP_HANDLE.
 */
private const val STEP_CHECK_RESPONSE = 3
/**
 * STEP_FAILURE passes the caught throwable to i0.d_2.u and hands the value to STEP_HANDLE, so
 * thrown errors and replies are sorted in one branch.
 */
private const val STEP_FAILURE = 4
/**
 * STEP_BACKOFF runs after a wait: it grows the wait by 1.5 and either starts the next attempt or
 * returns.
 */
private const val STEP_BACKOFF = 5
/**
 * STEP_HANDLE sorts the outcome into missing reply, 2xx, 570, other status, or failure, and queues
 * the matching job.
 */
private const val STEP_HANDLE = 6
/**
 * STEP_ERROR reports an Exception caught while handling an outcome through ErrorCallbackJob and
 * ends the run.
 */
private const val STEP_ERROR = 7

/**
 * State for the first two retry bodies: request carries the retryPolicy that must be set and the
 * optional responseType, client supplies the config placed in each CallRequest, responseHandler
 * receives the success block and owner every error block.
 */
class CloudCallRetry(
    @JvmField val request: CallRequest,
    @JvmField val client: CloudClient,
    @JvmField val owner: Function1<*, *>,
    @JvmField val responseHandler: Function1<*, *>,
    @JvmField val variant: Int
) {

    /**
     * Sends the wish-list request until it gets a final answer. A 2xx reply goes to
     * responseHandler through ResponseParser with WishLists as the fallback type; every other
     * outcome goes to owner. Each path returns Unit after its block has run on Dispatchers.Main.
     */
    private suspend fun callWishLists(): Any? {
        // The retry policy has to be set; it allows 3 retries, starting at 50 ms and growing by 1.5 each time.
        request.retryPolicy!!
        request.retryPolicy!!
        request.retryPolicy!!
        // Wait before the second attempt: 50 * 1.5 = 75 ms. It then grows to 112 and 168 ms.
        var delayMillis = (50L * 1.5).toLong()
        // Try counts 0..3 give at most four sends; the 570 branch ends the loop on count 3 before
        // any wait, so at most three waits happen.
        for (currentAttempt in 0..3) {
            AppScreens.log("SelraRenObject.call current try count: $currentAttempt")
            // runCatching turns a throw from CallGate.awaitReady or CallService.execute into a
            // failed Result, so the error is reported instead of leaving this coroutine. The gate
            // is awaited first on every pass, retries included, so no resend skips it.
            val result = runCatching {
                CallGate.awaitReady()
                CallService.execute(CallKind.CALL, CallRequest(client.config, request))
            }
            // A thrown call error is not retried: only a reply with status 570 leads to another
            // attempt. The error goes to owner through ErrorReporterAlt with 23 and the loop ends.
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                AppScreens.log("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main, ErrorReporterAlt(owner, error, null, 23))
                return Unit
            }
            // Reading the reply, reading its body and running the main-thread blocks may all
            // throw; any Exception raised here is reported through ErrorReporterAlt with 22 rather
            // than the 23 used for a failed call.
            try {
                val httpResult = result.getOrNull()
                // A call that completes without a reply object is reported through
                // MissingResponseReporter and is not retried.
                if (httpResult == null) {
                    withContext(Dispatchers.Main, MissingResponseReporter(26, null, owner))
                    return Unit
                }
                // raw() gives the OkHttp response, whose isSuccessful flag and status code decide
                // between success, retry and error.
                val response: OkHttpResponse = httpResult.raw()
                // Success is tested before the 570 check; any code in 200..299 ends the loop at
                // once, whatever the try count.
                if (response.isSuccessful) {
                    // A responseType set on the request takes priority; without one, WishLists is
                    // passed as the type for the body.
                    val responseType: Type = request.responseType ?: WishLists::class.java
                    val responseBody: ResponseBody? = httpResult.body()
                    // string() reads the whole body in one go and a response body can be read only
                    // once, so the text is taken here and passed on. A reply without a body gives
                    // null text, not an error.
                    val rawText = responseBody?.string()
                    // withContext suspends this coroutine until the ResponseParser block has
                    // finished on the main dispatcher, so the method returns only after the
                    // handler ran.
                    withContext(Dispatchers.Main, ResponseParser(responseHandler, httpResult, responseType, rawText, null, 2))
                    return Unit
                }
                // Every other failing status is final: a 404 or 500, for example, goes to owner
                // through ErrorReporter with 1 and is not sent again.
                if (response.code != 570) {
                    withContext(Dispatchers.Main, ErrorReporter(owner, httpResult, null, 1))
                    return Unit
                }
                request.retryPolicy!!
                // On try count 3 a 570 is final as well: it goes through the same ErrorReporter,
                // with 0 instead of 1, and no wait follows.
                if (currentAttempt == 3) {
                    AppScreens.log("SelraRenObject.call reached max retry count = $currentAttempt and return exception")
                    withContext(Dispatchers.Main, ErrorReporter(owner, httpResult, null, 0))
                    return Unit
                }
                // Logs the coming wait in milliseconds, for example 75 after the first 570 and 112
                // after the second.
                AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                // delay suspends without blocking a thread; the next pass sends the same request
                // object again.
                delay(delayMillis)
                request.retryPolicy!!
                // Grows the wait after it has been used: 75 -> 112 -> 168. The product is
                // truncated, so 75 * 1.5 = 112.5 becomes 112.
                delayMillis = (delayMillis * 1.5).toLong()
            } catch (error: Exception) {
                AppScreens.log("SelraRenObject.call exception: ${error.message}")
                withContext(Dispatchers.Main, ErrorReporterAlt(owner, error, null, 22))
                return Unit
            }
        }
        return Unit
    }

    /**
     * Same loop as callWishLists for the marketing-list request. The fallback type is
     * AddToMarketingListResponse, the success block carries 3, and failing replies go through
     * FailedResponseReporter instead of ErrorReporter. A failed call is reported with 25 and an
     * exception while handling with 24.
     */
    private suspend fun callAddToMarketingList(): Any? {
        // The retry policy has to be set; it allows 3 retries, starting at 50 ms and growing by 1.5 each time.
        request.retryPolicy!!
        request.retryPolicy!!
        request.retryPolicy!!
        // First wait 75 ms: 50 * 1.5, truncated to a Long.
        var delayMillis = (50L * 1.5).toLong()
        for (currentAttempt in 0..3) {
            AppScreens.log("SelraRenObject.call current try count: $currentAttempt")
            // The gate is awaited inside runCatching, so a throw while waiting is reported the
            // same way as a failed call.
            val result = runCatching {
                CallGate.awaitReady()
                CallService.execute(CallKind.CALL, CallRequest(client.config, request))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                AppScreens.log("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main, ErrorReporterAlt(owner, error, null, 25))
                return Unit
            }
            try {
                val httpResult = result.getOrNull()
                if (httpResult == null) {
                    // No reply object: MissingResponseReporter with 27 tells owner and the loop
                    // stops.
                    withContext(Dispatchers.Main, MissingResponseReporter(27, null, owner))
                    return Unit
                }
                val response: OkHttpResponse = httpResult.raw()
                // Only a 2xx reply counts as success; 570 is outside that range, so it reaches the
                // check below.
                if (response.isSuccessful) {
                    val responseType: Type = request.responseType ?: AddToMarketingListResponse::class.java
                    val responseBody: ResponseBody? = httpResult.body()
                    // The body text is read before switching to the main dispatcher; it is null if
                    // the reply has no body.
                    val rawText = responseBody?.string()
                    withContext(Dispatchers.Main, ResponseParser(responseHandler, httpResult, responseType, rawText, null, 3))
                    return Unit
                }
                // Any non-2xx code other than 570 is final and reported with 1.
                if (response.code != 570) {
                    withContext(Dispatchers.Main, FailedResponseReporter(owner, httpResult, null, 1))
                    return Unit
                }
                request.retryPolicy!!
                // Fourth 570 in a row: reported with 0 rather than sent again.
                if (currentAttempt == 3) {
                    AppScreens.log("SelraRenObject.call reached max retry count = $currentAttempt and return exception")
                    withContext(Dispatchers.Main, FailedResponseReporter(owner, httpResult, null, 0))
                    return Unit
                }
                AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                // Waits 75, 112, then 168 ms before the second, third and fourth sends.
                delay(delayMillis)
                request.retryPolicy!!
                // The next wait is 1.5 times this one, truncated.
                delayMillis = (delayMillis * 1.5).toLong()
            } catch (error: Exception) {
                AppScreens.log("SelraRenObject.call exception: ${error.message}")
                withContext(Dispatchers.Main, ErrorReporterAlt(owner, error, null, 24))
                return Unit
            }
        }
        return Unit
    }

// Calls the cloud API and retries while it answers HTTP 570, waiting longer before each new attempt.
    // From a second copy of the class: class CloudCallRetry( private val request: CallRequest, private val client: CloudClient, private val owner: ResponseHandler, private val responseHandler: ResponseHandler ) {

    private val messageLogger = "SelraRenObject.call"

    /**
     * Runs the shared loop with User as the type used when the request names no responseType.
     */
    suspend fun executeUser() = execute(User::class.java)

    /**
     * Runs the same loop with Addresses as the fallback type.
     */
    suspend fun executeAddresses() = execute(Addresses::class.java)

    /**
     * Shared loop behind executeUser and executeAddresses: defaultType is used only on a 2xx reply
     * and only when request.responseType is null. Errors go to owner through onException,
     * onExceptionOrNull or onFailure, success goes to responseHandler.onSuccess, each on
     * Dispatchers.Main, and the function returns right after the one it calls.
     */
    private suspend fun execute(defaultType: Type) {
        // The retry policy has to be set before any attempt is made
        request.retryPolicy!!
        // INITIAL_DELAY_IN_MILLI_SECOND * MULTIPLIER = 50 * 1.5 = 75 ms is the first wait; the
        // base of 50 is never waited on its own.
        var delayInMills = (INITIAL_DELAY_IN_MILLI_SECOND * MULTIPLIER).toLong()

        // MAX_RETRY_COUNT is 3, so the counts are 0, 1, 2 and 3: four sends at most.
        for (currentTryCount in 0..MAX_RETRY_COUNT) {
            messageVerbose("$messageLogger current try count: $currentTryCount")

            // DelayJob.await runs before every send, retries included; a throw from it or from
            // SelraRenManager.execute becomes a failed Result.
            val result = runCatching {
                DelayJob.await()
                SelraRenManager.execute(CallKind.CALL, CallRequest(client.api, request))
            }

            if (result.isFailure) {
                val error = result.exceptionOrNull()
                messageVerbose("$messageLogger exception: ${error?.message}")
                // Because isFailure is true, exceptionOrNull holds the thrown error here; it is
                // passed to owner and nothing is retried.
                withContext(Dispatchers.Main) { owner.onException(error) }
                return
            }

            try {
                // A null reply leaves the whole function from inside run, after
                // owner.onExceptionOrNull has run on the main dispatcher.
                val response = result.getOrNull() ?: run {
                    withContext(Dispatchers.Main) { owner.onExceptionOrNull() }
                    return
                }

                if (response.raw().isSuccessful) {

                    // The type tells the success handler how to read the body; the request's own
                    // responseType wins over defaultType.
                    val executionType = request.responseType ?: defaultType

                    // The body is cast to ResponseBody? and read fully with string(); a reply
                    // without a body gives null text.
                    val responseText = (response.body() as ResponseBody?)?.string()

                    withContext(Dispatchers.Main) {
                        // The success result carries the reply, its text and the chosen type
                        // together, so the handler needs nothing else from this loop.
                        responseHandler.onSuccess(
                            ResponseResult(
                                response = response,
                                rawResponse = responseText,
                                type = executionType,
                            )
                        )
                    }
                    return
                }

                // HTTP_RETRY is 570; any other non-2xx code ends the loop without another send.
                if (response.raw().code != HTTP_RETRY) {
                    withContext(Dispatchers.Main) {
                        // Failure results carry the reply but no text and no type, since the body
                        // is not read on this path.
                        owner.onFailure(
                            ResponseResult(
                                response = response,
                                rawResponse = null,
                                type = null
                            )
                        )
                    }
                    return
                }

                request.retryPolicy!!
                // At try count 3 the 570 reply is reported through onFailure exactly like a
                // non-570 error, and no wait follows.
                if (currentTryCount == MAX_RETRY_COUNT) {
                    messageVerbose(
                        message = "$messageLogger reached max retry count = $currentTryCount and return exception"
                    )
                    withContext(Dispatchers.Main) {
                        owner.onFailure(
                            ResponseResult(
                                response = response,
                                rawResponse = null,
                                type = null
                            )
                        )
                    }
                    return
                } else {
                    messageVerbose("$messageLogger delay($delayInMills millisecond) for attempt new request")
                    // Waits 75, 112 or 168 ms for try counts 0, 1 and 2.
                    delay(delayInMills)
                    request.retryPolicy!!
                    // Multiplies by MULTIPLIER and truncates: 112.5 becomes 112, 168.0 stays 168.
                    delayInMills = (delayInMills * MULTIPLIER).toLong()
                }
            } catch (e: Exception) {
                // An Exception raised while handling the reply, for example from the body read or
                // a handler, is reported through owner.onException and ends the loop.
                messageVerbose("$messageLogger exception: ${e.message}")
                withContext(Dispatchers.Main) { owner.onException(e) }
                return
            }
        }
    }


/**
 * Runs the cloud call for request and reports each outcome through one of the handlers on
 * Dispatchers.Main.
 */
    // From a second copy of the class: class CloudCallRetry( private val request: CloudRequest, private val client: CloudClient, private val errorHandler: (Any?) -> Unit, private val responseHandler: (Response<ResponseBody>, Type, String?) -> Unit, ) {

  private suspend fun callSelraRenObject() {
    // The request must carry a retry policy.
    request.retryPolicy!!
    request.retryPolicy!!
    request.retryPolicy!!
    // The first wait is 75 ms; later waits are 112 and 168 ms.
    var delayMillis = (50L * 1.5).toLong()
    // Attempts 0 through 3: up to four sends.
    for (attempt in 0..3) {
      AppScreens.log("SelraRenObject.call current try count: $attempt")
      // CloudSession.ensureReady is called before every send, so a retry waits for it again;
      // anything either call throws is captured in the Result.
      val result = runCatching {
        CloudSession.ensureReady()
        CloudApi.call(CallKind.CALL, CloudRequest(client.name, request))
      }
      if (result.isFailure) {
        val error = result.exceptionOrNull()
        AppScreens.log("SelraRenObject.call exception: ${error?.message}")
        // errorHandler is the single error path and gets three kinds of argument: a Throwable here
        // and in the catch below, null for a missing reply, and the Response for a failing status.
        // Code receiving it has to check the argument's type to tell the cases apart.
        withContext(Dispatchers.Main) { errorHandler(error) }
        return
      }
      try {
        val response: Response<ResponseBody>? = result.getOrNull()
        if (response == null) {
          // Null reply: errorHandler(null), and no retry.
          withContext(Dispatchers.Main) { errorHandler(null) }
          return
        }
        // 2xx replies only; the 570 check comes after this one.
        if (response.raw().isSuccessful) {
          // WishLists is the type when the request gives none.
          val responseType = request.responseType ?: WishLists::class.java
          // The body is read once into text; the Response object is also passed along, but its
          // body stream has then been consumed.
          val responseBody = response.body()?.string()
          // responseHandler gets the reply, the type and the text on the main dispatcher, and this
          // function waits for it.
          withContext(Dispatchers.Main) { responseHandler(response, responseType, responseBody) }
          return
        }
        // Non-570 failures, for example a 401, go to errorHandler with the Response and end the
        // loop.
        if (response.raw().code != 570) {
          withContext(Dispatchers.Main) { errorHandler(response) }
          return
        }
        request.retryPolicy!!
        // Fourth 570: the Response goes to errorHandler instead of a fifth send.
        if (attempt == 3) {
          AppScreens.log("SelraRenObject.call reached max retry count = $attempt and return exception")
          withContext(Dispatchers.Main) { errorHandler(response) }
          return
        }
        AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
        // Waits 75, 112 or 168 ms before the next send.
        delay(delayMillis)
        request.retryPolicy!!
        // Grows the wait by 1.5 and truncates the fraction.
        delayMillis = (delayMillis * 1.5).toLong()
      } catch (e: Exception) {
        AppScreens.log("SelraRenObject.call exception: ${e.message}")
        // An Exception while handling reaches errorHandler as the exception object itself.
        withContext(Dispatchers.Main) { errorHandler(e) }
        return
      }
    }
  }

  /**
   * Same outcomes as callSelraRenObject, written with the 570 case first: a 570 below the limit
   * waits and continues, and every other failing status falls through to the errorHandler call
   * after that block.
   */
  private suspend fun callSelraRenObjectWithLocalHandler() {
    // The request must carry a retry policy.
    request.retryPolicy!!
    request.retryPolicy!!
    request.retryPolicy!!
    // First wait 75 ms.
    var delayMillis = (50L * 1.5).toLong()
    for (attempt in 0..3) {
      AppScreens.log("SelraRenObject.call current try count: $attempt")
      // Each pass awaits CloudSession.ensureReady and then sends; any throw becomes a failed
      // Result.
      val result = runCatching {
        CloudSession.ensureReady()
        CloudApi.call(CallKind.CALL, CloudRequest(client.name, request))
      }
      if (result.isFailure) {
        val error = result.exceptionOrNull()
        AppScreens.log("SelraRenObject.call exception: ${error?.message}")
        withContext(Dispatchers.Main) { errorHandler(error) }
        return
      }
      try {
        val response: Response<ResponseBody>? = result.getOrNull()
        if (response == null) {
          withContext(Dispatchers.Main) { errorHandler(null) }
          return
        }
        if (response.raw().isSuccessful) {
          val responseType = request.responseType ?: WishLists::class.java
          val responseBody = response.body()?.string()
          withContext(Dispatchers.Main) { responseHandler(response, responseType, responseBody) }
          return
        }
        // Only 570 keeps the loop going; other codes fall through to errorHandler(response) below.
        if (response.raw().code == 570) {
          request.retryPolicy!!
          // On the fourth 570 the loop stops and the reply is reported.
          if (attempt == 3) {
            AppScreens.log("SelraRenObject.call reached max retry count = $attempt and return exception")
            withContext(Dispatchers.Main) { errorHandler(response) }
            return
          }
          AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
          delay(delayMillis)
          request.retryPolicy!!
          // Wait sequence 75, 112, 168 ms.
          delayMillis = (delayMillis * 1.5).toLong()
          // continue skips the error report below and starts the next pass with the larger wait.
          continue
        }
        // Reached for every non-2xx status other than 570.
        withContext(Dispatchers.Main) { errorHandler(response) }
        return
      } catch (e: Exception) {
        AppScreens.log("SelraRenObject.call exception: ${e.message}")
        withContext(Dispatchers.Main) { errorHandler(e) }
        return
      }
    }
  }

    // From a second copy of the class: class CloudCallRetry( val params: CallParams, val cloudObject: CloudObject, val callback: Any, val responseHandler: Any ) {

    suspend fun callDeleteUser() {
        // callback must be a DeleteUserCallback; otherwise this cast throws ClassCastException
        // before any send. It receives every error block, while a 2xx reply goes to
        // responseHandler cast to DeleteUserHandler with DeleteUserResponse as the fallback type.
        val deleteUserCallback = callback as DeleteUserCallback
        // A retry policy is required; the backoff starts at 50 ms * 1.5, grows by 1.5 and allows 3 tries.
        params.retryPolicy!!
        params.retryPolicy!!
        params.retryPolicy!!
        // First wait 75 ms, from 50 * 1.5.
        var delayMs = (50L * 1.5).toLong()
        // tryCount runs from 0 up to this limit, so at most four sends.
        val maxRetryCount = 3
        var tryCount = 0
        // The while loop repeats only through the continue in the 570 branch; every other branch
        // returns.
        while (true) {
            CloudLogger.log("SelraRenObject.call current try count: $tryCount")
            val result = runCatching {
                // RequestGate.awaitReady is awaited before each send, retries included.
                RequestGate.awaitReady()
                // The call is built from cloudObject.request and the params; a throw from the gate
                // or the call is captured by runCatching.
                CloudExecutor.execute(RequestKind.CALL, CallParams(cloudObject.request, params))
            }
            // A call that finished is handled here; a failed one skips to the exception report
            // after this block.
            if (result.isSuccess) {
                try {
                    val response: Response<ResponseBody>? = result.getOrNull()
                    if (response == null) {
                        // Null reply: reported through NullResponseBlock with 2, no retry.
                        withContext(Dispatchers.Main, NullResponseBlock(deleteUserCallback, null, 2))
                        return
                    }
                    val raw = response.raw()
                    if (raw.isSuccessful) {
                        // params.responseType overrides DeleteUserResponse when it is set.
                        val type: Type = params.responseType ?: DeleteUserResponse::class.java
                        // Reads the body once into text, null when there is no body.
                        val body = response.body()?.string()
                        // The success block runs on the main dispatcher and this function waits
                        // for it before returning.
                        withContext(
                            Dispatchers.Main,
                            SuccessResponseBlock(responseHandler as DeleteUserHandler, response, type, body, null, 8)
                        )
                        return
                    }
                    // Status 570 is retried with a growing delay.
                    if (raw.code == 570) {
                        params.retryPolicy!!
                        // At tryCount 3 the fourth 570 ends the loop through ResponseErrorBlock
                        // with 0.
                        if (tryCount == maxRetryCount) {
                            val message = "SelraRenObject.call reached max retry count = " + tryCount +
                                " and return exception"
                            CloudLogger.log(message)
                            withContext(Dispatchers.Main, ResponseErrorBlock(deleteUserCallback, response, null, 0))
                            return
                        }
                        val message = "SelraRenObject.call delay(" + delayMs +
                            " millisecond) for attempt new request"
                        CloudLogger.log(message)
                        // Waits 75, 112 or 168 ms before the next send.
                        delay(delayMs)
                        params.retryPolicy!!
                        delayMs = (delayMs * 1.5).toLong()
                        // tryCount is below the limit here, so it is advanced and the next pass
                        // starts.
                        if (tryCount != maxRetryCount) {
                            tryCount++
                            continue
                        }
                        return
                    }
                    // Any non-2xx code other than 570 is reported through ResponseErrorBlock with
                    // 1.
                    withContext(Dispatchers.Main, ResponseErrorBlock(deleteUserCallback, response, null, 1))
                    return
                } catch (e: Exception) {
                    CloudLogger.log("SelraRenObject.call exception: " + e.message)
                    // An Exception while handling the reply is reported with ExceptionBlock and 4.
                    withContext(Dispatchers.Main, ExceptionBlock(deleteUserCallback, e, null, 4))
                    return
                }
            }
            // Reached only when runCatching caught a throw; it is reported with ExceptionBlock and
            // 5 and not retried.
            val exception = result.exceptionOrNull()
            CloudLogger.log("SelraRenObject.call exception: " + exception?.message)
            withContext(Dispatchers.Main, ExceptionBlock(deleteUserCallback, exception, null, 5))
            return
        }
    }

    /**
     * Same loop as callDeleteUser for the addresses request: callback and responseHandler must
     * both be AddressesCallback, the fallback type is Addresses, and failing replies go through
     * AddressesResponseErrorBlock.
     */
    suspend fun callAddresses() {
        val addressesCallback = callback as AddressesCallback
        // A retry policy is required; the backoff starts at 50 ms * 1.5, grows by 1.5 and allows 3 tries.
        params.retryPolicy!!
        params.retryPolicy!!
        params.retryPolicy!!
        // First wait 75 ms, then 112 and 168.
        var delayMs = (50L * 1.5).toLong()
        val maxRetryCount = 3
        var tryCount = 0
        while (true) {
            CloudLogger.log("SelraRenObject.call current try count: $tryCount")
            val result = runCatching {
                // Each attempt awaits RequestGate before CloudExecutor.execute.
                RequestGate.awaitReady()
                CloudExecutor.execute(RequestKind.CALL, CallParams(cloudObject.request, params))
            }
            if (result.isSuccess) {
                try {
                    val response: Response<ResponseBody>? = result.getOrNull()
                    if (response == null) {
                        // Missing reply: NullResponseBlock with 3, no retry.
                        withContext(Dispatchers.Main, NullResponseBlock(addressesCallback, null, 3))
                        return
                    }
                    val raw = response.raw()
                    if (raw.isSuccessful) {
                        // Addresses is used only when params.responseType is null.
                        val type: Type = params.responseType ?: Addresses::class.java
                        val body = response.body()?.string()
                        withContext(
                            Dispatchers.Main,
                            SuccessResponseBlock(responseHandler as AddressesCallback, response, type, body, null, 9)
                        )
                        return
                    }
                    // Status 570 is retried with a growing delay.
                    if (raw.code == 570) {
                        params.retryPolicy!!
                        // Fourth consecutive 570: report with 0 and stop.
                        if (tryCount == maxRetryCount) {
                            val message = "SelraRenObject.call reached max retry count = " + tryCount +
                                " and return exception"
                            CloudLogger.log(message)
                            withContext(
                                Dispatchers.Main,
                                AddressesResponseErrorBlock(addressesCallback, response, null, 0)
                            )
                            return
                        }
                        val message = "SelraRenObject.call delay(" + delayMs +
                            " millisecond) for attempt new request"
                        CloudLogger.log(message)
                        // Waits 75, 112, then 168 ms.
                        delay(delayMs)
                        params.retryPolicy!!
                        delayMs = (delayMs * 1.5).toLong()
                        // Counts this attempt and loops again.
                        if (tryCount != maxRetryCount) {
                            tryCount++
                            continue
                        }
                        return
                    }
                    // Other failing codes end the loop at once with 1.
                    withContext(Dispatchers.Main, AddressesResponseErrorBlock(addressesCallback, response, null, 1))
                    return
                } catch (e: Exception) {
                    CloudLogger.log("SelraRenObject.call exception: " + e.message)
                    withContext(Dispatchers.Main, ExceptionBlock(addressesCallback, e, null, 6))
                    return
                }
            }
            val exception = result.exceptionOrNull()
            CloudLogger.log("SelraRenObject.call exception: " + exception?.message)
            // A throw from the gate or the call is reported with 7 and not retried.
            withContext(Dispatchers.Main, ExceptionBlock(addressesCallback, exception, null, 7))
            return
        }
    }

/**
 * Holds one cloud call and retries it on status 570; the callback and result handler are cast to
 * the types each loop expects, so a mismatched type fails with ClassCastException.
 */
    // From a second copy of the class: class CloudCallRetry( val kind: Int, val request: CallRequest, val cloudObject: CloudObject, val callback: Function<*>, val resultHandler: Function<*>, ) : Function2<Any?, Any?, Any?> {

    private suspend fun retryCampaigns() {
        // callback must be a CampaignHandler and receives every error outcome; a 2xx reply goes to
        // resultHandler cast to ResultParser. A wrong type throws ClassCastException, for callback
        // before any send and for resultHandler only once a 2xx reply arrives.
        val responseHandler = callback as CampaignHandler
        // The retry settings are fixed values; only their presence is checked.
        checkNotNull(request.retryConfig)
        checkNotNull(request.retryConfig)
        checkNotNull(request.retryConfig)
        // checkNotNull throws IllegalStateException when retryConfig is null, so no request is
        // sent without it. The first wait is 75 ms.
        var delayTime = (50L * 1.5).toLong()
        // times holds the same 3 as the literal in the 570 check below.
        var times = 3
        var retryCount = 0
        // Repeats only after a 570 below the limit; every other outcome returns.
        while (true) {
            LogFormat.logNumber("SelraRenObject.call current try count: ", retryCount, "message")
            // CloudSession.ensureReady runs before each send; the reply is cast to HttpResult?,
            // and a failed cast is caught like any other throw.
            val service = runCatching {
                CloudSession.ensureReady()
                CloudCaller.call(CallType.CALL, CallRequest(cloudObject.endpoint, request)) as HttpResult?
            }
            if (service.isFailure) {
                val throwable = service.exceptionOrNull()
                LogFormat.logText("SelraRenObject.call exception: ", throwable?.message, "message")
                // A thrown error goes to the handler through ErrorLambda with 9 and is not
                // retried.
                withContext(Dispatchers.Main, ErrorLambda(responseHandler, throwable, null, 9))
                return
            }
            try {
                val response = service.getOrNull()
                if (response == null) {
                    // Missing reply: EmptyResponseLambda with 4, no retry.
                    withContext(Dispatchers.Main, EmptyResponseLambda(responseHandler, null, 4))
                    return
                }
                val raw = response.raw
                if (raw.isSuccessful) {
                    // Campaigns is the fallback when request.responseType is null.
                    val result = (request.responseType as Type?) ?: Campaigns::class.java
                    // The body is cast to ResponseBody? and read once into text.
                    val bodyText = response.body as ResponseBody?
                    val body = bodyText?.string()
                    // ParseLambda runs on the main dispatcher with the reply, the type and the
                    // text.
                    withContext(
                        Dispatchers.Main,
                        ParseLambda(resultHandler as ResultParser, response, result, body, null, 10)
                    )
                    return
                }
                // Failing codes other than 570 end the loop through ResponseLambda with 1.
                if (raw.code != 570) {
                    withContext(Dispatchers.Main, ResponseLambda(responseHandler, response, null, 1))
                    return
                }
                // Status 570 is retried after a growing delay.
                checkNotNull(request.retryConfig)
                // The fourth 570, at retryCount 3, is reported through ResponseLambda with 0.
                if (retryCount == 3) {
                    AppLog.write("SelraRenObject.call reached max retry count = $retryCount and return exception")
                    withContext(Dispatchers.Main, ResponseLambda(responseHandler, response, null, 0))
                    return
                }
                AppLog.write("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                // Waits 75, 112, 168 ms.
                delay(delayTime)
                checkNotNull(request.retryConfig)
                delayTime = (delayTime * 1.5).toLong()
                if (retryCount == times) {
                    return
                }
                // The next pass uses the grown wait and the next count.
                ++retryCount
            } catch (e: Exception) {
                LogFormat.logText("SelraRenObject.call exception: ", e.message, "message")
                // Exceptions while handling go through ErrorLambda with 8.
                withContext(Dispatchers.Main, ErrorLambda(responseHandler, e, null, 8))
                return
            }
        }
    }

    /**
     * Same loop as retryCampaigns for the sales-contract request: callback must be a
     * ContractHandler, the fallback type is SalesContract, and the blocks are HandlerErrorLambda,
     * MissingResponseLambda, ParseResponseLambda and HandlerResponseLambda.
     */
    private suspend fun retrySalesContract() {
        val responseHandler = callback as ContractHandler
        // The retry settings are fixed values; only their presence is checked.
        checkNotNull(request.retryConfig)
        checkNotNull(request.retryConfig)
        checkNotNull(request.retryConfig)
        // First wait 75 ms, then 112 and 168.
        var delayTime = (50L * 1.5).toLong()
        var times = 3
        var retryCount = 0
        while (true) {
            LogFormat.logNumber("SelraRenObject.call current try count: ", retryCount, "message")
            val service = runCatching {
                CloudSession.ensureReady()
                // A reply that is not an HttpResult fails the cast and is reported like a thrown
                // error.
                CloudCaller.call(CallType.CALL, CallRequest(cloudObject.endpoint, request)) as HttpResult?
            }
            if (service.isFailure) {
                val throwable = service.exceptionOrNull()
                LogFormat.logText("SelraRenObject.call exception: ", throwable?.message, "message")
                // Thrown errors are reported with 15; only 570 replies are retried.
                withContext(Dispatchers.Main, HandlerErrorLambda(responseHandler, throwable, null, 15))
                return
            }
            try {
                val response = service.getOrNull()
                if (response == null) {
                    // No reply: MissingResponseLambda with 7.
                    withContext(Dispatchers.Main, MissingResponseLambda(7, null, responseHandler))
                    return
                }
                val raw = response.raw
                if (raw.isSuccessful) {
                    // SalesContract is the fallback type.
                    val result = (request.responseType as Type?) ?: SalesContract::class.java
                    val bodyText = response.body as ResponseBody?
                    val body = bodyText?.string()
                    withContext(
                        Dispatchers.Main,
                        ParseResponseLambda(resultHandler as ResultParser, response, result, body, null, 13)
                    )
                    return
                }
                // Non-570 failing codes end the loop with 1.
                if (raw.code != 570) {
                    withContext(Dispatchers.Main, HandlerResponseLambda(responseHandler, response, null, 1))
                    return
                }
                // Status 570 is retried after a growing delay.
                checkNotNull(request.retryConfig)
                // The fourth 570 ends it with 0.
                if (retryCount == 3) {
                    AppLog.write("SelraRenObject.call reached max retry count = $retryCount and return exception")
                    withContext(Dispatchers.Main, HandlerResponseLambda(responseHandler, response, null, 0))
                    return
                }
                AppLog.write("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                // Waits before the next send.
                delay(delayTime)
                checkNotNull(request.retryConfig)
                delayTime = (delayTime * 1.5).toLong()
                if (retryCount == times) {
                    return
                }
                // Moves to the next try count.
                ++retryCount
            } catch (e: Exception) {
                LogFormat.logText("SelraRenObject.call exception: ", e.message, "message")
                // Exceptions while handling are reported with 14.
                withContext(Dispatchers.Main, HandlerErrorLambda(responseHandler, e, null, 14))
                return
            }
        }
    }

/**
 * Runs one cloud call and retries only on HTTP 570 replies. Each outcome is reported through a
 * task handed to bs.f0_2.H.
 */
    // From a second copy of the class: class CloudCallRetry( val request: CallRequest, val client: CloudEndpoint, val owner: qr.c_2, val responseHandler: qr.c_2 ) : ir.i_2(), qr.e_2 {

    var label: Int = 0
    var result: Any? = null

    var savedClient: CloudEndpoint? = null

    var savedRequest: CallRequest? = null
    var delayMillis: Long = 0L
    var attemptCount: Int = 0
    var maxAttempts: Int = 0

    /**
     * Sends the return-request call and returns cr.c0_2.a on every path. owner must be a
     * ResultListener and receives every error task; a 2xx reply goes to responseHandler cast to
     * ResponseListener with ReturnRequestResponse as the fallback type. Each task is passed to
     * bs.f0_2.H together with gs.o_2.a.
     */
    private suspend fun retryReturnRequest(o: Any?): Any {
        val h0 = owner as ResultListener
        var o2: Any?
        i0.d_2.K(o)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        // l1 is the wait value, starting at 75; i1 is the try limit 3 and i2 the try count.
        var l1 = (50L * 1.5).toLong()
        val i1 = 3
        var i2 = 0
        // The loop repeats only through the continue in the 570 branch.
        while (true) {
            LogFormatter.logNumber("SelraRenObject.call current try count: ", i2, "message")
            // A Throwable from CallGate.awaitReady or CloudTransport.execute is passed to i0.d_2.u
            // and the value is stored in o2 in place of a reply.
            try {
                CallGate.awaitReady()
                o2 = CloudTransport.execute(RequestKind.CALL, CallRequest(client.target, request)) as ys.p0_2?
            } catch (e: Throwable) {
                o2 = i0.d_2.u(e)
            }
            // When o2 is not a cr.n_2 it is handled as the reply; otherwise control drops to the
            // failure report after this block.
            if (o2 !is cr.n_2) {
                try {
                    val p0 = o2 as ys.p0_2?
                    if (p0 == null) {
                        // A null reply is reported through EmptyResponseTask with 8 and not
                        // retried.
                        bs.f0_2.H(gs.o_2.a, EmptyResponseTask(8, null, h0))
                        return cr.c0_2.a
                    }
                    // p0.a is the OkHttp response whose status is tested; p0.b is the body read on
                    // success.
                    val response : OkHttpResponse = p0.a
                    // 2xx: the body is read once and passed on with the type.
                    if (response.isSuccessful) {
                        // ReturnRequestResponse is used when request.responseType is null.
                        val type : Type = (request.responseType as Type?) ?: ReturnRequestResponse::class.java
                        val b2 = p0.b as ResponseBody?
                        val s = b2?.string()
                        bs.f0_2.H(gs.o_2.a, SuccessResponseTask(responseHandler as ResponseListener, p0, type, s, null, 14))
                        return cr.c0_2.a
                    }
                    // 570: retry with a growing delay until the retry limit is reached
                    if (response.code == 570) {
                        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
                        // On try count 3 the reply goes to ErrorResponseTask with 0 and the loop
                        // ends.
                        if (i2 == 3) {
                            val message = "SelraRenObject.call reached max retry count = $i2 and return exception"
                            kotlin.jvm.internal.m_2.f(message, "message")
                            AppLogger.log(message)
                            bs.f0_2.H(gs.o_2.a, ErrorResponseTask(h0, p0, null, 0))
                            return cr.c0_2.a
                        } else {
                            val message = "SelraRenObject.call delay($l1 millisecond) for attempt new request"
                            kotlin.jvm.internal.m_2.f(message, "message")
                            AppLogger.log(message)
                            // bs.f0_2.k is called with the logged value l1 before that value
                            // grows.
                            bs.f0_2.k(l1)
                            val d4 = l1.toDouble()
                            kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
                            // The wait value grows by 1.5 and is truncated: 75, 112, 168.
                            l1 = (d4 * 1.5).toLong()
                            // Counts the attempt and starts the next pass.
                            if (i2 != i1) {
                                i2++
                                continue
                            }
                            return cr.c0_2.a
                        }
                    }
                    // Other failing codes go to ErrorResponseTask with 1.
                    bs.f0_2.H(gs.o_2.a, ErrorResponseTask(h0, p0, null, 1))
                    return cr.c0_2.a
                } catch (e: Exception) {
                    LogFormatter.logText("SelraRenObject.call exception: ", e.message, "message")
                    // An Exception while handling is reported through CallFailureTask with 16.
                    bs.f0_2.H(gs.o_2.a, CallFailureTask(h0, e, null, 16))
                    return cr.c0_2.a
                }
            }
            // Reached when o2 is a cr.n_2: cr.o_2.a(o2) gives the throwable whose message is
            // logged and passed to CallFailureTask with 17.
            val e4 = cr.o_2.a(o2)
            LogFormatter.logText("SelraRenObject.call exception: ", e4?.message, "message")
            bs.f0_2.H(gs.o_2.a, CallFailureTask(h0, e4, null, 17))
            return cr.c0_2.a
        }

    }

    /**
     * Same flow as retryReturnRequest for creating a review, with the failure check placed first:
     * owner must be a ResponseListener, RioResponseCreateReview is the fallback type, and failing
     * replies go through ReviewErrorResponseTask.
     */
    private suspend fun retryCreateReview(o: Any?): Any {
        val h0 = owner as ResponseListener
        var o2: Any?
        i0.d_2.K(o)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
        // The wait value starts at 75.
        var l1 = (50L * 1.5).toLong()
        val i1 = 3
        var i2 = 0
        while (true) {
            LogFormatter.logNumber("SelraRenObject.call current try count: ", i2, "message")
            // Throwables from the gate or the call are stored in o2 through i0.d_2.u.
            try {
                CallGate.awaitReady()
                o2 = CloudTransport.execute(RequestKind.CALL, CallRequest(client.target, request)) as ys.p0_2?
            } catch (e: Throwable) {
                o2 = i0.d_2.u(e)
            }
            // A cr.n_2 outcome is reported through CallFailureTask with 19 and not retried.
            if (o2 is cr.n_2) {
                val e4 = cr.o_2.a(o2)
                LogFormatter.logText("SelraRenObject.call exception: ", e4?.message, "message")
                bs.f0_2.H(gs.o_2.a, CallFailureTask(h0, e4, null, 19))
                return cr.c0_2.a
            }
            try {
                val p0 = o2 as ys.p0_2?
                if (p0 == null) {
                    // Null reply: EmptyResponseTask with 9.
                    bs.f0_2.H(gs.o_2.a, EmptyResponseTask(9, null, h0))
                    return cr.c0_2.a
                }
                val response = p0.a
                if (response.isSuccessful) {
                    // Fallback type RioResponseCreateReview when the request names none.
                    val type : Type = (request.responseType as Type?) ?: RioResponseCreateReview::class.java
                    val b2 = p0.b as ResponseBody?
                    val s = b2?.string()
                    bs.f0_2.H(gs.o_2.a, SuccessResponseTask(responseHandler as ResponseListener, p0, type, s, null, 15))
                    return cr.c0_2.a
                }
                // Failing codes other than 570 end with ReviewErrorResponseTask and 1.
                if (response.code != 570) {
                    bs.f0_2.H(gs.o_2.a, ReviewErrorResponseTask(h0, p0, null, 1))
                    return cr.c0_2.a
                }
                // 570: retry with a growing delay until the retry limit is reached
                kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
                // The fourth 570 ends with 0.
                if (i2 == 3) {
                    val message = "SelraRenObject.call reached max retry count = $i2 and return exception"
                    kotlin.jvm.internal.m_2.f(message, "message")
                    AppLogger.log(message)
                    bs.f0_2.H(gs.o_2.a, ReviewErrorResponseTask(h0, p0, null, 0))
                    return cr.c0_2.a
                } else {
                    val str = "SelraRenObject.call delay($l1 millisecond) for attempt new request"
                    kotlin.jvm.internal.m_2.f(str, "message")
                    AppLogger.log(str)
                    bs.f0_2.k(l1)
                    val d4 = l1.toDouble()
                    kotlin.jvm.internal.m_2.c(request.retryPolicy as RetryPolicy?)
                    // Grows the wait value 75 -> 112 -> 168.
                    l1 = (d4 * 1.5).toLong()
                    if (i2 != i1) {
                        // Counts the attempt and loops.
                        i2++
                        continue
                    }
                    return cr.c0_2.a
                }
            } catch (e: Exception) {
                LogFormatter.logText("SelraRenObject.call exception: ", e.message, "message")
                // Exceptions while handling go to CallFailureTask with 18.
                bs.f0_2.H(gs.o_2.a, CallFailureTask(h0, e, null, 18))
                return cr.c0_2.a
            }
        }

    }

// Part of the retry logic for cloud calls. This excerpt holds the retry loops for the
// product detail and product reviews requests, which back off and retry on a 570 response.
    // From a second copy of the class: class CloudCallRetry( val args: ValuePair<RetryPolicy?, Type?>, val target: CloudTarget, val onError: (Any?) -> Unit, val onSuccess: (Any?) -> Unit, ) {

    suspend fun retryProductDetail() {
        // The retry policy must be set; its values are the constants below.
        args.first!!
        // args.first is the retry policy, which must be non-null, and args.second the optional
        // result type. The first wait is BASE_DELAY_MS * BACKOFF_FACTOR = 75 ms.
        var delayMs = (BASE_DELAY_MS * BACKOFF_FACTOR).toLong()
        val maxRetries = MAX_RETRIES
        var tryCount = 0
        // Repeats only after a 570 below the limit.
        while (true) {
            LogHelpers.logWithNumber("SelraRenObject.call current try count: ", tryCount, "message")
            val result = runCatching {
                // CloudSession.ensureReady runs before each send; CloudRequester.request receives
                // the pair of target.id and args.
                CloudSession.ensureReady()
                CloudRequester.request(CloudAction.CALL, ValuePair(target.id, args))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                LogHelpers.logWithText("SelraRenObject.call exception: ", error?.message, "message")
                // onError receives a Throwable here, null for a missing reply, the Response for a
                // failing status, or the Exception from handling.
                withContext(Dispatchers.Main) { onError(error) }
                return
            }
            try {
                val response: Response<ResponseBody>? = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { onError(null) }
                    return
                }
                val raw = response.raw()
                if (raw.isSuccessful) {
                    // ProductDetail is the type when args.second is null.
                    val type: Type = args.second ?: ProductDetail::class.java
                    val body = response.body()?.string()
                    // Unlike most loops, the body is parsed here with Gson on the main dispatcher
                    // and onSuccess gets the parsed object, not text. Gson returns null for null
                    // text, and a JsonSyntaxException from bad JSON leaves withContext and is
                    // reported by the catch below through onError.
                    withContext(Dispatchers.Main) { onSuccess(Gson().fromJson<Any>(body, type)) }
                    return
                }
                // RETRY_STATUS_CODE is 570; other failing codes end the loop.
                if (raw.code != RETRY_STATUS_CODE) {
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
                args.first!!
                // The fourth 570 goes to onError with the Response.
                if (tryCount == MAX_RETRIES) {
                    DebugLog.log("SelraRenObject.call reached max retry count = $tryCount and return exception")
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
                DebugLog.log("SelraRenObject.call delay($delayMs millisecond) for attempt new request")
                // Waits 75, 112, 168 ms.
                delay(delayMs)
                args.first!!
                // Grows by BACKOFF_FACTOR and truncates.
                delayMs = (delayMs * BACKOFF_FACTOR).toLong()
                if (tryCount == maxRetries) return
                // Moves to the next try count.
                tryCount++
            } catch (e: Exception) {
                LogHelpers.logWithText("SelraRenObject.call exception: ", e.message, "message")
                withContext(Dispatchers.Main) { onError(e) }
                return
            }
        }
    }

    /**
     * Same loop as retryProductDetail with ProductReviews as the fallback type; the Gson parse and
     * the kinds of value handed to onError are the same.
     */
    suspend fun retryProductReviews() {
        // The retry policy must be set; its values are the constants below.
        args.first!!
        // First wait 75 ms.
        var delayMs = (BASE_DELAY_MS * BACKOFF_FACTOR).toLong()
        val maxRetries = MAX_RETRIES
        var tryCount = 0
        while (true) {
            LogHelpers.logWithNumber("SelraRenObject.call current try count: ", tryCount, "message")
            val result = runCatching {
                CloudSession.ensureReady()
                // Sends the same target.id and args pair on every attempt.
                CloudRequester.request(CloudAction.CALL, ValuePair(target.id, args))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                LogHelpers.logWithText("SelraRenObject.call exception: ", error?.message, "message")
                withContext(Dispatchers.Main) { onError(error) }
                return
            }
            try {
                val response: Response<ResponseBody>? = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { onError(null) }
                    return
                }
                val raw = response.raw()
                if (raw.isSuccessful) {
                    // ProductReviews when args.second is null.
                    val type: Type = args.second ?: ProductReviews::class.java
                    val body = response.body()?.string()
                    // Parsed on the main dispatcher; a parse failure reaches onError through the
                    // catch.
                    withContext(Dispatchers.Main) { onSuccess(Gson().fromJson<Any>(body, type)) }
                    return
                }
                // Non-570 failures end the loop.
                if (raw.code != RETRY_STATUS_CODE) {
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
                args.first!!
                // MAX_RETRIES is 3: the fourth 570 is reported instead of resent.
                if (tryCount == MAX_RETRIES) {
                    DebugLog.log("SelraRenObject.call reached max retry count = $tryCount and return exception")
                    withContext(Dispatchers.Main) { onError(response) }
                    return
                }
                DebugLog.log("SelraRenObject.call delay($delayMs millisecond) for attempt new request")
                // Waits before the next send.
                delay(delayMs)
                args.first!!
                delayMs = (delayMs * BACKOFF_FACTOR).toLong()
                if (tryCount == maxRetries) return
                // Advances to the next count.
                tryCount++
            } catch (e: Exception) {
                LogHelpers.logWithText("SelraRenObject.call exception: ", e.message, "message")
                withContext(Dispatchers.Main) { onError(e) }
                return
            }
        }
    }

    /**
     * Values for the two product loops: the first wait is 50 * 1.5 = 75 ms, and MAX_RETRIES of 3
     * allows four sends.
     */
    companion object {
        private const val BASE_DELAY_MS = 50L
        private const val BACKOFF_FACTOR = 1.5
        private const val MAX_RETRIES = 3

        // Status code on which the call is retried
        private const val RETRY_STATUS_CODE = 570
    }



/**
 * Retry handling for cloud calls. This file holds the retry loops for
 * search products and similar products, with their backoff and error paths.
 * A call is retried only while the server answers with status 570.
 */

suspend fun callSearchProducts(
    callRequest: CallRequest,
    cloudObject: CloudObject,
    callback: SearchProductsCallback,
    responseParser: ResponseParser,
) {
    // A retry policy is required; its limits are fixed values.
    callRequest.retryPolicy!!
    // Highest try count: 0..3 gives four sends.
    val maxAttempts = 3
    // First wait 75 ms.
    var delayMillis = (50L * 1.5).toLong()

    for (attemptCount in 0..maxAttempts) {
        AppLog.log("SelraRenObject.call current try count: $attemptCount")
        // CallPreparation.prepare runs before each send, inside runCatching, so a throw from it is
        // reported like a failed call.
        val result = runCatching {
            CallPreparation.prepare()
            SelraRenManager.execute(CallKind.CALL, CallRequest(cloudObject.name, callRequest))
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            AppLog.log("SelraRenObject.call exception: ${error?.message}")
            // Here each outcome has its own callback method: onFailure for throws, onNoResponse,
            // onHttpError, onRetryLimitReached, and responseParser.onSuccess for 2xx.
            withContext(Dispatchers.Main) { callback.onFailure(error) }
            return
        }
        try {
            val httpResult = result.getOrNull()
            if (httpResult == null) {
                withContext(Dispatchers.Main) { callback.onNoResponse() }
                return
            }
            // The Retrofit Response's isSuccessful is true for 2xx codes.
            if (httpResult.isSuccessful) {
                // The fallback is an array type, Array<SearchProduct>, not a single object type.
                val type: Type = callRequest.responseType ?: Array<SearchProduct>::class.java
                // The body is read once into text.
                val body = httpResult.body()?.string()
                withContext(Dispatchers.Main) { responseParser.onSuccess(httpResult, type, body) }
                return
            }
            // code() returns the HTTP status; non-570 failures go to onHttpError and end the loop.
            if (httpResult.code() != 570) {
                withContext(Dispatchers.Main) { callback.onHttpError(httpResult) }
                return
            }
            callRequest.retryPolicy!!
            // The fourth 570 ends with onRetryLimitReached rather than onHttpError, so the
            // callback can tell the two cases apart.
            if (attemptCount == maxAttempts) {
                AppLog.log("SelraRenObject.call reached max retry count = $attemptCount and return exception")
                withContext(Dispatchers.Main) { callback.onRetryLimitReached(httpResult) }
                return
            }
            AppLog.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
            // Waits 75, 112 or 168 ms.
            delay(delayMillis)
            callRequest.retryPolicy!!
            // The wait goes through Double before truncation: 112.5 becomes 112.
            delayMillis = (delayMillis.toDouble() * 1.5).toLong()
        } catch (e: Exception) {
            AppLog.log("SelraRenObject.call exception: ${e.message}")
            // Exceptions while handling go to onFailure, the same method as a thrown call.
            withContext(Dispatchers.Main) { callback.onFailure(e) }
            return
        }
    }
}

/**
 * Same loop as callSearchProducts with a SimilarProductsCallback and SimilarProducts as the
 * fallback type.
 */
suspend fun callSimilarProducts(
    callRequest: CallRequest,
    cloudObject: CloudObject,
    callback: SimilarProductsCallback,
    responseParser: ResponseParser,
) {
    // A retry policy is required; its limits are fixed values.
    callRequest.retryPolicy!!
    val maxAttempts = 3
    // First wait 75 ms.
    var delayMillis = (50L * 1.5).toLong()

    for (attemptCount in 0..maxAttempts) {
        AppLog.log("SelraRenObject.call current try count: $attemptCount")
        val result = runCatching {
            // Each attempt prepares and sends again.
            CallPreparation.prepare()
            SelraRenManager.execute(CallKind.CALL, CallRequest(cloudObject.name, callRequest))
        }
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            AppLog.log("SelraRenObject.call exception: ${error?.message}")
            withContext(Dispatchers.Main) { callback.onFailure(error) }
            return
        }
        try {
            val httpResult = result.getOrNull()
            if (httpResult == null) {
                // No reply: onNoResponse, no retry.
                withContext(Dispatchers.Main) { callback.onNoResponse() }
                return
            }
            if (httpResult.isSuccessful) {
                // SimilarProducts when responseType is null.
                val type: Type = callRequest.responseType ?: SimilarProducts::class.java
                val body = httpResult.body()?.string()
                withContext(Dispatchers.Main) { responseParser.onSuccess(httpResult, type, body) }
                return
            }
            // Non-570 failing codes go to onHttpError.
            if (httpResult.code() != 570) {
                withContext(Dispatchers.Main) { callback.onHttpError(httpResult) }
                return
            }
            callRequest.retryPolicy!!
            // The fourth 570 goes to onRetryLimitReached.
            if (attemptCount == maxAttempts) {
                AppLog.log("SelraRenObject.call reached max retry count = $attemptCount and return exception")
                withContext(Dispatchers.Main) { callback.onRetryLimitReached(httpResult) }
                return
            }
            AppLog.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
            // Waits 75, 112 or 168 ms.
            delay(delayMillis)
            callRequest.retryPolicy!!
            // Grows the wait by 1.5, truncated.
            delayMillis = (delayMillis.toDouble() * 1.5).toLong()
        } catch (e: Exception) {
            AppLog.log("SelraRenObject.call exception: ${e.message}")
            withContext(Dispatchers.Main) { callback.onFailure(e) }
            return
        }
    }
}

// Retry loops that re-issue a cloud call with a growing delay while the server
// answers with the retry status code, then hand the outcome to the callback on
// the main thread.
    // From a second copy of the class: class CloudCallRetry( val request: CallRequest, val service: CallService, val callback: CloudCallDelegate, val handler: ResponseHandler ) {

    private suspend fun callSubscribe() {
        // The retry policy must be present; its limits are fixed.
        request.retryPolicy!!
        // Limit 3 from the companion object: four sends at most.
        val maxRetryCount = MAX_RETRY_COUNT
        // INITIAL_DELAY_MS * DELAY_FACTOR = 75 ms.
        var currentDelay = (INITIAL_DELAY_MS * DELAY_FACTOR).toLong()
        var tryCount = 0
        // Repeats only after a 570 below the limit.
        while (true) {
            BridgeLog.print("SelraRenObject.call current try count: $tryCount")
            val result = runCatching {
                // CloudSession.awaitReady runs before each send; the call uses service.methodName
                // and the request.
                CloudSession.awaitReady()
                SelraRenManager.execute(CallKind.CALL, CallRequest(service.methodName, request))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                BridgeLog.print("SelraRenObject.call exception: ${error?.message}")
                // Throws go to callback.onError and are not retried.
                withContext(Dispatchers.Main) { callback.onError(error) }
                return
            }
            try {
                val response: Response<ResponseBody>? = result.getOrNull()
                if (response == null) {
                    // No reply: callback.onNoResponse.
                    withContext(Dispatchers.Main) { callback.onNoResponse() }
                    return
                }
                // Response.isSuccessful covers 2xx codes.
                if (response.isSuccessful) {
                    // SubscribeResponse when request.responseType is null.
                    val type: Type = request.responseType ?: SubscribeResponse::class.java
                    val body = response.body()?.string()
                    // handler.handle gets the reply, the type and the body text on the main
                    // dispatcher.
                    withContext(Dispatchers.Main) { handler.handle(response, type, body) }
                    return
                }
                // Other failing codes go to callback.onFailure with the Response.
                if (response.code() != RETRY_STATUS_CODE) {
                    withContext(Dispatchers.Main) { callback.onFailure(response) }
                    return
                }
                request.retryPolicy!!
                // The fourth 570 also goes to onFailure, so the callback sees the same call for a
                // spent retry limit as for any other failing status.
                if (tryCount == MAX_RETRY_COUNT) {
                    BridgeLog.print("SelraRenObject.call reached max retry count = $tryCount and return exception")
                    withContext(Dispatchers.Main) { callback.onFailure(response) }
                    return
                }
                BridgeLog.print("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                // Waits 75, 112, 168 ms.
                delay(currentDelay)
                request.retryPolicy!!
                currentDelay = (currentDelay * DELAY_FACTOR).toLong()
                if (tryCount == maxRetryCount) {
                    return
                }
                // Moves to the next try count.
                tryCount++
            } catch (e: Exception) {
                BridgeLog.print("SelraRenObject.call exception: ${e.message}")
                // Exceptions while handling go to onError.
                withContext(Dispatchers.Main) { callback.onError(e) }
                return
            }
        }
    }

    /**
     * Same loop as callSubscribe with BtcProductsResponse as the fallback type.
     */
    private suspend fun callBtcProducts() {
        // The retry policy must be present; its limits are fixed.
        request.retryPolicy!!
        val maxRetryCount = MAX_RETRY_COUNT
        // First wait 75 ms.
        var currentDelay = (INITIAL_DELAY_MS * DELAY_FACTOR).toLong()
        var tryCount = 0
        while (true) {
            BridgeLog.print("SelraRenObject.call current try count: $tryCount")
            val result = runCatching {
                CloudSession.awaitReady()
                // Sends again on each pass.
                SelraRenManager.execute(CallKind.CALL, CallRequest(service.methodName, request))
            }
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                BridgeLog.print("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) { callback.onError(error) }
                return
            }
            try {
                val response: Response<ResponseBody>? = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) { callback.onNoResponse() }
                    return
                }
                if (response.isSuccessful) {
                    // BtcProductsResponse when responseType is null.
                    val type: Type = request.responseType ?: BtcProductsResponse::class.java
                    val body = response.body()?.string()
                    withContext(Dispatchers.Main) { handler.handle(response, type, body) }
                    return
                }
                // A non-570 failure ends the loop.
                if (response.code() != RETRY_STATUS_CODE) {
                    withContext(Dispatchers.Main) { callback.onFailure(response) }
                    return
                }
                request.retryPolicy!!
                // The fourth 570 ends the loop.
                if (tryCount == MAX_RETRY_COUNT) {
                    BridgeLog.print("SelraRenObject.call reached max retry count = $tryCount and return exception")
                    withContext(Dispatchers.Main) { callback.onFailure(response) }
                    return
                }
                BridgeLog.print("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                // Waits before the next send.
                delay(currentDelay)
                request.retryPolicy!!
                currentDelay = (currentDelay * DELAY_FACTOR).toLong()
                if (tryCount == maxRetryCount) {
                    return
                }
                // Next try count.
                tryCount++
            } catch (e: Exception) {
                BridgeLog.print("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) { callback.onError(e) }
                return
            }
        }
    }

    /**
     * Constants for callSubscribe and callBtcProducts: at most four sends, with waits of 75, 112
     * and 168 ms.
     */
    private companion object {
        // Server status that asks the client to send the call again.
        const val RETRY_STATUS_CODE = 570
        const val MAX_RETRY_COUNT = 3
        const val INITIAL_DELAY_MS = 50L
        const val DELAY_FACTOR = 1.5
    }

// Steps of the retry loop that runs inside one resumption of the coroutine.
/**
 * Holds the state of one retried cloud call across suspensions. Each saved field keeps a local of
 * the same role while the coroutine is suspended.
 */
    // From a second copy of the class: class CloudCallRetry( @JvmField val request: CallRequest, @JvmField val cloudObject: CloudObject, @JvmField val callback: qr.c_2, @JvmField val resultHandler: qr.c_2, completion: Continuation<Any?>? ) : ir.i_2(2, completion), qr.e_2 {

    @JvmField
    var label = 0

    /**
     * Scope value read back as bs.c0_2? on every resumption; cleared once a final job is queued.
     */
    @JvmField
    var savedScope: Any? = null

    /**
     * Cloud object kept only while waiting at the gate (label 1); set to null before the call and
     * before every job.
     */
    @JvmField
    var savedCloudObject: CloudObject? = null

    /**
     * Request kept only for the label 1 wait, like savedCloudObject.
     */
    @JvmField
    var savedRequest: CallRequest? = null

    /**
     * Current wait in milliseconds, saved before each suspension that can lead back into the loop.
     */
    @JvmField
    var savedDelayMillis = 0L

    /**
     * Try count at the point of suspension, 0 to 3.
     */
    @JvmField
    var savedTryCount = 0

    /**
     * Try limit, 3, restored on every resumption that continues the loop.
     */
    @JvmField
    var savedMaxTries = 0

    /**
     * Calls the cloud object and hands the response to the aggregate result handler.
     * A response code of 570 is retried with a growing delay until the retry limit is reached.
     */
    private fun invokeAggregateResultCall(result: Any?): Any? {
        // callback must be an AggregateResultCallback and receives every error job. The cast runs
        // on each entry, resumptions included.
        val resultCallback = callback as AggregateResultCallback
        // The return of each suspending call is compared by identity with this marker; on a match
        // the method returns it at once and is later entered again with label telling where to
        // resume.
        val suspended = hr.a_2.COROUTINE_SUSPENDED
        // Locals are rebuilt on each entry, from defaults on label 0 or from the saved fields
        // afterwards.
        var scope: bs.c0_2? = null
        var maxTries = 0
        var tryCount = 0
        var delayMillis = 0L
        var cloudObjectToCall: CloudObject? = null
        var requestToSend: CallRequest? = null
        var callResult: Any? = null
        var outcome: Any? = null
        // failure holds a Throwable for STEP_FAILURE and error an Exception for STEP_ERROR; each
        // is set just before its step runs.
        lateinit var failure: Throwable
        lateinit var error: Exception
        var step: Int
        // label records the last suspension point: 0 first entry, 1 after the gate, 2 after the
        // cloud call, 6 after the wait, 3, 4, 5 and 7 after a reply job (missing, 2xx, retry
        // limit, other status), 8 and 9 after an error job.
        when (label) {
            // Fresh start: wait 75 ms, limit 3, count 0, then the first attempt.
            0 -> {
                i0.d_2.K(result)
                scope = savedScope as bs.c0_2?
                request.retryPolicy!!
                request.retryPolicy!!
                request.retryPolicy!!
                delayMillis = (50L * 1.5).toLong()
                maxTries = 3
                tryCount = 0
                step = STEP_ATTEMPT
            }
            // Resumed after ConnectionGate.awaitReady: all locals, including the cloud object and
            // request for the call, come back from the saved fields; a throw from i0.d_2.K(result)
            // moves to STEP_FAILURE.
            1 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                requestToSend = savedRequest
                cloudObjectToCall = savedCloudObject
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    STEP_CALL
                } catch (t: Throwable) {
                    failure = t
                    STEP_FAILURE
                }
            }
            // Resumed after CloudRequests.execute: result is the call's value and becomes
            // callResult; the cloud object and request are not restored because the call step is
            // over.
            2 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    callResult = result
                    STEP_CHECK_RESPONSE
                } catch (t: Throwable) {
                    failure = t
                    STEP_FAILURE
                }
            }
            // Resumed after a reply job: the work is done and cr.c0_2.a is returned, unless
            // i0.d_2.K throws an Exception, which is then reported through STEP_ERROR.
            3, 4, 5, 7 -> {
                step = try {
                    i0.d_2.K(result)
                    return cr.c0_2.a
                } catch (e: Exception) {
                    error = e
                    STEP_ERROR
                }
            }
            // Resumed after the wait: STEP_BACKOFF grows the wait and moves the count on.
            6 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    STEP_BACKOFF
                } catch (e: Exception) {
                    error = e
                    STEP_ERROR
                }
            }
            // Resumed after an error job: nothing is left to report.
            8, 9 -> {
                i0.d_2.K(result)
                return cr.c0_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Steps run in this loop until a return; a suspension also leaves through return, with
        // label set so the next entry picks up from the when above.
        while (true) {
            when (step) {
                STEP_ATTEMPT -> {
                    MessageLog.logCount("SelraRenObject.call current try count: ", tryCount, "message")
                    val target = cloudObject
                    step = try {
                        val gate = ConnectionGate.INSTANCE
                        // Every local that later steps need is saved before awaitReady, since a
                        // suspension drops the locals and label 1 reads them back.
                        savedScope = scope
                        savedCloudObject = target
                        savedRequest = request
                        savedDelayMillis = delayMillis
                        savedTryCount = tryCount
                        savedMaxTries = maxTries
                        label = 1
                        if (gate.awaitReady(this) === suspended) {
                            return suspended
                        }
                        // Not suspended: the call runs in this same pass.
                        cloudObjectToCall = target
                        requestToSend = request
                        STEP_CALL
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                // Builds the request from the cloud object's endpoint and the request; the two
                // saved fields are cleared because only the call's result is needed after this
                // suspension.
                STEP_CALL -> {
                    step = try {
                        val kind = CallKind.CALL
                        val callRequest = CallRequest(cloudObjectToCall!!.endpoint, requestToSend!!)
                        savedScope = scope
                        savedCloudObject = null
                        savedRequest = null
                        savedDelayMillis = delayMillis
                        savedTryCount = tryCount
                        savedMaxTries = maxTries
                        label = 2
                        // If the call suspends, its value comes back later as result under label
                        // 2.
                        callResult = CloudRequests.execute(kind, callRequest, this)
                        if (callResult === suspended) {
                            return suspended
                        }
                        STEP_CHECK_RESPONSE
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                // A value that is not a ys.p0_2 fails the cast and is handled as a failure.
                STEP_CHECK_RESPONSE -> {
                    step = try {
                        outcome = callResult as ys.p0_2?
                        STEP_HANDLE
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                // The throwable passes through i0.d_2.u so STEP_HANDLE can treat it like any other
                // outcome.
                STEP_FAILURE -> {
                    outcome = i0.d_2.u(failure)
                    step = STEP_HANDLE
                }
                // Runs after a wait. Example: a 570 at count 0 waited 75 ms; here the wait becomes
                // 112 and the count 1, and the next attempt starts.
                STEP_BACKOFF -> {
                    step = try {
                        val previousDelay = delayMillis.toDouble()
                        request.retryPolicy!!
                        delayMillis = (previousDelay * 1.5).toLong()
                        // Count below the limit: one more attempt.
                        if (tryCount != maxTries) {
                            tryCount += 1
                            STEP_ATTEMPT
                        } else {
                            return cr.c0_2.a
                        }
                    } catch (e: Exception) {
                        error = e
                        STEP_ERROR
                    }
                }
                // An outcome that is not a cr.n_2 is a reply or null; a cr.n_2 skips to the
                // failure report after this block.
                STEP_HANDLE -> {
                    if (outcome !is cr.n_2) {
                        try {
                            val response = (if (outcome is cr.n_2) null else outcome) as ys.p0_2?
                            if (response == null) {
                                // Null reply: MissingResponseJob with 16, under label 3.
                                val job = MissingResponseJob(16, null, resultCallback)
                                // The saved fields are cleared before each final job, so nothing
                                // is kept for a resumption that only returns.
                                savedScope = null
                                savedCloudObject = null
                                savedRequest = null
                                label = 3
                                if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                    return suspended
                                }
                                return cr.c0_2.a
                            }
                            val raw: OkHttpResponse = response.a
                            // When raw.n0 is true the success job is built; otherwise the status
                            // in raw.d decides between retry and error.
                            if (raw.n0) {
                                val requestedType = request.responseType
                                // AggregateResult when request.responseType is null.
                                val type: Type = requestedType ?: AggregateResult::class.java
                                val body = response.b as ResponseBody?
                                val bodyText = body?.r()
                                // resultHandler must be an AggregateResultHandler; the job gets
                                // the reply, the type and the body text, and label 4 marks it.
                                val job = ResponseParseJob(
                                    resultHandler as AggregateResultHandler, response, type, bodyText, null, 22
                                )
                                savedScope = null
                                savedCloudObject = null
                                savedRequest = null
                                label = 4
                                if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                    return suspended
                                }
                                return cr.c0_2.a
                            }
                            // Status 570 stays in the loop unless this is the last try.
                            if (raw.d == 570) {
                                request.retryPolicy!!
                                // Compared with the literal 3, the same value maxTries holds.
                                if (tryCount == 3) {
                                    val message = "SelraRenObject.call reached max retry count = " + tryCount +
                                            " and return exception"
                                    CloudLog.log(message)
                                    // Fourth 570: AggregateErrorResponseJob with 0, under label 5.
                                    val job = AggregateErrorResponseJob(resultCallback, response, null, 0)
                                    savedScope = null
                                    savedCloudObject = null
                                    savedRequest = null
                                    label = 5
                                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                        return suspended
                                    }
                                    return cr.c0_2.a
                                }
                                val message = "SelraRenObject.call delay(" + delayMillis +
                                        " millisecond) for attempt new request"
                                CloudLog.log(message)
                                // Saves the loop state before bs.f0_2.k is called with the wait
                                // value, so label 6 can resume into STEP_BACKOFF.
                                savedScope = scope
                                savedCloudObject = null
                                savedRequest = null
                                savedDelayMillis = delayMillis
                                savedTryCount = tryCount
                                savedMaxTries = maxTries
                                label = 6
                                if (bs.f0_2.k(delayMillis, this) === suspended) {
                                    return suspended
                                }
                                // Not suspended: the backoff step runs now.
                                step = STEP_BACKOFF
                                continue
                            }
                            // Any other failing status: AggregateErrorResponseJob with 1, under
                            // label 7.
                            val job = AggregateErrorResponseJob(resultCallback, response, null, 1)
                            savedScope = null
                            savedCloudObject = null
                            savedRequest = null
                            label = 7
                            if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                return suspended
                            }
                            return cr.c0_2.a
                        } catch (e: Exception) {
                            error = e
                            step = STEP_ERROR
                            continue
                        }
                    }
                    // Failure outcome: cr.o_2.a(outcome) gives the throwable, whose message is
                    // logged and sent in ErrorCallbackJob with 3, under label 9.
                    val exception = cr.o_2.a(outcome)
                    MessageLog.logDetail("SelraRenObject.call exception: ", exception?.message, "message")
                    val job = ErrorCallbackJob(resultCallback, exception, null, 3)
                    savedScope = null
                    savedCloudObject = null
                    savedRequest = null
                    label = 9
                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                        return suspended
                    }
                    return cr.c0_2.a
                }
                // Handling error: ErrorCallbackJob with 2, under label 8.
                STEP_ERROR -> {
                    MessageLog.logDetail("SelraRenObject.call exception: ", error.message, "message")
                    val job = ErrorCallbackJob(resultCallback, error, null, 2)
                    savedScope = null
                    savedCloudObject = null
                    savedRequest = null
                    label = 8
                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                        return suspended
                    }
                    return cr.c0_2.a
                }
            }
        }
    }

    /**
     * Calls the cloud object and hands the response to the animated text callback.
     * A response code of 570 is retried with a growing delay until the retry limit is reached.
     */
    private fun invokeAnimatedTextCall(result: Any?): Any? {
        // Same state machine as invokeAggregateResultCall for the animated-text call: callback and
        // resultHandler must both be AnimatedTextCallback, AnimatedText is the fallback type, and
        // failing replies use AnimatedTextErrorResponseJob.
        val textCallback = callback as AnimatedTextCallback
        val suspended = hr.a_2.COROUTINE_SUSPENDED
        var scope: bs.c0_2? = null
        var maxTries = 0
        var tryCount = 0
        var delayMillis = 0L
        var cloudObjectToCall: CloudObject? = null
        var requestToSend: CallRequest? = null
        var callResult: Any? = null
        var outcome: Any? = null
        lateinit var failure: Throwable
        lateinit var error: Exception
        var step: Int
        // Same label meanings as in invokeAggregateResultCall: 1 gate, 2 call, 6 wait, 3, 4, 5 and
        // 7 reply jobs, 8 and 9 error jobs.
        when (label) {
            // Fresh start with wait 75, limit 3, count 0.
            0 -> {
                i0.d_2.K(result)
                scope = savedScope as bs.c0_2?
                request.retryPolicy!!
                request.retryPolicy!!
                request.retryPolicy!!
                delayMillis = (50L * 1.5).toLong()
                maxTries = 3
                tryCount = 0
                step = STEP_ATTEMPT
            }
            // Back from the gate: restores the loop state and the call inputs.
            1 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                requestToSend = savedRequest
                cloudObjectToCall = savedCloudObject
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    STEP_CALL
                } catch (t: Throwable) {
                    failure = t
                    STEP_FAILURE
                }
            }
            // Back from the call: its value arrives as result.
            2 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    callResult = result
                    STEP_CHECK_RESPONSE
                } catch (t: Throwable) {
                    failure = t
                    STEP_FAILURE
                }
            }
            // Back from a reply job: returns.
            3, 4, 5, 7 -> {
                step = try {
                    i0.d_2.K(result)
                    return cr.c0_2.a
                } catch (e: Exception) {
                    error = e
                    STEP_ERROR
                }
            }
            // Back from the wait: grows it and moves on.
            6 -> {
                maxTries = savedMaxTries
                tryCount = savedTryCount
                delayMillis = savedDelayMillis
                scope = savedScope as bs.c0_2?
                step = try {
                    i0.d_2.K(result)
                    STEP_BACKOFF
                } catch (e: Exception) {
                    error = e
                    STEP_ERROR
                }
            }
            // Back from an error job: returns.
            8, 9 -> {
                i0.d_2.K(result)
                return cr.c0_2.a
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            when (step) {
                STEP_ATTEMPT -> {
                    MessageLog.logCount("SelraRenObject.call current try count: ", tryCount, "message")
                    // Here the cloud object is stored in cloudObjectToCall before the gate wait
                    // and saved from it, so it is set on both the direct and the resumed path.
                    cloudObjectToCall = cloudObject
                    step = try {
                        val gate = ConnectionGate.INSTANCE
                        savedScope = scope
                        savedCloudObject = cloudObjectToCall
                        savedRequest = request
                        savedDelayMillis = delayMillis
                        savedTryCount = tryCount
                        savedMaxTries = maxTries
                        // label 1 is set before the call that may suspend.
                        label = 1
                        if (gate.awaitReady(this) === suspended) {
                            return suspended
                        }
                        // No suspension: takes the request and calls now.
                        requestToSend = request
                        STEP_CALL
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                STEP_CALL -> {
                    step = try {
                        val kind = CallKind.CALL
                        val callRequest = CallRequest(cloudObjectToCall!!.endpoint, requestToSend!!)
                        savedScope = scope
                        savedCloudObject = null
                        savedRequest = null
                        savedDelayMillis = delayMillis
                        savedTryCount = tryCount
                        savedMaxTries = maxTries
                        label = 2
                        // Label 2 picks up the result if the call suspends.
                        callResult = CloudRequests.execute(kind, callRequest, this)
                        if (callResult === suspended) {
                            return suspended
                        }
                        STEP_CHECK_RESPONSE
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                // A failed cast counts as a failed call.
                STEP_CHECK_RESPONSE -> {
                    step = try {
                        outcome = callResult as ys.p0_2?
                        STEP_HANDLE
                    } catch (t: Throwable) {
                        failure = t
                        STEP_FAILURE
                    }
                }
                // Wraps the throwable for STEP_HANDLE.
                STEP_FAILURE -> {
                    outcome = i0.d_2.u(failure)
                    step = STEP_HANDLE
                }
                // The wait grows 75 -> 112 -> 168 across passes.
                STEP_BACKOFF -> {
                    step = try {
                        val previousDelay = delayMillis.toDouble()
                        request.retryPolicy!!
                        delayMillis = (previousDelay * 1.5).toLong()
                        // Below the limit: next attempt.
                        if (tryCount != maxTries) {
                            tryCount += 1
                            STEP_ATTEMPT
                        } else {
                            return cr.c0_2.a
                        }
                    } catch (e: Exception) {
                        error = e
                        STEP_ERROR
                    }
                }
                // Sorts the outcome as in the aggregate loop.
                STEP_HANDLE -> {
                    if (outcome !is cr.n_2) {
                        try {
                            val response = (if (outcome is cr.n_2) null else outcome) as ys.p0_2?
                            if (response == null) {
                                // Missing reply: MissingResponseJob with 17.
                                val job = MissingResponseJob(17, null, textCallback)
                                savedScope = null
                                savedCloudObject = null
                                savedRequest = null
                                label = 3
                                if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                    return suspended
                                }
                                return cr.c0_2.a
                            }
                            val raw: OkHttpResponse = response.a
                            if (raw.n0) {
                                val requestedType = request.responseType
                                // AnimatedText when no responseType is set.
                                val type: Type = requestedType ?: AnimatedText::class.java
                                val body = response.b as ResponseBody?
                                val bodyText = body?.r()
                                // resultHandler is cast to AnimatedTextCallback for the success
                                // job, with 23.
                                val job = ResponseParseJob(
                                    resultHandler as AnimatedTextCallback, response, type, bodyText, null, 23
                                )
                                savedScope = null
                                savedCloudObject = null
                                savedRequest = null
                                label = 4
                                if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                    return suspended
                                }
                                return cr.c0_2.a
                            }
                            // 570 handling, the same as in the aggregate loop.
                            if (raw.d == 570) {
                                request.retryPolicy!!
                                if (tryCount == 3) {
                                    val message = "SelraRenObject.call reached max retry count = " + tryCount +
                                            " and return exception"
                                    CloudLog.log(message)
                                    // Fourth 570: AnimatedTextErrorResponseJob with 0.
                                    val job = AnimatedTextErrorResponseJob(textCallback, response, null, 0)
                                    savedScope = null
                                    savedCloudObject = null
                                    savedRequest = null
                                    label = 5
                                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                        return suspended
                                    }
                                    return cr.c0_2.a
                                }
                                val message = "SelraRenObject.call delay(" + delayMillis +
                                        " millisecond) for attempt new request"
                                CloudLog.log(message)
                                // State is saved before the wait so label 6 can resume.
                                savedScope = scope
                                savedCloudObject = null
                                savedRequest = null
                                savedDelayMillis = delayMillis
                                savedTryCount = tryCount
                                savedMaxTries = maxTries
                                label = 6
                                if (bs.f0_2.k(delayMillis, this) === suspended) {
                                    return suspended
                                }
                                step = STEP_BACKOFF
                                continue
                            }
                            // Other failing status: error job with 1.
                            val job = AnimatedTextErrorResponseJob(textCallback, response, null, 1)
                            savedScope = null
                            savedCloudObject = null
                            savedRequest = null
                            label = 7
                            if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                                return suspended
                            }
                            return cr.c0_2.a
                        } catch (e: Exception) {
                            error = e
                            step = STEP_ERROR
                            continue
                        }
                    }
                    // Failure outcome reported with 5.
                    val exception = cr.o_2.a(outcome)
                    MessageLog.logDetail("SelraRenObject.call exception: ", exception?.message, "message")
                    val job = ErrorCallbackJob(textCallback, exception, null, 5)
                    savedScope = null
                    savedCloudObject = null
                    savedRequest = null
                    label = 9
                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                        return suspended
                    }
                    return cr.c0_2.a
                }
                // Handling error reported with 4.
                STEP_ERROR -> {
                    MessageLog.logDetail("SelraRenObject.call exception: ", error.message, "message")
                    val job = ErrorCallbackJob(textCallback, error, null, 4)
                    savedScope = null
                    savedCloudObject = null
                    savedRequest = null
                    label = 8
                    if (bs.f0_2.H(gs.o_2.a, job, this) === suspended) {
                        return suspended
                    }
                    return cr.c0_2.a
                }
            }
        }
    }

// Retries a cloud call with a growing delay while the server answers with status 570,
// until the attempt limit is reached. Results and errors are handed over on the main thread.
    // From a second copy of the class: class CloudCallRetry( private val request: CallRequest, private val client: CloudClient, private val responseHandler: CloudApi, private val completionHandler: CloudCallCallback ) {
    private suspend fun retryBrands() {
        // The retry policy has to be present; the backoff values themselves are fixed.
        request.retryPolicy!!
        // Four sends at most, try counts 0..3.
        val maxAttempts = 3
        // First wait 75 ms.
        var delayTime = (50L * 1.5).toLong()
        for (attempts in 0..maxAttempts) {
            AppLogger.logVerbose("SelraRenObject.call current try count: $attempts")
            val callResult = runCatching {
                // CloudSession.prepare runs before each send; CloudManager.call receives
                // client.requestData with the request.
                CloudSession.prepare()
                CloudManager.call(CallKind.CALL, CallRequest(client.requestData, request))
            }
            if (callResult.isFailure) {
                val error = callResult.exceptionOrNull()
                AppLogger.logVerbose("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) {
                    // completionHandler has a separate method for each outcome: onError for
                    // throws, onEmptyResponse, onRetryLimitReached and onFailedResponse.
                    completionHandler.onError(error)
                }
                return
            }
            try {
                val result = callResult.getOrNull()
                // No result: onEmptyResponse, no retry.
                if (result == null) {
                    withContext(Dispatchers.Main) {
                        completionHandler.onEmptyResponse()
                    }
                    return
                }

                // httpResponse is tested for a 2xx code.
                if (result.httpResponse.isSuccessful) {
                    // Brands is used when request.responseType is null.
                    val className: Type = request.responseType ?: Brands::class.java
                    // responseBody is read once into JSON text.
                    val json = result.responseBody?.string()
                    withContext(Dispatchers.Main) {
                        // responseHandler.toObject gets the result, the type and the text on the
                        // main dispatcher.
                        responseHandler.toObject(
                            result = result,
                            className = className,
                            json = json
                        )
                    }
                    return
                }

                // Status 570 asks for another attempt after a delay
                if (result.httpResponse.code == 570) {
                    request.retryPolicy!!
                    // Fourth 570: onRetryLimitReached.
                    if (attempts == maxAttempts) {
                        AppLogger.logVerbose("SelraRenObject.call reached max retry count = $attempts and return exception")
                        withContext(Dispatchers.Main) {
                            completionHandler.onRetryLimitReached(result)
                        }
                        return
                    }

                    AppLogger.logVerbose("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                    // Waits 75, 112, 168 ms.
                    delay(delayTime)
                    request.retryPolicy!!
                    delayTime = (delayTime * 1.5).toLong()
                    // Back to the top with the next count from the for loop.
                    continue
                }

                withContext(Dispatchers.Main) {
                    // Every other failing status ends with onFailedResponse.
                    completionHandler.onFailedResponse(result)
                }
                return
            } catch (e: Exception) {
                AppLogger.logVerbose("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    // Exceptions while handling go to onError.
                    completionHandler.onError(e)
                }
                return
            }
        }
    }

    /**
     * Same loop as retryBrands with CategoryTree as the fallback type.
     */
    private suspend fun retryCategoryTree() {
        // The retry policy has to be present; the backoff values themselves are fixed.
        request.retryPolicy!!
        val maxAttempts = 3
        // First wait 75 ms.
        var delayTime = (50L * 1.5).toLong()
        for (attempts in 0..maxAttempts) {
            AppLogger.logVerbose("SelraRenObject.call current try count: $attempts")
            val callResult = runCatching {
                // Prepares and sends on each pass.
                CloudSession.prepare()
                CloudManager.call(CallKind.CALL, CallRequest(client.requestData, request))
            }
            if (callResult.isFailure) {
                val error = callResult.exceptionOrNull()
                AppLogger.logVerbose("SelraRenObject.call exception: ${error?.message}")
                withContext(Dispatchers.Main) {
                    completionHandler.onError(error)
                }
                return
            }
            try {
                val result = callResult.getOrNull()
                if (result == null) {
                    // No result: onEmptyResponse.
                    withContext(Dispatchers.Main) {
                        completionHandler.onEmptyResponse()
                    }
                    return
                }

                if (result.httpResponse.isSuccessful) {
                    // CategoryTree when no responseType is set.
                    val className: Type = request.responseType ?: CategoryTree::class.java
                    val json = result.responseBody?.string()
                    withContext(Dispatchers.Main) {
                        responseHandler.toObject(
                            result = result,
                            className = className,
                            json = json
                        )
                    }
                    return
                }

                // Status 570 asks for another attempt after a delay
                if (result.httpResponse.code == 570) {
                    request.retryPolicy!!
                    // Fourth 570: onRetryLimitReached.
                    if (attempts == maxAttempts) {
                        AppLogger.logVerbose("SelraRenObject.call reached max retry count = $attempts and return exception")
                        withContext(Dispatchers.Main) {
                            completionHandler.onRetryLimitReached(result)
                        }
                        return
                    }

                    AppLogger.logVerbose("SelraRenObject.call delay($delayTime millisecond) for attempt new request")
                    // Waits before the next send.
                    delay(delayTime)
                    request.retryPolicy!!
                    delayTime = (delayTime * 1.5).toLong()
                    continue
                }

                withContext(Dispatchers.Main) {
                    // Other failing status: onFailedResponse.
                    completionHandler.onFailedResponse(result)
                }
                return
            } catch (e: Exception) {
                AppLogger.logVerbose("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    completionHandler.onError(e)
                }
                return
            }
        }
    }

// Runs a cloud call and retries it with a growing delay while the server answers with code 570.
// Results and errors are handed to the callbacks on the main dispatcher.
    // From a second copy of the class: internal class CloudCallRetry( val request: CallRequest, val client: CloudClient, val callBack: (Int?, String?) -> Unit, val responseHandler: (HttpResult, Type, String?) -> Unit ) {
    private suspend fun callSuggestions() {
        // The retry policy must be set
        request.retryPolicy!!
        // Try counts 0..3: four sends at most.
        val maxRetry = 3
        var i = 0
        // The first wait is set directly to 75 ms, the same as 50 * 1.5 in the other loops. This
        // local named delay does not hide the delay function: delay(delay) still calls the
        // function with this value.
        var delay = 75L
        // Repeats only after a 570 below the limit.
        while (true) {
            printLog("SelraRenObject.call current try count: $i")
            val result = runCatching {
                // RioSession.awaitReady runs before each send; the result is cast to HttpResult?.
                RioSession.awaitReady()
                executeCall(CallKind.CALL, CallRequest(client.settings, request)) as HttpResult?
            }
            if (result.isFailure) {
                val exceptionOrNull = result.exceptionOrNull()
                printLog("SelraRenObject.call exception: ${exceptionOrNull?.message}")

                withContext(Dispatchers.Main) {
                    // callBack takes a code and a message: a throw gives a null code and the
                    // exception's message.
                    callBack(null, exceptionOrNull?.message)
                }
                return
            }
            try {
                val response = result.getOrNull()

                if (response == null) {
                    withContext(Dispatchers.Main) {
                        // No reply: both arguments null.
                        callBack(null, null)
                    }
                    return
                }

                // in success, hand over the response body and the expected type
                else if (response.raw.isSuccessful) {
                    // resultType, not responseType, chooses the type here; Suggestions otherwise.
                    val type = request.resultType ?: Suggestions::class.java
                    // The body is read once into text.
                    val body = (response.body as ResponseBody?)?.string()

                    withContext(Dispatchers.Main) {
                        responseHandler(response, type, body)
                    }
                    return
                } else {
                    // stop retrying if error code is not equal to 570
                    if (response.raw.code != 570) {
                        withContext(Dispatchers.Main) {
                            // Failing status: the HTTP code and its message.
                            callBack(response.raw.code, response.raw.message)
                        }

                        // stop retrying
                        return
                    }

                    request.retryPolicy!!
                    // Fourth 570: reported with the same code and message arguments as any other
                    // failing status.
                    if (i == maxRetry) {
                        printLog("SelraRenObject.call reached max retry count = $i and return exception")

                        withContext(Dispatchers.Main) {
                            callBack(response.raw.code, response.raw.message)
                        }

                        // reached retrying limit
                        return
                    }
                    printLog("SelraRenObject.call delay($delay millisecond) for attempt new request")
                    // Waits 75, 112, 168 ms.
                    delay(delay)
                    // Grows by 1.5 and truncates.
                    delay = (delay * 1.5).toLong()
                    // Next count, then the loop repeats.
                    i++
                }
            } catch (e: Exception) {
                printLog("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    // Handling exception: null code and the exception's message.
                    callBack(null, e.message)
                }
                return
            }
        }
    }

    /**
     * Same loop as callSuggestions with SearchResult as the fallback type.
     */
    private suspend fun callSearch() {
        // The retry policy must be set
        request.retryPolicy!!
        val maxRetry = 3
        var i = 0
        // First wait 75 ms.
        var delay = 75L

        while (true) {
            printLog("SelraRenObject.call current try count: " + i.toString())
            val result = runCatching {
                // Awaits RioSession and sends again on each pass.
                RioSession.awaitReady()
                executeCall(CallKind.CALL, CallRequest(client.settings, request)) as HttpResult?
            }
            if (result.isFailure) {
                val exceptionOrNull = result.exceptionOrNull()
                printLog("SelraRenObject.call exception: ${exceptionOrNull?.message}")

                withContext(Dispatchers.Main) {
                    // Throw: null code and the message.
                    callBack(null, exceptionOrNull?.message)
                }
                return
            }
            try {
                val response = result.getOrNull()
                if (response == null) {
                    withContext(Dispatchers.Main) {
                        // No reply: null, null.
                        callBack(null, null)
                    }
                    return
                } else {
                    if (response.raw.isSuccessful) {
                        // resultType or SearchResult.
                        val type = request.resultType ?: SearchResult::class.java
                        val body = (response.body as ResponseBody?)?.string()

                        withContext(Dispatchers.Main) {
                            responseHandler(response, type, body)
                        }
                        return
                    } else {
                        //stop retrying if error code is not equal to 570
                        if (response.raw.code != 570) {
                            withContext(Dispatchers.Main) {
                                // Non-570 failure: code and message.
                                callBack(response.raw.code, response.raw.message)
                            }
                            return
                        } else {
                            request.retryPolicy!!
                            // The fourth 570 ends the loop.
                            if (i == maxRetry)
                            {
                                printLog("SelraRenObject.call reached max retry count = $i and return exception")
                                withContext(Dispatchers.Main) {
                                    callBack(response.raw.code, response.raw.message)
                                }
                                return
                            } else {
                                printLog("SelraRenObject.call delay($delay millisecond) for attempt new request")
                                // Waits before the next send.
                                delay(delay)
                                //Delay increment 1.5 time each time
                                delay = (delay * 1.5).toLong()
                                // Next count.
                                i++
                                continue
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                printLog("SelraRenObject.call exception: ${e.message}")
                withContext(Dispatchers.Main) {
                    // Exceptions: null code and the message.
                    callBack(null, e.message)
                }
                return
            }
        }
    }

/**
 * Runs a cloud call and retries only on status 570. Every outcome goes to a callback on
 * Dispatchers.Main instead of being returned.
 */
    // From a second copy of the class: class CloudCallRetry( val request: CallRequest, val client: CloudClient, val owner: c_2, val responseHandler: c_2 ) {

    private suspend fun callStoreListWithRetry(): Any? {
        // owner must be an ApiCallback and receives every error block; responseHandler is cast to
        // CloudApi only for a 2xx reply. Each outcome breaks out of the loop and the function
        // returns Unit.
        val ownerCallback = owner as ApiCallback
        // The retry settings require the request's retry policy
        request.retryPolicy!!
        var delayMillis = 50L  // initial delay in milliseconds
        val multiplier = 1.5  // factor by which the delay grows after each attempt
        // The first wait is 50 * 1.5 = 75 ms.
        delayMillis = (delayMillis * multiplier).toLong()
        val maxAttempts = 3  // maximum number of retries
        var attemptCount = 0  // number of attempts so far
        // Repeats only after a 570 below the limit; other outcomes break.
        while (true) {
            AppScreens.d("SelraRenObject.call current try count: $attemptCount")

            val result = runCatching {
                // DelayProvider.await runs before each send; the reply is cast to p0_2?, and a
                // failed cast is caught.
                DelayProvider.await()
                SelraRenManager.execute(
                    CallKind.CALL,
                    CallRequest(client.endpoint, request)
                ) as p0_2?
            }
            // Check if exception was returned
            if (result.isFailure) {
                val e = result.exceptionOrNull()
                AppScreens.d("SelraRenObject.call exception: ${e?.message}")
                // Throws are reported through ErrorHandlerFactory with 19.
                withContext(Dispatchers.Main, ErrorHandlerFactory(ownerCallback, e, null, 19))
                break
            }
            try {
                val response = result.getOrNull()
                if (response == null) {
                    // No reply: ErrorResponseFactory with 24.
                    withContext(
                        Dispatchers.Main,
                        ErrorResponseFactory(
                            24, null,
                            ownerCallback
                        )
                    )
                    break
                }
                // When response.a.n0 is true the success block runs; otherwise response.a.d is
                // compared with 570.
                if (response.a.n0) {
                    // StoreList unless the request names a type.
                    val jsonParser = (request.responseType as Type?)
                        ?: StoreList::class.java
                    val body = response.b as ResponseBody?
                    val rawResponse = body?.string()
                    // ResponseParser gets the reply, the type and the text, with 0.
                    withContext(
                        Dispatchers.Main,
                        ResponseParser(
                            responseHandler as CloudApi,
                            response,
                            jsonParser,
                            rawResponse,
                            null, 0
                        )
                    )
                    break
                } else if (response.a.d != 570) {
                    // Any status other than 570 is not retried
                    withContext(
                        Dispatchers.Main,
                        ErrorCallbackJob(
                            ownerCallback,
                            response,
                            null, 1
                        )
                    )
                    break
                }
                request.retryPolicy!!
                // Check if we've reached max attempts
                if (attemptCount == maxAttempts) { // We've exhausted our retries
                    AppScreens.d(
                        "SelraRenObject.call reached max retry count = " +
                                "$attemptCount and return exception"
                    )
                    // Fourth 570 gives ErrorCallbackJob with 0; other failing codes get 1.
                    withContext(
                        Dispatchers.Main,
                        ErrorCallbackJob(ownerCallback, response, null, 0)
                    )
                    break
                }
                // Wait before the next attempt
                AppScreens.d("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                // Waits 75, 112, 168 ms.
                delay(delayMillis)

                request.retryPolicy!!
                delayMillis = (delayMillis * multiplier).toLong()  // grow the delay for the next attempt

                attemptCount++  // increase attempt count on next cycle
            } catch (e: Exception) {
                AppScreens.d("SelraRenObject.call exception: ${e.message}")
                // Handling exceptions: ErrorHandlerFactory with 18.
                withContext(Dispatchers.Main, ErrorHandlerFactory(ownerCallback, e, null, 18))
                break
            }
        }
        // Reached after any break.
        return Unit
    }

    /**
     * Same loop as callStoreListWithRetry for addresses: the fallback type is Addresses,
     * responseHandler is cast to ApiCallback, and failing replies go through ErrorResultJob.
     */
    private suspend fun callAddressesWithRetry(): Any? {
        val ownerCallback = owner as ApiCallback
        // The retry settings require the request's retry policy
        request.retryPolicy!!
        var delayMillis = 50L  // initial delay in milliseconds
        val multiplier = 1.5  // factor by which the delay grows after each attempt
        // First wait 75 ms.
        delayMillis = (delayMillis * multiplier).toLong()
        val maxAttempts = 3  // maximum number of retries
        var attemptCount = 0  // number of attempts so far
        while (true) {
            AppScreens.d("SelraRenObject.call current try count: $attemptCount")

            val result = runCatching {
                // Awaits DelayProvider before each send.
                DelayProvider.await()
                SelraRenManager.execute(
                    CallKind.CALL,
                    CallRequest(client.endpoint, request)
                ) as p0_2?
            }
            // Check if exception was returned
            if (result.isFailure) {
                val e = result.exceptionOrNull()
                AppScreens.d("SelraRenObject.call exception: ${e?.message}")
                // Throws: ErrorHandlerFactory with 21.
                withContext(
                    Dispatchers.Main,
                    ErrorHandlerFactory(
                        ownerCallback,
                        e, null, 21
                    )
                )
                break
            }
            try {
                val response = result.getOrNull()
                if (response == null) {
                    // No reply: ErrorResponseFactory with 25.
                    withContext(
                        Dispatchers.Main,
                        ErrorResponseFactory(
                            25, null,
                            ownerCallback
                        )
                    )
                    break
                }
                // Success test on response.a.n0.
                if (response.a.n0) {
                    val jsonParser = (request.responseType as Type?)
                        ?: Addresses::class.java
                    val body = response.b as ResponseBody?
                    val rawResponse = body?.string()
                    // Success block with 1.
                    withContext(
                        Dispatchers.Main,
                        ResponseParser(
                            responseHandler as ApiCallback,
                            response,
                            jsonParser,
                            rawResponse,
                            null, 1
                        )
                    )
                    break
                } else if (response.a.d != 570) {
                    // Any status other than 570 is not retried
                    withContext(
                        Dispatchers.Main,
                        ErrorResultJob(
                            ownerCallback,
                            response,
                            null, 1
                        )
                    )
                    break
                }
                request.retryPolicy!!
                // Check if we've reached max attempts
                if (attemptCount == maxAttempts) { // We've exhausted our retries
                    AppScreens.d(
                        "SelraRenObject.call reached max retry count = " +
                                "$attemptCount and return exception"
                    )
                    // Fourth 570: ErrorResultJob with 0.
                    withContext(
                        Dispatchers.Main,
                        ErrorResultJob(ownerCallback, response, null, 0)
                    )
                    break
                }
                // Wait before the next attempt
                AppScreens.d("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                // Waits before the next send.
                delay(delayMillis)

                request.retryPolicy!!
                delayMillis = (delayMillis * multiplier).toLong()  // grow the delay for the next attempt

                attemptCount++  // increase attempt count on next cycle
            } catch (e: Exception) {
                AppScreens.d("SelraRenObject.call exception: ${e.message}")
                // Handling exceptions: ErrorHandlerFactory with 20.
                withContext(Dispatchers.Main, ErrorHandlerFactory(ownerCallback, e, null, 20))
                break
            }
        }
        // Returns Unit after any break.
        return Unit
    }

    // From a second copy of the class: class CloudCallRetry : i_2, e_2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Casts p1 to c0_2 and p2 to d_2, makes a new instance with create and runs
        // invokeSuspend(Unit) on it, so this instance's fields stay untouched. A mismatched
        // argument type throws ClassCastException.
        val p1 = p1 as c0_2
        val p2 = p2 as d_2
        return (create(p1, p2) as CloudCallRetry).invokeSuspend(Unit)
    }

    /**
     * The value passed to create, stored on the new instance.
     */
    @JvmField
    var result: Any? = null

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val variant: Int

    /**
     * Request copied into every new instance.
     */
    @JvmField
    val request: CallRequest

    /**
     * a_2 value passed unchanged to each copy.
     */
    @JvmField
    val context: a_2

    /**
     * First handler; create casts it to the type its variant expects.
     */
    @JvmField
    val first: c_2

    /**
     * Second handler, cast the same way.
     */
    @JvmField
    val second: c_2

    /**
     * Makes a new instance with the same request and context, this instance's handlers cast for
     * the variant, the completion and a variant number; value becomes the copy's result. Example:
     * variant 10 casts first to ErrorCallback and second to FlaggedResponseHandler, and a handler
     * of another type throws ClassCastException before any copy exists.
     */
    override fun create(value: Any?, completion: d_2): d_2 {
        val result = when (this.variant) {
            // Variants 0, 3 and 11 expect CloudApi for both handlers.
            0 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudApi
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 0)
                copy.result = value
                copy
            }
            // Variants 1, 2, 8, 9, 15, 16, 24 and 26 expect a CloudCallDelegate first and a
            // CloudApi second.
            1 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 1)
                copy.result = value
                copy
            }
            2 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 2)
                copy.result = value
                copy
            }
            3 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudApi
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 3)
                copy.result = value
                copy
            }
            // Variants 4, 5, 19, 21, 22, 23 and 27 expect ApiCallback for both handlers.
            4 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 4)
                copy.result = value
                copy
            }
            5 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 5)
                copy.result = value
                copy
            }
            // Variants 6 and 14 expect SearchFiltersKt first.
            6 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as SearchFiltersKt
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 6)
                copy.result = value
                copy
            }
            // Variant 7 expects a LambdaDispatcher first.
            7 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as LambdaDispatcher
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 7)
                copy.result = value
                copy
            }
            8 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 8)
                copy.result = value
                copy
            }
            9 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 9)
                copy.result = value
                copy
            }
            // Variants 10 and 17 are the only ones whose second handler is a
            // FlaggedResponseHandler.
            10 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ErrorCallback
                val secondValue = this.second as FlaggedResponseHandler
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 10)
                copy.result = value
                copy
            }
            11 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudApi
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 11)
                copy.result = value
                copy
            }
            // Variants 12, 13, 18, 20 and 25 expect ApiCallback, then CloudApi.
            12 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 12)
                copy.result = value
                copy
            }
            13 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 13)
                copy.result = value
                copy
            }
            14 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as SearchFiltersKt
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 14)
                copy.result = value
                copy
            }
            15 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 15)
                copy.result = value
                copy
            }
            16 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 16)
                copy.result = value
                copy
            }
            17 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ErrorCallback
                val secondValue = this.second as FlaggedResponseHandler
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 17)
                copy.result = value
                copy
            }
            18 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 18)
                copy.result = value
                copy
            }
            19 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 19)
                copy.result = value
                copy
            }
            20 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 20)
                copy.result = value
                copy
            }
            21 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 21)
                copy.result = value
                copy
            }
            22 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 22)
                copy.result = value
                copy
            }
            23 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 23)
                copy.result = value
                copy
            }
            24 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 24)
                copy.result = value
                copy
            }
            25 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 25)
                copy.result = value
                copy
            }
            26 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 26)
                copy.result = value
                copy
            }
            27 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ApiCallback
                val secondValue = this.second as ApiCallback
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 27)
                copy.result = value
                copy
            }
            // Variant 28 expects an ErrorHandler first.
            28 -> {
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as ErrorHandler
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 28)
                copy.result = value
                copy
            }
            else -> {
                // Any other variant number, such as 29 or 40, builds a copy with variant 29, so
                // the copy's variant can differ from this one.
                val request: CallRequest = this.request
                val context: a_2 = this.context
                val firstValue = this.first as CloudCallDelegate
                val secondValue = this.second as CloudApi
                val copy = CloudCallRetry(request, context, firstValue, secondValue, completion, 29)
                copy.result = value
                copy
            }
        }
        // The result is the new instance; this one is left as it was.
        return result
    }

/**
 * Every path through the retry loops requires request.retryPolicy to be non-null. Callbacks always
 * run on Dispatchers.Main, and each loop invokes exactly one of them once.
 */
    // From a second copy of the class: class CloudCallRetry( val attemptLimit: Int, val request: CallRequest, val client: CloudClient, val owner: Any, val responseHandler: Any ) {

    // Each value of attemptLimit selects one of the suspend bodies held by this class.
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(result: Any?): Any? = when (attemptLimit) {
        // Variant 0 runs retryCloudApi with owner as the error callback; 1 to 28 run the numbered
        // bodies; any other value, negatives included, runs retryCloudCallDelegate.
        0 -> retryCloudApi(owner as (Any?) -> Unit)
        1 -> invokeVariant1(result)
        2 -> invokeVariant2(result)
        3 -> invokeVariant3(result)
        4 -> invokeVariant4(result)
        5 -> invokeVariant5(result)
        6 -> invokeVariant6(result)
        7 -> invokeVariant7(result)
        8 -> invokeVariant8(result)
        9 -> invokeVariant9(result)
        10 -> invokeVariant10(result)
        11 -> invokeVariant11(result)
        12 -> invokeVariant12(result)
        13 -> invokeVariant13(result)
        14 -> invokeVariant14(result)
        15 -> invokeVariant15(result)
        16 -> invokeVariant16(result)
        17 -> invokeVariant17(result)
        18 -> invokeVariant18(result)
        19 -> invokeVariant19(result)
        20 -> invokeVariant20(result)
        21 -> invokeVariant21(result)
        22 -> invokeVariant22(result)
        23 -> invokeVariant23(result)
        24 -> invokeVariant24(result)
        25 -> invokeVariant25(result)
        26 -> invokeVariant26(result)
        27 -> invokeVariant27(result)
        28 -> invokeVariant28(result)
        else -> retryCloudCallDelegate(owner as (Any?) -> Unit)
    }

    /**
     * Retries with the numbers in request.retryPolicy instead of fixed ones. api receives null,
     * the HttpResult, or a Throwable for every outcome that is not a success; a 2xx reply goes to
     * responseHandler, cast to a function of result, type and text, with ReasonCodes as the
     * fallback type.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun retryCloudApi(api: (Any?) -> Unit) {
        // First wait is initialDelayMillis * backoffMultiplier; with 50 and 1.5 it is 75 ms, as in
        // the fixed loops.
        var currentDelay = (request.retryPolicy!!.initialDelayMillis * request.retryPolicy!!.backoffMultiplier).toLong()

        // maxRetryCount is read once when the range is built: 3 gives counts 0..3 and four sends,
        // 0 gives one send and no retry, and a negative value gives an empty range, so nothing is
        // sent and no callback runs.
        for (currentAttempt in 0..request.retryPolicy!!.maxRetryCount) {
            ErrorReporter.log("SelraRenObject.call current try count: $currentAttempt")
            val callResult = runCatching {
                // DelayProvider.await runs before each send.
                DelayProvider.await()
                CloudCaller.call(CallType.CALL, CallRequest(client.endpoint, request)) as HttpResult<*>?
            }

            // A thrown error skips to the else branch below and is not retried.
            if (callResult.isSuccess) {
                try {
                    val attempt = callResult.getOrNull()
                    if (attempt == null) {
                        // No reply: api(null).
                        withContext(Dispatchers.Main) { api(null) }
                        return
                    }

                    val response = attempt.response
                    // 2xx check on the OkHttp response held in the result.
                    if (response.isSuccessful) {
                        val type: Type = request.responseType ?: ReasonCodes::class.java
                        val bodyText = (attempt.body as ResponseBody?)?.string()
                        val handler = responseHandler as (HttpResult<*>, Type, String?) -> Unit
                        withContext(Dispatchers.Main) { handler(attempt, type, bodyText) }
                        return
                    }

                    // A 570 on the last count calls api with the reply and stops; otherwise the
                    // wait runs and the for loop moves on.
                    if (response.code == RETRY_STATUS_CODE) {
                        if (currentAttempt == request.retryPolicy!!.maxRetryCount) {
                            ErrorReporter.log("SelraRenObject.call reached max retry count = $currentAttempt and return exception")
                            withContext(Dispatchers.Main) { api(attempt) }
                            return
                        }
                        ErrorReporter.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                        delay(currentDelay)
                        // Each new wait multiplies by backoffMultiplier as read from the policy at
                        // that moment.
                        currentDelay = (currentDelay * request.retryPolicy!!.backoffMultiplier).toLong()
                    } else {
                        // Every other failing status goes to api with the reply.
                        withContext(Dispatchers.Main) { api(attempt) }
                        return
                    }
                } catch (e: Exception) {
                    ErrorReporter.log("SelraRenObject.call exception: ${e.message}")
                    // Exceptions while handling are passed to api.
                    withContext(Dispatchers.Main) { api(e) }
                    return
                }
            } else {
                val exception = callResult.exceptionOrNull()
                ErrorReporter.log("SelraRenObject.call exception: ${exception?.message}")
                // The thrown error goes to api and the loop ends.
                withContext(Dispatchers.Main) { api(exception) }
                return
            }
        }
    }

    /**
     * Same loop as retryCloudApi with PointLogsResponse as the fallback type; it runs for variant
     * numbers outside 0 to 28.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun retryCloudCallDelegate(api: (Any?) -> Unit) {
        // Starting wait from the policy, e.g. 50 * 1.5 = 75.
        var currentDelay = (request.retryPolicy!!.initialDelayMillis * request.retryPolicy!!.backoffMultiplier).toLong()

        // Try counts 0 to maxRetryCount.
        for (currentAttempt in 0..request.retryPolicy!!.maxRetryCount) {
            ErrorReporter.log("SelraRenObject.call current try count: $currentAttempt")
            val callResult = runCatching {
                DelayProvider.await()
                CloudCaller.call(CallType.CALL, CallRequest(client.endpoint, request)) as HttpResult<*>?
            }

            if (callResult.isSuccess) {
                try {
                    val response = callResult.getOrNull()
                    if (response == null) {
                        // No reply: api(null).
                        withContext(Dispatchers.Main) { api(null) }
                        return
                    }

                    val okHttpResponse = response.response
                    if (okHttpResponse.isSuccessful) {
                        // PointLogsResponse when no responseType is set.
                        val responseType: Type = request.responseType ?: PointLogsResponse::class.java
                        val responseBodyText = (response.body as ResponseBody?)?.string()
                        val handler = responseHandler as (HttpResult<*>, Type, String?) -> Unit
                        withContext(Dispatchers.Main) { handler(response, responseType, responseBodyText) }
                        return
                    }

                    if (okHttpResponse.code == RETRY_STATUS_CODE) {
                        // Last count: the 570 reply is reported.
                        if (currentAttempt == request.retryPolicy!!.maxRetryCount) {
                            ErrorReporter.log("SelraRenObject.call reached max retry count = $currentAttempt and return exception")
                            withContext(Dispatchers.Main) { api(response) }
                            return
                        }
                        ErrorReporter.log("SelraRenObject.call delay($currentDelay millisecond) for attempt new request")
                        // Waits, then grows the wait.
                        delay(currentDelay)
                        currentDelay = (currentDelay * request.retryPolicy!!.backoffMultiplier).toLong()
                    } else {
                        // Other failing status goes to api.
                        withContext(Dispatchers.Main) { api(response) }
                        return
                    }
                } catch (e: Exception) {
                    ErrorReporter.log("SelraRenObject.call exception: ${e.message}")
                    withContext(Dispatchers.Main) { api(e) }
                    return
                }
            } else {
                val exception = callResult.exceptionOrNull()
                ErrorReporter.log("SelraRenObject.call exception: ${exception?.message}")
                // Thrown error goes to api.
                withContext(Dispatchers.Main) { api(exception) }
                return
            }
        }
    }

    private companion object {
        // HTTP status on which a call is retried with a growing delay.
        const val RETRY_STATUS_CODE = 570
    }

/**
 * Runs one cloud call and retries only on HTTP 570, waiting longer before each retry. Every
 * outcome is handed to a callback on the main dispatcher. On success, responseHandler must be a
 * CloudApi.
 */
    // From a second copy of the class: class CloudCallRetry( val request: CallRequest, val client: CloudClient, val owner: Any, val responseHandler: Any, ) {

    private suspend fun executeHomepage() {
        // owner must be a FailureLogger and receives every error block; a 2xx reply goes to
        // responseHandler cast to CloudApi with HomepageProducts as the fallback type.
        val listener = owner as FailureLogger
        var attempt = 0
        // the retry policy has to be set on the request
        request.retryPolicy!!
        // First wait 75 ms.
        var delayMillis = (50L * 1.5).toLong()

        // Repeats only after a 570 below the limit.
        while (true) {
            AppScreens.log("SelraRenObject.call current try count: $attempt")
            val result = runCatching {
                // DelayProvider.prepare runs before each send; the reply is cast to Response<*>?.
                DelayProvider.prepare()
                SelraRenManager.execute(CallKind.CALL, CallRequest(client.config, request)) as Response<*>?
            }

            // the call itself failed
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                AppScreens.log("SelraRenObject.call exception: ${error?.message}")
                // Throws: ErrorCallbackJob with 11.
                withContext(Dispatchers.Main, ErrorCallbackJob(listener, error, null, 11))
                return
            }

            try {
                val httpResult = result.getOrNull()
                if (httpResult == null) {
                    // No reply: NullBodyLambda with 20.
                    withContext(Dispatchers.Main, NullBodyLambda(20, null, listener))
                    return
                }
                val response = httpResult.raw()

                // status code 2xx
                if (response.isSuccessful) {
                    // HomepageProducts when responseType is null.
                    val bodyClass = (request.responseType as Type?) ?: HomepageProducts::class.java
                    val rawBody = (httpResult.body() as ResponseBody?)?.string()
                    // The success block gets the reply, the type and the text, with 26.
                    withContext(Dispatchers.Main, HeadersFetchContinuation(responseHandler as CloudApi, httpResult, bodyClass, rawBody, null, 26))
                    return
                }

                // only status 570 is retried
                if (response.code != 570) {
                    // Failing codes other than 570: BodyTextSuspendB with 1.
                    withContext(Dispatchers.Main, BodyTextSuspendB(listener, httpResult, null, 1))
                    return
                }

                // status 570
                if (attempt == 3) {
                    AppScreens.log("SelraRenObject.call reached max retry count = $attempt and return exception")
                    // Fourth 570: BodyTextSuspendB with 0.
                    withContext(Dispatchers.Main, BodyTextSuspendB(listener, httpResult, null, 0))
                    return
                }

                AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                // Waits 75, 112, 168 ms.
                delay(delayMillis)
                delayMillis = (delayMillis * 1.5).toLong()
                // last attempt reached
                if (attempt == 3) return
                // Next count.
                attempt += 1
            } catch (e: Exception) {
                AppScreens.log("SelraRenObject.call exception: ${e.message}")
                // Handling exceptions: ErrorCallbackJob with 10.
                withContext(Dispatchers.Main, ErrorCallbackJob(listener, e, null, 10))
                return
            }
        }
    }

    /**
     * Same loop as executeHomepage for barcode lookups: owner must be a CloudCallDelegate,
     * BarcodeProduct is the fallback type, and failing replies use BodyTextSuspendSecond.
     */
    private suspend fun executeBarcode() {
        val listener = owner as CloudCallDelegate
        var attempt = 0
        // the retry policy has to be set on the request
        request.retryPolicy!!
        // First wait 75 ms.
        var delayMillis = (50L * 1.5).toLong()

        while (true) {
            AppScreens.log("SelraRenObject.call current try count: $attempt")
            val result = runCatching {
                // Prepares and sends again on each pass.
                DelayProvider.prepare()
                SelraRenManager.execute(CallKind.CALL, CallRequest(client.config, request)) as Response<*>?
            }

            // the call itself failed
            if (result.isFailure) {
                val error = result.exceptionOrNull()
                AppScreens.log("SelraRenObject.call exception: ${error?.message}")
                // Throws: ErrorCallbackJob with 13.
                withContext(Dispatchers.Main, ErrorCallbackJob(listener, error, null, 13))
                return
            }

            try {
                val httpResult = result.getOrNull()
                if (httpResult == null) {
                    // No reply: NullBodyLambda with 21.
                    withContext(Dispatchers.Main, NullBodyLambda(21, null, listener))
                    return
                }
                val response = httpResult.raw()

                // status code 2xx
                if (response.isSuccessful) {
                    // BarcodeProduct when responseType is null.
                    val bodyClass = (request.responseType as Type?) ?: BarcodeProduct::class.java
                    val rawBody = (httpResult.body() as ResponseBody?)?.string()
                    // Success block with 27.
                    withContext(Dispatchers.Main, HeadersFetchContinuation(responseHandler as CloudApi, httpResult, bodyClass, rawBody, null, 27))
                    return
                }

                // only status 570 is retried
                if (response.code != 570) {
                    // Non-570 failure: BodyTextSuspendSecond with 1.
                    withContext(Dispatchers.Main, BodyTextSuspendSecond(listener, httpResult, null, 1))
                    return
                }

                // status 570
                if (attempt == 3) {
                    AppScreens.log("SelraRenObject.call reached max retry count = $attempt and return exception")
                    // Fourth 570: BodyTextSuspendSecond with 0.
                    withContext(Dispatchers.Main, BodyTextSuspendSecond(listener, httpResult, null, 0))
                    return
                }

                AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
                // Waits before the next send.
                delay(delayMillis)
                delayMillis = (delayMillis * 1.5).toLong()
                // last attempt reached
                if (attempt == 3) return
                // Next count.
                attempt += 1
            } catch (e: Exception) {
                AppScreens.log("SelraRenObject.call exception: ${e.message}")
                // Handling exceptions: ErrorCallbackJob with 12.
                withContext(Dispatchers.Main, ErrorCallbackJob(listener, e, null, 12))
                return
            }
        }
    }
}
