// Stand-in for the cloud backend the app talks to (not available): the checkout's order cart, the
// order the summary step makes, and the payment page it opens.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/**
 * The checkout after the address step. Amounts are in kuruş.
 * - Cart.getOrderCart {deliveryType ("ONLINE"), cargoCompanyInfo {name}, couponCode?}: the cart
 *   (GetCartResponse, as Cart.getCart answers it) priced with that shipping company
 *   ([ShippingHandlers.companies]): its fee, or none from [OrderHandlers.FREE_SHIPPING_FROM] on.
 *   An unknown company answers 400.
 * - Cart.orderCart {deliveryType ("ONLINE" or "STORE"), cargoCompanyInfo {name}?, couponCode?}:
 *   the same, and the cart is confirmed for ordering (kept as "orderCart" in the Cart instance's
 *   data); "STORE" (collect in a store) has no shipping fee and needs no company. An empty cart
 *   answers 400.
 * - Order.init {cartSummary, couponCode, invoiceAddressId, shipmentAddressId, storeName, storeCode,
 *   recipient} (a new Order instance): needs the confirmed cart; keeps a payment of it, UNPAID, in
 *   the instance's data and answers {paymentPageUrl: "{base}pay/<instance id>"}.
 *
 * The payment provider is the page GET pay/<payment id> ([servePage]): it shows the amount and the
 * payment's status. Nothing the app can reach pays: only [markPaid] (a test's own call) does. Then
 * the order is placed ([OrderHandlers.placeOrder], so it shows in the history), the cart is
 * emptied, and the User instance's public state gets the order first in its "orders" with status
 * "NEW", which the payment screen waits for.
 */
object OrderCartHandlers {

    fun register(backend: Backend) {
        backend.register("Cart.getOrderCart") { call -> orderCart(call, confirm = false) }
        backend.register("Cart.orderCart") { call -> orderCart(call, confirm = true) }
        backend.register("Order.init") { call -> newPayment(call) }
    }

    private fun orderCart(call: CloudCall, confirm: Boolean): JsonObject = synchronized(call.instance) {
        val cart = Backend.handlers.getValue("Cart.getCart").handle(call) as JsonObject
        val summary = cart.getAsJsonObject("cartSummary")
        if (summary.get("productCount").asInt == 0) throw CloudError(400, "Sepetiniz boş.")
        val store = call.string("deliveryType") == "STORE"
        val companyName = call.obj("cargoCompanyInfo")?.get("name")?.takeIf { !it.isJsonNull }?.asString
        val company = ShippingHandlers.company(companyName)
        if (!store && company == null) throw CloudError(400, "Lütfen teslimat yöntemi seçiniz.")
        // The products' amount after the coupon, without the default shipping Cart.getCart added.
        val total = summary.getAsJsonObject("totalPrice")
        val shippingBefore = summary.getAsJsonObject("shippingInfo").get("shippingTotalAmount").asString.toInt()
        val products = total.get("displayPrice").asInt - shippingBefore
        val fee = if (store || products >= OrderHandlers.FREE_SHIPPING_FROM) 0 else company!!.second
        val payable = products + fee
        for (key in listOf("displayPrice", "discountedPrice", "priceAfterPromotions", "gratisCardPrice")) total.addProperty(key, payable)
        total.addProperty("normalPrice", total.get("normalPrice").asInt - shippingBefore + fee)
        summary.getAsJsonObject("totalPriceStr").apply {
            addProperty("displayPrice", OrderHandlers.money(payable))
            addProperty("discountedPrice", OrderHandlers.money(payable))
        }
        summary.add("shippingInfo", JsonObject().apply {
            addProperty("shippingMethod", if (store) "STORE" else company!!.first)
            addProperty("shippingAmount", (if (store) 0 else company!!.second).toString())
            addProperty("shippingDiscountAmount", (if (store) 0 else company!!.second - fee).toString())
            addProperty("shippingTotalAmount", fee.toString())
        })
        summary.addProperty("deliveryType", if (store) "STORE" else "CARGO")
        if (confirm) {
            call.instance.data.add("orderCart", JsonObject().apply {
                addProperty("deliveryType", if (store) "STORE" else "CARGO")
                addProperty("cargoCompany", company?.first)
                addProperty("amount", payable)
                addProperty("shippingFee", fee)
            })
        }
        cart
    }

