/*
 * Holds one sub-order line read by Gson from the JSON keys in its SerializedName annotations, and
 * copies it into an Android Parcel and back. writeToParcel and
 * SubOrderItemCreator.createFromParcel must visit the fields in the same order: priceStr,
 * itemType, subOrderId, appliedPromotions, price, qty, id. Each nullable object and qty is
 * preceded by a 0 or 1 presence flag. Strings are written with no flag, because writeString and
 * readString carry null themselves.
 */
package com.app.gratis.service.retterResponse.orderDetailOld

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.cart.AppliedSubOrderPromotionsItem
import com.app.gratis.service.retterResponse.orderDetail.Price
import com.app.gratis.service.retterResponse.orderDetail.PriceStr
import com.google.gson.annotations.SerializedName

data class SubOrderItem(
    @SerializedName("priceStr")
    val priceStr: PriceStr? = null,
    @SerializedName("itemType")
    val itemType: String? = null,
    @SerializedName("subOrderId")
    val subOrderId: String? = null,
    @SerializedName("appliedPromotions")
    val appliedPromotions: List<AppliedSubOrderPromotionsItem?>? = null,
    @SerializedName("price")
    val price: Price? = null,
    @SerializedName("qty")
    val qty: Int? = null,
    @SerializedName("id")
    val id: String? = null
):Parcelable{
    class SubOrderItemCreator  : Parcelable.Creator<SubOrderItem> {
        /**
         * Reads the fields in the exact order writeToParcel writes them. For appliedPromotions, a
         * flag of 1 is followed by the list size and then a flag plus an item for each element.
         * For example, a list of one promotion and then null reads back as 1, 2, then 1 with the
         * promotion's data, then 0.
         */
        override fun createFromParcel(parcel: Parcel) = SubOrderItem(priceStr = if (parcel.readInt() == 0) null else PriceStr.CREATOR.createFromParcel(parcel),itemType = parcel.readString(),subOrderId = parcel.readString(),appliedPromotions = if (parcel.readInt() == 0) null else ArrayList<AppliedSubOrderPromotionsItem?>().apply { for (i in 0 until parcel.readInt()) add(if (parcel.readInt() == 0) null else AppliedSubOrderPromotionsItem.CREATOR.createFromParcel(parcel)) },price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),qty = if (parcel.readInt() == 0) null else parcel.readInt(),id = parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<SubOrderItem>(size)
    }
    companion object {
        @JvmField
        val CREATOR = SubOrderItemCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if(this.priceStr == null) { out.writeInt(0) } else { out.writeInt(1); this.priceStr.writeToParcel(out,flags) }
        out.writeString(this.itemType)
        out.writeString(this.subOrderId)
        if(this.appliedPromotions == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(this.appliedPromotions.size); this.appliedPromotions.forEach {if(it == null) { out.writeInt(0) } else { out.writeInt(1); it.writeToParcel(out,flags) } } }
        if(this.price == null) { out.writeInt(0) } else { out.writeInt(1); this.price.writeToParcel(out,flags) }
        // qty uses two ints when it is set: a flag, then the value. This keeps null and zero
        // apart, since null writes 0 and a qty of 0 writes 1, 0.
        if(this.qty == null) { out.writeInt(0) } else { out.writeInt(1); out.writeInt(this.qty) }
        out.writeString(this.id) }
}
