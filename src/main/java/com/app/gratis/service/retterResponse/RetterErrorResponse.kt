/*
 * Carries an error body that Gson fills, with the _friendlyMessage key mapped to a nested
 * FriendlyMessage. The nested object is written inline behind a 0/1 presence flag. CREATOR reads
 * the strings and the flag in the same order that writeToParcel writes them.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RetterErrorResponse(
    @SerializedName("classId") val classId: String? = null,
    @SerializedName("_friendlyMessage") val friendlyMessage: FriendlyMessage? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("issues") val issues: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(classId)
        // With flag 1, FriendlyMessage writes its fields straight into this same Parcel rather
        // than as a separate block.
        if (friendlyMessage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            friendlyMessage.writeToParcel(this, flags)
        }
        writeString(title)
        writeString(message)
        writeString(issues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetterErrorResponse> = object : Parcelable.Creator<RetterErrorResponse> {
            override fun createFromParcel(source: Parcel): RetterErrorResponse = RetterErrorResponse(
                classId = source.readString(),
                friendlyMessage = if (source.readInt() == 0) null else FriendlyMessage.CREATOR.createFromParcel(source),
                title = source.readString(),
                message = source.readString(),
                issues = source.readString())

            override fun newArray(size: Int): Array<RetterErrorResponse?> = arrayOfNulls(size)
        }
    }
}
