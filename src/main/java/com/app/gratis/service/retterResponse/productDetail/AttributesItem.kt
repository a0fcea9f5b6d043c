/*
 * Models one attribute from JSON whose value can be of any type. It parcels the fields in the
 * order translation, value, key, visibility, and the Parcel constructor reads them back in that
 * same order.
 */
package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AttributesItem(
    @SerializedName("translation") val translation: String?,
    @SerializedName("value") val value: Any,
    @SerializedName("key") val key: String?,
    @SerializedName("visibility")  val visibility:Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(null)!!,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(translation)
        // Every branch makes the same writeValue call, so any type outside those listed also goes
        // through writeValue and depends on what Parcel.writeValue can handle.
        when (value) {
            is String -> parcel.writeValue(value)
            is Int -> parcel.writeValue(value)
            is Double -> parcel.writeValue(value)
            is Boolean -> parcel.writeValue(value)
            is List<*> -> parcel.writeValue(value)
            else -> parcel.writeValue(value)
        }
        parcel.writeString(key)
        // writeValue stores a type tag with the value, so a null visibility round-trips without a
        // separate presence flag.
        parcel.writeValue(visibility)
    }
    class AttributesItemCreator : Parcelable.Creator<AttributesItem> {
        override fun createFromParcel(parcel: Parcel): AttributesItem {
            return AttributesItem(parcel)
        }

        override fun newArray(size: Int): Array<AttributesItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: AttributesItemCreator = AttributesItemCreator()

    }
}
