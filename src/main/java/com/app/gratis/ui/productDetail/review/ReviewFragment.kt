/*
 * Shows a product's reviews in a list seeded from a response passed in the arguments, then fetches
 * further pages from the cloud "Product" object's getReviews method each time the scroll view
 * reaches its bottom. The paging state (nextPage, lastPage) and the reviews list are shared:
 * setupReviews seeds them, the scroll listener requests the next page, and appendReviews adds that
 * page's items and re-renders. Writing a review opens a dialog for a saved user and otherwise
 * navigates to login with the product id. A sent review triggers a full reload.
 */
package com.app.gratis.ui.productDetail.review

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.LoginSource
import com.app.gratis.service.retterRequest.ReviewRequest
import com.app.gratis.service.retterResponse.getReviews.Data
import com.app.gratis.service.retterResponse.getReviews.GetReviewsResponse
import com.app.gratis.service.retterResponse.getReviews.ReviewListItem
import com.app.gratis.ui.productDetail.sendReview.SendReviewDialog
import com.app.gratis.utils.extensions.setDebouncedClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentReviewBinding2
import logging.AppLog

class ReviewFragment : BaseFragment<FragmentReviewBinding2, ReviewViewModel>(ReviewViewModel::class.java) {

    /**
     * The first page comes from the arguments, so scrolling starts at page 2. The value is
     * incremented after each request.
     */
    private var nextPage: Int = 2
    /**
     * Total page count from the latest response. It defaults to 1 when missing, so no page beyond
     * the seeded one is requested.
     */
    private var lastPage: Int = 1
    private var isLoading = false
    /**
     * Holds every loaded review in order. The adapter receives this same list on each setItems
     * call.
     */
    private val reviews = arrayListOf<ReviewListItem?>()

    override fun getLayoutId(): Int = R.layout.fragment_review

    override fun onFragmentCreated(savedInstanceState: Bundle?) {
        setupReviews()
        setClickListeners()
        // A review sent from the dialog (shown in the product page's fragment manager) shows at
        // once: the list reloads from its first page.
        requireParentFragment().childFragmentManager.setFragmentResultListener(
            SendReviewDialog.REVIEW_SENT, viewLifecycleOwner
        ) { _, _ -> reloadReviews() }
    }

    /**
     * Empties the list and requests page 1. nextPage goes back to 2 so the next scroll-triggered
     * load follows on from it.
     */
    private fun reloadReviews() {
        reviews.clear()
        nextPage = 2
        loadReviews(1)
    }

    /**
     * The parameter shadows the field, so the request uses the page passed in. The product id
     * comes from the arguments and keys the "Product" object that getReviews is called on with
     * GET.
     */
    private fun loadReviews(nextPage: Int) {
        val productID = this.arguments?.getString(com.app.gratis.core.ArgumentKeys.productId)
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "Product", productID.toString(), null, null, null, null, null, null, true, null,
                AppConfig.CULTURE
            ), {
            val options = RioCallMethodOptions("getReviews", RioHttpMethod.GET, ReviewRequest(nextPage))

            it.call<GetReviewsResponse>(options, {
                // reviewText is replaced with the whole latest response body, not merged.
                viewModel.reviewText.set(it.body)
                lastPage = it.body?.data?.totalPageCount ?: 1
                appendReviews(it.body?.data)
            }, {
                // Handles failure of the getReviews call. The outer handler below handles failure
                // to get the object itself.
                hideLoading()
                showError(it.toString())
            })
        }, {
            showError(it.toString())
            hideLoading()
        })
    }

    /**
     * Builds a fresh adapter and fills it from the response passed in the arguments. A missing
     * response leaves the list empty and lastPage at 1.
     */
    private fun setupReviews() {
        reviews.clear()
        val data =
            arguments?.getParcelable<GetReviewsResponse>(com.app.gratis.core.ArgumentKeys.reviews)
        (binding as? FragmentReviewBinding2)?.reviewsRecyclerView?.adapter =
            ReviewAdapter {
            // Do Nothing For Now.
            }

        data?.data?.reviewList?.forEach {
            reviews.add(it)
        }

        ((binding as? FragmentReviewBinding2)?.reviewsRecyclerView?.adapter as ReviewAdapter).setItems(
            reviews
        )
        (binding as? FragmentReviewBinding2)?.viewModel?.reviewText?.set(data)
        // Example: with totalPageCount 3, scrolling loads pages 2 and 3. nextPage then becomes 4,
        // which is greater than 3, so paging stops.
        lastPage = data?.data?.totalPageCount ?: 1
        setScrollListener()
    }

    /**
     * Adds items at the end. Null data or a null list adds nothing but still refreshes the adapter
     * and clears isLoading.
     */
    private fun appendReviews(data: Data?) {

        data?.reviewList?.forEach {
            reviews.add(it)
        }

        AppLog.log("${reviews.size}----1903---1903")
        ((binding as? FragmentReviewBinding2)?.reviewsRecyclerView?.adapter as ReviewAdapter).setItems(
            reviews
        )
        ((binding as? FragmentReviewBinding2)?.reviewsRecyclerView?.adapter as ReviewAdapter).notifyDataSetChanged()
        isLoading = false
    }

    private fun showSendReview() {
        val productID = this.arguments?.getString(ArgumentKeys.productId)
        if (viewModel.hasSavedUser) {
            val dialog = SendReviewDialog().apply {
                arguments = Bundle().apply {
                    putString(ArgumentKeys.productId, productID)
                }
            }
            // Shown in the parent's child fragment manager, the same one whose REVIEW_SENT
            // listener is registered in onFragmentCreated.
            dialog.show(requireParentFragment().childFragmentManager)
        } else {
            // Pops the back stack up to and including any existing login destination, so repeated
            // taps don't stack login screens.
            val navOptions = NavOptions.Builder()
                .setPopUpTo(R.id.loginFragment, inclusive = true)
                .build()
            val sendToLogin = Bundle().apply {
                putString(ArgumentKeys.productId, productID)
                putString("type", LoginSource.reviewSource)
            }
            NavHostFragment.findNavController(this).navigate(R.id.loginFragment, sendToLogin, navOptions)
        }
    }

    private fun setClickListeners() {
        (binding as? FragmentReviewBinding2)?.writeReviewLayout?.setDebouncedClickListener { showSendReview() }
        (binding as? FragmentReviewBinding2)?.writeReviewButton?.setDebouncedClickListener { showSendReview() }

    }

    override fun setupObservers() {

    }

    companion object {
        /**
         * Puts the response and product id into the arguments, which setupReviews and loadReviews
         * read later.
         */
        fun newInstance(productDetailResponse: GetReviewsResponse?, productId: String?): ReviewFragment {
            val args = Bundle().apply {
                putParcelable(ArgumentKeys.reviews, productDetailResponse)
                putString(ArgumentKeys.productId, productId)
            }
            return ReviewFragment().apply {
                arguments = args
            }
        }
    }

    private fun setScrollListener() {
        if (!isLoading) {
            (binding as? FragmentReviewBinding2)?.scrollView?.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->

                    // Check if scrolled to bottom
                    if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                        // Reached only when scrollY equals the content height minus the viewport
                        // height, which is exactly the bottom. A page is requested while nextPage
                        // does not exceed lastPage.
                        if (nextPage <= lastPage) {
                            isLoading = true

                            loadReviews(nextPage)
                            // Incremented as soon as the request is issued, before its response
                            // arrives.
                            nextPage++
                        }
                    }
                }
            )
        }
        isLoading = false
    }
}
