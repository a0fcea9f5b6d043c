// Stand-in for the cloud backend the app talks to (not available): the CMS agreement texts the
// checkout's summary step shows.
package backend

import com.google.gson.JsonObject

/**
 * CMS.getAgreements {cartSummary, shipmentAddress, profile, recipient, store, type}: the texts the
 * buyer accepts before ordering, made for this cart (HTML): {onbilgilendirme} (pre-information
 * form), {mesafelisatis} (distance sales contract) and {cayma} (right of withdrawal). The cart must
 * hold products, otherwise 400.
 */
internal object AgreementHandlers {

    fun register(backend: Backend) {
        backend.register("CMS.getAgreements") { call -> agreements(call) }
    }

    private fun agreements(call: CloudCall): Map<String, String> {
        val items = call.obj("cartSummary")?.getAsJsonArray("items")?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }
        if (items.isNullOrEmpty()) throw CloudError(400, "Sözleşme için sepette ürün olmalıdır.")
        val buyer = call.obj("profile")?.let { "${text(it, "name")} ${text(it, "surname")}".trim() }.orEmpty()
        val address = call.obj("shipmentAddress")?.let { a ->
            listOf("addressText", "district", "city").mapNotNull { a.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }.joinToString(", ")
        }.orEmpty()
        val rows = items.joinToString("") { item ->
            val name = item.getAsJsonObject("product")?.getAsJsonObject("attributes")?.let { text(it, "displayName") }.orEmpty()
            val price = item.getAsJsonObject("totalPriceStr")?.let { text(it, "priceAfterPromotions") }.orEmpty()
            "<tr><td>${escape(name)}</td><td>${item.get("qty")?.asInt ?: 0}</td><td>$price</td></tr>"
        }
        val total = call.obj("cartSummary")?.getAsJsonObject("totalPriceStr")?.let { text(it, "displayPrice") }.orEmpty()
        val goods = "<table>$rows</table><p>Toplam: $total</p>"
        val parties = "<p>Alıcı: ${escape(buyer)}</p><p>Teslimat adresi: ${escape(address)}</p>"
        return mapOf(
            "onbilgilendirme" to "<h1>Ön Bilgilendirme Formu</h1>$parties$goods",
            "mesafelisatis" to "<h1>Mesafeli Satış Sözleşmesi</h1>$parties$goods" +
                "<p>Alıcı, teslimden itibaren 14 gün içinde cayma hakkını kullanabilir.</p>",
            "cayma" to "<h1>Cayma Hakkı</h1><p>Teslimden itibaren 14 gün içinde cayma hakkınızı kullanabilirsiniz.</p>"
        )
    }

    private fun text(o: JsonObject, key: String): String = o.get(key)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
