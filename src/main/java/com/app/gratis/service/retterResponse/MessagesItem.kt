/*
 * Holds one message from a JSON response, made parcelable by the Parcelize plugin, and derives
 * display strings for its sender and date.
 */
package com.app.gratis.service.retterResponse

import android.os.Parcelable
import com.app.gratis.utils.DateConverter
import com.google.gson.annotations.SerializedName

@kotlinx.android.parcel.Parcelize
data class MessagesItem(
    @SerializedName("sender")
    val sender: String? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {
    /**
     * A sender containing a fixed call-centre name gets one fixed label. Any other value, null
     * included, is shown after the sender prefix.
     */
    val senderLabel: String
        get() = if (sender?.contains("Gratis Çağrı Merkezi") == true) "Gönderici : Örnek Destek Hattı" else "Gönderici : $sender"

    val createdDate: String?
        get() = DateConverter.convert(created, "yyyy-MM-dd", "dd MMMM yyyy")

    val displayDate: String
        get() = "Tarih : ${DateConverter.convert(created, "yyyy-MM-dd", "dd MMMM yyyy")}"
}
