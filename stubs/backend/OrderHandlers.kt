// Stand-in for the cloud backend the app talks to (not available): the Order cloud class and the
// orders it keeps.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

/**
 * Orders, kept in the backend's memory: each order is the data of its Order instance (instance
 * id = order id), and each user's order ids, newest last, are "orderIds" in the User instance's
 * data. [placeOrder] makes one (Cart.orderCart calls it; tests call it to set up an order).
 *
 * An order: orderId, gratisOrderId, createdAt, status, orderStatusText, deliveryType, recipient,
 * shipmentAddress, invoiceAddress, items (each product line: id = product id, qty, cancelledQty,
 * returnedQty, price, totalPrice, product), one consignment holding the same lines (canCancel,
 * canPartialCancel, canReturn, trackingUrl, invoiceUrl), returnRequests, totals, paymentInfo.
 * Status flow: CREATED (cancellable: whole, or in part while more than one line is open) -> DELIVERED ([deliver]; returnable, with
 * an invoice) ; CANCELLED when nothing is left open.
 *
 * Order methods (the caller must be the order's owner, except reasonCodes):
 * - getOrder: the order (GetOrderDetailResponse).
 * - getSalesContract: {mesafelisatis} the distance sales contract (HTML) of the order.
 * - cancelOrder: cancels every open line of a cancellable order; the order.
 * - receiveReturnRequest {items: [{id, consignmentId, qty, reason}]}: cancels (while the
 *   consignment can be cancelled in part) or asks to return (once delivered) the quantities given;
 *   each must be open and the reason a known code. {rmaNumber, message}.
 * - reasonCodes: {returnReasonCodes: [{code, meaning}]}.
 */
object OrderHandlers {

    const val PAGE_SIZE = 10

    /** Orders below this (in kuruş) pay the shipping fee. */
    const val FREE_SHIPPING_FROM = 15000
    const val SHIPPING_FEE = 2990

    val reasonCodes: List<Pair<String, String>> = listOf(
        "R01" to "Vazgeçtim",
        "R02" to "Yanlış ürün sipariş ettim",
        "R03" to "Ürün hasarlı geldi",
        "R04" to "Ürün beklentimi karşılamadı",
        "R05" to "Teslimat çok gecikti"
    )

    private val numbers = AtomicLong(100000)

    fun register(backend: Backend) {
        backend.register("Order.getOrder") { call -> synchronized(call.instance) { ownOrder(call).deepCopy() } }
        backend.register("Order.getSalesContract") { call -> salesContract(call) }
        backend.register("Order.cancelOrder") { call -> cancelOrder(call) }
        backend.register("Order.receiveReturnRequest") { call -> receiveReturnRequest(call) }
        backend.register("Order.reasonCodes") { _ ->
            mapOf("returnReasonCodes" to reasonCodes.map { mapOf("code" to it.first, "meaning" to it.second) })
        }
    }

