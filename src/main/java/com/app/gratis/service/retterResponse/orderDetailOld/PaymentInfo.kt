/*
 * Holds an order's payment details as Gson maps them from JSON, with every field, amounts and
 * counts included, typed as a nullable String. It parcels by writing the eleven strings in
 * declaration order and reading them back in that same order.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfo(

	@field:SerializedName("cardAssociation")
	val cardAssociation: String? = null,

	@field:SerializedName("paymentAmount")
	val paymentAmount: String? = null,

	@field:SerializedName("payPoints")
	val payPoints: String? = null,

	@field:SerializedName("paymentType")
	val paymentType: String? = null,

	@field:SerializedName("cardFamily")
	val cardFamily: String? = null,

	@field:SerializedName("paymentId")
	val paymentId: String? = null,

	@field:SerializedName("installmentCount")
	val installmentCount: String? = null,

	@field:SerializedName("paymentMethod")
	val paymentMethod: String? = null,

	@field:SerializedName("currency")
	val currency: String? = null,

	@field:SerializedName("paymentDate")
	val paymentDate: String? = null,

	@field:SerializedName("cardNumber")
	val cardNumber: String? = null
) : Parcelable {
	/**
	 * Strings carry no labels in the parcel, so this read order must mirror writeToParcel;
	 * swapping two lines would silently swap those values instead of failing. A null written by
	 * writeString reads back as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * Adding a field means appending it here and in the Parcel constructor at the same position.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cardAssociation)
		parcel.writeString(paymentAmount)
		parcel.writeString(payPoints)
		parcel.writeString(paymentType)
		parcel.writeString(cardFamily)
		parcel.writeString(paymentId)
		parcel.writeString(installmentCount)
		parcel.writeString(paymentMethod)
		parcel.writeString(currency)
		parcel.writeString(paymentDate)
		parcel.writeString(cardNumber)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this companion by its CREATOR name when unparceling PaymentInfo values.
	 */
	companion object CREATOR : Parcelable.Creator<PaymentInfo> {
		override fun createFromParcel(parcel: Parcel): PaymentInfo {
			return PaymentInfo(parcel)
		}

		override fun newArray(size: Int): Array<PaymentInfo?> {
			return arrayOfNulls(size)
		}
	}
}
