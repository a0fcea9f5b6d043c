/*
 * Composable body that renders review UI for a product in one of two modes, chosen by which
 * constructor ran. Mode 0 passes the total review count to AppUtils.createLazyByMode; mode 1
 * counts reviews that have comments and passes that count with the reviews to
 * ProductDetailComposables.ReviewButton. Both modes read reviewsState.value as nullable
 * ProductReviews each time c runs.
 */
package variant.vm

import com.selvovo.android.core.client.models.ProductDetail
import com.selvovo.android.core.client.models.ProductReviews
import navigation.Navigator
import app.product3.ProductDetailComposables
import reviews.AppUtils

class ReviewSummaryLambda private constructor(
    private val mode: Int,
    private val product: ProductDetail,
    private val viewModel: VariantViewModel,
    private val navigator: Navigator,
    private val reviewsState: d2.x2_2,
) : qr.f {

    constructor(
        product: ProductDetail,
        viewModel: VariantViewModel,
        navigator: Navigator,
        reviewsState: d2.x2_2,
    ) : this(0, product, viewModel, navigator, reviewsState)

    /**
     * The two constructors differ only in the order of navigator and view model, and that order
     * alone selects mode 1.
     */
    constructor(
        product: ProductDetail,
        navigator: Navigator,
        viewModel: VariantViewModel,
        reviewsState: d2.x2_2,
    ) : this(1, product, viewModel, navigator, reviewsState)

    override fun c(p0: Any?, p1: Any?, p2: Any?): Any {
        val composer = p1 as d2.s_2
        val changed = p2 as Int

        // Any mode other than 0 takes the ReviewButton branch.
        if (mode != 0) {
            // Skips the body when the composer reports nothing changed
            if (!composer.T(changed and 1, (changed and 17) != 16)) {
                composer.W()
            } else {
                // Reviews with comments "a", "" and "b" give a count of 2; a null state, data or
                // list gives 0.
                val rev = reviewsState.value as ProductReviews?
                val commentedReviewsCount = rev?.data?.reviewList
                    ?.filter { it.comment.isNotEmpty() }
                    ?.size
                    ?.toLong()
                    ?: 0L

                // The state is read a second time and passed through unchanged, so it may be null.
                val revover = reviewsState.value as ProductReviews?

                ProductDetailComposables.ReviewButton(
                    product,
                    commentedReviewsCount,
                    revover,
                    navigator,
                    viewModel,
                    composer,
                    ProductDetail.`$stable` or (ProductReviews.`$stable` shl 6) or 0x8000,
                )
            }
        } else {
            if (!composer.T(changed and 1, (changed and 17) != 16)) {
                composer.W()
            } else {
                // A missing state, data or total falls back to 0.
                val rev = reviewsState.value as ProductReviews?
                val totalReviewsCount = rev?.data?.totalReviewCount ?: 0L

                AppUtils.createLazyByMode(
                    ProductDetail.`$stable` or 0x200,
                    totalReviewsCount,
                    product,
                    composer,
                    viewModel,
                    navigator
                )
            }
        }
        return Unit
    }
}
