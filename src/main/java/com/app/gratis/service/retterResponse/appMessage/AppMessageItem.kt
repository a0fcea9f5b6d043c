/*
 * Models one in-app message parsed by Gson: three message strings, each with a nullable visibility
 * flag, three date-named strings and a nullable order number. writeToParcel and the parcel
 * constructor encode the ten values by position, with no names. Both must keep the same sequence
 * of flagged booleans, plain strings and the flagged integer, or every value after the first
 * mismatch is read from the wrong place.
 */
package com.app.gratis.service.retterResponse.appMessage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppMessageItem(

	@field:SerializedName("orderListMessageVisible")
	val orderListMessageVisible: Boolean? = null,

	@field:SerializedName("orderSummaryMessageVisible")
	val orderSummaryMessageVisible: Boolean? = null,

	@field:SerializedName("publishAt")
	private val publishAt: String? = null,

	@field:SerializedName("orderApprovedMessage")
	val orderApprovedMessage: String? = null,

	@field:SerializedName("orderListMessage")
	val orderListMessage: String? = null,

	@field:SerializedName("orderApprovedMessageVisible")
	val orderApprovedMessageVisible: Boolean? = null,

	@field:SerializedName("expireAt")
	private val expireAt: String? = null,

	@field:SerializedName("createdOn")
	private val createdOn: String? = null,

	@field:SerializedName("orderSummaryMessage")
	val orderSummaryMessage: String? = null,

	@field:SerializedName("order")
	private val order: Int? = null
):Parcelable{
	// Nullable values are stored as a presence flag (0 or 1) followed by the value
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else parcel.readInt()
	) {
	}

	/**
	 * Worked example: orderListMessageVisible = false writes 1 then 0, true writes 1 then 1, and
	 * null writes just 0, so each nullable Boolean takes one or two ints.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val orderListMessageVisible = orderListMessageVisible
		if (orderListMessageVisible == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (orderListMessageVisible) 1 else 0)
		}
		val orderSummaryMessageVisible = orderSummaryMessageVisible
		if (orderSummaryMessageVisible == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (orderSummaryMessageVisible) 1 else 0)
		}
		// Strings need no flag, since Parcel.writeString records null itself and readString
		// returns it.
		parcel.writeString(publishAt)
		parcel.writeString(orderApprovedMessage)
		parcel.writeString(orderListMessage)
		val orderApprovedMessageVisible = orderApprovedMessageVisible
		if (orderApprovedMessageVisible == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (orderApprovedMessageVisible) 1 else 0)
		}
		parcel.writeString(expireAt)
		parcel.writeString(createdOn)
		parcel.writeString(orderSummaryMessage)
		// order follows the same flag scheme; for order = 5 the parcel ends with 1 and 5, and the
		// constructor's last readInt restores 5.
		val order = order
		if (order == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(order)
		}
	}

	/**
	 * Returns 0 because no file descriptors are written.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AppMessageItem> {
		override fun createFromParcel(parcel: Parcel): AppMessageItem {
			return AppMessageItem(parcel)
		}

		override fun newArray(size: Int): Array<AppMessageItem?> {
			return arrayOfNulls(size)
		}
	}
}
