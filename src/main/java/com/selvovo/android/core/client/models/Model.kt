/*
 * Pairs a model id string with its list of field-name strings.
 */
package com.selvovo.android.core.client.models

data class Model(
    val fields: List<String>,
    val modelId: String,
)
