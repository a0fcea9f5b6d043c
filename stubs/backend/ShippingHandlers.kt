// Stand-in for the cloud backend the app talks to (not available): the checkout's shipping step,
// Logistic's shipping companies and the User's default address.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * - Logistic.getShippingCompany {city, district, town}: the companies that deliver to the address
 *   ({responseData: [{company, name, price, message, description, imageUrl}]}, ShippingCompanyResponse;
 *   price in kuruş before the free-shipping rule); the city must be a province of the catalogue's
 *   places, otherwise 400 (no delivery there).
 * - User.setDefaultAddress {addressId}: makes that address of the caller's book the default one
 *   (the others lose the mark); answers {addresses}. An unknown id answers 404.
 */
internal object ShippingHandlers {

    /** The shipping companies: name to fee (kuruş) and delivery time. */
    val companies: List<Triple<String, Int, String>> = listOf(
        Triple("Yurtiçi Kargo", OrderHandlers.SHIPPING_FEE, "1-3 iş gününde teslim"),
        Triple("Aras Kargo", 2490, "2-4 iş gününde teslim")
    )

    fun register(backend: Backend) {
        backend.register("Logistic.getShippingCompany") { call -> shippingCompanies(call) }
        backend.register("User.setDefaultAddress") { call -> setDefaultAddress(call) }
    }

    /** The company called [name] (ignoring case), or null. */
    fun company(name: String?): Triple<String, Int, String>? =
        companies.firstOrNull { it.first.equals(name?.trim(), ignoreCase = true) }

    private fun shippingCompanies(call: CloudCall): JsonObject {
        val city = call.string("city")?.trim().orEmpty()
        val known = call.store.places.any { it.asJsonObject.get("name").asString.equals(city, ignoreCase = true) }
        if (!known) throw CloudError(400, "Bu adrese gönderim yapılamıyor: ${city.ifEmpty { "il seçilmedi" }}")
        return JsonObject().apply {
            add("responseData", JsonArray().apply {
                for ((name, price, time) in companies) add(JsonObject().apply {
                    addProperty("company", name)
                    addProperty("name", name)
                    addProperty("price", price)
                    addProperty("message", time)
                    addProperty("description", "${OrderHandlers.money(OrderHandlers.FREE_SHIPPING_FROM)} ve üzeri siparişlerde kargo ücretsiz")
                    addProperty("imageUrl", "{base}img/${name.substringBefore(' ').lowercase()}.png")
                })
            })
        }
    }

    private fun setDefaultAddress(call: CloudCall): JsonObject = synchronized(call.instance) {
        call.requireOwner()
        val id = call.require("addressId")
        val addresses = call.instance.data.getAsJsonArray("addresses") ?: JsonArray()
        val chosen = addresses.map { it.asJsonObject }.firstOrNull { it.get("id")?.asString == id }
            ?: throw CloudError(404, "Adres bulunamadı.")
        for (address in addresses) address.asJsonObject.addProperty("default", address === chosen)
        JsonObject().apply { add("addresses", addresses.deepCopy()) }
    }
}
