package com.app.gratis.service.retterRequest

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SearchRequest(
    @SerializedName("query")
    val query: Query? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Query's fields are written inline right after the flag, with no type marker. The reader must
     * read Query with its creator at this same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (query == null) {
                writeInt(0)
            } else {
                writeInt(1)
                query.writeToParcel(parcel,flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchRequest> {
        override fun createFromParcel(parcel: Parcel): SearchRequest {
            // Flag 0 means null, and nothing of Query follows it.
            return SearchRequest(if (parcel.readInt()==0) null else parcelableCreator<Query>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SearchRequest?> {
            return arrayOfNulls(size)
        }
    }
}
