/*
 * Holds one item that Gson fills from JSON keys, derives a whole part and a fractional part of a
 * price given in hundredths, and flattens the item into a Parcel. writeToParcel and CREATOR must
 * handle the fields in exactly the same order. The nullable Int and Boolean fields are each
 * preceded by a 0/1 presence flag.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseDataItem(
    @SerializedName("company") val company: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("price") val price: Int? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("name") val name: String? = null,
    var isSelected: Boolean? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("shippingInfo") val shippingInfo: String? = null) : Parcelable {

    /**
     * This is the whole part of price / 100, formatted to two decimals in the default locale and
     * cut at that locale's decimal separator. For example, 1999 gives "19.99" or "19,99", so the
     * result is "19". A null price gives "00".
     */
    val formattedPrice: String
        get() {
            return if (price == null) "00" else {
                val formattedString = String.format("%.2f", (price / 100.0))
                // Hinweis: In Android, wenn das vorherige Format erzeugt eine deutsche Zeichenfolge zurück, der String hat wird ein Komma haben
                if (formattedString.contains(".")) formattedString.substringBefore(".") else formattedString.substringBefore(
                    ","
                )
            }
        }

    /**
     * This is the fractional part, always led by a comma whatever the locale's separator. For
     * example, 1999 gives ",99" and 5 gives "0.05", so ",05". A null price gives ",00".
     */
    val formattedPriceWithComma: String
        get() {
            return if (price == null) ",00" else {
                val formattedString = String.format("%.2f", (price / 100.0))
                // Hinweis: In Android, wenn das vorherige Format erzeugt eine deutsche Zeichenfolge zurück, der String hat wird ein Komma haben
                ",${if (formattedString.contains(".")) formattedString.substringAfter(".") else formattedString.substringAfter(
                    ","
                )}"
            }
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(company)
        writeString(message)
        // A 0 flag marks null, while 1 is followed by the value, so the reader checks the flag
        // before deciding whether to read an Int.
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(price)
        }
        writeString(imageUrl)
        writeString(name)
        if (isSelected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! holds because null was ruled out just above, and the Boolean travels as an
            // Int of 1 or 0.
            writeInt(if (isSelected!!) 1 else 0)
        }
        writeString(description)
        writeString(shippingInfo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseDataItem> = object : Parcelable.Creator<ResponseDataItem> {
            // Reads happen in the same order as the writes in writeToParcel, so reordering either
            // side would shift every later field.
            override fun createFromParcel(source: Parcel): ResponseDataItem = ResponseDataItem(
                company = source.readString(),
                message = source.readString(),
                price = if (source.readInt() == 0) null else source.readInt(),
                imageUrl = source.readString(),
                name = source.readString(),
                isSelected = if (source.readInt() == 0) null else source.readInt() != 0,
                description = source.readString(),
                shippingInfo = source.readString())

            override fun newArray(size: Int): Array<ResponseDataItem?> = arrayOfNulls(size)
        }
    }
}
