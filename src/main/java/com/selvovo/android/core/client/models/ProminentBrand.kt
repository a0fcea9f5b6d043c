/*
 * Brand entry whose four fields are all nullable, including its Long order.
 */
package com.selvovo.android.core.client.models

data class ProminentBrand(
    val keyword: String?,
    val image: String?,
    val order: Long?,
    val brandId: String?
)
