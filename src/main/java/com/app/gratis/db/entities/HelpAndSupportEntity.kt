/*
 * Holds one help-and-support question as a Room row keyed by its question text and moves it
 * through a Parcel, where the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "helpAndSupport")
data class HelpAndSupportEntity(
    val id: Long,
    val header: String?,
    @PrimaryKey val question: String,
    val description: String?,
    val showChild: Boolean?
) : Parcelable {

    /**
     * A null read for question becomes the text "null" through toString(), so the non-null key is
     * always filled.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(header)
        parcel.writeString(question)
        parcel.writeString(description)
        // writeValue keeps the nullable showChild as null, true or false, and the safe cast on the
        // read side restores it.
        parcel.writeValue(showChild)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HelpAndSupportEntity> = object : Parcelable.Creator<HelpAndSupportEntity> {
            override fun createFromParcel(parcel: Parcel): HelpAndSupportEntity {
                return HelpAndSupportEntity(parcel)
            }

            override fun newArray(size: Int): Array<HelpAndSupportEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
