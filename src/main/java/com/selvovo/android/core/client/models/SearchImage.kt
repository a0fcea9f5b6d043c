/*
 * Pairs a non-null id string with a non-null file name.
 */
package com.selvovo.android.core.client.models

data class SearchImage(val id: String, val fileName: String)
