/*
 * Holds a payment page URL and a status string parsed by Gson, and lets them be passed through an
 * Android Parcel.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Response (
    @SerializedName("paymentPageUrl") private val paymentPageUrl: String? = null,
    @SerializedName("status") private val status: String? = null
):Parcelable{

   override fun describeContents(): Int {
       return 0
   }

   /**
    * The two strings are written and read back in the same fixed order, paymentPageUrl first. Null
    * values pass through writeString and readString unchanged.
    */
   override fun writeToParcel(dest: Parcel, flags: Int) {
       dest!!.writeString(paymentPageUrl)
       dest!!.writeString(status)
   }

   companion object CREATOR : Parcelable.Creator<Response> {
       override fun createFromParcel(parcel: Parcel): Response {
           return Response(
               parcel.readString(),
               parcel.readString())
       }

       override fun newArray(size: Int): Array<Response?> {
           return arrayOfNulls(size)
       }
   }
}
