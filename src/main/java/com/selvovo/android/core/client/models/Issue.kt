/*
 * Record of one issue carrying two path strings, a keyword, a Params value and a message.
 */
package com.selvovo.android.core.client.models

data class Issue(
    val instancePath: String,
    val schemaPath: String,
    val keyword: String,
    val params: Params,
    val message: String,
)
