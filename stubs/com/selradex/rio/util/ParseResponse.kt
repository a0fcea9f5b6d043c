// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central): JSON parsing of
// cloud answers.
@file:JvmName("ParseResponseKt")

package com.selradex.rio.util

import com.google.gson.Gson
import java.lang.reflect.Type

/** One Gson for the client: parses answers and writes request bodies. */
val rioGson: Gson = Gson()

/**
 * Parses the JSON text [json] into [type] (a Class or a Gson TypeToken type). A null or empty text
 * gives null; asked for a String, an answer that is not a JSON string comes as its raw text.
 */
fun <T> parseResponse(type: Type, json: String?): T {
    @Suppress("UNCHECKED_CAST")
    if (type == String::class.java && json != null && !json.trimStart().startsWith('"')) return json as T
    @Suppress("UNCHECKED_CAST")
    return (if (json.isNullOrEmpty()) null else rioGson.fromJson<T>(json, type)) as T
}

/** [parseResponse] for a Class, so the result type follows from the class. */
fun <T> parseResponse(clazz: Class<T>, json: String?): T = parseResponse(clazz as Type, json)
