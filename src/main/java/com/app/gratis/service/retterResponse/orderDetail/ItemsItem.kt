/*
 * Models one order line item that Gson parses from the order-detail response and that can travel
 * between Android components as a Parcelable. The price helpers multiply the unit or discounted
 * price by a quantity and divide by 100. They then split the two-decimal text into a whole part
 * and a comma-prefixed decimal part. isChecked, returnReason and reasonItem are var, so selection
 * state for a return or cancel can be stored on the item itself, and quantityText switches on
 * isChecked. writeToParcel and CREATOR.createFromParcel share one field order and one
 * presence-marker scheme, so a change to either must be mirrored in the other.
 */
package com.app.gratis.service.retterResponse.orderDetail

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.db.entities.OrderCancelEntity
import com.app.gratis.service.retterResponse.cart.AppliedPromotionsItem
import com.google.gson.annotations.SerializedName

/**
 * The private fields are read in this class only for parceling, except price, which feeds every
 * price-formatting method.
 */
data class ItemsItem(

    @SerializedName("qty") val qty: Int? = null,

    @SerializedName("id") val id: String? = null,

    @SerializedName("totalPriceStr") private val totalPriceStr: TotalPriceStr? = null,

    @SerializedName("returnedQty") val returnedQty: Int? = null,

    @SerializedName("cancelledQty") val cancelledQty: Int? = null,

    @SerializedName("priceStr") private val priceStr: PriceStr? = null,

    @SerializedName("returnCode") val returnCode: String? = null,

    @SerializedName("itemType") val itemType: String? = null,

    @SerializedName("product") val product: Product? = null,

    @SerializedName("updatedBy") private val updatedBy: UpdatedBy? = null,

    @SerializedName("totalPrice") private val totalPrice: TotalPrice? = null,

    @SerializedName("price") private val price: Price? = null,

    @SerializedName("appliedPromotions") private val appliedPromotions: List<AppliedPromotionsItem?>? = null,

    @SerializedName("updatedAt") private val updatedAt: String? = null,

    var isChecked: Boolean? = null,

    val quantityToReturn: Int? = 1,

    var returnReason: String? = null,

    val statusText: String? = null,

    var reasonItem: List<OrderCancelEntity>? = null,

    val viewType: Int? = null


) :Parcelable {


    // Whole part of the formatted total price for the given quantity
    fun displayPriceFor(quantity: Int?): String {
        // Without a price the whole part falls back to 00; paired with the comma method's ,00 this
        // reads 00,00.
        val priceValue = price?.displayPrice ?: return "00"

        // A null quantity counts as one unit.
        val total = priceValue * (quantity ?: 1)
        // Example: displayPrice 6990 and quantity 2 give 13980, then 139.8, formatted as 139.80 or
        // 139,80 depending on the default locale's decimal separator.
        val euros = total / 100.0
        val formatted = String.format("%.2f", euros)

        // Splits on whichever separator the locale produced, so both 139.80 and 139,80 yield 139.
        return if (formatted.contains(".")) {
            formatted.substringBefore(".")
        } else {
            formatted.substringBefore(",")
        }
    }

    // Decimal part of the formatted total price, prefixed with a comma
    fun displayPriceCommaFor(quantity: Int?): String {
        val priceValue = price?.displayPrice ?: return ",00"

        val total = priceValue * (quantity ?: 1)
        val euros = total / 100.0
        val formatted = String.format("%.2f", euros)

        // For the same 139,80 this keeps 80, which is returned as ,80.
        val cents = if (formatted.contains(".")) {
            formatted.substringAfter(".")
        } else {
            formatted.substringAfter(",")
        }

        return ",$cents"
    }



    /**
     * Same computation as displayPriceFor, but it uses the item's own qty, which defaults to 1
     * when null.
     */
    fun displayPriceForItem(): String {
        val priceValue = price?.displayPrice ?: return "00"

        val total = priceValue * (qty ?: 1)
        val euros = total / 100.0
        val formatted = String.format("%.2f", euros)

        return if (formatted.contains(".")) {
            formatted.substringBefore(".")
        } else {
            formatted.substringBefore(",")
        }
    }

    /**
     * Decimal counterpart of displayPriceForItem; it returns ,00 when there is no price.
     */
    fun displayPriceCommaForItem(): String {
        val priceValue = price?.displayPrice ?: return ",00"

        val total = priceValue * (qty ?: 1)
        val euros = total / 100.0
        val formatted = String.format("%.2f", euros)

        val cents = if (formatted.contains(".")) {
            formatted.substringAfter(".")
        } else {
            formatted.substringAfter(",")
        }

        return ",$cents"
    }



    /** The unit price as shown on the cancel/return list, e.g. "69,90 TL". */
    fun formatPrice(quantity: Int?): String = "${displayPriceFor(1)}${displayPriceCommaFor(1)} TL"

    /** The price of [quantity] units, e.g. "139,80 TL" for 2. */
    fun formatTotal(quantity: Int?): String = "${displayPriceFor(quantity)}${displayPriceCommaFor(quantity)} TL"

    /**
     * Checked rows show how many units are chosen for return (quantityToReturn, which defaults to
     * 1), while unchecked rows show the ordered qty, for example 3 Adet.
     */
    fun quantityText(): String {
        return if (isChecked == true) {
            "$quantityToReturn Adet"
        } else {
            "$qty Adet" }
    }

    // Prefers the sorted image URLs, falls back to the sorted images
    fun imageUrl(): String {
        // isNullOrEmpty on the safe-call chain is true when product or its imageUrls is null, so
        // either case falls to the images branch.
        return if (!product?.imageUrls.isNullOrEmpty()) {
            // Sorts ascending by fileName; compareValues puts null entries and null file names
            // first, so such an entry is the one firstOrNull picks.
            val sortedImages = product?.imageUrls?.sortedWith(ImagesUrlsComparator())
            sortedImages?.firstOrNull()?.fileUrl ?: ""
        } else {
            // The fallback returns the first image's id rather than a URL, and an empty string
            // when there are no images at all.
            product?.images?.sortedWith(ImagesItemComparator())
                ?.firstOrNull()?.id ?: ""
        }
    }

    fun productCodeText(): String {
        return "Ürün Kodu: $id"
    }

    /**
     * Discounted counterpart of displayPriceForItem: price.discountedPrice times qty (1 when
     * null), divided by 100, whole part only, and 00 when absent.
     */
    fun discountedPriceForItem(): String {
        val discountedPriceValue = price?.discountedPrice ?: return "00"

        val total = discountedPriceValue * (qty ?: 1)
        val euros = total / 100.0
        val formatted = String.format("%.2f", euros)

        return if (formatted.contains(".")) {
            formatted.substringBefore(".")
        } else {
            formatted.substringBefore(",")
        }
    }

    /**
     * Decimal part of the same discounted total; for example, 1250 with qty 1 gives 12.50 and so
     * returns ,50.
     */
    fun discountedPriceCommaForItem(): String {
        val discountedPriceValue = price?.discountedPrice ?: return ",00"

        val total = discountedPriceValue * (qty ?: 1)
        val euros = total / 100.0
        val formatted = String.format("%.2f", euros)

        val cents = if (formatted.contains(".")) {
            formatted.substringAfter(".")
        } else {
            formatted.substringAfter(",")
        }

        return ",$cents"
    }

    fun reasonNames(): List<String?> {
        // A null reasonItem yields an empty list instead of null.
        return reasonItem?.map { it.displayName } ?: arrayListOf()
    }


    fun quantityOptions(): List<String> {
        // Requires a non-null qty, because the !! throws otherwise; qty 3 gives 1, 2, 3, and qty 0
        // or less gives an empty list.
        return (1..qty!!).map { it.toString() }
    }

    /**
     * Write order here must equal the read order in createFromParcel; adding, removing or
     * reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence marker
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qty)
        }
        // writeString accepts null itself, so strings get no presence marker.
        parcel.writeString(id)
        if (totalPriceStr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write their fields inline and are read back through their own
            // CREATOR, not through writeParcelable, so no class name is stored.
            totalPriceStr.writeToParcel(parcel, flags)
        }
        if (returnedQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(returnedQty)
        }
        if (cancelledQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cancelledQty)
        }
        if (priceStr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            priceStr.writeToParcel(parcel, flags)
        }
        parcel.writeString(returnCode)
        parcel.writeString(itemType)
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        if (updatedBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            updatedBy.writeToParcel(parcel, flags)
        }
        if (totalPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalPrice.writeToParcel(parcel, flags)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        if (appliedPromotions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to loop over; each
            // element carries its own marker because the list may hold nulls.
            parcel.writeInt(appliedPromotions.size)
            for (item in appliedPromotions) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(updatedAt)
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val checked = isChecked
        if (checked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            parcel.writeInt(if (checked) 1 else 0)
        }
        if (quantityToReturn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantityToReturn)
        }
        parcel.writeString(returnReason)
        parcel.writeString(statusText)
        // Also copied for smart casting; its elements are non-null, so unlike appliedPromotions
        // they get no per-element marker.
        val reasons = reasonItem
        if (reasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasons.size)
            for (entity in reasons) {
                entity.writeToParcel(parcel, flags)
            }
        }
        if (viewType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewType)
        }
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ItemsItem> {
        override fun createFromParcel(parcel: Parcel): ItemsItem {
            // Each nullable read consumes the marker int first and only then the value, mirroring
            // writeToParcel.
            val qty = if (parcel.readInt() == 0) null else parcel.readInt()
            val id = parcel.readString()
            val totalPriceStr = if (parcel.readInt() == 0) null else TotalPriceStr.CREATOR.createFromParcel(parcel)
            val returnedQty = if (parcel.readInt() == 0) null else parcel.readInt()
            val cancelledQty = if (parcel.readInt() == 0) null else parcel.readInt()
            val priceStr = if (parcel.readInt() == 0) null else PriceStr.CREATOR.createFromParcel(parcel)
            val returnCode = parcel.readString()
            val itemType = parcel.readString()
            val product = if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel)
            val updatedBy = if (parcel.readInt() == 0) null else UpdatedBy.CREATOR.createFromParcel(parcel)
            val totalPrice = if (parcel.readInt() == 0) null else TotalPrice.CREATOR.createFromParcel(parcel)
            val price = if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel)
            val appliedPromotions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AppliedPromotionsItem?>(size)
                repeat(size) {
                    list.add(if (parcel.readInt() == 0) null else AppliedPromotionsItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val updatedAt = parcel.readString()
            // Reads a second int, and any non-zero value means true.
            val isChecked = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // A parceled null stays null here; the constructor default of 1 applies only when the
            // argument is omitted, which this call never does.
            val quantityToReturn = if (parcel.readInt() == 0) null else parcel.readInt()
            val returnReason = parcel.readString()
            val statusText = parcel.readString()
            val reasonItem = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<OrderCancelEntity>(size)
                repeat(size) {
                    // Reads exactly size entities with no markers, matching the unmarked writes.
                    list.add(OrderCancelEntity.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val viewType = if (parcel.readInt() == 0) null else parcel.readInt()
            // Arguments are positional, so their order must match the constructor's parameter
            // order as well as the read order.
            return ItemsItem(
                qty,
                id,
                totalPriceStr,
                returnedQty,
                cancelledQty,
                priceStr,
                returnCode,
                itemType,
                product,
                updatedBy,
                totalPrice,
                price,
                appliedPromotions,
                updatedAt,
                isChecked,
                quantityToReturn,
                returnReason,
                statusText,
                reasonItem,
                viewType
            )
        }

        /**
         * Required by Parcelable.Creator for building arrays of items; all slots start null.
         */
        override fun newArray(size: Int): Array<ItemsItem?> {
            return arrayOfNulls(size)
        }
    }
}