    /**
     * Places an order for the user [uid] of the catalogue products [lines] (product id to
     * quantity), sent to [address] (an address object; the profile's name when null) by
     * [deliveryType]. Answers the new order; throws [CloudError] for an unknown product or a
     * quantity below 1.
     */
    @JvmStatic
    @JvmOverloads
    fun placeOrder(
        store: Store,
        uid: String,
        lines: List<Pair<String, Int>>,
        address: JsonObject? = null,
        deliveryType: String = "CARGO",
        paymentType: String = "CREDIT_CARD",
        shippingFee: Int? = null,
        paidAmount: Int? = null
    ): JsonObject {
        if (lines.isEmpty()) throw CloudError(400, "Sepetiniz boş.")
        val items = JsonArray()
        var total = 0
        var normalTotal = 0
        for ((productId, qty) in lines) {
            val product = store.products.firstOrNull { it.get("id").asString == productId }
                ?: throw CloudError(404, "Ürün bulunamadı: $productId")
            if (qty < 1) throw CloudError(400, "Ürün adedi en az 1 olmalıdır.")
            val price = product.get("price").asInt
            val normal = product.get("normalPrice")?.asInt ?: price
            total += price * qty
            normalTotal += normal * qty
            items.add(JsonObject().apply {
                addProperty("id", productId)
                addProperty("itemType", "product")
                addProperty("qty", qty)
                addProperty("cancelledQty", 0)
                addProperty("returnedQty", 0)
                add("price", prices(price, normal))
                add("priceStr", priceTexts(price, normal))
                add("totalPrice", prices(price * qty, normal * qty))
                add("totalPriceStr", priceTexts(price * qty, normal * qty))
                add("product", JsonObject().apply {
                    add("attributes", JsonObject().apply {
                        addProperty("displayName", product.get("name").asString)
                        addProperty("brand", store.brand(product.get("brandId")?.asString)?.get("name")?.asString)
                        addProperty("barcode", product.get("barcode")?.asString)
                    })
                    val image = JsonObject().apply {
                        addProperty("id", product.get("image")?.asString)
                        addProperty("fileName", "{base}img/${product.get("image")?.asString}.png")
                    }
                    add("images", JsonArray().apply { add(image) })
                })
            })
        }
        // Checkout gives the chosen company's fee and the amount paid (after the coupon).
        val shipping = shippingFee ?: if (total >= FREE_SHIPPING_FROM) 0 else SHIPPING_FEE
        val payable = paidAmount ?: (total + shipping)
        val profile = store.instanceOrNew("User", uid).first.let { synchronized(it) { it.data.getAsJsonObject("profile")?.deepCopy() } }
        val recipient = JsonObject().apply {
            addProperty("firstName", address?.get("firstName")?.asString ?: profile?.get("name")?.asString ?: "")
            addProperty("lastName", address?.get("lastName")?.asString ?: profile?.get("surname")?.asString ?: "")
            addProperty("phoneNumber", address?.get("phoneNumber")?.asString ?: profile?.get("phoneNumber")?.asString)
        }
        val number = numbers.incrementAndGet()
        val (instance, _) = store.instanceOrNew("Order", "")
        val orderId = instance.id
        val order = JsonObject().apply {
            addProperty("orderId", orderId)
            addProperty("gratisOrderId", "GRT$number")
            addProperty("userId", uid)
            addProperty("createdAt", now())
            addProperty("updatedAt", now())
            addProperty("deliveryType", deliveryType)
            addProperty("platform", "ANDROID")
            addProperty("active", true)
            add("recipient", recipient)
            add("shipmentAddress", address?.deepCopy() ?: JsonObject())
            add("invoiceAddress", address?.deepCopy() ?: JsonObject())
            add("items", items)
            add("consignments", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("id", "${orderId}-1")
                    addProperty("deliveryType", deliveryType)
                    addProperty("trackingNumber", "KRG$number")
                    addProperty("trackingUrl", "{base}tracking/KRG$number")
                    add("items", items.deepCopy())
                })
            })
            add("returnRequests", JsonArray())
            addProperty("productCount", lines.sumOf { it.second })
            add("totalPrice", prices(payable, normalTotal + shipping))
            add("totalPriceStr", priceTexts(payable, normalTotal + shipping))
            addProperty("totalDiscount", normalTotal + shipping - payable)
            addProperty("totalDiscountStr", money(normalTotal + shipping - payable))
            add("shippingInfo", JsonObject().apply {
                addProperty("shippingMethod", if (deliveryType == "STORE") "Mağazadan Teslim" else "Kargo")
                addProperty("shippingAmount", money(shipping))
                addProperty("shippingTotalAmount", money(shipping))
                addProperty("shippingDiscountAmount", money(0))
            })
            add("paymentInfo", JsonObject().apply {
                addProperty("paymentType", paymentType)
                addProperty("paymentAmount", money(payable))
                addProperty("currency", "TRY")
                addProperty("cardNumber", "**** **** **** 0000")
                addProperty("paymentDate", now())
            })
        }
        setStatus(order, "CREATED")
        synchronized(instance) { instance.data.add("order", order) }
        val user = store.instanceOrNew("User", uid).first
        synchronized(user) {
            val ids = user.data.getAsJsonArray("orderIds") ?: JsonArray().also { user.data.add("orderIds", it) }
            ids.add(orderId)
        }
        return order.deepCopy()
    }

    /** Marks the order [orderId] delivered: its lines may be returned now, and the invoice is out. */
    @JvmStatic
    fun deliver(store: Store, orderId: String) {
        val instance = store.instance("Order", orderId) ?: throw CloudError(404, "Sipariş bulunamadı.")
        synchronized(instance) {
            val order = instance.data.getAsJsonObject("order") ?: throw CloudError(404, "Sipariş bulunamadı.")
            if (order.get("status").asString == "CANCELLED") throw CloudError(400, "İptal edilen sipariş teslim edilemez.")
            setStatus(order, "DELIVERED")
        }
    }

    /** User.getOrders {nextPage}: the caller's orders, newest first, [PAGE_SIZE] a page. */
    fun ordersPage(call: CloudCall): Any {
        val uid = call.requireOwner()
        val ids = synchronized(call.instance) {
            call.instance.data.getAsJsonArray("orderIds")?.map { it.asString } ?: emptyList()
        }.reversed()
        val from = call.string("nextPage")?.takeIf { it.isNotBlank() }?.let {
            it.toIntOrNull()?.takeIf { n -> n in 0..ids.size } ?: throw CloudError(400, "Geçersiz sayfa.")
        } ?: 0
        val page = ids.drop(from).take(PAGE_SIZE).mapNotNull { id ->
            call.store.instance("Order", id)?.let { synchronized(it) { it.data.getAsJsonObject("order")?.deepCopy() } }
                ?.takeIf { it.get("userId")?.asString == uid }
        }
        val answer = JsonObject()
        answer.add("orders", JsonArray().apply { page.forEach { add(it) } })
        if (from + PAGE_SIZE < ids.size) answer.addProperty("nextPage", (from + PAGE_SIZE).toString())
        return answer
    }

    private fun ownOrder(call: CloudCall): JsonObject {
        val uid = call.requireUser()
        val order = call.instance.data.getAsJsonObject("order") ?: throw CloudError(404, "Sipariş bulunamadı.")
        if (order.get("userId").asString != uid) throw CloudError(403, "Bu siparişe erişim izniniz yok.")
        return order
    }

    private fun salesContract(call: CloudCall): Any {
        val order = synchronized(call.instance) { ownOrder(call).deepCopy() }
        val recipient = order.getAsJsonObject("recipient")
        val lines = order.getAsJsonArray("items").joinToString("") { element ->
            val item = element.asJsonObject
            val name = item.getAsJsonObject("product").getAsJsonObject("attributes").get("displayName").asString
            "<tr><td>${escape(name)}</td><td>${item.get("qty").asInt}</td><td>${item.getAsJsonObject("totalPriceStr").get("displayPrice").asString}</td></tr>"
        }
        val html = "<html><body><h1>Mesafeli Satış Sözleşmesi</h1>" +
            "<p>Sipariş No: ${order.get("gratisOrderId").asString} (${order.get("createdAt").asString})</p>" +
            "<p>Alıcı: ${escape(recipient.get("firstName").asString)} ${escape(recipient.get("lastName").asString)}</p>" +
            "<table>$lines</table><p>Toplam: ${order.getAsJsonObject("totalPriceStr").get("displayPrice").asString}</p>" +
            "<p>Alıcı, teslimden itibaren 14 gün içinde cayma hakkını kullanabilir.</p></body></html>"
        return mapOf("mesafelisatis" to html)
    }

    private fun cancelOrder(call: CloudCall): Any = synchronized(call.instance) {
        val order = ownOrder(call)
        if (order.get("canCancel")?.asBoolean != true) throw CloudError(400, "Bu sipariş artık iptal edilemez.")
        for (line in lines(order)) {
            val open = open(line)
            line.addProperty("cancelledQty", (line.get("cancelledQty")?.asInt ?: 0) + open)
        }
        setStatus(order, "CANCELLED")
        order.deepCopy()
    }

    private fun receiveReturnRequest(call: CloudCall): Any = synchronized(call.instance) {
        val order = ownOrder(call)
        val requested = call.arg("items")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
        if (requested.isNullOrEmpty()) throw CloudError(400, "Lütfen ürün seçin.")
        val consignments = order.getAsJsonArray("consignments").map { it.asJsonObject }
        // Every line is checked before anything changes.
        val plan = requested.map { item ->
            val consignment = consignments.firstOrNull { it.get("id").asString == item.get("consignmentId")?.asString }
                ?: throw CloudError(404, "Gönderi bulunamadı.")
            val line = consignment.getAsJsonArray("items").map { it.asJsonObject }
                .firstOrNull { it.get("id").asString == item.get("id")?.asString }
                ?: throw CloudError(404, "Ürün bu gönderide yok.")
            val qty = item.get("qty")?.takeIf { !it.isJsonNull }?.asInt ?: 0
            val reason = item.get("reason")?.takeIf { !it.isJsonNull }?.asString
            when {
                consignment.get("canPartialCancel")?.asBoolean != true && consignment.get("canReturn")?.asBoolean != true ->
                    throw CloudError(400, "Bu gönderi için iptal ya da iade yapılamaz.")
                qty < 1 -> throw CloudError(400, "Adet en az 1 olmalıdır.")
                qty > open(line) -> throw CloudError(400, "İptal ya da iade edilebilecek adetten fazlası seçildi.")
                reasonCodes.none { it.first == reason } -> throw CloudError(400, "Lütfen geçerli bir neden seçin.")
            }
            Triple(consignment, line, item)
        }
        val returning = plan.any { it.first.get("canReturn")?.asBoolean == true }
        val products = JsonArray()
        for ((consignment, line, item) in plan) {
            val qty = item.get("qty").asInt
            val cancel = consignment.get("canReturn")?.asBoolean != true
            for (target in listOf(line) + lines(order).filter { it.get("id").asString == line.get("id").asString && it !== line }) {
                val field = if (cancel) "cancelledQty" else "returnedQty"
                target.addProperty(field, (target.get(field)?.asInt ?: 0) + qty)
            }
            products.add(JsonObject().apply {
                addProperty("id", line.get("id").asString)
                addProperty("consignmentId", consignment.get("id").asString)
                addProperty("qty", qty)
                addProperty("reason", item.get("reason").asString)
            })
        }
        val rma = "RMA" + numbers.incrementAndGet()
        order.getAsJsonArray("returnRequests").add(JsonObject().apply {
            addProperty("returnCode", rma)
            addProperty("status", if (returning) "REQUESTED" else "CANCELLED")
            addProperty("statusText", if (returning) "İade Talebi Alındı" else "İptal Edildi")
            add("products", products)
        })
        // Nothing left open after cancelling: the whole order is cancelled.
        setStatus(order, if (!returning && lines(order).all { open(it) == 0 }) "CANCELLED" else order.get("status").asString)
        mapOf(
            "rmaNumber" to rma,
            "message" to if (returning) "İade talebiniz alınmıştır." else "Seçtiğiniz ürünler iptal edilmiştir."
        )
    }

    /** The order's product lines and those of its consignments. */
    private fun lines(order: JsonObject): List<JsonObject> =
        order.getAsJsonArray("items").map { it.asJsonObject } +
            order.getAsJsonArray("consignments").flatMap { c -> c.asJsonObject.getAsJsonArray("items").map { it.asJsonObject } }

    private fun open(line: JsonObject): Int =
        line.get("qty").asInt - (line.get("cancelledQty")?.asInt ?: 0) - (line.get("returnedQty")?.asInt ?: 0)

    /** Sets [status] and what follows from it: the texts and what the user may still do. */
    private fun setStatus(order: JsonObject, status: String) {
        val text = when (status) {
            "CREATED" -> "Siparişiniz Alındı"
            "DELIVERED" -> "Teslim Edildi"
            "CANCELLED" -> "İptal Edildi"
            else -> status
        }
        order.addProperty("status", status)
        order.addProperty("orderStatusText", text)
        order.addProperty("updatedAt", now())
        val anyOpen = lines(order).any { open(it) > 0 }
        // Part of an order can be cancelled while more than one of its lines is open; an order of
        // one line is cancelled whole.
        val openLines = order.getAsJsonArray("items").count { open(it.asJsonObject) > 0 }
        order.addProperty("canCancel", status == "CREATED" && anyOpen)
        order.addProperty("canPartialCancel", status == "CREATED" && openLines > 1)
        for (element in order.getAsJsonArray("consignments")) {
            val consignment = element.asJsonObject
            val open = consignment.getAsJsonArray("items").any { open(it.asJsonObject) > 0 }
            consignment.addProperty("status", status)
            consignment.addProperty("orderStatusText", text)
            consignment.addProperty("canCancel", status == "CREATED" && open)
            consignment.addProperty("canPartialCancel", status == "CREATED" && openLines > 1)
            consignment.addProperty("canReturn", status == "DELIVERED" && open)
            if (status == "DELIVERED") {
                consignment.addProperty("invoiceUrl", "{base}img/fatura-${consignment.get("id").asString}.png")
                order.addProperty("invoiceUrl", consignment.get("invoiceUrl").asString)
            }
        }
    }

    private fun prices(price: Int, normal: Int) = JsonObject().apply {
        addProperty("displayPrice", price)
        addProperty("discountedPrice", price)
        addProperty("priceAfterPromotions", price)
        addProperty("normalPrice", normal)
    }

    private fun priceTexts(price: Int, normal: Int) = JsonObject().apply {
        addProperty("displayPrice", money(price))
        addProperty("discountedPrice", money(price))
        addProperty("priceAfterPromotions", money(price))
        addProperty("normalPrice", money(normal))
    }

    /** 6990 -> "69,90 TL". */
    fun money(kurus: Int): String = "%d,%02d TL".format(kurus / 100, kurus % 100)

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
