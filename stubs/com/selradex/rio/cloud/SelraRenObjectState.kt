// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): live views of a cloud
// object's states.
package com.selradex.rio.cloud

import com.selradex.rio.RioLogger
import com.selradex.rio.service.cloud.SelraRenServiceImp
import com.selradex.rio.util.TokenManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One state of a cloud object ("user", "role" or "public"), as JSON text. [subscribe] reads it at
 * once and then every [pollMillis] ms, and hands each changed value to onData on the main thread;
 * an error stops the listener and goes to onError. [removeListener] stops it.
 */
open class SelraRenObjectState(val options: SelraRenObjectOptions, private val name: String) {

    var pollMillis: Long = 2000

    private var job: Job? = null

    fun subscribe(onData: (String?) -> Unit, onError: (Throwable?) -> Unit) {
        removeListener()
        job = GlobalScope.launch(Dispatchers.IO) {
            var last: String? = null
            var first = true
            while (isActive) {
                try {
                    TokenManager.checkToken()
                    val response = SelraRenServiceImp.getState(options, name)
                    if (!response.isSuccessful) {
                        val error = RioErrorResponse(response.headers(), response.code(), response.errorBody()?.string())
                        withContext(Dispatchers.Main) { onError(error) }
                        return@launch
                    }
                    val text = response.body()?.string()
                    if (first || text != last) {
                        first = false
                        last = text
                        withContext(Dispatchers.Main) { onData(text) }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    RioLogger.log("SelraRenObjectState.subscribe exception: ${e.message}")
                    withContext(Dispatchers.Main) { onError(e) }
                    return@launch
                }
                delay(pollMillis)
            }
        }
    }

    fun removeListener() {
        job?.cancel()
        job = null
    }
}

/** The object's state for the signed-in user. */
class SelraRenUserObjectState(options: SelraRenObjectOptions) : SelraRenObjectState(options, "user")

/** The object's state for the user's role. */
class SelraRenRoleObjectState(options: SelraRenObjectOptions) : SelraRenObjectState(options, "role")

/** The object's state that anyone may read. */
class SelraRenPublicObjectState(options: SelraRenObjectOptions) : SelraRenObjectState(options, "public")
