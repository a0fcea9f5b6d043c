// Stand-in for the cloud backend the app talks to (not available): the CMS cloud class.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * CMS: the app's version and status, the home page and the content lists.
 * - getAppVersion: {appVersion: {...}} (AppVersionResponse).
 * - getHomePage: banners, cards, bestSeller, homePageDiscover (GetHomePageResponse).
 * - getContents: for each content type the request asks for, {<type>: [items]} (e.g.
 *   AppMessageResponse, HelloBarResponse, SearchConfigResponse). The request names its types as
 *   `collection` (or name/type/contentType) of its queries; an unknown type gives an empty list.
 */
internal object CmsHandlers {

    private val typeKeys = setOf("collection", "name", "type", "contentType")

    fun register(backend: Backend) {
        backend.register("CMS.getAppVersion") { call -> mapOf("appVersion" to call.store.appVersion) }
        backend.register("CMS.getHomePage") { call -> call.store.homePage }
        backend.register("CMS.getContents") { call -> contents(call) }
    }

    private fun contents(call: CloudCall): JsonObject {
        val named = LinkedHashSet<String>()
        collectTypes(call.args, named)
        // A request that names its types in another way: any known type among its texts.
        if (named.isEmpty()) collectTexts(call.args).filterTo(named) { it in call.store.contents }
        if (named.isEmpty()) throw CloudError(400, "İçerik türü gerekli.")
        val answer = JsonObject()
        for (type in named) answer.add(type, call.store.contents[type]?.deepCopy() ?: JsonArray())
        return answer
    }

    private fun collectTypes(element: JsonElement?, into: MutableSet<String>) {
        when {
            element == null || element.isJsonNull -> Unit
            element.isJsonArray -> element.asJsonArray.forEach { collectTypes(it, into) }
            element.isJsonObject -> element.asJsonObject.entrySet().forEach { (key, value) ->
                if (key in typeKeys && value.isJsonPrimitive) into.add(value.asString) else collectTypes(value, into)
            }
        }
    }

    private fun collectTexts(element: JsonElement?): List<String> = when {
        element == null || element.isJsonNull -> emptyList()
        element.isJsonPrimitive -> listOf(element.asString)
        element.isJsonArray -> element.asJsonArray.flatMap { collectTexts(it) }
        else -> element.asJsonObject.entrySet().flatMap { collectTexts(it.value) }
    }
}
