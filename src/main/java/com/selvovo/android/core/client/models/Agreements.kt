/*
 * Holds three agreement texts as non-null strings: cayma, onbilgilendirme and mesafelisatis.
 */
package com.selvovo.android.core.client.models

data class Agreements(
    val cayma: String,
    val onbilgilendirme: String,
    val mesafelisatis: String
)
