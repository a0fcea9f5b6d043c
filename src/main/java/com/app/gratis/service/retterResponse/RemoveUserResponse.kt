/*
 * Carries an instance id and a message parsed by Gson from JSON, and lets them be passed through
 * an Android Parcel.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoveUserResponse (
    @SerializedName("instanceId") private val instanceId: String? = null,
    @SerializedName("message") private val message: String? = null
):Parcelable{

   override fun describeContents(): Int {
       return 0
   }

   /**
    * Both values are written as nullable strings in constructor order, which createFromParcel
    * reads back by position. Nulls survive because writeString and readString pass them through.
    */
   override fun writeToParcel(dest: Parcel, flags: Int) {
       dest!!.writeString(instanceId)
       dest!!.writeString(message)
   }

   companion object CREATOR : Parcelable.Creator<RemoveUserResponse> {
       override fun createFromParcel(parcel: Parcel): RemoveUserResponse {
           return RemoveUserResponse(
               parcel.readString(),
               parcel.readString()
           )
       }

       override fun newArray(size: Int): Array<RemoveUserResponse?> {
           return arrayOfNulls(size)
       }
   }
}
