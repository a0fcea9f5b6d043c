/*
 * Holds one named rating parsed from JSON by Gson and carries it between Android components as a
 * Parcelable. writeToParcel and the nested creator must use the same field order: the name comes
 * first, then a presence flag for the rating.
 */
package com.app.gratis.service.retterResponse.getReviews

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewCategoryOptionRatingListItem(

   @SerializedName("name") val name: String? = null,

   @SerializedName("rating") val rating: Int? = null
) : Parcelable {
   override fun describeContents() = 0

   override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(name)
      // A nullable Int is written as a 0/1 presence flag, followed by the value only when present,
      // so null and a rating of 0 stay distinct.
      if (rating == null) {
         writeInt(0)
      } else {
         writeInt(1)
         writeInt(rating)
      }
   }

   class ReviewCategoryOptionRatingListItemCreator : Parcelable.Creator<ReviewCategoryOptionRatingListItem> {
      override fun createFromParcel(source: Parcel) = ReviewCategoryOptionRatingListItem(
         source.readString(),
         if (source.readInt() == 0) null else source.readInt()
      )

      override fun newArray(size: Int): Array<ReviewCategoryOptionRatingListItem?> = arrayOfNulls(size)
   }

   companion object {
      @JvmField
      val CREATOR = ReviewCategoryOptionRatingListItemCreator()
   }
}
