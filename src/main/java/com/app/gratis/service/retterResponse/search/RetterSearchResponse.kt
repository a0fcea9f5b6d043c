/*
 * Holds one page of search results from JSON: the items, a total count, and the from and size
 * values of the page. It can be passed through an Android Parcel. writeToParcel writes each
 * nullable field as a presence flag followed by its value, and CREATOR reads the fields back in
 * the same order. Each list element is written with its own writeToParcel and read with
 * DataItem.CREATOR.
 */
package com.app.gratis.service.retterResponse.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RetterSearchResponse(@SerializedName("data")
				val data: List<DataItem?>? = null,
				@SerializedName("itemCount")
				val itemCount: Int? = null,
				@SerializedName("from")
				val from: Int? = null,
				@SerializedName("size")
				val size: Int? = null):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // The list is written as a flag, then its length, then one flag per element. A
            // non-null element's own fields follow its flag. An empty list writes flag 1 and
            // length 0, so it comes back as empty, not null.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(data.size)
                data.forEach {
                    if (it == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        // The same Parcel and flags are passed on, so the element's fields are
                        // written inline after its flag.
                        it.writeToParcel(out,flags)
                    }
                }
            }
            if (itemCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(itemCount)
            }
            if (from == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(from)
            }
            if (size == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetterSearchResponse> = object : Parcelable.Creator<RetterSearchResponse> {
            override fun createFromParcel(source: Parcel): RetterSearchResponse {
                return RetterSearchResponse(if (source.readInt() == 0) {
                    null
                } else {
                    // The length is read first, and the builder lambda then runs once per index,
                    // in order. Each run reads an element flag and, if the flag is set, reads the
                    // element's fields. The result is a MutableList, even if a different list type
                    // was written.
                    MutableList<DataItem?>(source.readInt()) {
                        if (source.readInt() == 0) {
                            null
                        } else {
                            DataItem.CREATOR.createFromParcel(source)
                        }
                    }
                }, if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }, if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }, if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                })

            }
            override fun newArray(size: Int): Array<RetterSearchResponse?> {
                return arrayOfNulls(size)

            }
        }
    }
}
