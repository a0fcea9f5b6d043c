package com.app.gratis.service.retterResponse.productDetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * value is typed Any, so Gson fills it with whatever JSON type arrives. JSON numbers come in as
 * Double, not Int.
 */
data class AttributesItem(
    @SerializedName("translation") val translation: String?,
    @SerializedName("value") val value: Any,
    @SerializedName("key") val key: String?,
    @SerializedName("visibility")  val visibility:Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readValue(null)!!,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(translation)
        when (value) {
            is String -> parcel.writeString(value)
            is Int -> parcel.writeInt(value)
            is Double -> parcel.writeDouble(value)
            is Boolean -> parcel.writeByte(if (value) 1 else 0)
            is List<*> -> parcel.writeList(value)
            else -> parcel.writeByte(0)
        }
        parcel.writeString(key)
    }
    /**
     * Delegates to the Parcel constructor, so the read order is kept in one place.
     */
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
