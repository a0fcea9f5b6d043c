/*
 * Holds one filter group parsed by Gson from JSON, together with its selectable values, and turns
 * it into an Android Parcel and back. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. Each ValuesItem is nested through its own CREATOR. The two helper
 * methods look only at values whose filtered flag is true.
 */
package com.app.gratis.service.retterResponse.filter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AggregationsItem(

	@field:SerializedName("filterId")
	val filterId: String? = null,

	@field:SerializedName("fieldName")
	private val fieldName: String? = null,

	@field:SerializedName("visibility")
	val visibility: Boolean? = null,

	@field:SerializedName("values")
	val values: List<ValuesItem?>? = null,

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("filterType")
	private val filterType: String? = null,

	@field:SerializedName("totalCount")
	private val totalCount: Int? = null,

	@field:SerializedName("order")
	private val order: Int? = null
) :Parcelable{
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present).
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else {
			// The element count comes right after the list's presence flag. Each element then has
			// its own presence flag before its body.
			val size = parcel.readInt()
			val list = ArrayList<ValuesItem?>(size)
			for (i in 0 until size) {
				// This hands off to ValuesItem's parcel reader, which must consume exactly what
				// its writeToParcel wrote, or every later field here would be read from the wrong
				// place.
				list.add(if (parcel.readInt() == 0) null else ValuesItem.CREATOR.createFromParcel(parcel))
			}
			list
		},
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt()) {
	}


	/**
	 * Joins the labels of selected values with commas and no spaces; for example, selected labels
	 * A and B give "A,B". If values is null, or nothing is selected, it returns "Seç". A selected
	 * value with a null label adds the text null.
	 */
	fun getSelectedFilterName():String {
		val list :ArrayList<String?> = ArrayList();
		if (values!=null) {
			values.filter {
				// Null items and items whose filtered is null or false are left out.
				it?.filtered == true
			}.forEach { values -> list.add(values?.label) }
		}

		return if (list.size==0) "Seç" else list.joinToString(",") { it.toString() };
	}

	/**
	 * True when at least one non-null value has filtered set to true; false when values is null,
	 * empty or has no selection.
	 */
	fun hasSelectedValues():Boolean {
		var list :ArrayList<ValuesItem?> = ArrayList();
		values?.let {list.addAll(it.filter { values->values?.filtered==true }) }

		return list.isNotEmpty()

	}

	/**
	 * The field order here is the format that the parcel constructor reads back, so any reorder or
	 * new field must change both together.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(filterId)
		parcel.writeString(fieldName)
		if (visibility == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A Boolean is sent as an int after its presence flag: 1 for true, 0 for false.
			parcel.writeInt(if (visibility) 1 else 0)
		}
		if (values == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size is written before the elements so the reader knows how many to loop over.
			parcel.writeInt(values.size)
			for (item in values) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(label)
		parcel.writeString(filterType)
		if (totalCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(totalCount)
		}
		if (order == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(order)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<AggregationsItem> {
		override fun createFromParcel(parcel: Parcel): AggregationsItem {
			return AggregationsItem(parcel)
		}

		override fun newArray(size: Int): Array<AggregationsItem?> {
			return arrayOfNulls(size)
		}
	}
}
