/*
 * Parcels a nullable list of nullable GratisCatalogItem elements in three levels: a presence flag
 * for the list, then its size, then for each element a presence flag followed by that element's
 * own parcel data. The constructor decodes the same layout in the same order.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CatalogResponse(

	@field:SerializedName("gratisCatalog")
	val gratisCatalog: List<GratisCatalogItem?>? = null
) : Parcelable {
	/**
	 * For example, [item, null] arrives as 1, 2, 1, the item's fields, then 0. The size
	 * preallocates the ArrayList, and mapTo appends the decoded elements in their original order.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) {
				parcel.readInt().let { gratisCatalogListSize ->
					ArrayList<GratisCatalogItem?>(gratisCatalogListSize).apply {
						(0 until gratisCatalogListSize).mapTo(this) {
							if (parcel.readInt() == 0) {
								null
							} else {
								GratisCatalogItem.CREATOR.createFromParcel(parcel)
							}
						}
					}
				}
			} else {
				null
			}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.apply {
			if (gratisCatalog == null) {
				writeInt(0)
			} else {
				writeInt(1)
				gratisCatalog.size.let { gratisCatalogListSize ->
					writeInt(gratisCatalogListSize)
					for(gratisCatalogElement in gratisCatalog) {
						if(gratisCatalogElement == null) {
							writeInt(0)
						} else {
							writeInt(1)
							// Whatever the element writes here must be exactly what
							// GratisCatalogItem.CREATOR reads back, or later elements will be
							// misread.
							gratisCatalogElement.writeToParcel(parcel, flags)
						}
					}
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CatalogResponse> {
			override fun createFromParcel(parcel: Parcel): CatalogResponse {
				return CatalogResponse(parcel)
			}

			override fun newArray(size: Int): Array<CatalogResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
