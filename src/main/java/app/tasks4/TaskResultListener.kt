/*
 * Resumes a continuation from either an HTTP call callback or a Play Services task completion.
 * Each path turns its outcome into a success or failure result, so the same holder can serve
 * whichever async source is used.
 */
package app.tasks4

import app.net.retrofit.Call2
import app.cloud.Callback
import app.cloud.ErrorResponse
import app.net.retrofit.HttpResult
import app.cloud.RequestInvocation
import app.ui.home.ContinuationHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskResultListener(
    @JvmField val continuation: ContinuationHolder<Any?>
) : OnCompleteListener<Any?>, Callback {

    override fun onResponse(call: Call2, response: HttpResult) {
        if (response.rawResponse.isSuccessful) {
            val body = response.body
            if (body == null) {
                // A successful response with no body becomes a KotlinNullPointerException that
                // names the service and method from the request's RequestInvocation tag. The !!
                // throws if that tag is absent.
                val invocation = call.request().tag(RequestInvocation::class)!!
                val service = invocation.service
                val method = invocation.method
                val exception = KotlinNullPointerException(
                    "Response from ${service.name}.${method.name} was null " +
                        "but response body type was declared as non-null"
                )
                continuation.resumeWith(Result.failure(exception))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            // Unsuccessful HTTP statuses fail with an ErrorResponse wrapping the whole response.
            continuation.resumeWith(Result.failure(ErrorResponse(response)))
        }
    }

    override fun onFailure(call: Call2, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }

    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        // An exception takes priority over cancellation. A cancelled task without an exception
        // cancels the continuation instead of resuming it.
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.isCanceled) {
            continuation.cancel(null)
        } else {
            continuation.resumeWith(Result.success(task.result))
        }
    }
}
