/*
 * Groups GratisCardContent entries under one title; its active flag is a string, not a Boolean.
 */
package com.selvovo.android.core.client.models

data class GratisCardFaqModel(
    val active: String,
    val faqs: List<GratisCardContent>,
    val title: String
)
