// Stand-in for the cloud backend the app talks to (not available): the User cloud class.
package backend

import java.util.concurrent.ConcurrentHashMap

/**
 * User: one instance per user, its id the user's id; only that user may call its methods.
 * - sendDeviceToken {deviceType, deviceToken}: keeps the push token; answers the user's tokens.
 */
internal object UserHandlers {

    fun register(backend: Backend) {
        backend.register("User.sendDeviceToken") { call ->
            val uid = call.requireOwner()
            val token = call.require("deviceToken")
            val tokens = call.store.deviceTokens.getOrPut(uid) { ConcurrentHashMap.newKeySet() }
            tokens.add(token)
            mapOf("deviceTokens" to tokens.sorted())
        }
    }
}
