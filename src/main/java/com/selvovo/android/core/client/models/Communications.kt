/*
 * Wraps a single communications value, held as a plain string.
 */
package com.selvovo.android.core.client.models

data class Communications(val communications: String)
