/*
 * Holds a user profile parsed from JSON through Gson's SerializedName keys, with every field
 * nullable and defaulted to null, and lets it pass between Android components as a Parcelable.
 * writeToParcel and RetterProfileResponseCreator.createFromParcel must walk the fields in the same
 * order, which is also the constructor's parameter order, because the read side fills positional
 * arguments one by one. Strings go straight through writeString, while lists, nested objects and
 * booleans get an int presence flag first. Nested address, order and card objects are written and
 * read by their own writeToParcel and CREATOR. Small helpers build a display name and test the
 * gender code.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.orderDetail.GratisCard
import com.google.gson.annotations.SerializedName

data class RetterProfileResponse(
    @SerializedName("birthDay")
    val birthDay: String? = null,
    @SerializedName("addresses")
    val addresses: List<AddressesItem?>? = null,
    @SerializedName("orderInfo")
    val orderInfo: OrderInfo? = null,
    @SerializedName("gratisCard")
    val gratisCard: GratisCard? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("crmId")
    val crmId: String? = null,
    @SerializedName("surname")
    val surname: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("receiveEmail")
    val receiveEmail: Boolean? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("receiveSms")
    val receiveSms: Boolean? = null,
    @SerializedName("receiveCall")
    val receiveCall: Boolean? = null,
    @SerializedName("iysAgreeClarification")
    val iysAgreeClarification: Boolean? = null,
    @SerializedName("iysAgreeMembership")
    val iysAgreeMembership: Boolean? = null,
    @SerializedName("iysAgreeDataTransfer")
    val iysAgreeDataTransfer: Boolean? = null,
    @SerializedName("smsSentMessage")
    val smsSentMessage: String? = null
) : Parcelable {
    // Every nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Field order here is the wire format: adding, removing or reordering a property means
        // changing createFromParcel in exactly the same way, or every later read shifts onto the
        // wrong field.
        writeString(birthDay)
        writeInt(if (addresses == null) 0 else 1)
        if (addresses != null) {
            // The size follows the flag so the reader knows how many times to loop, and each item
            // then carries its own flag, so null entries come back as nulls in the same positions.
            writeInt(addresses.size)
            for (item in addresses) {
                writeInt(if (item == null) 0 else 1)
                item?.writeToParcel(this, flags)
            }
        }
        writeInt(if (orderInfo == null) 0 else 1)
        orderInfo?.writeToParcel(this, flags)
        writeInt(if (gratisCard == null) 0 else 1)
        gratisCard?.writeToParcel(this, flags)
        writeString(phoneNumber)
        writeString(gender)
        writeString(crmId)
        writeString(surname)
        writeString(name)
        writeInt(if (receiveEmail == null) 0 else 1)
        // A Boolean takes one int when null and two when set, so receiveEmail = false writes 1
        // then 0, while null writes only 0.
        if (receiveEmail != null) writeInt(if (receiveEmail) 1 else 0)
        writeString(email)
        writeInt(if (receiveSms == null) 0 else 1)
        if (receiveSms != null) writeInt(if (receiveSms) 1 else 0)
        writeInt(if (receiveCall == null) 0 else 1)
        if (receiveCall != null) writeInt(if (receiveCall) 1 else 0)
        writeInt(if (iysAgreeClarification == null) 0 else 1)
        if (iysAgreeClarification != null) writeInt(if (iysAgreeClarification) 1 else 0)
        writeInt(if (iysAgreeMembership == null) 0 else 1)
        if (iysAgreeMembership != null) writeInt(if (iysAgreeMembership) 1 else 0)
        writeInt(if (iysAgreeDataTransfer == null) 0 else 1)
        if (iysAgreeDataTransfer != null) writeInt(if (iysAgreeDataTransfer) 1 else 0)
        writeString(smsSentMessage)
    }

    override fun describeContents() = 0

    fun getFullName() = "$name $surname"

    /**
     * This uses Kotlin's nullable equals, so a null gender gives false, and the match is
     * case-sensitive, so "female" also gives false.
     */
    fun isFemale() = gender.equals("FEMALE")

    fun isMale() = gender.equals("MALE")

    fun isDoNotWantToSpecify() = gender.equals("DO_NOT_WANT_TO_SPECIFY")

    class RetterProfileResponseCreator : Parcelable.Creator<RetterProfileResponse> {
        override fun createFromParcel(parcel: Parcel) = RetterProfileResponse(
            with(parcel) { readString() },
            with(parcel) {
                // This mirrors the list encoding: a flag, then the size, then a flag for each
                // item, followed by that item's own data when its flag is 1.
                if (readInt() == 0) null else {
                    val size = readInt()
                    ArrayList<AddressesItem?>(size).apply {
                        repeat(size) {
                            // this@with names the parcel, because inside apply the receiver is the
                            // list being built.
                            val obj = if (readInt() == 0) null else AddressesItem.CREATOR.createFromParcel(this@with)
                            // Null items are added too, which keeps the list length and positions
                            // equal to what was written.
                            obj.let(::add)
                        }
                    }
                }
            },
            with(parcel) { if (readInt() == 0) null else OrderInfo.CREATOR.createFromParcel(this) },
            with(parcel) { if (readInt() == 0) null else GratisCard.CREATOR.createFromParcel(this) },
            with(parcel) { readString() },
            with(parcel) { readString() },
            with(parcel) { readString() },
            with(parcel) { readString() },
            with(parcel) { readString() },
            with(parcel) { if (readInt() == 0) null else readInt() != 0 },
            with(parcel) { readString() },
            with(parcel) { if (readInt() == 0) null else readInt() != 0 },
            with(parcel) { if (readInt() == 0) null else readInt() != 0 },
            with(parcel) { if (readInt() == 0) null else readInt() != 0 },
            with(parcel) { if (readInt() == 0) null else readInt() != 0 },
            with(parcel) { if (readInt() == 0) null else readInt() != 0 },
            with(parcel) { readString() }
        )
        override fun newArray(size: Int) = arrayOfNulls<RetterProfileResponse>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<RetterProfileResponse> = RetterProfileResponseCreator()
    }
}
