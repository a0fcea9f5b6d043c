package app.retry

import api.CloudApi
import app.rio.CallKind
import cloudcall.CloudSession
import com.selvovo.android.core.client.models.WishLists
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui.screens3.AppScreens
import model.CloudRequest
import okhttp3.ResponseBody
import remote.CloudClient
import retrofit2.Response

/**
 * Runs the cloud call for request and reports each outcome through one of the handlers on
 * Dispatchers.Main.
 */
class CloudCallRetry(
  private val request: CloudRequest,
  private val client: CloudClient,
  private val errorHandler: (Any?) -> Unit,
  private val responseHandler: (Response<ResponseBody>, Type, String?) -> Unit,
) {

  private suspend fun callSelraRenObject() {
    // The request must carry a retry policy.
    request.retryPolicy!!
    request.retryPolicy!!
    request.retryPolicy!!
    // Backoff starts at 75 ms and grows by 1.5 with truncation: 75, 112, 168 ms before attempts 1
    // to 3.
    var delayMillis = (50L * 1.5).toLong()
    // Four attempts at most; only a 570 reply is retried.
    for (attempt in 0..3) {
      AppScreens.log("SelraRenObject.call current try count: $attempt")
      // Failures while preparing the session or sending the call are reported at once, without
      // retry.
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
          // With no responseType set, the body is handed on as WishLists.
          val responseType = request.responseType ?: WishLists::class.java
          // Reading the body can throw; the catch below reports that through errorHandler.
          val responseBody = response.body()?.string()
          withContext(Dispatchers.Main) { responseHandler(response, responseType, responseBody) }
          return
        }
        if (response.raw().code != 570) {
          withContext(Dispatchers.Main) { errorHandler(response) }
          return
        }
        request.retryPolicy!!
        // The last attempt hands the 570 response itself to errorHandler.
        if (attempt == 3) {
          AppScreens.log("SelraRenObject.call reached max retry count = $attempt and return exception")
          withContext(Dispatchers.Main) { errorHandler(response) }
          return
        }
        AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
        delay(delayMillis)
        request.retryPolicy!!
        delayMillis = (delayMillis * 1.5).toLong()
      } catch (e: Exception) {
        AppScreens.log("SelraRenObject.call exception: ${e.message}")
        withContext(Dispatchers.Main) { errorHandler(e) }
        return
      }
    }
  }

  private suspend fun callSelraRenObjectWithLocalHandler() {
    // The request must carry a retry policy.
    request.retryPolicy!!
    request.retryPolicy!!
    request.retryPolicy!!
    // Same schedule as above: 75, 112, 168 ms.
    var delayMillis = (50L * 1.5).toLong()
    for (attempt in 0..3) {
      AppScreens.log("SelraRenObject.call current try count: $attempt")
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
        // Only 570 loops again; every other failed status falls through to errorHandler below.
        if (response.raw().code == 570) {
          request.retryPolicy!!
          if (attempt == 3) {
            AppScreens.log("SelraRenObject.call reached max retry count = $attempt and return exception")
            withContext(Dispatchers.Main) { errorHandler(response) }
            return
          }
          AppScreens.log("SelraRenObject.call delay($delayMillis millisecond) for attempt new request")
          delay(delayMillis)
          request.retryPolicy!!
          delayMillis = (delayMillis * 1.5).toLong()
          continue
        }
        withContext(Dispatchers.Main) { errorHandler(response) }
        return
      } catch (e: Exception) {
        AppScreens.log("SelraRenObject.call exception: ${e.message}")
        withContext(Dispatchers.Main) { errorHandler(e) }
        return
      }
    }
  }
}
