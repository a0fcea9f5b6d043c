// Stand-in for the cloud backend the app talks to (not available): the Cart cloud class, one cart
// per user, priced from the catalogue.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Carts, kept in the backend's memory: the data of the Cart instance whose id is the user's id
 * (the app opens "Cart" with its stored user id) holds "lines" ({product id: quantity}, in the
 * order the products were added) and "couponCode". Every method answers the cart in the app's
 * GetCartResponse shape ({cartSummary, couponCode, couponError, failedItems}); amounts are in
 * kuruş.
 *
 * Cart methods (the caller must be the signed-in owner of the cart):
 * - getCart {couponCode?}: the cart; a coupon sent along is applied again.
 * - addToCart {items: [{id, qty}], couponCode?, advanced?}: sets each product's quantity (absolute;
 *   0 removes it). An unknown or out-of-stock product, or a quantity above its order limit
 *   (capped), comes back in failedItems with its reason.
 * - addPromotion {couponCode}: applies a coupon of the catalogue ("coupons"); a blank code removes
 *   the coupon. A wrong code, or a cart below the coupon's minimum, keeps the cart as it was and
 *   answers couponError.
 * - getBtcProducts: the buy-together products for the cart ({btcProducts: {tier1, tier2}}, each
 *   {title, description, products: [{id, displayName, prices, imageUrls}]}): tier1 holds in-stock
 *   products of the cart products' main categories, tier2 the other in-stock products of their
 *   brands; neither repeats a product of the cart or of tier1, best sellers first, at most
 *   [BTC_LIMIT] each. An empty cart has empty tiers.
 *
 * Totals: each line's displayPrice is the list price (normalPrice) times the quantity and its
 * discountedPrice the sale price times the quantity; a coupon's discount is shared over the lines
 * (priceAfterPromotions, gratisCardPrice). Shipping costs [OrderHandlers.SHIPPING_FEE] below
 * [OrderHandlers.FREE_SHIPPING_FROM] after the coupon. cartSummary.totalPrice is the amount to
 * pay (products after coupon + shipping); totalDiscount is the sale discount plus the coupon.
 */
object CartHandlers {

    /** At most this many of one product per order, unless the catalogue product says otherwise. */
    const val ORDER_LIMIT = 10

    /** At most this many products in each buy-together tier. */
    const val BTC_LIMIT = 10

    fun register(backend: Backend) {
        backend.register("Cart.getCart") { call -> getCart(call) }
        backend.register("Cart.addToCart") { call -> addToCart(call) }
        backend.register("Cart.addPromotion") { call -> addPromotion(call) }
        backend.register("Cart.getBtcProducts") { call -> btcProducts(call) }
    }

    private fun getCart(call: CloudCall): JsonObject = synchronized(call.instance) {
        val data = ownCart(call)
        var couponError: String? = null
        call.string("couponCode")?.takeIf { it.isNotBlank() }?.let { code ->
            couponError = applyCoupon(call.store, data, code)
        }
        answer(call.store, data, couponError, JsonArray())
    }

    private fun addToCart(call: CloudCall): JsonObject = synchronized(call.instance) {
        val data = ownCart(call)
        val lines = lines(data)
        val failed = JsonArray()
        val items = call.arg("items")?.takeIf { it.isJsonArray }?.asJsonArray
            ?: throw CloudError(400, "items gerekli.")
        for (element in items) {
            val item = element.takeIf { it.isJsonObject }?.asJsonObject ?: continue
            val id = item.get("id")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
            val qty = item.get("qty")?.takeIf { !it.isJsonNull }?.asInt ?: 0
            val oldQty = lines.get(id)?.asInt ?: 0
            val product = product(call.store, id)
            when {
                qty <= 0 -> lines.remove(id)
                product == null -> failed.add(failedItem(id, qty, oldQty, "Ürün bulunamadı."))
                product.get("stock")?.asString != "IN_STOCK" ->
                    failed.add(failedItem(id, qty - oldQty, oldQty, "Ürün stokta yok."))
                qty > orderLimit(product) -> {
                    lines.addProperty(id, orderLimit(product))
                    failed.add(
                        failedItem(id, qty - orderLimit(product), oldQty,
                            "Bu üründen en fazla ${orderLimit(product)} adet alabilirsiniz.")
                    )
                }
                else -> lines.addProperty(id, qty)
            }
        }
        // The coupon the app resends stays applied while the cart still meets its terms.
        var couponError: String? = null
        val code = call.string("couponCode")?.takeIf { it.isNotBlank() } ?: data.get("couponCode")?.asString
        if (code != null) {
            data.remove("couponCode")
            couponError = applyCoupon(call.store, data, code)
        }
        answer(call.store, data, couponError, failed)
    }

