// Stand-in for the cloud backend the app talks to (not available): the types the cloud method
// handlers work with.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** One cloud method: gets the call, returns what to answer (turned into JSON), or throws [CloudError]. */
fun interface CloudHandler {
    fun handle(call: CloudCall): Any?
}

/** An error answer: HTTP [status] and the message shown to the user. */
class CloudError(val status: Int, message: String, val title: String = "Hata") : RuntimeException(message)

/** One object of a cloud class, with its data and its user, role and public states. */
class Instance(val classId: String, val id: String) {
    val data = JsonObject()
    val role = JsonObject()
    val public = JsonObject()
    /** The user state, one per user id. */
    val user = HashMap<String, JsonObject>()
}

/**
 * One call of a cloud method: which object, the arguments (query parameters and JSON body
 * merged), and the caller's session.
 */
class CloudCall(
    val classId: String,
    val method: String,
    val instance: Instance,
    val args: JsonObject,
    val session: Sessions.Session,
    val store: Store
) {
    val instanceId: String get() = instance.id
    val uid: String get() = session.uid

    fun arg(name: String): JsonElement? = args.get(name)?.takeIf { !it.isJsonNull }

    fun string(name: String): String? = arg(name)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun int(name: String): Int? = arg(name)?.let { runCatching { it.asInt }.getOrNull() }

    fun obj(name: String): JsonObject? = arg(name)?.takeIf { it.isJsonObject }?.asJsonObject

    fun require(name: String): String =
        string(name)?.takeIf { it.isNotBlank() } ?: throw CloudError(400, "$name gerekli.")

    /** The caller must be a signed-in user (not an anonymous session). */
    fun requireUser(): String {
        if (session.anonymous) throw CloudError(401, "Bu işlem için giriş yapmalısınız.")
        return session.uid
    }

    /** The caller must be the user this instance belongs to (instance id = user id). */
    fun requireOwner(): String {
        val uid = requireUser()
        if (uid != instanceId) throw CloudError(403, "Bu kullanıcıya erişim izniniz yok.")
        return uid
    }
}
