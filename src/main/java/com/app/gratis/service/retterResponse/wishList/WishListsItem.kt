/*
 * Describes a named wish list with product ids and timestamps, parcelled in declaration order with
 * the nullable Longs guarded by presence flags.
 */
package com.app.gratis.service.retterResponse.wishList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WishListsItem(

	@field:SerializedName("listId")
	val listId: String? = null,

	@field:SerializedName("createdAt")
	val createdAt: Long? = null,

	@field:SerializedName("listName")
	val listName: String? = null,

	@field:SerializedName("products")
	val products: List<String>? = null,

	@field:SerializedName("updatedAt")
	val updatedAt: Long? = null
) : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(listId)
		// A null createdAt writes 0; a value writes 1 followed by the Long, which createFromParcel
		// reads with readLong.
		if (createdAt == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(createdAt)
		}
		writeString(listName)
		// writeStringList records null itself, and createStringArrayList turns that back into
		// null, so products needs no separate flag.
		writeStringList(products)
		if (updatedAt == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeLong(updatedAt)
		}
	}

	companion object CREATOR : Parcelable.Creator<WishListsItem> {
		/**
		 * The argument order matches the writes: string, flagged Long, string, string list,
		 * flagged Long.
		 */
		override fun createFromParcel(parcel: Parcel): WishListsItem {
			return WishListsItem(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString(),
				parcel.createStringArrayList(),
				if (parcel.readInt() == 0) null else parcel.readLong()
			)
		}

		override fun newArray(size: Int): Array<WishListsItem?> {
			return arrayOfNulls(size)
		}
	}

}
