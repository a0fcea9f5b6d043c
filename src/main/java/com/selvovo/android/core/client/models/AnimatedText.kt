/*
 * Wraps an ordered list of strings as one model value.
 */
package com.selvovo.android.core.client.models

data class AnimatedText(
    val animatedText: List<String>
)
