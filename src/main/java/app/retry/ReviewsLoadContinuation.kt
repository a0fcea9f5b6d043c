/*
 * Runs one of several coroutine bodies chosen by the stored index: create copies the four captured
 * values and the index into a new instance, and invoke then runs invokeSuspend on that copy. For
 * the response indices, the four slots hold a callback, an HTTP result, a target Type and a body
 * string. The body is decoded to that Type and delivered together with the response headers. For
 * any other index, the slots hold Compose states: the reviews in the first state are narrowed by
 * comment and selected ratings, sorted by the chosen filter, and written to the fourth state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.retry

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.selraren.ResponseHolder
import com.selvovo.android.core.client.models.Data
import com.selvovo.android.core.client.models.ProductReviews
import com.selvovo.android.core.client.models.Review
import filters.FilterType
import app.ui4.MultiLambda
import java.lang.reflect.Type
import app.shared2.AbstractTypedDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.net.retrofit.HttpResult
import sorting.RatingFilter
import app.ui.state.SortOrderSwitchMap

/**
 * Several coroutine bodies share this class; [`$$resumeIndex`] selects which one runs.
 * Indices 0..20 parse a response body and hand it to a callback, the last one filters
 * and sorts the product reviews.
 */
class ReviewsLoadContinuation(
    @JvmField val `$productFilteredReviews$delegate`: Any?,
    @JvmField val `$selectedRatings$delegate`: Any?,
    @JvmField val `$selectedFilter$delegate`: Any?,
    @JvmField val `$allProductReviews$delegate`: Any?,
    `completion`: Continuation<Any?>?,
    @JvmField val `$$resumeIndex`: Int
) : SuspendLambda(2, `completion`), Function2<CoroutineScope, Continuation<Unit>, Any?> {
  /**
   * Builds a fresh instance for each launch, so each run has its own captured values. The index
   * groups match those in invokeSuspend and differ only in how the first slot is cast. Any
   * unlisted index yields the filtering body with its index fixed at 21.
   */
  public override fun create(`value`: Any?, `completion`: Continuation<*>): Continuation<Unit> {
    when (`$$resumeIndex`) {
      0, 2, 6, 7, 8, 10, 11, 12, 13, 14, 16, 18 -> return ReviewsLoadContinuation(`$productFilteredReviews$delegate` as CloudApi?, `$selectedRatings$delegate` as HttpResult?, `$selectedFilter$delegate` as Type?, `$allProductReviews$delegate` as String?, `completion` as Continuation<Any?>, `$$resumeIndex`)
      1, 3, 4, 5, 9, 17 -> return ReviewsLoadContinuation(`$productFilteredReviews$delegate` as ApiCallback?, `$selectedRatings$delegate` as HttpResult?, `$selectedFilter$delegate` as Type?, `$allProductReviews$delegate` as String?, `completion` as Continuation<Any?>, `$$resumeIndex`)
      15 -> return ReviewsLoadContinuation(`$productFilteredReviews$delegate` as MultiLambda?, `$selectedRatings$delegate` as HttpResult?, `$selectedFilter$delegate` as Type?, `$allProductReviews$delegate` as String?, `completion` as Continuation<Any?>, `$$resumeIndex`)
      19, 20 -> return ReviewsLoadContinuation(`$productFilteredReviews$delegate` as ErrorReceiver?, `$selectedRatings$delegate` as HttpResult?, `$selectedFilter$delegate` as Type?, `$allProductReviews$delegate` as String?, `completion` as Continuation<Any?>, `$$resumeIndex`)
      else -> return ReviewsLoadContinuation(`$productFilteredReviews$delegate` as MutableState<*>?, `$selectedRatings$delegate` as MutableState<*>?, `$selectedFilter$delegate` as MutableState<*>?, `$allProductReviews$delegate` as MutableState<*>?, `completion` as Continuation<Any?>, 21)
    }
  }

  /**
   * The scope is only passed on to create, which does not use it. The new instance runs
   * synchronously, and Unit is returned whatever invokeSuspend produced.
   */
  public override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
    (create(p1, p2) as ReviewsLoadContinuation).invokeSuspend(Result.success(Unit))
    return Unit
  }

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    when (`$$resumeIndex`) {
      // The slot order is callback first, HTTP result second, Type third and body fourth. The
      // other three response groups repeat this exactly and change only the callback's type.
      0, 2, 6, 7, 8, 10, 11, 12, 13, 14, 16, 18 -> {
        // A failed resume is rethrown before any slot is used. After that, a null response, Type
        // or callback fails with a NullPointerException at its !! instead of being skipped.
        val body = `$allProductReviews$delegate` as String?
        val response = `$selectedRatings$delegate` as HttpResult?
        `$result`.throwOnFailure()
        val callback = `$productFilteredReviews$delegate` as CloudApi?
        val headers = response!!.rawResponse.headers
        val type = `$selectedFilter$delegate` as Type?
        val parsed = AbstractTypedDecoder.parseJson(body, type!!)
        // The headers come from the raw response rather than from the body, so the callback
        // receives both in one ResponseHolder.
        callback!!.invoke(ResponseHolder(headers, parsed))
        return Unit
      }
      1, 3, 4, 5, 9, 17 -> {
        val body = `$allProductReviews$delegate` as String?
        val response = `$selectedRatings$delegate` as HttpResult?
        `$result`.throwOnFailure()
        val callback = `$productFilteredReviews$delegate` as ApiCallback?
        val headers = response!!.rawResponse.headers
        val type = `$selectedFilter$delegate` as Type?
        val parsed = AbstractTypedDecoder.parseJson(body, type!!)
        callback!!.invoke(ResponseHolder(headers, parsed))
        return Unit
      }
      15 -> {
        val body = `$allProductReviews$delegate` as String?
        val response = `$selectedRatings$delegate` as HttpResult?
        `$result`.throwOnFailure()
        val callback = `$productFilteredReviews$delegate` as MultiLambda?
        val headers = response!!.rawResponse.headers
        val type = `$selectedFilter$delegate` as Type?
        val parsed = AbstractTypedDecoder.parseJson(body, type!!)
        callback!!.invoke(ResponseHolder(headers, parsed))
        return Unit
      }
      19, 20 -> {
        val body = `$allProductReviews$delegate` as String?
        val response = `$selectedRatings$delegate` as HttpResult?
        `$result`.throwOnFailure()
        val callback = `$productFilteredReviews$delegate` as ErrorReceiver?
        val headers = response!!.rawResponse.headers
        val type = `$selectedFilter$delegate` as Type?
        val parsed = AbstractTypedDecoder.parseJson(body, type!!)
        callback!!.invoke(ResponseHolder(headers, parsed))
        return Unit
      }
      else -> {
        // Rethrows a failed resume before any state is read.
        `$result`.throwOnFailure()
        val productReviews = (`$productFilteredReviews$delegate` as MutableState<ProductReviews?>).value
        // If the product reviews, their data or their review list is null, nothing is written and
        // the fourth state keeps its previous list.
        if (productReviews != null) {
          val data: Data? = productReviews.data
          if (data != null) {
            val reviewList = data.reviewList
            if (reviewList != null) {
              val ratingsState: State<List<String>?> = `$selectedRatings$delegate` as MutableState<List<String>?>
              val filterState: State<FilterType?> = `$selectedFilter$delegate` as MutableState<FilterType?>
              val reviewsState = `$allProductReviews$delegate` as MutableState<List<Review>>
              var filtered = ArrayList<Review>()
              var sorted: List<Review> = filtered
              // Only reviews with a comment are shown
              for (review in reviewList) {
                if (review.comment.length > 0) {
                  filtered.add(review)
                }
              }
              // A null selection is treated like an empty one, which means no narrowing by rating.
              val ratingTexts: List<String> = ratingsState.value ?: emptyList()
              val filter = filterState.value
              val validRatings = ArrayList<String>()
              for (ratingText in ratingTexts) {
                // Blank and non-numeric entries are dropped instead of throwing. For example,
                // ["4", "", "abc", "4.5"] gives selected ratings [4.0, 4.5].
                if (ratingText.length > 0 && ratingText.toDoubleOrNull() != null) {
                  validRatings.add(ratingText)
                }
              }
              val selectedRatings = ArrayList<Double>(validRatings.size)
              for (ratingText in validRatings) {
                selectedRatings.add(ratingText.toDouble())
              }
              // Narrow to the selected ratings, if any were chosen
              val source = if (!selectedRatings.isEmpty()) filtered else null
              // Builds a new list rather than removing in place, and points sorted at it so the
              // sort step sees the narrowed list. A review is kept only when
              // selectedRatings.contains finds its rating, which is an equality check against the
              // parsed values.
              if (source != null) {
                filtered = ArrayList()
                sorted = filtered
                for (review in source) {
                  if (selectedRatings.contains(review.rating)) {
                    filtered.add(review)
                  }
                }
              }
              // With no filter the order is -1, which matches no sort branch below. Otherwise, the
              // filter's ordinal indexes SortOrderSwitchMap.filterTypeMapping to get the order
              // number.
              val order = if (filter == null) -1 else SortOrderSwitchMap.filterTypeMapping[filter.ordinal]
              // Each sort order uses its own comparator
              when (order) {
                // sortedWith returns a new, stably sorted list. Order values outside 1..4 leave
                // the reviews in their original list order.
                1 -> sorted = sorted.sortedWith(RatingFilter(16))
                2 -> sorted = sorted.sortedWith(RatingFilter(14))
                3 -> sorted = sorted.sortedWith(RatingFilter(17))
                4 -> sorted = sorted.sortedWith(RatingFilter(15))
              }
              // Assigns a new list value to the state so that its readers see the result. When no
              // sort applied, the list built above is stored directly.
              reviewsState.value = sorted
            }
          }
        }
        return Unit
      }
    }
  }
}