    private fun addPromotion(call: CloudCall): JsonObject = synchronized(call.instance) {
        val data = ownCart(call)
        val code = call.string("couponCode")?.trim().orEmpty()
        if (code.isEmpty()) {
            data.remove("couponCode")
            return answer(call.store, data, null, JsonArray())
        }
        answer(call.store, data, applyCoupon(call.store, data, code), JsonArray())
    }

    private fun btcProducts(call: CloudCall): JsonObject = synchronized(call.instance) {
        val inCart = lines(ownCart(call)).keySet()
        val cartProducts = inCart.mapNotNull { product(call.store, it) }
        val candidates = call.store.products
            .filter { it.get("id").asString !in inCart && it.get("stock")?.asString == "IN_STOCK" }
            .sortedByDescending { it.get("salesCount")?.asInt ?: 0 }
        val mainCategories = cartProducts.mapNotNull { it.getAsJsonArray("categories")?.firstOrNull()?.asString }.toSet()
        val tier1 = candidates.filter { it.getAsJsonArray("categories")?.firstOrNull()?.asString in mainCategories }.take(BTC_LIMIT)
        val brands = cartProducts.mapNotNull { it.get("brandId")?.asString }.toSet()
        val tier2 = candidates.filter { it !in tier1 && it.get("brandId")?.asString in brands }.take(BTC_LIMIT)
        JsonObject().apply {
            add("btcProducts", JsonObject().apply {
                add("tier1", tier("Birlikte Alınanlar", "Sepetinizdeki ürünlerle birlikte alınanlar", tier1))
                add("tier2", tier("Bunlar da İlginizi Çekebilir", "Sepetinizdeki markaların diğer ürünleri", tier2))
            })
        }
    }

