/*
 * Wraps the list of search configurations returned by the service and gives callers the first
 * entry's placeholder and popular-section titles. Every lookup reads only the first element, so a
 * title is null when the list is null, empty or starts with null. Parceling uses the same flag,
 * size and per-item flag layout as SearchConfigItem and hands each element to SearchConfigItem's
 * writeToParcel and CREATOR.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchConfigResponse(
	@SerializedName("searchConfig")val searchConfig: List<SearchConfigItem?>? = null
) : Parcelable {
	// Falls back to the default search hint when the first config has no placeholder.
	fun getPlaceholder(): String? {
		val configPlaceholder = searchConfig?.firstOrNull()?.defaultPlaceholder

		// isNullOrEmpty treats a missing and an empty placeholder alike, so the literal is
		// returned in both cases and this function never yields null.
		return if (!configPlaceholder.isNullOrEmpty()) {
			configPlaceholder
		} else {
			"\u00dcr\u00fcn, kategori veya marka ara\u2026"
		}
	}

	fun getPopularBrandsTitle(): String? {
		return searchConfig?.firstOrNull()?.popularBrandsTitle
	}


	fun getPopularCategoriesTitle(): String? {
		return searchConfig?.firstOrNull()?.popularCategoriesTitle
	}


	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt().let { val list = ArrayList<SearchConfigItem?>(it); repeat(it) { list.add(if (parcel.readInt() == 0) null else SearchConfigItem.CREATOR.createFromParcel(parcel)) }; list } else null
	)

	override fun describeContents() = 0
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (searchConfig == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(searchConfig.size); searchConfig.forEach { if (it == null) out.writeInt(0) else { out.writeInt(1); it.writeToParcel(out, flags) } } }
	}
	class ResponseCreator : Parcelable.Creator<SearchConfigResponse> {
		override fun createFromParcel(parcel: Parcel): SearchConfigResponse { return SearchConfigResponse(parcel) }
		override fun newArray(size: Int): Array<SearchConfigResponse?> { return arrayOfNulls(size) }
	}
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<SearchConfigResponse> = ResponseCreator()
	}
}
