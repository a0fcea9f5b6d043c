// Stand-in for the cloud backend the app talks to (not available): the Product cloud class.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Product: one instance per catalogue product, its id the product's id.
 * - getProductDetail: {product: {id, stockStatus, attributes: [{key, value, translation,
 *   visibility}], prices, images, imageUrls, badges}, variants, shareLink, reviewCount,
 *   reviewAverage} (RetterProductDetailResponse). Attributes are the search item's plus
 *   "description", "eanUpc" (the barcode) and "orderLimit" (10); the visible ones (with a
 *   translation) are the brand and the barcode. The product's review count and average take in the
 *   reviews written here. The variants are the catalogue's products of the product's variant
 *   group ("variant": {group, color or size}), the product among them: [{id, name, color, size}].
 * - getReviews {pageIndex} (1 when not given): the reviews written for the product, newest first,
 *   [PAGE_SIZE] a page: {success, data: {reviewList: [{reviewId, reviewerName, reviewDate, rating,
 *   comment, reviewStatus}], currentPageIndex, currentPageSize, totalPageCount, totalReviewCount,
 *   totalReviewPointAverage}} (GetReviewsResponse).
 * - createReview {productCode, star, comment, nameHide}: a signed-in user rates a product (star 1
 *   to 5) with an optional comment (empty, or 2 to 1000 characters). The product is productCode
 *   (the instance's id when none is given). The reviewer's name is the profile's, shortened to
 *   initials after the first letter when nameHide is true. Answers {success, message}.
 *   Reviews are kept in memory, in the product instance's data.
 */
internal object ProductHandlers {

    const val PAGE_SIZE = 10
    private const val ORDER_LIMIT = 10

    fun register(backend: Backend) {
        backend.register("Product.getProductDetail") { call -> detail(call) }
        backend.register("Product.getReviews") { call -> reviews(call) }
        backend.register("Product.createReview") { call -> createReview(call) }
    }

    private fun product(store: Store, id: String?): JsonObject =
        store.products.firstOrNull { it.text("id") == id } ?: throw CloudError(404, "Ürün bulunamadı.")

    private fun written(store: Store, productId: String): JsonArray {
        val instance = store.instanceOrNew("Product", productId).first
        return synchronized(instance) {
            instance.data.getAsJsonArrayOrNull("reviews") ?: JsonArray().also { instance.data.add("reviews", it) }
        }
    }

    private fun detail(call: CloudCall): JsonObject {
        val source = product(call.store, call.instanceId)
        val item = SearchHandlers.item(source, call.store, call.store.categoryById())
        val id = source.text("id")!!

        // The search item keeps its attributes as an object; the detail lists them.
        val attributes = JsonArray()
        fun attribute(key: String, value: Any?, translation: String? = null) {
            if (value == null) return
            attributes.add(JsonObject().apply {
                addProperty("key", key)
                when (value) {
                    is Number -> addProperty("value", value)
                    else -> addProperty("value", value.toString())
                }
                addProperty("translation", translation)
                addProperty("visibility", translation != null)
            })
        }
        val searchAttributes = item.getAsJsonObject("attributes")
        attribute("displayName", searchAttributes.text("displayName"))
        attribute("brand", searchAttributes.text("brand"), "Marka")
        attribute("eanUpc", source.text("barcode"), "Barkod")
        attribute("description", source.text("description")?.let { "<p>$it</p>" })
        attribute("orderLimit", ORDER_LIMIT)

        val written = written(call.store, id)
        val baseCount = source.get("reviewCount")?.asInt ?: 0
        val baseAverage = source.get("reviewAverage")?.asDouble ?: 0.0
        val count = baseCount + written.size()
        val stars = written.sumOf { it.asJsonObject.get("rating").asInt }
        val average = if (count == 0) 0.0 else (baseAverage * baseCount + stars) / count
        attribute("ratingAvgRound", Math.round(average * 2) / 2.0)

        val product = JsonObject()
        product.addProperty("id", id)
        product.addProperty("stockStatus", item.text("stockStatus"))
        product.add("attributes", attributes)
        product.add("prices", item.get("prices"))
        product.add("images", item.get("images"))
        product.add("imageUrls", item.get("imageUrls"))
        product.add("badges", item.get("badges"))
        product.add("analytics", item.get("analytics"))

        val group = source.getAsJsonObjectOrNull("variant")?.text("group")
        val variants = JsonArray()
        for (other in call.store.products) {
            val variant = other.getAsJsonObjectOrNull("variant")?.takeIf { group != null && it.text("group") == group } ?: continue
            variants.add(JsonObject().apply {
                addProperty("id", other.text("id"))
                addProperty("name", other.text("name"))
                addProperty("color", variant.text("color"))
                addProperty("size", variant.text("size"))
            })
        }

        return JsonObject().apply {
            add("product", product)
            add("variants", variants)
            addProperty("shareLink", "{base}p/$id")
            addProperty("reviewCount", count)
            addProperty("reviewAverage", Math.round(average * 10) / 10.0)
        }
    }

    private fun reviews(call: CloudCall): JsonObject {
        val id = product(call.store, call.instanceId).text("id")!!
        val page = call.int("pageIndex") ?: 1
        if (page < 1) throw CloudError(400, "Geçersiz sayfa.")
        val all = synchronized(call.store.instanceOrNew("Product", id).first) {
            written(call.store, id).map { it.asJsonObject.deepCopy() }
        }.reversed()
        val pages = (all.size + PAGE_SIZE - 1) / PAGE_SIZE
        val list = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        val average = if (all.isEmpty()) 0.0 else all.sumOf { it.get("rating").asInt }.toDouble() / all.size
        return JsonObject().apply {
            addProperty("success", true)
            add("data", JsonObject().apply {
                add("reviewList", JsonArray().apply { list.forEach { add(it) } })
                addProperty("currentPageIndex", page)
                addProperty("currentPageSize", list.size)
                addProperty("totalPageCount", pages)
                addProperty("totalReviewCount", all.size)
                addProperty("totalReviewPointAverage", Math.round(average * 10) / 10.0)
            })
        }
    }

    private fun createReview(call: CloudCall): Map<String, Any> {
        val uid = call.requireUser()
        val product = product(call.store, call.string("productCode")?.takeIf { it.isNotBlank() } ?: call.instanceId)
        val star = call.int("star") ?: throw CloudError(400, "Lütfen puan verin.")
        if (star !in 1..5) throw CloudError(400, "Puan 1 ile 5 arasında olmalı.")
        val comment = call.string("comment")?.trim() ?: ""
        if (comment.length == 1) throw CloudError(400, "Lütfen yorum yazın.")
        if (comment.length > 1000) throw CloudError(400, "Yorum en fazla 1000 karakter olabilir.")
        val profile = call.store.instance("User", uid)?.let { user ->
            synchronized(user) { user.data.getAsJsonObjectOrNull("profile")?.deepCopy() }
        }
        val name = listOfNotNull(profile?.text("name"), profile?.text("surname")).joinToString(" ").ifBlank { "Gratis Üyesi" }
        val hide = call.arg("nameHide")?.let { runCatching { it.asBoolean }.getOrNull() } == true
        val shown = if (hide) name.split(" ").filter { it.isNotEmpty() }.joinToString(" ") { it.first() + "***" } else name

        val id = product.text("id")!!
        val instance = call.store.instanceOrNew("Product", id).first
        synchronized(instance) {
            val reviews = written(call.store, id)
            reviews.add(JsonObject().apply {
                addProperty("reviewId", "$id-${reviews.size() + 1}")
                addProperty("reviewerName", shown)
                addProperty("reviewDate", isoNow())
                addProperty("rating", star)
                addProperty("comment", comment)
                addProperty("reviewStatus", "APPROVED")
                addProperty("userId", uid)
            })
        }
        return mapOf("success" to true, "message" to "Değerlendirmeniz alındı.")
    }

    private fun isoNow(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date())
}