    private fun tier(title: String, description: String, products: List<JsonObject>) = JsonObject().apply {
        addProperty("title", title)
        addProperty("description", description)
        add("products", JsonArray().apply {
            products.forEach { product ->
                val price = product.get("price").asInt
                val normal = product.get("normalPrice")?.asInt ?: price
                val rate = if (normal > 0) (normal - price) * 100 / normal else 0
                add(JsonObject().apply {
                    addProperty("id", product.get("id").asString)
                    addProperty("displayName", product.get("name").asString)
                    add("prices", JsonObject().apply {
                        addProperty("normalPrice", normal)
                        addProperty("normalPriceLabel", OrderHandlers.money(normal))
                        addProperty("discountedPrice", price)
                        addProperty("discountedPriceLabel", OrderHandlers.money(price))
                        addProperty("discountRate", rate)
                        addProperty("discountRateLabel", "%$rate")
                    })
                    val image = product.get("image")?.asString
                    add("imageUrls", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("fileName", "$image.png")
                            addProperty("fileUrl", "{base}img/$image.png")
                        })
                    })
                })
            }
        })
    }

    /** The caller's cart data (instance id = user id). */
    private fun ownCart(call: CloudCall): JsonObject {
        call.requireOwner()
        val data = call.instance.data
        if (!data.has("lines")) data.add("lines", JsonObject())
        return data
    }

    private fun lines(data: JsonObject): JsonObject = data.getAsJsonObject("lines")

    /** The cart's lines (product id to quantity); tests and orders read it. */
    @JvmStatic
    fun lines(store: Store, uid: String): List<Pair<String, Int>> {
        val instance = store.instance("Cart", uid) ?: return emptyList()
        return synchronized(instance) {
            instance.data.getAsJsonObject("lines")?.entrySet()?.map { it.key to it.value.asInt } ?: emptyList()
        }
    }

    private fun product(store: Store, id: String): JsonObject? =
        store.products.firstOrNull { it.get("id").asString == id }

    private fun orderLimit(product: JsonObject): Int = product.get("orderLimit")?.asInt ?: ORDER_LIMIT

    private fun failedItem(id: String, removed: Int, old: Int, reason: String) = JsonObject().apply {
        addProperty("id", id)
        addProperty("removedQty", removed.toString())
        addProperty("oldQty", old.toString())
        addProperty("reason", reason)
    }

    private fun coupon(store: Store, code: String): JsonObject? =
        store.coupons.firstOrNull { it.get("code").asString.equals(code, ignoreCase = true) }

    /** Sales total (kuruş) of the cart's lines. */
    private fun salesTotal(store: Store, data: JsonObject): Int =
        lines(data).entrySet().sumOf { (id, qty) -> (product(store, id)?.get("price")?.asInt ?: 0) * qty.asInt }

    /**
     * Applies [code] to the cart when it is a catalogue coupon whose minimum the cart meets; answers
     * the couponError otherwise (the cart's coupon stays as it was).
     */
    private fun applyCoupon(store: Store, data: JsonObject, code: String): String? {
        val coupon = coupon(store, code) ?: return "Kupon kodu geçersiz."
        val minimum = coupon.get("minCart")?.asInt ?: 0
        if (salesTotal(store, data) < minimum) {
            return "Bu kupon en az ${OrderHandlers.money(minimum)} tutarındaki sepetlerde geçerlidir."
        }
        data.addProperty("couponCode", coupon.get("code").asString)
        return null
    }

    /** The coupon's discount (kuruş) on a cart whose sales total is [total]. */
    private fun couponDiscount(coupon: JsonObject?, total: Int): Int {
        coupon ?: return 0
        val value = coupon.get("value").asInt
        val discount = if (coupon.get("type").asString == "percent") total * value / 100 else value
        return discount.coerceIn(0, total)
    }

    private fun answer(store: Store, data: JsonObject, couponError: String?, failed: JsonArray): JsonObject {
        val couponCode = data.get("couponCode")?.asString
        val answer = JsonObject()
        answer.add("cartSummary", summary(store, data))
        couponCode?.let { answer.addProperty("couponCode", it) }
        couponError?.let { answer.addProperty("couponError", it) }
        answer.add("failedItems", failed)
        return answer
    }

    private fun summary(store: Store, data: JsonObject): JsonObject {
        val entries = lines(data).entrySet().mapNotNull { (id, qty) -> product(store, id)?.let { Triple(id, it, qty.asInt) } }
        val coupon = data.get("couponCode")?.asString?.let { coupon(store, it) }
        val normalTotal = entries.sumOf { (_, product, qty) -> (product.get("normalPrice")?.asInt ?: product.get("price").asInt) * qty }
        val salesTotal = entries.sumOf { (_, product, qty) -> product.get("price").asInt * qty }
        val couponTotal = couponDiscount(coupon, salesTotal)
        val items = JsonArray()
        var shared = 0
        entries.forEachIndexed { index, (id, product, qty) ->
            val price = product.get("price").asInt
            val normal = product.get("normalPrice")?.asInt ?: price
            // The coupon is shared over the lines by their share of the total; the last takes the rest.
            val share = if (index == entries.lastIndex) couponTotal - shared
            else if (salesTotal == 0) 0 else couponTotal * price * qty / salesTotal
            shared += share
            items.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("qty", qty)
                addProperty("itemType", "PRODUCT")
                add("price", prices(normal, price, 0))
                add("priceStr", texts(normal, price, 0))
                add("totalPrice", prices(normal * qty, price * qty, share))
                add("totalPriceStr", texts(normal * qty, price * qty, share))
                add("appliedPromotions", JsonArray())
                add("product", JsonObject().apply {
                    add("attributes", JsonObject().apply {
                        addProperty("displayName", product.get("name").asString)
                        addProperty("brand", store.brand(product.get("brandId")?.asString)?.get("name")?.asString)
                        addProperty("orderLimit", orderLimit(product))
                        add("categories", product.get("categories")?.deepCopy() ?: JsonArray())
                    })
                    val image = product.get("image")?.asString
                    add("imageUrls", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("fileName", "$image.png")
                            addProperty("fileUrl", "{base}img/$image.png")
                        })
                    })
                })
            })
        }
        val productsPayable = salesTotal - couponTotal
        val shipping = if (entries.isEmpty() || productsPayable >= OrderHandlers.FREE_SHIPPING_FROM) 0 else OrderHandlers.SHIPPING_FEE
        val payable = productsPayable + shipping
        val totalDiscount = normalTotal - salesTotal + couponTotal
        return JsonObject().apply {
            add("items", items)
            addProperty("productCount", entries.sumOf { it.third })
            add("itemTypeTotals", JsonObject().apply {
                add("product", JsonObject().apply {
                    add("totalPrice", prices(normalTotal, salesTotal, couponTotal))
                    add("totalPriceStr", texts(normalTotal, salesTotal, couponTotal))
                })
            })
            add("totalPrice", JsonObject().apply {
                addProperty("normalPrice", normalTotal + shipping)
                addProperty("displayPrice", payable)
                addProperty("discountedPrice", payable)
                addProperty("priceAfterPromotions", payable)
                addProperty("gratisCardPrice", payable)
                addProperty("promotionDiscount", couponTotal)
            })
            add("totalPriceStr", JsonObject().apply {
                addProperty("displayPrice", OrderHandlers.money(payable))
                addProperty("discountedPrice", OrderHandlers.money(payable))
            })
            addProperty("totalDiscount", totalDiscount)
            addProperty("totalDiscountStr", OrderHandlers.money(totalDiscount))
            addProperty("totalCartPromotion", couponTotal)
            add("appliedPromotions", JsonArray().apply {
                if (coupon != null) add(JsonObject().apply {
                    addProperty("id", coupon.get("code").asString)
                    addProperty("promotionType", "COUPON")
                    addProperty("description", coupon.get("description")?.asString)
                    addProperty("giftAmount", couponTotal)
                    addProperty("giftAmountStr", OrderHandlers.money(couponTotal))
                })
            })
            add("shippingInfo", JsonObject().apply {
                addProperty("shippingMethod", "CARGO")
                addProperty("shippingAmount", (if (entries.isEmpty()) 0 else OrderHandlers.SHIPPING_FEE).toString())
                addProperty("shippingDiscountAmount", shipping.toString())
                addProperty("shippingTotalAmount", shipping.toString())
            })
            add("minCart", JsonObject())
            addProperty("deliveryType", "CARGO")
            addProperty("timestamp", System.currentTimeMillis())
        }
    }

    /** List price, sale price and the price after [promotion] (all kuruş). */
    private fun prices(normal: Int, discounted: Int, promotion: Int) = JsonObject().apply {
        addProperty("normalPrice", normal)
        addProperty("displayPrice", normal)
        addProperty("discountedPrice", discounted)
        addProperty("promotionDiscount", promotion)
        addProperty("priceAfterPromotions", discounted - promotion)
        addProperty("gratisCardPrice", discounted - promotion)
        addProperty("interest", 0)
    }

    private fun texts(normal: Int, discounted: Int, promotion: Int) = JsonObject().apply {
        addProperty("normalPrice", OrderHandlers.money(normal))
        addProperty("displayPrice", OrderHandlers.money(normal))
        addProperty("discountedPrice", OrderHandlers.money(discounted))
        addProperty("priceAfterPromotions", OrderHandlers.money(discounted - promotion))
        addProperty("interest", OrderHandlers.money(0))
    }
}
