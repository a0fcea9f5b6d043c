// Stand-in for the cloud backend the app talks to (not available): the Search cloud class.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.Collator
import java.util.Locale

/**
 * Search: the catalogue's brands, categories and products.
 * - getBrands: {brandList: [{id, name, active, link}]} (BrandsResponse).
 * - getCategoryTree: {categoryList: [...]} (CategoryResponse).
 * - search {query: {searchTerm, matchTerms, filters: [{filterId, filterValues}], tags, inStock,
 *   priceRange: {min, max} (in lira), range: {field, min, max}, sortBy: [{attribute, order}],
 *   from, size}}: {data, itemCount, from, size} (RetterSearchResponse). A product matches the
 *   search text when every word is in its name, brand or categories; filter "categories" matches
 *   a category or any of its subcategories, "brand"/"brands" a brand's name or id, another filter
 *   the product field of that name. Sorting is by the item's field at `attribute` (a dotted path
 *   such as "analytics.salesCount"), "asc" or "desc"; without it the catalogue's order.
 */
internal object SearchHandlers {

    private val turkish = Locale("tr", "TR")

    fun register(backend: Backend) {
        backend.register("Search.getBrands") { call ->
            mapOf("brandList" to call.store.brands.map { brand ->
                mapOf(
                    "id" to brand.get("id").asInt,
                    "name" to brand.get("name").asString,
                    "active" to "true",
                    "link" to "gratis://brand/${brand.get("id").asString}"
                )
            })
        }
        backend.register("Search.getCategoryTree") { call -> mapOf("categoryList" to call.store.categories) }
        backend.register("Search.search") { call -> search(call) }
    }

