/*
 * Represents one review from the reviews response, parsed by Gson, and offers a helper that turns
 * the raw date into display text. It is parceled field by field in constructor order, and the
 * creator reads back that exact sequence, so adding or reordering a field means changing
 * writeToParcel and createFromParcel together. The nested rating entries are parceled by
 * ReviewCategoryOptionRatingListItem's own write and create methods.
 */
package com.app.gratis.service.retterResponse.getReviews

import android.os.Parcel
import android.os.Parcelable
import com.app.gratis.utils.DateConverter
import com.google.gson.annotations.SerializedName

data class ReviewListItem(

	@SerializedName("reviewerName") val reviewerName: String? = null,

	@SerializedName("reviewDate") private val reviewDate: String? = null,

	@SerializedName("reviewCategoryOptionRatingList") private val reviewCategoryOptionRatingList: List<ReviewCategoryOptionRatingListItem?>? = null,

	@SerializedName("rating") private val rating: Int? = null,

	@SerializedName("comment") val comment: String? = null,

	@SerializedName("reviewStatus") private val reviewStatus: String? = null,

	@SerializedName("recommendationType") private val recommendationType: String? = null,

	@SerializedName("reviewId") val reviewId: String? = null

) : Parcelable {

	fun getFormattedReviewDate(): String {

		// A missing reviewDate is passed on as an empty string, and a null result from
		// DateConverter becomes "", so callers always get a non-null String. An ISO timestamp with
		// milliseconds and a literal Z is reformatted as day, full month name and year.
		return DateConverter.formatDate(reviewDate ?: "", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM yyyy") ?: ""
	}

	override fun describeContents() = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(reviewerName)
		writeString(reviewDate)
		// The list is written as a presence flag, then its size. Each element then gets its own
		// flag and, when it is non-null, its fields, so null elements keep their positions.
		if (reviewCategoryOptionRatingList == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(reviewCategoryOptionRatingList.size)
			for (item in reviewCategoryOptionRatingList) {
				if (item == null) {
					writeInt(0)
				} else {
					writeInt(1)
					item.writeToParcel(this, flags)
				}
			}
		}
		if (rating == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(rating)
		}
		// These four strings must stay in the order the creator's last four readString calls
		// expect.
		writeString(comment)
		writeString(reviewStatus)
		writeString(recommendationType)
		writeString(reviewId)
	}

	class ReviewListItemCreator: Parcelable.Creator<ReviewListItem> {
		override fun createFromParcel(source: Parcel) = ReviewListItem(
			source.readString(),
			source.readString(),
			if (source.readInt() == 0) null else mutableListOf<ReviewCategoryOptionRatingListItem?>().apply {
				// The count is read once, when the range is built, so the loop reads exactly as
				// many entries as were written.
				for (index in 0 until source.readInt()) {
					// This reads the same fields that item.writeToParcel wrote, so both sides stay
					// aligned within the shared parcel.
					val item = if (source.readInt() == 0) null else ReviewCategoryOptionRatingListItem.CREATOR.createFromParcel(
						source
					)
					add(item)
				}
			},
			if (source.readInt() == 0) null else source.readInt(),
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString()
		)

		override fun newArray(size: Int): Array<ReviewListItem?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR = ReviewListItemCreator()
	}
}
