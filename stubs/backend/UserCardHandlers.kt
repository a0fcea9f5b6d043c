// Stand-in for the cloud backend the app talks to (not available): the User cloud class's loyalty
// card methods.
package backend

import com.google.gson.JsonObject
import kotlin.random.Random

/**
 * The loyalty card ("Gratis Kart") methods of User (instance id = user id; only that user may call
 * them). A card is made in two steps: createCard sends an SMS code to the profile's phone number,
 * and verifyCardSms with that code makes the card, kept as "gratisCard" {active, cardNumber} in the
 * profile (so getProfile shows it).
 * - createCard: the profile with smsSentMessage "Sms gönderildi"; refused when the user already
 *   has a card.
 * - verifyCardSms {otp}: makes the card when the code is the one last sent; the profile.
 * - verifyCard {otp?}: with a code (the product page's card flow), the same as verifyCardSms;
 *   without one, the user's card {active, cardNumber}, refused when there is none.
 */
internal object UserCardHandlers {

    const val SMS_SENT = "Sms gönderildi"

    fun register(backend: Backend) {
        backend.register("User.createCard") { call -> createCard(call) }
        backend.register("User.verifyCardSms") { call -> verifyCardSms(call) }
        backend.register("User.verifyCard") { call ->
            if (call.string("otp") != null) return@register verifyCardSms(call)
            call.requireOwner()
            synchronized(call.instance) {
                profile(call).getAsJsonObject("gratisCard")?.deepCopy()
                    ?: throw CloudError(404, "Gratis Kartınız bulunmuyor.")
            }
        }
    }

    private fun profile(call: CloudCall): JsonObject =
        call.instance.data.getAsJsonObject("profile") ?: throw CloudError(404, "Kullanıcı bulunamadı.")

    private fun createCard(call: CloudCall): JsonObject {
        call.requireOwner()
        return synchronized(call.instance) {
            val profile = profile(call)
            if (profile.getAsJsonObject("gratisCard") != null) throw CloudError(409, "Zaten bir Gratis Kartınız var.")
            val phone = profile.get("phoneNumber")?.asString?.takeIf { it.isNotBlank() }
                ?: throw CloudError(400, "Kart için profilinizde bir telefon numarası olmalıdır.")
            call.instance.data.addProperty("cardSmsCode", call.store.accounts.sendSmsCode(phone))
            profile.deepCopy().apply { addProperty("smsSentMessage", SMS_SENT) }
        }
    }

    private fun verifyCardSms(call: CloudCall): JsonObject {
        call.requireOwner()
        val otp = call.require("otp")
        return synchronized(call.instance) {
            val profile = profile(call)
            val sent = call.instance.data.get("cardSmsCode")?.asString
                ?: throw CloudError(400, "Önce kart oluşturma isteği gönderin.")
            if (otp.trim() != sent) throw CloudError(400, "SMS kodu hatalı.")
            call.instance.data.remove("cardSmsCode")
            profile.add("gratisCard", JsonObject().apply {
                addProperty("active", true)
                addProperty("cardNumber", "6" + (1..15).joinToString("") { Random.nextInt(10).toString() })
            })
            profile.deepCopy()
        }
    }
}
