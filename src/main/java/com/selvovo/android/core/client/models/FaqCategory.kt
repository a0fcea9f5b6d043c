/*
 * Wraps one list of FaqItem groups as a single category value.
 */
package com.selvovo.android.core.client.models

data class FaqCategory(val faqCategory: List<FaqItem>)
