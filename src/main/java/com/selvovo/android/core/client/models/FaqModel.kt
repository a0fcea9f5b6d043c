/*
 * Top of the FAQ tree: a list of FaqCategory values, each holding FaqItem groups.
 */
package com.selvovo.android.core.client.models

data class FaqModel(val faqModel: List<FaqCategory>)
