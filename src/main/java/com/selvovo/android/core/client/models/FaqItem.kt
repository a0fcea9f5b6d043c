/*
 * Headed group with its own sort order, holding its FaqInnerItem question-and-answer entries.
 */
package com.selvovo.android.core.client.models

data class FaqItem(val header: String, val order: Long, val faqInnerItem: List<FaqInnerItem>)
