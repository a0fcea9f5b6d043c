/*
 * Holds one catalogue entry: an image URL, a title and a catalogue link.
 */
package com.selvovo.android.core.client.models

data class GratisCatalogue(
    val imageUrl: String,
    val title: String,
    val catalogUrl: String
)
