/*
 * Pairs a brand id and keyword with an image and a sort order.
 */
package com.selvovo.android.core.client.models

data class BrandWithImage(val keyword: String,
                          val image: String,
                          val order: Long,
                          val brandId: String)
