/*
 * Pairs a service fee's text and numeric totals, which Gson fills, and carries them through an
 * Android Parcel as a presence flag plus a nested object for each.
 */
package com.app.gratis.service.retterResponse.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServiceFee(

	@field:SerializedName("totalPriceStr")
	val totalPriceStr: TotalPriceStr? = null,

	@field:SerializedName("totalPrice")
	val totalPrice: TotalPrice? = null
):Parcelable{
	/**
	 * Reads in the order writeToParcel writes. Each nested CREATOR must consume exactly what the
	 * matching writeToParcel produced, or later reads misalign.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else TotalPriceStr.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel),
	)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if(totalPriceStr == null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			totalPriceStr.writeToParcel(parcel, flags)
		}

		if(totalPrice == null){
			parcel.writeInt(0)
		}else{
			parcel.writeInt(1)
			totalPrice.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ServiceFee> {
		override fun createFromParcel(parcel: Parcel): ServiceFee {
			return ServiceFee(parcel)
		}

		override fun newArray(size: Int): Array<ServiceFee?> {
			return arrayOfNulls(size)
		}
	}
}
