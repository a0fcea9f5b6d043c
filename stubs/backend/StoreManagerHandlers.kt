// Stand-in for the cloud backend the app talks to (not available): the StoreManager cloud class.
package backend

/**
 * StoreManager: the shops.
 * - getStores: {storeList: [...]} (RetterStoresResponse); with a `city` argument only that city's.
 */
internal object StoreManagerHandlers {

    fun register(backend: Backend) {
        backend.register("StoreManager.getStores") { call ->
            val city = call.string("city")?.takeIf { it.isNotBlank() }
            val stores = call.store.stores.deepCopy()
            val list = if (city == null) stores else stores.filter { it.asJsonObject.get("city")?.asString.equals(city, true) }
            mapOf("storeList" to list)
        }
    }
}
