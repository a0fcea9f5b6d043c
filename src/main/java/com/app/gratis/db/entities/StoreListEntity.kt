/*
 * Room row for one store that also copies itself through an Android Parcel by hand. writeToParcel
 * puts the fields into the parcel in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order into the constructor. Each nullable Boolean, Double or Long, and the
 * working-hours list, goes behind a 0/1 presence int, while strings are written directly. Any
 * change to the field order or layout has to be made in both methods, or every later read is
 * misaligned.
 */
package com.app.gratis.db.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.app.gratis.service.retterResponse.WorkingHoursItem

/**
 * A store, table `storeList`. workingHours is stored as JSON text through db.Converters.
 */
@Entity(tableName = "storeList")
data class StoreListEntity(

	@PrimaryKey val id: String = "",
	val xStoreName: String? = null,
	val xStreetAddress: String? = null,
	val active: Boolean? = null,
	val xCity: String? = null,
	val xTelephone: String? = null,
	val workingHours: List<WorkingHoursItem?>? = null,
	val xDistrict: String? = null,
	val xTown: String? = null,
	val xLatitude: String? = null,
	val xLongitude: String? = null,
	val distance: Double? = null,
	val updateTime: Long? = null,
	val isSelected: Boolean? = null,
	val status: Boolean? = null,
	val addressText: String? = null,
	val returnAccepted: Boolean? = null,
	val xStoreNameLower: String? = null,
	val xStreetAddressLower: String? = null,
	val xCityLower: String? = null,
	val xDistrictLower: String? = null,
	val xTownLower: String? = null,
	val addressTextLower: String? = null,
	val geocode: String? = null

) : Parcelable {

	/**
	 * A nullable primitive writes 0 when null, or 1 followed by its value. For example, active =
	 * false writes 1 then 0, and active = null writes only 0.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.let {  parcel ->
			parcel.writeString(id)
			parcel.writeString(xStoreName)
			parcel.writeString(xStreetAddress)
			if (active == null){
				parcel.writeInt(0)
			}else{ parcel.writeInt(1)
				parcel.writeInt(if (active) 1 else 0)
			}
			parcel.writeString(xCity)
			parcel.writeString(xTelephone)
			if (workingHours == null){
				parcel.writeInt(0)
			}else{ parcel.writeInt(1)
				// The list layout is a 1 flag, the size, then per element a 0 for null or a 1
				// followed by the item's own data. For example, [item, null] writes 1, 2, 1, item
				// data, 0.
				parcel.writeInt(workingHours.size)
				workingHours.forEach {
					if (it == null){ parcel.writeInt(0)
					}else{ parcel.writeInt(1)
						// The item appends itself to the same parcel with the same flags, so its
						// layout must match what WorkingHoursItem.CREATOR reads.
						it.writeToParcel(parcel,flags)
					}

				}
			}
			parcel.writeString(xDistrict)
			parcel.writeString(xTown)
			parcel.writeString(xLatitude)
			parcel.writeString(xLongitude)
			if (distance == null){
				parcel.writeInt(0)
			}else{ parcel.writeInt(1)
				parcel.writeDouble(distance)
			}
			if (updateTime == null){
				parcel.writeInt(0)
			}else{ parcel.writeInt(1)
				parcel.writeLong(updateTime)
			}
			if (isSelected == null){
				parcel.writeInt(0)
			}else{ parcel.writeInt(1)
				parcel.writeInt(if (isSelected) 1 else 0)
			}
			if (status == null){
				parcel.writeInt(0)
			}else{ parcel.writeInt(1)
				parcel.writeInt(if (status) 1 else 0)
			}
			parcel.writeString(addressText)
			if (returnAccepted == null){
				parcel.writeInt(0)
			}else{ parcel.writeInt(1)
				parcel.writeInt(if (returnAccepted) 1 else 0)
			}
			// The lowercase copies come last, after returnAccepted. createFromParcel reads them in
			// this same order.
			parcel.writeString(xStoreNameLower)
			parcel.writeString(xStreetAddressLower)
			parcel.writeString(xCityLower)
			parcel.writeString(xDistrictLower)
			parcel.writeString(xTownLower)
			parcel.writeString(addressTextLower)
			parcel.writeString(geocode)

		}
	}

	/**
	 * Zero means the parcel is flagged as carrying no special objects such as file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR so the Parcelable machinery can find it as the static CREATOR
	 * field.
	 */
	companion object CREATOR : Parcelable.Creator<StoreListEntity> {
		override fun createFromParcel(parcel: Parcel): StoreListEntity {
			// The id is unwrapped with !!, so a parcel whose first string is null throws here.
			// writeToParcel writes the non-null id property.
			val storeId = parcel.readString()!!
			val storeName = parcel.readString()
			val streetAddress = parcel.readString()
			// The flag is read first, and the value int is read only when the flag is nonzero. Any
			// nonzero value int becomes true.
			val active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val city = parcel.readString()
			val telephone = parcel.readString()
			val workingHours : List<WorkingHoursItem?>? = if (parcel.readInt() == 0) null else{ parcel.run {
				val list : ArrayList<WorkingHoursItem?> = arrayListOf()
				// readInt() in the range is evaluated once, giving the element count. Each element
				// then reads its own presence flag.
				for (i in 0 until readInt()){
					if (parcel.readInt() == 0){
						list.add(null)
					}else{
						// WorkingHoursItem.CREATOR must consume exactly what the item's
						// writeToParcel wrote, or the district and later reads shift.
						list.add(WorkingHoursItem.CREATOR.createFromParcel(this))
					}
				}
				list
			} }
			val district = parcel.readString()
			val town = parcel.readString()
			val latitude = parcel.readString()
			val longitude = parcel.readString()
			val distance : Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
			val updateTime  : Long? = if (parcel.readInt() == 0) null else parcel.readLong()
			val selected =if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val status : Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val addressText = parcel.readString()
			val returnAccepted =if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val storeNameLower = parcel.readString()
			val streetAddressLower = parcel.readString()
			val cityLower = parcel.readString()
			val districtLower = parcel.readString()
			val townLower = parcel.readString()
			val addressTextLower = parcel.readString()
			val geocode = parcel.readString()

			// The arguments are positional, so they must stay in the declared property order.
			return StoreListEntity(
				storeId,
				storeName,
				streetAddress,
				active,
				city,
				telephone,
				workingHours,
				district,
				town,
				latitude,
				longitude,
				distance,
				updateTime,
				selected,
				status,
				addressText,
				returnAccepted,
				storeNameLower,
				streetAddressLower,
				cityLower,
				districtLower,
				townLower,
				addressTextLower,
				geocode
			)
		}
		/**
		 * Returns an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<StoreListEntity?> = arrayOfNulls(size)
	}
}
