/*
 * Wraps the FAQ list that Gson reads from the JSON key faqModel so it can pass in an Android
 * Parcel. writeToParcel writes the marked list and hands each present FaqTestItem to its own
 * writeToParcel. The Parcel constructor reads the list back in the same order.
 */
package com.app.gratis.service.retterResponse.faq

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class FaqResponse(

	@field:SerializedName("faqModel")
	val faqTest : List<FaqTestItem?>? = null

) : Parcelable {
	constructor(parcel: Parcel) : this(
		// A 0 marker means a null list or item, otherwise 1 precedes the value
		if (parcel.readInt() == 0) null else List(parcel.readInt()) {
			// parcelableCreator finds FaqTestItem's Parcelable CREATOR at run time. Each call
			// reads exactly what that item's writeToParcel wrote.
			if (parcel.readInt() == 0) null else parcelableCreator<FaqTestItem>().createFromParcel(parcel)
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (faqTest == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(faqTest.size)
			for (item in faqTest) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FaqResponse> {
		override fun createFromParcel(parcel: Parcel): FaqResponse {
			return FaqResponse(parcel)
		}

		override fun newArray(size: Int): Array<FaqResponse?> {
			return arrayOfNulls(size)
		}
	}
}
