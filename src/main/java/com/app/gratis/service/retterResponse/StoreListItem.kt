/*
 * Holds one store record that Gson fills from JSON, can be built from a StoreListEntity row, and
 * travels between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle fields in exactly the same order, because a parcel carries no field names. Strings
 * go through writeString and readString, which keep null. Each nullable Boolean becomes a presence
 * int followed by a 0/1 value. The working-hours list is written as a presence flag and a count,
 * then a flag and the item's own data for each entry, so any new field must be added to both
 * methods at the same position.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.db.entities.StoreListEntity
import com.google.gson.annotations.SerializedName

data class StoreListItem(

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("active")
	val active: Boolean? = null,

	@field:SerializedName("addressText")
	val addressText: String? = null,

	@field:SerializedName("storeId")
	val storeId: String? = null,

	@field:SerializedName("long")
	val jsonMemberLong: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("street")
	val street: String? = null,

	@field:SerializedName("district")
	val district: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("geocode")
	val geocode: String? = null,

	@field:SerializedName("storeEligibleFlag")
	val storeEligibleFlag: Boolean? = null,

	@field:SerializedName("neighborhood")
	val neighborhood: String? = null,

	@field:SerializedName("returnAccept")
	val returnAccept: Boolean? = null,

	@field:SerializedName("workingHours")
	val workingHours: List<WorkingHoursItem?>? = null,

	@field:SerializedName("lat")
	val lat: String? = null,

	@field:SerializedName("clickAndCollect")
	val clickAndCollect: Boolean? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
) : Parcelable {

	/**
	 * Builds an item from a stored entity. storeEligibleFlag and clickAndCollect are always null
	 * here because they are not taken from the entity. A null entity gives an item whose fields
	 * are all null.
	 */
	constructor(entModel: StoreListEntity?) : this(
		city=entModel?.xCity,
		active=entModel?.active,
		addressText=entModel?.addressText,
		storeId=entModel?.id,
		jsonMemberLong=entModel?.xLongitude,
		phoneNumber=entModel?.xTelephone,
		street=entModel?.xStreetAddress,
		district=entModel?.xDistrict,
		name=entModel?.xStoreName,
		geocode=entModel?.geocode,
		storeEligibleFlag=null,
		neighborhood=entModel?.xTown,
		returnAccept=entModel?.returnAccepted,
		workingHours=entModel?.workingHours,
		lat=entModel?.xLatitude,
		clickAndCollect=null,
		status=entModel?.status
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(city)
		// A null value writes one int and a set value writes two: null gives 0, false gives 1 then
		// 0, and true gives 1 then 1. The reader uses the first int to decide whether to read a
		// second.
		if (active == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (active == true) 1 else 0)
		}
		writeString(addressText)
		writeString(storeId)
		writeString(jsonMemberLong)
		writeString(phoneNumber)
		writeString(street)
		writeString(district)
		writeString(name)
		writeString(geocode)
		if (storeEligibleFlag == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (storeEligibleFlag == true) 1 else 0)
		}
		writeString(neighborhood)
		if (returnAccept == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (returnAccept == true) 1 else 0)
		}
		// For example, the list [item, null] is written as 1, 2, 1, the item's data, 0. A null
		// list is written as a single 0.
		if (workingHours == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(workingHours.size)
			for (i in workingHours) {
				if (i == null) {
					writeInt(0)
				} else {
					writeInt(1)
					// The nested item writes into the same parcel, so WorkingHoursItem.CREATOR
					// must read back exactly what this writes, or every field after the list is
					// misread.
					i.writeToParcel(dest, flags)
				}
			}
		}
		writeString(lat)
		if (clickAndCollect == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (clickAndCollect == true) 1 else 0)
		}
		if (status == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(if (status == true) 1 else 0)
		}
	}

	companion object {
		@JvmField
        val CREATOR: Parcelable.Creator<StoreListItem> = object : Parcelable.Creator<StoreListItem> {
			// Reads fields in the order writeToParcel wrote them. The values are read into locals
			// first and passed to the constructor at the end.
			override fun createFromParcel(source: Parcel): StoreListItem = with(source) {
				val city = readString()
				val active = run {
					val hasValue = readInt()
					if (hasValue == 0) {
						null
					} else {
						val t = readInt()
						// Any nonzero stored int reads back as true.
						t != 0
					}
				}
				val addressText = readString()
				val storeId = readString()
				val jsonMemberLong = readString()
				val phoneNumber = readString()
				val street = readString()
				val district = readString()
				val name = readString()
				val geocode = readString()
				val storeEligibleFlag = run {
					val hasValue = readInt()
					if (hasValue == 0) {
						null
					} else {
						val t = readInt()
						t != 0
					}
				}
				val neighborhood = readString()
				val returnAccept = run {
					val hasValue = readInt()
					if (hasValue == 0) {
						null
					} else {
						val t = readInt()
						t != 0
					}
				}
				val workingHours = run {
					val hasValue = readInt()
					if (hasValue == 0) {
						null
					} else {
						// t is the entry count. The map gives a list of t entries, and an entry is
						// null wherever its flag was 0.
						val t = readInt()
						(0 until t).map {
							val item = readInt().takeUnless { u -> u == 0 }?.run {
								// this@with names the source parcel, because inside run the
								// receiver is the flag Int.
								WorkingHoursItem.CREATOR.createFromParcel(this@with)
							}
							item
						}
					}
				}
				val lat = readString()
				val clickAndCollect = run {
					val hasValue = readInt()
					if (hasValue == 0) {
						null
					} else {
						val t = readInt()
						t != 0
					}
				}
				val status = run {
					val hasValue = readInt()
					if (hasValue == 0) {
						null
					} else {
						val t = readInt()
						t != 0
					}
				}
				StoreListItem(city, active, addressText, storeId, jsonMemberLong, phoneNumber, street, district, name, geocode, storeEligibleFlag, neighborhood, returnAccept, workingHours, lat, clickAndCollect, status)
			}

			override fun newArray(size: Int): Array<StoreListItem?> = arrayOfNulls(size)
		}
	}
}
