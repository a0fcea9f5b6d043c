/*
 * Holds a mutable latitude and longitude pair and parcels it with writeValue and readValue. These
 * calls tag each value with its type, so a null survives the round trip without a separate
 * presence flag.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Coordinates(
        @SerializedName("lat")
        var lat: Double? = null,

        @SerializedName("lon")
        var lon: Double? = null) : Parcelable {
        /**
         * readValue returns Any?, and the safe cast turns a written null, or any value that is not
         * a Double, into null.
         */
        constructor(parcel: Parcel) : this(
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readValue(Double::class.java.classLoader) as? Double) {
        }

        /**
         * Prints lon before lat, for example Coordinates{lon = '29.0',lat = '41.0'}; a null
         * coordinate prints as null inside the quotes.
         */
        override fun toString(): String {
                return "Coordinates{" +
                        "lon = '" + lon + '\''.toString() +
                        ",lat = '" + lat + '\''.toString() +
                        "}"
        }

        /**
         * lat must be written before lon, because the Parcel constructor reads the two values in
         * that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(lat)
                parcel.writeValue(lon)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Coordinates> {
                override fun createFromParcel(parcel: Parcel): Coordinates {
                        return Coordinates(parcel)
                }

                override fun newArray(size: Int): Array<Coordinates?> {
                        return arrayOfNulls(size)
                }
        }
}
