// Stand-in for the cloud backend the app talks to (not available): the User cloud class's wish-list
// methods.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Wish lists of User (one instance per user, its id the user's id; only that user may call them).
 * The lists are the "wishLists" array in the User instance's data, each {listId, listName,
 * createdAt, updatedAt, products: [product ids]}, newest product first.
 * - getWishLists: {wishLists} (GetWishList).
 * - addWishList {listName}: makes a list (name required, at most 50 characters, unique ignoring
 *   case); answers {wishLists}.
 * - editWishList {listId, listName}: renames a list (same checks); answers {wishLists}.
 * - deleteList {listId}: removes a list; answers {wishLists}.
 * - addFavoriteProduct {listId, sku}: puts a catalogue product in a list (once); answers {wishLists}.
 * - getFavoriteProduct {listId, page}: one page ([PAGE_SIZE] products) of a list, each product
 *   in the search answer's form: {wishList: {listId, listName, createdAt, updatedAt, products:
 *   [{id, stock, prices, product}]}, currentPage, totalPage, totalProduct} (FavoriteProductResponse).
 * - removeFavoriteProduct {listId, sku}: takes a product out of a list; answers its first page
 *   (as getFavoriteProduct) and {wishLists}.
 */
internal object WishListHandlers {

    const val PAGE_SIZE = 10
    private const val MAX_NAME = 50

    fun register(backend: Backend) {
        backend.register("User.getWishLists") { call -> call.requireOwner(); withLists(call) { answer(it) } }
        backend.register("User.addWishList") { call ->
            call.requireOwner()
            val name = name(call)
            withLists(call) { lists ->
                unique(lists, name, null)
                val now = System.currentTimeMillis()
                lists.add(JsonObject().apply {
                    addProperty("listId", "L" + now.toString(36) + (lists.size() + 1))
                    addProperty("listName", name)
                    addProperty("createdAt", now)
                    addProperty("updatedAt", now)
                    add("products", JsonArray())
                })
                answer(lists)
            }
        }
        backend.register("User.editWishList") { call ->
            call.requireOwner()
            val name = name(call)
            withLists(call) { lists ->
                val list = list(lists, call)
                unique(lists, name, list)
                list.addProperty("listName", name)
                list.addProperty("updatedAt", System.currentTimeMillis())
                answer(lists)
            }
        }
        backend.register("User.deleteList") { call ->
            call.requireOwner()
            withLists(call) { lists ->
                lists.remove(list(lists, call))
                answer(lists)
            }
        }
        backend.register("User.addFavoriteProduct") { call ->
            call.requireOwner()
            val sku = call.require("sku")
            if (call.store.products.none { it.text("id") == sku }) throw CloudError(404, "Ürün bulunamadı.")
            withLists(call) { lists ->
                val list = list(lists, call)
                val products = list.getAsJsonArray("products")
                if (products.none { it.asString == sku }) {
                    // Newest first.
                    list.add("products", JsonArray().apply { add(sku); addAll(products) })
                    list.addProperty("updatedAt", System.currentTimeMillis())
                }
                answer(lists)
            }
        }
        backend.register("User.getFavoriteProduct") { call ->
            call.requireOwner()
            withLists(call) { lists -> page(call, list(lists, call), call.int("page") ?: 1) }
        }
        backend.register("User.removeFavoriteProduct") { call ->
            call.requireOwner()
            val sku = call.require("sku")
            withLists(call) { lists ->
                val list = list(lists, call)
                val products = list.getAsJsonArray("products")
                val left = JsonArray().apply { products.filter { it.asString != sku }.forEach { add(it) } }
                if (left.size() == products.size()) throw CloudError(404, "Ürün bu listede yok.")
                list.add("products", left)
                list.addProperty("updatedAt", System.currentTimeMillis())
                page(call, list, 1).apply { add("wishLists", lists.deepCopy()) }
            }
        }
    }

    private fun <T> withLists(call: CloudCall, block: (JsonArray) -> T): T = synchronized(call.instance) {
        val data = call.instance.data
        val lists = data.getAsJsonArrayOrNull("wishLists") ?: JsonArray().also { data.add("wishLists", it) }
        block(lists)
    }

    private fun answer(lists: JsonArray) = JsonObject().apply { add("wishLists", lists.deepCopy()) }

    private fun name(call: CloudCall): String {
        val name = call.string("listName")?.trim().orEmpty()
        if (name.isEmpty()) throw CloudError(400, "Liste adı boş bırakılamaz.")
        if (name.length > MAX_NAME) throw CloudError(400, "Liste adı en fazla $MAX_NAME karakter olabilir.")
        return name
    }

    private fun unique(lists: JsonArray, name: String, except: JsonObject?) {
        if (lists.any { it !== except && it.asJsonObject.text("listName").equals(name, ignoreCase = true) }) {
            throw CloudError(409, "Bu adla bir liste zaten var.")
        }
    }

    private fun list(lists: JsonArray, call: CloudCall): JsonObject {
        val id = call.require("listId")
        return lists.map { it.asJsonObject }.firstOrNull { it.text("listId") == id }
            ?: throw CloudError(404, "Liste bulunamadı.")
    }

    private fun page(call: CloudCall, list: JsonObject, page: Int): JsonObject {
        val categories = call.store.categoryById()
        val ids = list.getAsJsonArray("products").map { it.asString }
        val totalPage = maxOf(1, (ids.size + PAGE_SIZE - 1) / PAGE_SIZE)
        val current = page.coerceIn(1, totalPage)
        val items = JsonArray()
        ids.drop((current - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { id ->
            val product = call.store.products.firstOrNull { it.text("id") == id } ?: return@forEach
            val item = SearchHandlers.item(product, call.store, categories)
            items.add(JsonObject().apply {
                addProperty("id", id)
                addProperty("stock", if (product.text("stock") == "IN_STOCK") 10 else 0)
                item.get("prices")?.let { add("prices", it) }
                add("product", item)
            })
        }
        val wishList = JsonObject().apply {
            listOf("listId", "listName", "createdAt", "updatedAt").forEach { key -> list.get(key)?.let { add(key, it) } }
            add("products", items)
        }
        return JsonObject().apply {
            add("wishList", wishList)
            addProperty("currentPage", current)
            addProperty("totalPage", totalPage)
            addProperty("totalProduct", ids.size)
        }
    }
}
