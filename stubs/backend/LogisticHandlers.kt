// Stand-in for the cloud backend the app talks to (not available): the Logistic cloud class's
// place lookups for the address forms.
package backend

import com.google.gson.JsonObject

/**
 * Places of Logistic, from the catalogue's "places" (province → towns (ilçe) → districts
 * (semt/mahalle)). Every answer is a JSON array of names, in catalogue order, as the app reads it
 * (`List<String>`). Names match ignoring case; an unknown province or town answers 404.
 * - getPlaces: no arguments → the provinces; {city} → its towns; {city, district} → the districts
 *   of that town (the app sends the town as "district").
 * - getPlaceTowns {city}: the province's towns.
 * - getPlaceDistricts {city, district (or town)}: the town's districts.
 */
internal object LogisticHandlers {

    fun register(backend: Backend) {
        backend.register("Logistic.getPlaces") { call ->
            val city = call.string("city")?.takeIf { it.isNotBlank() }
            val town = call.string("district")?.takeIf { it.isNotBlank() }
            when {
                city == null -> call.store.places.map { it.asJsonObject.get("name").asString }
                town == null -> towns(call, city)
                else -> districts(call, city, town)
            }
        }
        backend.register("Logistic.getPlaceTowns") { call -> towns(call, call.require("city")) }
        backend.register("Logistic.getPlaceDistricts") { call ->
            val town = call.string("district")?.takeIf { it.isNotBlank() } ?: call.require("town")
            districts(call, call.require("city"), town)
        }
    }

    private fun province(call: CloudCall, city: String): JsonObject =
        call.store.places.map { it.asJsonObject }.firstOrNull { it.get("name").asString.equals(city.trim(), true) }
            ?: throw CloudError(404, "İl bulunamadı: $city")

    private fun towns(call: CloudCall, city: String): List<String> =
        province(call, city).getAsJsonArray("towns").map { it.asJsonObject.get("name").asString }

    private fun districts(call: CloudCall, city: String, town: String): List<String> {
        val found = province(call, city).getAsJsonArray("towns").map { it.asJsonObject }
            .firstOrNull { it.get("name").asString.equals(town.trim(), true) }
            ?: throw CloudError(404, "İlçe bulunamadı: $town")
        return found.getAsJsonArray("districts").map { it.asString }
    }
}
