// Stand-in for the cloud backend the app talks to (not available): the User cloud class's address
// book.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Addresses of User (one instance per user, its id the user's id; only that user may call them),
 * kept as the "addresses" array of the User instance's data, each an AddressesItem: {id,
 * addressId, addressName, addressType, name, firstName, lastName, country, city, district,
 * neighborhood, addressText, postalCode, phoneNumber, createdAt, default}.
 * - getAddresses: {addresses}.
 * - upsertAddress {addressId?, addressName, firstName, lastName, city, district, neighborhood?,
 *   addressText, phoneNumber, ...}: adds an address, or changes the one [addressId] names; the
 *   name fields, city, district, the address text (at least 10 characters) and a mobile number
 *   (10 digits, starting with 5) are required. The first address is the default. Answers
 *   {addresses}.
 * - removeAddress / deleteAddress {addressId}: removes it (the next one becomes the default);
 *   answers {addresses}.
 */
internal object AddressHandlers {

    private val fields = listOf(
        "addressName", "addressType", "firstName", "lastName", "country", "city", "district",
        "neighborhood", "addressText", "postalCode", "phoneNumber", "optionalPhoneNumber"
    )

    fun register(backend: Backend) {
        backend.register("User.getAddresses") { call -> call.requireOwner(); withAddresses(call) { answer(it) } }
        backend.register("User.upsertAddress") { call -> call.requireOwner(); upsert(call) }
        val remove = CloudHandler { call ->
            call.requireOwner()
            val id = call.require("addressId")
            withAddresses(call) { addresses ->
                val address = addresses.map { it.asJsonObject }.firstOrNull { it.text("id") == id }
                    ?: throw CloudError(404, "Adres bulunamadı.")
                addresses.remove(address)
                if (addresses.size() > 0 && addresses.none { it.asJsonObject.get("default")?.asBoolean == true }) {
                    addresses[0].asJsonObject.addProperty("default", true)
                }
                answer(addresses)
            }
        }
        backend.register("User.removeAddress", remove)
        backend.register("User.deleteAddress", remove)
    }

    private fun upsert(call: CloudCall): Any {
        for (field in listOf("addressName", "firstName", "lastName", "city", "district", "addressText", "phoneNumber")) {
            call.require(field)
        }
        if (call.require("addressText").trim().length < 10) throw CloudError(400, "Adres en az 10 karakter olmalıdır.")
        val phone = call.require("phoneNumber").filter { it.isDigit() }.removePrefix("90").removePrefix("0")
        if (phone.length != 10 || !phone.startsWith("5")) throw CloudError(400, "Geçerli bir cep telefonu numarası giriniz.")
        return withAddresses(call) { addresses ->
            val id = call.string("addressId")?.takeIf { it.isNotBlank() }
            val address = if (id != null) {
                addresses.map { it.asJsonObject }.firstOrNull { it.text("id") == id } ?: throw CloudError(404, "Adres bulunamadı.")
            } else {
                val newId = "A" + System.currentTimeMillis().toString(36) + (addresses.size() + 1)
                JsonObject().apply {
                    addProperty("id", newId)
                    addProperty("addressId", newId)
                    addProperty("createdAt", System.currentTimeMillis())
                    addProperty("default", addresses.size() == 0)
                    addresses.add(this)
                }
            }
            for (field in fields) call.string(field)?.let { address.addProperty(field, it.trim()) }
            address.addProperty("phoneNumber", phone)
            address.addProperty("country", call.string("country") ?: "Türkiye")
            address.addProperty("name", address.text("addressName"))
            answer(addresses)
        }
    }

    private fun <T> withAddresses(call: CloudCall, block: (JsonArray) -> T): T = synchronized(call.instance) {
        val data = call.instance.data
        block(data.getAsJsonArrayOrNull("addresses") ?: JsonArray().also { data.add("addresses", it) })
    }

    private fun answer(addresses: JsonArray) = JsonObject().apply { add("addresses", addresses.deepCopy()) }
}
