// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): sends cloud object
// requests.
package com.selradex.rio.service.cloud

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.selradex.rio.RioConfig
import com.selradex.rio.RioLogger
import com.selradex.rio.cloud.RioServiceParam
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.service.RioHttp
import com.selradex.rio.util.RioActions
import com.selradex.rio.util.RioHttpMethod
import com.selradex.rio.util.TokenManager
import com.selradex.rio.util.rioGson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Sends one request for a cloud object and hands back the raw HTTP response (any status; only a
 * failed connection throws). Paths under [RioConfig.baseUrl]:
 * - [RioActions.CALL]: `call/<class>/<instance>/<method>`, with the call's verb (POST when unset).
 *   POST sends the body as JSON; GET sends the body's fields as query parameters (objects and
 *   lists as JSON text).
 * - [RioActions.LIST]: GET `list/<class>`.
 * - [RioActions.INSTANCE]: POST `instance/<class>/<instance>` (blank instance: a new one) with the
 *   object options' body.
 * Every request carries `__culture` and `__platform`, and the query strings of both options.
 */
object SelraRenServiceImp {

    private val json = "application/json; charset=utf-8".toMediaType()

    suspend fun exec(action: RioActions, param: RioServiceParam): Response<ResponseBody>? {
        val objectOptions = param.objectOptions
        val callOptions = param.callOptions
        val query = LinkedHashMap<String, String>()
        query["__culture"] = RioConfig.culture
        query["__platform"] = RioConfig.platform
        query.putAll(queryOf(objectOptions.queryString))
        query.putAll(queryOf(callOptions.queryString))
        RioLogger.log("SelraRenServiceImp.exec $action ${objectOptions.classId}/${objectOptions.instanceId}/${callOptions.method}")
        val response = send(action, param, query)
        if (response.code() != 401 || TokenManager.accessToken == null) return response
        // The backend no longer accepts the session's token (for example after its restart):
        // renew the session and send once more.
        response.errorBody()?.close()
        TokenManager.tokenRejected()
        TokenManager.checkToken()
        return send(action, param, query)
    }

    private suspend fun send(action: RioActions, param: RioServiceParam, query: Map<String, String>): Response<ResponseBody> {
        val objectOptions = param.objectOptions
        val callOptions = param.callOptions
        val classId = RioHttp.segment(objectOptions.classId)
        val instanceId = RioHttp.segment(objectOptions.instanceId)
        val headers = objectOptions.headers ?: emptyMap()
        return when (action) {
            RioActions.LIST -> RioHttp.cloud.get(RioHttp.url("list/$classId"), query, headers)
            RioActions.INSTANCE -> RioHttp.cloud.post(
                RioHttp.url("instance/$classId/$instanceId"), query, headers, jsonBody(objectOptions.body)
            )
            RioActions.CALL -> {
                val url = RioHttp.url("call/$classId/$instanceId/${RioHttp.segment(callOptions.method)}")
                if (callOptions.httpMethod == RioHttpMethod.GET) {
                    RioHttp.cloud.get(url, query + queryOf(callOptions.body), headers)
                } else {
                    RioHttp.cloud.post(url, query, headers, jsonBody(callOptions.body))
                }
            }
        }
    }

    /** The same as [exec]; for callers that name a type argument. */
    @JvmName("execTyped")
    suspend fun <T> exec(action: RioActions, param: RioServiceParam): Response<ResponseBody>? = exec(action, param)

    /** GET `state/<class>/<instance>/<name>`: one of the object's user, role or public states. */
    suspend fun getState(options: SelraRenObjectOptions, name: String): Response<ResponseBody> {
        val query = mapOf("__culture" to RioConfig.culture, "__platform" to RioConfig.platform)
        return RioHttp.cloud.get(
            RioHttp.url("state/${RioHttp.segment(options.classId)}/${RioHttp.segment(options.instanceId)}/$name"),
            query, options.headers ?: emptyMap()
        )
    }

    private fun jsonBody(body: Any?) =
        (if (body == null) "{}" else rioGson.toJson(body)).toRequestBody(json)

    /** A Map's entries, or an object's JSON fields, as query parameters. Nulls are left out. */
    private fun queryOf(source: Any?): Map<String, String> {
        if (source == null) return emptyMap()
        val tree: JsonElement = rioGson.toJsonTree(source)
        if (tree !is JsonObject) return emptyMap()
        val query = LinkedHashMap<String, String>()
        for ((key, value) in tree.entrySet()) {
            when {
                value.isJsonNull -> Unit
                value.isJsonPrimitive -> query[key] = value.asString
                else -> query[key] = value.toString()
            }
        }
        return query
    }
}
