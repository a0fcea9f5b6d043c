/*
 * Gson-mapped, Parcelable FAQ record whose fields are all nullable and default to null, so missing
 * JSON keys leave them null.
 */
package com.app.gratis.service.retterResponse.faq

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqTestItem(

    @field:SerializedName("faqCategory")
    val faqCategory: List<FaqCategoryItem?>? = null,

    @field:SerializedName("createdOn")
    val createdOn: String? = null,

    @field:SerializedName("order")
    val order: Int? = null
) : Parcelable
