/*
 * Wraps a nullable list of MessagesItem from a Gson response and parcels it as a presence flag, a
 * size, and then a flag plus an inline item for each element. Null elements inside the list are
 * kept as nulls at the same positions.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class GetMessagesResponse(

	@SerializedName("messages")
	val messages: List<MessagesItem?>? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (messages == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Writing the size only when the list is non-null lets an empty list (1,0) be told
			// apart from a null list (0).
			parcel.writeInt(messages.size)
			messages.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GetMessagesResponse> {
		override fun createFromParcel(parcel: Parcel): GetMessagesResponse {
			return GetMessagesResponse(
                    messages = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<MessagesItem?>(size).apply {
                                    // The loop runs size times and, for each entry, reads a flag
                                    // before deciding whether an item follows.
                                    repeat(size) {
                                            // parcelableCreator from kotlinx.parcelize supplies
                                            // MessagesItem's Parcelable.Creator. That creator must
                                            // read exactly what MessagesItem.writeToParcel wrote,
                                            // so that the next element's flag lines up.
                                            add(if (parcel.readInt() == 0) null else parcelableCreator<MessagesItem>().createFromParcel(parcel))
                                    }
                            }
                    }
			)
		}

		override fun newArray(size: Int): Array<GetMessagesResponse?> {
			return arrayOfNulls(size)
		}
	}
}
