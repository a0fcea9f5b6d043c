/*
 * Both the file URL and the name may be null, so readers must handle either missing.
 */
package com.selvovo.android.core.client.models

data class SearchImageUrl(val fileUrl: String?, val fileName: String?)
