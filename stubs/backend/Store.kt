// Stand-in for the cloud backend the app talks to (not available): the data it holds in memory.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The backend's data, held in memory and loaded fresh at each start from the catalogue file
 * `backend/catalog.json` on the class path (stubs/backend/catalog.json): app version, home page,
 * category tree, brands, products, stores and the CMS contents (a list per content type). What
 * the clients send (device tokens, instances and their states) lives here too, until stop.
 */
class Store private constructor(private val catalog: JsonObject) {

    val appVersion: JsonObject get() = catalog.getAsJsonObject("appVersion")
    val homePage: JsonObject get() = catalog.getAsJsonObject("homePage")

    /** Top categories, each with its subCategories. */
    val categories: JsonArray get() = catalog.getAsJsonArray("categories")
    val brands: List<JsonObject> = catalog.getAsJsonArray("brands").map { it.asJsonObject }
    val products: List<JsonObject> = catalog.getAsJsonArray("products").map { it.asJsonObject }
    val stores: JsonArray get() = catalog.getAsJsonArray("stores")

    /** Provinces for addresses (Logistic): each {name, towns: [{name, districts: [names]}]}. */
    val places: JsonArray get() = catalog.getAsJsonArray("places") ?: JsonArray()

    /** Cart coupons: code, type ("percent" or "amount"), value, minCart (kuruş), description. */
    val coupons: List<JsonObject> = catalog.getAsJsonArray("coupons")?.map { it.asJsonObject } ?: emptyList()

    /** CMS contents: content type (e.g. "helloBar") to its items. */
    val contents: Map<String, JsonArray> =
        catalog.getAsJsonObject("contents").entrySet().associate { it.key to it.value.asJsonArray }

    /** Push device tokens of each user id. */
    val deviceTokens = ConcurrentHashMap<String, MutableSet<String>>()

    /** End users' accounts (EnduserAuthorizer). */
    val accounts = Accounts()

    /** Instances of each cloud class, by instance id. */
    private val instances = ConcurrentHashMap<String, ConcurrentHashMap<String, Instance>>()

    fun brand(id: String?): JsonObject? = brands.firstOrNull { it.get("id").asString == id }

    /** Every category, top and sub, by id. */
    fun categoryById(): Map<String, JsonObject> {
        val all = HashMap<String, JsonObject>()
        fun walk(list: JsonArray?) {
            list?.forEach { element ->
                val category = element.asJsonObject
                all[category.get("id").asString] = category
                walk(category.getAsJsonArray("subCategories"))
            }
        }
        walk(categories)
        return all
    }

    fun instance(classId: String, id: String): Instance? = instances[classId]?.get(id)

    /** The instance [id] of [classId]; a blank id makes a new one. The flag tells whether it is new. */
    fun instanceOrNew(classId: String, id: String?): Pair<Instance, Boolean> {
        val ofClass = instances.getOrPut(classId) { ConcurrentHashMap() }
        val key = if (id.isNullOrBlank() || id == "_") UUID.randomUUID().toString() else id
        var created = false
        val instance = ofClass.computeIfAbsent(key) { created = true; Instance(classId, it) }
        return instance to created
    }

    fun instanceIds(classId: String): List<String> = instances[classId]?.keys?.sorted() ?: emptyList()

    companion object {
        fun load(): Store {
            val stream = Store::class.java.getResourceAsStream("/backend/catalog.json")
                ?: throw IllegalStateException("backend/catalog.json is not on the class path")
            val json: JsonElement = stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }
            return Store(json.asJsonObject)
        }
    }
}
