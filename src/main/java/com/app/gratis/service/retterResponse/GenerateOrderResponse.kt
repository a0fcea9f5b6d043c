/*
 * Combines a nested Init, a list of MethodsItem, a nested Response and two scalar fields into one
 * parcelable response. Nested objects are written inline, by calling their own writeToParcel on
 * the same Parcel, and are read back through their CREATOR objects. Each nested format must
 * therefore consume exactly what it wrote, or every later field will be misread. Every nullable
 * field, and each list element, is preceded by a 0/1 presence flag.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GenerateOrderResponse(

	@SerializedName("init")
	val init: Init? = null,

	@SerializedName("instanceId")
	val instanceId: String? = null,

	@SerializedName("methods")
	val methods: List<MethodsItem?>? = null,

	@SerializedName("response")
	val response: Response? = null,

	@SerializedName("newInstance")
	val newInstance: Boolean? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (init == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			init.writeToParcel(parcel, flags)
		}
		parcel.writeString(instanceId)
		if (methods == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size comes after the presence flag, so an empty list writes 1,0 while a null
			// list writes only 0. A two-item list whose second item is null writes 1,2,1,<item>,0.
			parcel.writeInt(methods.size)
			methods.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
		if (newInstance == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The boolean is stored as an int after its flag: null writes 0, false writes 1,0 and
			// true writes 1,1.
			parcel.writeInt(if (newInstance) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<GenerateOrderResponse> {
		override fun createFromParcel(parcel: Parcel): GenerateOrderResponse {
			// Named arguments run top to bottom, which mirrors the write order: init, instanceId,
			// methods, response, newInstance.
			return GenerateOrderResponse(
                    init = if (parcel.readInt() == 0) null else Init.CREATOR.createFromParcel(parcel),
                    instanceId = parcel.readString(),
                    methods = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                            ArrayList<MethodsItem?>(size).apply {
                                    // Reads exactly size elements, and each one starts with its
                                    // own flag, where 0 adds a null entry.
                                    repeat(size) {
                                            add(if (parcel.readInt() == 0) null else MethodsItem.CREATOR.createFromParcel(parcel))
                                    }
                            }
                    },
                    response = if (parcel.readInt() == 0) null else Response.CREATOR.createFromParcel(parcel),
                    newInstance = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<GenerateOrderResponse?> {
			return arrayOfNulls(size)
		}
	}
}
