/*
 * Gson-mapped, parcelable title and URL pair that describes one popular brand entry.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopularBrandsItem(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("url")
	val url: String? = null
) : Parcelable
