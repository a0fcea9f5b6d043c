/*
 * One question and answer with a sort order; subCategoryName defaults to null.
 */
package com.selvovo.android.core.client.models

data class FaqInnerItem(
    val question: String,
    val answer: String,
    val order: Long,
    val subCategoryName: String? = null
)
