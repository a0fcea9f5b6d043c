// Stand-in for the cloud backend the app talks to (not available): the User cloud class's
// messages to and from customer support.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

/**
 * Messages of User (one instance per user, its id the user's id; only that user may call them),
 * kept as the "messages" array in the User instance's data, in memory.
 * - getMessages: {messages: [{id, sender, created (yyyy-MM-dd), subject, title, text, orderId}]},
 *   newest first (GetMessagesResponse).
 * - sendMessage {orderId, subject, title, text}: a message to support about one of the user's
 *   orders. subject is "info" or "complaint"; title and text are required (text at most
 *   [MAX_TEXT] characters); the order must be the user's. Answers the message as
 *   {id, createdDate, createdTime, sender, orderId, subject, title, body} (SendMessageResponse).
 */
internal object MessageHandlers {

    const val MAX_TEXT = 1000
    private val subjects = setOf("info", "complaint")
    private val numbers = AtomicLong(1000)

    fun register(backend: Backend) {
        backend.register("User.getMessages") { call -> messages(call) }
        backend.register("User.sendMessage") { call -> send(call) }
    }

    private fun messages(call: CloudCall): Any {
        call.requireOwner()
        val list = synchronized(call.instance) { call.instance.data.getAsJsonArray("messages")?.deepCopy() ?: JsonArray() }
        return JsonObject().apply { add("messages", JsonArray().apply { list.reversed().forEach { add(it) } }) }
    }

    private fun send(call: CloudCall): Any {
        val uid = call.requireOwner()
        val subject = call.require("subject")
        if (subject !in subjects) throw CloudError(400, "Geçersiz mesaj konusu.")
        val title = call.require("title").trim()
        val text = call.require("text").trim()
        if (text.length > MAX_TEXT) throw CloudError(400, "Mesajınız en fazla $MAX_TEXT karakter olabilir.")
        val orderId = call.require("orderId")
        synchronized(call.instance) {
            val own = call.instance.data.getAsJsonArray("orderIds")?.any { it.asString == orderId } == true
            if (!own) throw CloudError(404, "Sipariş bulunamadı.")
            val profile = call.instance.data.getAsJsonObject("profile")
            val sender = listOfNotNull(profile?.get("name")?.asString, profile?.get("surname")?.asString)
                .joinToString(" ").ifBlank { uid }
            val now = Date()
            val id = "MSG${numbers.incrementAndGet()}"
            val message = JsonObject().apply {
                addProperty("id", id)
                addProperty("sender", sender)
                addProperty("created", format("yyyy-MM-dd", now))
                addProperty("subject", subject)
                addProperty("title", title)
                addProperty("text", text)
                addProperty("orderId", orderId)
            }
            val list = call.instance.data.getAsJsonArray("messages") ?: JsonArray().also { call.instance.data.add("messages", it) }
            list.add(message)
            return JsonObject().apply {
                addProperty("id", id)
                addProperty("createdDate", format("yyyy-MM-dd", now))
                addProperty("createdTime", format("HH:mm", now))
                addProperty("sender", sender)
                addProperty("orderId", orderId)
                addProperty("subject", subject)
                addProperty("title", title)
                addProperty("body", text)
            }
        }
    }

    private fun format(pattern: String, date: Date): String =
        SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("Europe/Istanbul") }.format(date)
}
