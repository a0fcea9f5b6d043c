/*
 * Holds the data for creating an order (a cart summary, a coupon code, two address ids, store name
 * and code, and a recipient), which Gson serializes under the keys given in the annotations. It
 * can also be flattened into an Android Parcel. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, because the reader consumes values exactly as the writer
 * emitted them. Adding or moving a field on one side only would shift every later read.
 */
package com.app.gratis.service.retterRequest.order

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.service.retterResponse.cart.CartSummary
import com.google.gson.annotations.SerializedName

data class GenerateOrderRequest(

    @SerializedName("cartSummary") private val cartSummary: CartSummary? = null,
    @SerializedName("couponCode") private val couponCode: String? = null,
    @SerializedName("invoiceAddressId") private val invoiceAddressId: String? = null,
    @SerializedName("shipmentAddressId") private val shipmentAddressId: String? = null,
    @SerializedName("storeName") private val storeName: String? = null,
    @SerializedName("storeCode") private val storeCode: String? = null,
	@SerializedName("recipient") private val recipient: Recipient? = null

) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable parcelables are prefixed with a presence flag
		if (cartSummary == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			cartSummary.writeToParcel(parcel, flags)
		}
		// These five strings follow the constructor order, and writeString stores null itself, so
		// they need no presence flag.
		parcel.writeString(couponCode)
		parcel.writeString(invoiceAddressId)
		parcel.writeString(shipmentAddressId)
		parcel.writeString(storeName)
		parcel.writeString(storeCode)
		if (recipient == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			recipient.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
    }

	companion object CREATOR : Parcelable.Creator<GenerateOrderRequest> {
		override fun createFromParcel(parcel: Parcel): GenerateOrderRequest {
			// Reads in the order written: a flag, the cart summary, five strings, a flag, then the
			// recipient. The cart check uses == 0 and the recipient check uses != 0, and both
			// agree for the 0 or 1 that the writer emits.
			return GenerateOrderRequest(
					if (parcel.readInt() == 0) null else CartSummary.CREATOR.createFromParcel(parcel),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() != 0) Recipient.CREATOR.createFromParcel(parcel) else null)
		}

		override fun newArray(size: Int): Array<GenerateOrderRequest?> {
			return arrayOfNulls(size)
		}
	}
}
