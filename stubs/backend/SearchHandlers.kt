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
 *   priceRange: {min, max} (in kuruş, as prices are), range: {field, min, max},
 *   sortBy: [{attribute, order}], from, size}}: {data, itemCount, from, size}
 *   (RetterSearchResponse). A product matches the search text when every word is in its name,
 *   brand or categories; filter "categories" matches a category or any of its subcategories,
 *   "brand"/"brands" a brand's name or id, another filter the product field of that name (values
 *   of one filter are alternatives, filters all apply). Sorting is by the item's field at
 *   `attribute` (a dotted path such as "analytics.salesCount"), "asc" or "desc"; without it the
 *   catalogue's order.
 * - getProductWithBarcode {barcode}: the product with that barcode (see productWithBarcode).
 * - aggregate {query} (the same request): the filters the products matching it offer,
 *   {data: {aggregations: [{filterId, fieldName, label, visibility, filterType, totalCount, order,
 *   values: [{value, label, count, filtered}]}]}} (FilterResponse): "categories" and "brand" (the
 *   count of each value is taken with every other criterion applied, so choosing more values of
 *   one filter widens it), "min_price"/"max_price" (the cheapest and dearest matching price, in
 *   kuruş, within a chosen priceRange) and the hidden "stockStatus" ("Stokta Var": how many are in
 *   stock). A category, brand or stock value is `filtered` when the request chose it.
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
        backend.register("Search.aggregate") { call -> aggregate(call) }
        backend.register("Search.getProductWithBarcode") { call -> productWithBarcode(call) }
    }

    /**
     * getProductWithBarcode {barcode}: the product whose `barcode` is the scanned code, as
     * {product: {id, attributes: [{key, value, translation, visibility}], prices, images, ...},
     * variants, shareLink, reviewCount, reviewAverage} (RetterProductDetailResponse). Spaces
     * around the code are ignored; no match is a 404.
     */
    private fun productWithBarcode(call: CloudCall): JsonObject {
        val code = call.require("barcode").trim()
        val product = call.store.products.firstOrNull { it.text("barcode") == code }
            ?: throw CloudError(404, "\"$code\" için sonuç bulunamamıştır.", "Ürün bulunamadı")
        val item = item(product, call.store, call.store.categoryById())
        val attributes = JsonArray()
        item.remove("attributes").asJsonObject.entrySet().forEach { (key, value) ->
            attributes.add(JsonObject().apply {
                addProperty("key", key)
                add("value", value)
                addProperty("translation", if (value.isJsonPrimitive) value.asString else value.toString())
                addProperty("visibility", true)
            })
        }
        item.add("attributes", attributes)
        item.addProperty("variantGroupId", item.text("id"))
        val answer = JsonObject()
        answer.add("product", item)
        answer.add("variants", JsonArray())
        answer.addProperty("shareLink", "{base}product/${item.text("id")}")
        answer.add("reviewCount", item.get("reviewCount"))
        answer.add("reviewAverage", item.get("reviewAverage"))
        return answer
    }

    private fun search(call: CloudCall): JsonObject {
        val query = call.obj("query") ?: JsonObject()
        var items = matching(query, call.store)
        items = inRange(items, query)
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

    /**
     * The catalogue's items matching the request's search text, filters, tags, stock flag and
     * price range (not its `range`, sort or page). [skip] leaves out one criterion: a filter id,
     * or "priceRange".
     */
    private fun matching(query: JsonObject, store: Store, skip: String? = null): List<JsonObject> {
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
        filters(query).forEach { (id, values) ->
            if (id != skip) items = items.filter { matches(it, id, values, categories) }
        }
        val tags = query.texts("tags").filter { it.isNotBlank() }
        if (tags.isNotEmpty()) items = items.filter { item -> item.texts("tags").any { it in tags } }
        if (query.get("inStock")?.takeIf { !it.isJsonNull }?.asBoolean == true) {
            items = items.filter { it.text("stockStatus") != "NONE" }
        }
        if (skip != "priceRange") {
            val (min, max) = priceRange(query)
            items = items.filter { item ->
                val price = price(item)
                (min == null || price >= min) && (max == null || price <= max)
            }
        }
        return items
    }

    /** The request's filters with their non-blank values, by filter id (filters with none left out). */
    private fun filters(query: JsonObject): Map<String, List<String>> {
        val filters = LinkedHashMap<String, List<String>>()
        query.getAsJsonArrayOrNull("filters")?.forEach { element ->
            val filter = element.takeIf { it.isJsonObject }?.asJsonObject ?: return@forEach
            val id = filter.text("filterId") ?: return@forEach
            val values = filter.texts("filterValues").filter { it.isNotBlank() }
            if (values.isNotEmpty()) filters[id] = (filters[id] ?: emptyList()) + values
        }
        return filters
    }

    /** The request's price bounds in kuruş; either may be null (open). */
    private fun priceRange(query: JsonObject): Pair<Double?, Double?> {
        val range = query.getAsJsonObjectOrNull("priceRange") ?: return null to null
        return range.number("min") to range.number("max")
    }

    private fun price(item: JsonObject): Double = item.path("prices.discountedPrice")?.asDouble ?: 0.0

    /** The filters that the products matching the request offer (see the class comment). */
    private fun aggregate(call: CloudCall): JsonObject {
        val query = call.obj("query") ?: JsonObject()
        val store = call.store
        val categories = store.categoryById()
        val chosen = filters(query)
        val matched = inRange(matching(query, store), query)
        val aggregations = JsonArray()

        // Categories: each category of the products that match every other criterion.
        val byCategory = LinkedHashMap<String, Int>()
        val categoryKey = if (chosen.containsKey("category")) "category" else "categories"
        inRange(matching(query, store, skip = categoryKey), query).forEach { item ->
            item.getAsJsonObject("attributes").texts("categories").forEach { byCategory[it] = (byCategory[it] ?: 0) + 1 }
        }
        val chosenCategories = chosen["categories"].orEmpty() + chosen["category"].orEmpty()
        aggregations.add(aggregation("categories", "attributes.categories", "Kategori", true, "checkbox", 1,
            byCategory.keys.sortedBy { it.toIntOrNull() ?: Int.MAX_VALUE }.map { id ->
                value(id, categories[id]?.text("name") ?: id, byCategory[id] ?: 0, id in chosenCategories)
            }))

        // Brands: matched by id or name, as the brand filter is.
        val byBrand = LinkedHashMap<String, Int>()
        val brandKey = if (chosen.containsKey("brands")) "brands" else "brand"
        inRange(matching(query, store, skip = brandKey), query).forEach { item ->
            item.getAsJsonObject("attributes").text("brandId")?.let { byBrand[it] = (byBrand[it] ?: 0) + 1 }
        }
        val chosenBrands = chosen["brand"].orEmpty() + chosen["brands"].orEmpty()
        aggregations.add(aggregation("brand", "attributes.brand", "Marka", true, "checkbox", 2,
            byBrand.keys.sortedBy { store.brand(it)?.text("name") ?: it }.map { id ->
                val name = store.brand(id)?.text("name") ?: id
                value(id, name, byBrand[id] ?: 0, chosenBrands.any { it == id || it.equals(name, true) })
            }))

        // Price: the cheapest and dearest product matching every other criterion, within the
        // chosen bounds.
        val (min, max) = priceRange(query)
        val prices = inRange(matching(query, store, skip = "priceRange"), query).map { price(it) }
        // The bounds are not chosen values (the app counts a chosen price range by itself).
        val low = listOfNotNull(prices.minOrNull(), min).maxOrNull()?.toLong()
        val high = listOfNotNull(prices.maxOrNull(), max).minOrNull()?.toLong()
        aggregations.add(aggregation("min_price", "prices.discountedPrice", "En Düşük Fiyat", true, "range", 3,
            listOfNotNull(low?.let { value(it.toString(), lira(it.toInt()), prices.size, false) })))
        aggregations.add(aggregation("max_price", "prices.discountedPrice", "Fiyat Aralığı", true, "range", 3,
            listOfNotNull(high?.let { value(it.toString(), lira(it.toInt()), prices.size, false) })))

        // Stock: how many of the matching products are in stock (the screen's stock count).
        val inStock = matched.count { it.text("stockStatus") != "NONE" }
        aggregations.add(aggregation("stockStatus", "stockStatus", "Stok Durumu", false, "checkbox", 4,
            listOf(value("Stokta Var", "Stokta Var", inStock, query.get("inStock")?.takeIf { !it.isJsonNull }?.asBoolean == true))))

        val data = JsonObject()
        data.add("aggregations", aggregations)
        data.addProperty("itemCount", matched.size)
        val answer = JsonObject()
        answer.add("data", data)
        return answer
    }

    private fun aggregation(
        id: String, field: String, label: String, visible: Boolean, type: String, order: Int, values: List<JsonObject>
    ): JsonObject = JsonObject().apply {
        addProperty("filterId", id)
        addProperty("fieldName", field)
        addProperty("label", label)
        addProperty("visibility", visible)
        addProperty("filterType", type)
        addProperty("order", order)
        addProperty("totalCount", values.size)
        add("values", JsonArray().apply { values.forEach { add(it) } })
    }

    private fun value(value: String, label: String, count: Int, filtered: Boolean): JsonObject = JsonObject().apply {
        addProperty("value", value)
        addProperty("label", label)
        addProperty("count", count)
        addProperty("filtered", filtered)
    }

    /** The items within the request's `range` {field, min, max}. */
    private fun inRange(items: List<JsonObject>, query: JsonObject): List<JsonObject> {
        val range = query.getAsJsonObjectOrNull("range") ?: return items
        val field = range.text("field")
        val min = range.number("min")
        val max = range.number("max")
        if (field == null) return items
        return items.filter { item ->
            val value = item.path(field)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() }
            value != null && (min == null || value >= min) && (max == null || value <= max)
        }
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
        item.addProperty("createdAt", product.text("createdAt"))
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
