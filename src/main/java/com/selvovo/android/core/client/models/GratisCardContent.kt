/*
 * Holds one question-and-answer pair, with its order kept as a string rather than a number.
 */
package com.selvovo.android.core.client.models

data class GratisCardContent(
    val question:String,
    val answer: String,
    val order: String
)
