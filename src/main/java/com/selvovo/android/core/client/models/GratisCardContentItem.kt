/*
 * Holds a question and answer with an integer order, plus an optional test tag that defaults to
 * null.
 */
package com.selvovo.android.core.client.models

data class GratisCardContentItem(
    val order: Int,
    val question: String,
    val answer: String,
    val testTag: String? = null
)