    private fun search(call: CloudCall): JsonObject {
        val query = call.obj("query") ?: JsonObject()
        val store = call.store
        val categories = store.categoryById()
        val words = (listOfNotNull(query.text("searchTerm")) + query.texts("matchTerms"))
            .flatMap { it.lowercase(turkish).split(Regex("\\s+")) }
            .filter { it.isNotBlank() }
        var items = store.products.map { product -> item(product, store, categories) }
        if (words.isNotEmpty()) {
            items = items.filter { item ->
                val text = searchText(item).lowercase(turkish)
                words.all { text.contains(it) }
            }
        }
        query.getAsJsonArrayOrNull("filters")?.forEach { element ->
            val filter = element.asJsonObject
            val id = filter.text("filterId") ?: return@forEach
            val values = filter.texts("filterValues").filter { it.isNotBlank() }
            if (values.isNotEmpty()) items = items.filter { matches(it, id, values, categories) }
        }
        val tags = query.texts("tags").filter { it.isNotBlank() }
        if (tags.isNotEmpty()) items = items.filter { item -> item.texts("tags").any { it in tags } }
        if (query.get("inStock")?.takeIf { !it.isJsonNull }?.asBoolean == true) {
            items = items.filter { it.text("stockStatus") != "NONE" }
        }
        query.getAsJsonObjectOrNull("priceRange")?.let { range ->
            val min = range.number("min")
            val max = range.number("max")
            items = items.filter { item ->
                val price = (item.path("prices.discountedPrice")?.asDouble ?: 0.0) / 100
                (min == null || price >= min) && (max == null || price <= max)
            }
        }
        query.getAsJsonObjectOrNull("range")?.let { range ->
            val field = range.text("field")
            val min = range.number("min")
            val max = range.number("max")
            if (field != null) items = items.filter { item ->
                val value = item.path(field)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() }
                value != null && (min == null || value >= min) && (max == null || value <= max)
            }
        }
        query.getAsJsonArrayOrNull("sortBy")?.reversed()?.forEach { element ->
            val sort = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            val attribute = sort.text("attribute") ?: return@forEach
            val comparator = Comparator<JsonObject> { a, b -> compareValues(a.path(attribute), b.path(attribute)) }
            items = items.sortedWith(if (sort.text("order").equals("desc", true)) comparator.reversed() else comparator)
        }
        val from = (query.number("from")?.toInt() ?: 0).coerceAtLeast(0)
        val size = (query.number("size")?.toInt() ?: 20).coerceAtLeast(0)
        val page = JsonArray()
        items.drop(from).take(size).forEach { page.add(it) }
        val answer = JsonObject()
        answer.add("data", page)
        answer.addProperty("itemCount", items.size)
        answer.addProperty("from", from)
        answer.addProperty("size", size)
        return answer
    }

    /** A catalogue product as a search result item (DataItem). */
    fun item(product: JsonObject, store: Store, categories: Map<String, JsonObject>): JsonObject {
        val id = product.text("id")!!
        val normal = product.get("normalPrice").asInt
        val price = product.get("price").asInt
        val discount = if (normal > price) ((normal - price) * 100 + normal / 2) / normal else 0
        val image = product.text("image") ?: id
        val brand = store.brand(product.text("brandId"))
        val categoryIds = product.texts("categories")

        val attributes = JsonObject()
        attributes.addProperty("displayName", product.text("name"))
        attributes.addProperty("productKey", id)
        attributes.addProperty("brand", brand?.text("name"))
        attributes.addProperty("brandId", brand?.text("id"))
        attributes.add("categories", JsonArray().apply { categoryIds.forEach { add(it) } })
        attributes.add("categoryNames", JsonArray().apply { categoryIds.forEach { add(categories[it]?.text("name")) } })

        val prices = JsonObject()
        prices.addProperty("normalPrice", normal)
        prices.addProperty("discountedPrice", price)
        prices.addProperty("discountRate", discount)
        prices.addProperty("promotionDiscount", normal - price)
        prices.addProperty("currency", "TRY")
        prices.addProperty("normalPriceLabel", lira(normal))
        prices.addProperty("discountedPriceLabel", lira(price))
        prices.addProperty("discountRateLabel", if (discount > 0) "%$discount" else "")

        val analytics = JsonObject()
        analytics.addProperty("salesCount", product.get("salesCount")?.asInt ?: 0)
        analytics.addProperty("viewCount", product.get("viewCount")?.asInt ?: 0)

        val badges = JsonArray()
        if (discount > 0) {
            badges.add(JsonObject().apply {
                addProperty("text", "%$discount İndirim")
                addProperty("position", "PLP_A1")
                addProperty("type", "DISCOUNT")
            })
        }

        val item = JsonObject()
        item.addProperty("id", id)
        item.addProperty("stockStatus", product.text("stock") ?: "IN_STOCK")
        item.add("attributes", attributes)
        item.add("images", JsonArray().apply { add(JsonObject().apply { addProperty("fileName", "$image.png"); addProperty("id", image) }) })
        item.add("imageUrls", JsonArray().apply {
            add(JsonObject().apply { addProperty("fileName", "$image.png"); addProperty("fileUrl", "{base}img/$image.png") })
        })
        item.add("prices", prices)
        item.add("analytics", analytics)
        item.add("badges", badges)
        item.addProperty("reviewCount", product.get("reviewCount")?.asInt ?: 0)
        item.addProperty("reviewAverage", product.get("reviewAverage")?.asDouble ?: 0.0)
        item.add("tags", product.get("tags")?.deepCopy() ?: JsonArray())
        return item
    }

    private fun searchText(item: JsonObject): String {
        val attributes = item.getAsJsonObject("attributes")
        return listOfNotNull(attributes.text("displayName"), attributes.text("brand"))
            .plus(attributes.texts("categoryNames"))
            .joinToString(" ")
    }

    private fun matches(item: JsonObject, filterId: String, values: List<String>, categories: Map<String, JsonObject>): Boolean {
        val attributes = item.getAsJsonObject("attributes")
        return when (filterId) {
            "categories", "category" -> {
                val own = attributes.texts("categories")
                // A filter value also stands for its subcategories.
                values.any { value -> value in own || subCategoryIds(categories[value]).any { it in own } }
            }
            "brand", "brands" -> values.any { value ->
                value.equals(attributes.text("brand"), true) || value == attributes.text("brandId")
            }
            else -> {
                val field = item.path(filterId) ?: attributes.get(filterId)
                val texts = when {
                    field == null || field.isJsonNull -> emptyList()
                    field.isJsonArray -> field.asJsonArray.mapNotNull { it.takeIf { e -> e.isJsonPrimitive }?.asString }
                    field.isJsonPrimitive -> listOf(field.asString)
                    else -> emptyList()
                }
                values.any { value -> texts.any { it.equals(value, true) } }
            }
        }
    }

    private fun subCategoryIds(category: JsonObject?): List<String> =
        category?.getAsJsonArrayOrNull("subCategories")?.flatMap { child ->
            val sub = child.asJsonObject
            listOfNotNull(sub.text("id")) + subCategoryIds(sub)
        } ?: emptyList()

    private fun compareValues(a: JsonElement?, b: JsonElement?): Int {
        val left = a?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
        val right = b?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
        return when {
            left == null && right == null -> 0
            left == null -> -1
            right == null -> 1
            left.isNumber && right.isNumber -> left.asDouble.compareTo(right.asDouble)
            else -> Collator.getInstance(turkish).compare(left.asString, right.asString)
        }
    }

    private fun lira(cents: Int): String = String.format(turkish, "%,.2f TL", cents / 100.0)

    private fun JsonObject.path(path: String): JsonElement? {
        var current: JsonElement? = this
        for (part in path.split('.')) {
            current = current?.takeIf { it.isJsonObject }?.asJsonObject?.get(part)
        }
        return current?.takeIf { !it.isJsonNull }
    }
}

internal fun JsonObject.text(name: String): String? =
    get(name)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

internal fun JsonObject.texts(name: String): List<String> {
    val value = get(name)?.takeIf { !it.isJsonNull } ?: return emptyList()
    return if (value.isJsonArray) value.asJsonArray.filter { it.isJsonPrimitive }.map { it.asString } else listOf(value.asString)
}

internal fun JsonObject.number(name: String): Double? =
    get(name)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() }

internal fun JsonObject.getAsJsonArrayOrNull(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray

internal fun JsonObject.getAsJsonObjectOrNull(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
