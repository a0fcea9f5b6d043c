/*
 * Uses the same flag, size and per-element-flag parcel layout as the catalog response, here for a
 * nullable list of nullable ContentsItem. Gson fills adjustListItem from the JSON key "Contents".
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Contents(

	@field:SerializedName("Contents")
	val adjustListItem: List<ContentsItem?>? = null
) : Parcelable {
	/**
	 * An empty list arrives as flag 1 and size 0, which gives an empty ArrayList. A null list is
	 * flag 0 alone and stays null, so the two cases remain distinct.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() != 0) {
				parcel.readInt().let { adjustListItemSize ->
					ArrayList<ContentsItem?>(adjustListItemSize).apply {
						(0 until adjustListItemSize).mapTo(this) {
							if (parcel.readInt() == 0) {
								null
							} else {
								ContentsItem.CREATOR.createFromParcel(parcel)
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
			if (adjustListItem == null) {
				writeInt(0)
			} else {
				writeInt(1)
				adjustListItem.size.let { adjustListItemSize ->
					writeInt(adjustListItemSize)
					for(adjustListItemElement in adjustListItem) {
						// Null entries are written as a lone 0, so the list keeps its length and
						// every element keeps its position after the round trip.
						if(adjustListItemElement == null) {
							writeInt(0)
						} else {
							writeInt(1)
							adjustListItemElement.writeToParcel(parcel, flags)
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
		val CREATOR = object : Parcelable.Creator<Contents> {
			override fun createFromParcel(parcel: Parcel): Contents {
				return Contents(parcel)
			}

			override fun newArray(size: Int): Array<Contents?> {
				return arrayOfNulls(size)
			}
		}
	}
}
