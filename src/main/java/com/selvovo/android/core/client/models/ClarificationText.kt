/*
 * Wraps a single clarification text string in an immutable data class.
 */
package com.selvovo.android.core.client.models

data class ClarificationText(val clarificationText: String)