    private fun newPayment(call: CloudCall): JsonObject {
        val uid = call.requireUser()
        val cart = call.store.instance("Cart", uid)
        val confirmed = cart?.let { synchronized(it) { it.data.getAsJsonObject("orderCart")?.deepCopy() } }
            ?: throw CloudError(400, "Lütfen önce sepetinizi onaylayın.")
        val lines = CartHandlers.lines(call.store, uid)
        if (lines.isEmpty()) throw CloudError(400, "Sepetiniz boş.")
        val addressId = call.string("shipmentAddressId") ?: call.string("invoiceAddressId")
        val address = call.store.instance("User", uid)?.let { user ->
            synchronized(user) {
                user.data.getAsJsonArray("addresses")?.map { it.asJsonObject }
                    ?.firstOrNull { it.get("id")?.asString == addressId }?.deepCopy()
            }
        }
        val payment = JsonObject().apply {
            addProperty("uid", uid)
            addProperty("status", "UNPAID")
            addProperty("amount", confirmed.get("amount").asInt)
            addProperty("shippingFee", confirmed.get("shippingFee").asInt)
            addProperty("deliveryType", confirmed.get("deliveryType").asString)
            add("lines", JsonArray().apply {
                lines.forEach { (id, qty) -> add(JsonObject().apply { addProperty("id", id); addProperty("qty", qty) }) }
            })
            address?.let { add("address", it) }
        }
        synchronized(call.instance) { call.instance.data.add("payment", payment) }
        return JsonObject().apply { addProperty("paymentPageUrl", "{base}pay/${call.instanceId}") }
    }

    private fun payment(store: Store, paymentId: String): Pair<Instance, JsonObject> {
        val instance = store.instance("Order", paymentId) ?: throw CloudError(404, "Ödeme bulunamadı.")
        val payment = synchronized(instance) { instance.data.getAsJsonObject("payment") } ?: throw CloudError(404, "Ödeme bulunamadı.")
        return instance to payment
    }

    /**
     * The provider's answer that the payment [paymentId] went through (tests only): places the
     * order, empties the cart and tells the user's public state. Answers the order; a payment
     * already paid answers 400.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun markPaid(store: Store, paymentId: String): JsonObject {
        val (instance, payment) = payment(store, paymentId)
        val fields = synchronized(instance) {
            if (payment.get("status").asString != "UNPAID") throw CloudError(400, "Bu ödeme zaten alındı.")
            payment.addProperty("status", "PAID")
            listOf(
                payment.get("uid").asString,
                payment.getAsJsonArray("lines").map { it.asJsonObject.let { l -> l.get("id").asString to l.get("qty").asInt } },
                payment.getAsJsonObject("address"),
                payment.get("deliveryType").asString,
                payment.get("shippingFee").asInt,
                payment.get("amount").asInt
            )
        }
        val (uid, lines, address, deliveryType) = fields
        val order = OrderHandlers.placeOrder(store, uid as String, lines as List<Pair<String, Int>>, address as JsonObject?, deliveryType as String,
            shippingFee = fields[4] as Int, paidAmount = fields[5] as Int)
        synchronized(instance) { payment.addProperty("orderId", order.get("orderId").asString) }
        store.instance("Cart", uid)?.let { cart ->
            synchronized(cart) {
                cart.data.add("lines", JsonObject())
                cart.data.remove("couponCode")
                cart.data.remove("orderCart")
            }
        }
        val user = store.instanceOrNew("User", uid).first
        synchronized(user) {
            val orders = JsonArray()
            orders.add(order.deepCopy().apply { addProperty("status", "NEW") })
            user.public.getAsJsonArray("orders")?.forEach { orders.add(it) }
            user.public.add("orders", orders)
        }
        return order
    }

    /** GET pay/<payment id>: the payment page, an HTML page with the amount and the status. */
    fun servePage(exchange: HttpExchange, store: Store, paymentId: String) {
        val found = runCatching { payment(store, paymentId).second }.getOrNull()
        val (status, html) = when {
            found == null -> 404 to "<html><body><h1>Ödeme bulunamadı</h1></body></html>"
            else -> 200 to synchronized(found) {
                val paid = found.get("status").asString == "PAID"
                "<html><body><h1>Güvenli Ödeme</h1>" +
                    "<p>Tutar: ${OrderHandlers.money(found.get("amount").asInt)}</p>" +
                    "<p id=\"status\">${if (paid) "PAID: Ödemeniz alındı." else "UNPAID: Ödeme bekleniyor."}</p>" +
                    "</body></html>"
            }
        }
        val bytes = html.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
