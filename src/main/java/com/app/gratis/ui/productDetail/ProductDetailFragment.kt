/*
 * Shows one product loaded through the rio cloud client. getRetterProduct fetches the detail and
 * stores it in viewModel.selectedVariant, records it as last visited and builds the quantity
 * spinner. getReview then fetches reviews, and initVariantProduct builds the tab pager and the
 * variant grid. The cart, favorite, share and image viewer actions all read the product back from
 * selectedVariant. Card creation runs as createCard, then an SMS code dialog, then verifyCard,
 * ending in a confirmation dialog. Each remote chain shows loading at its start and hides it in
 * whichever success or error callback ends it.
 */
package com.app.gratis.ui.productDetail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.FavoriteTypes
import com.app.gratis.core.LoginSource
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.core.RequestCodes
import com.app.gratis.db.entities.FavoriteEntity
import com.app.gratis.db.entities.LastVisitedEntity
import com.app.gratis.service.retterRequest.VerifyCardSmsRequest
import com.app.gratis.service.retterResponse.getReviews.GetReviewsResponse
import com.app.gratis.service.retterResponse.productDetail.RetterProductDetailResponse
import com.app.gratis.service.retterResponse.productDetail.VariantsItem
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setSafeOnClickListener
import com.app.gratis.utils.extensions.showToast
import com.google.android.material.tabs.TabLayout
import com.selvovo.android.R
import com.hololo.library.photoviewer.b_2
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import databinding.FragmentProductDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import java.util.Calendar

/**
 * The product id arrives as a navigation argument. Later lookups prefer the id held in
 * viewModel.selectedVariant and fall back to navArgs.id.
 */
class ProductDetailFragment :
    BaseFragment<FragmentProductDetailBinding, ProductDetailViewModel>(ProductDetailViewModel::class.java) {

    /**
     * Fallback product id for loading, cart and login, used with elvis chains that end in an empty
     * string or null.
     */
    val navArgs: ProductDetailFragmentArgs by navArgs()
    /**
     * Tab titles in display order, assigned in setupTabs. As a lateinit it throws if read before
     * the first setupTabs call.
     */
    lateinit var headerMap: List<String>
    /**
     * The image viewer is built on the first openZoomImagePager call and reused afterwards.
     * Callers outside openZoomImagePager check isInitialized first because it may never be built.
     */
    lateinit var builder: b_2
    /**
     * URLs handed to the viewer; they are filled only when the viewer is first built.
     */
    private val imageUrls = ArrayList<String>()
    /**
     * Page index the pager is moved to each time the tabs are rebuilt.
     */
    private var selectedTab = 0

    override fun getLayoutId(): Int = R.layout.fragment_product_detail

    /**
     * Order: click listeners first, then the product fetch (or the favorite observer on an
     * existing pager), then the basket observers that hide the loading started by the cart button.
     */
    override fun onFragmentCreated(bundle: Bundle?) {
        setListener()
        loadInitialData()
        initObserver()
    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Ürün Detay")
    }

    private fun setupQuantitySpinner(response: RetterProductDetailResponse?) {
        val count =
            response?.product?.attributes?.firstOrNull { it?.key == "orderLimit" }?.value?.toString()?.toDouble()?.toInt()
                ?: 10
        val spinnerCount: MutableList<String> = mutableListOf()
        for (i in 1..count) {
            spinnerCount.add(i.toString())
        }
        binding?.quantitySpinner?.setItems(spinnerCount)
    }

    private fun setListener() {
        binding?.favButton?.setSafeOnClickListener {
            // Favorite state is read from the product stored in selectedVariant, not from navArgs.
            clickProductFavButton(viewModel.selectedVariant.get() as RetterProductDetailResponse?)
        }
        binding?.cartButton?.setSafeOnClickListener {
            // With isSettingEnabled the basket is updated directly. Otherwise the login
            // destination is opened with the product id and quantity in the bundle.
            if (viewModel.isSettingEnabled) {
                showLoading()
                // Quantity is the spinner text parsed to Int, or 1 when nothing was chosen. The
                // product id prefers the loaded product, then navArgs.id, then an empty string.
                // The cartStatus or error observers in initObserver hide the loading shown here.
                viewModel.basketManager.updateBasket(
                    (viewModel.quantity.get() as String?)?.toInt() ?: 1,
                    (viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.product?.id
                        ?: navArgs.id
                        ?: ""
                )
            } else {
                val bundle = Bundle().apply {
                    putString(BundleKeys.productId, navArgs.id)
                    putString("type", navArgs.id)
                    putInt("quantity", (viewModel.quantity.get() as String?)?.toInt() ?: 1)
                    putString("type", LoginSource.value())
                }
                // popUpTo loginFragment, inclusive, pops any existing login entry before
                // navigating, so repeated taps do not stack login screens.
                findNavController().navigate(
                    R.id.loginFragment,
                    bundle,
                    NavOptions.Builder().setPopUpTo(R.id.loginFragment, true, false).build()
                )
            }
        }
        binding?.shareButton?.setSafeOnClickListener {
            shareProduct()
        }
        binding?.imageZoomButton?.setSafeOnClickListener {
            openImageViewer()
        }
        binding?.slider?.setItemClickListener { adapterView, view, position, id ->
            openImageViewer()
        }

        // Stores the chosen item as a string; the cart and login paths parse it back with toInt.
        binding?.quantitySpinner?.setOnItemSelectedListener { view, position, id, item ->
            viewModel.quantity.set(item.toString())
        }
        binding?.gratisCardLayout?.setSafeOnClickListener {
            // Card creation requires isSettingEnabled. Otherwise login opens with LoginSource.card
            // and empty or default values for the other arguments.
            if (viewModel.isSettingEnabled) {
                createGratisCard()
            } else {
                val action =
                    ProductNavDirections.actionToLogin(
                        "",
                        "",
                        LoginSource.card,
                        "",
                        null,
                        0,
                        false
                    )
                findNavController().navigate(action)
            }
        }
    }

    private fun shareProduct() {
        if (::builder.isInitialized)
            builder.b()
        // The shared text is the product's shareLink; a null product or link puts null in
        // EXTRA_TEXT.
        val response = binding?.viewModel?.selectedVariant?.get() as RetterProductDetailResponse?
        val iten = Intent()
        iten.action = Intent.ACTION_SEND
        iten.type = "text/plain"
        val body = response?.shareLink
        val sub = "Subject/Title"
        iten.putExtra(Intent.EXTRA_SUBJECT, sub)
        iten.putExtra(Intent.EXTRA_TEXT, body)
        // The request code lets onActivityResult recognise a share result and log it.
        startActivityForResult(Intent.createChooser(iten, "Paylaş"), RequestCodes.shareRequestCode)
    }

    private fun loadInitialData() {
        // With no pager adapter the product is fetched without a select_content event. When an
        // adapter is already set, only the favorite observer is attached again.
        if (binding?.viewPager?.adapter == null) {
            getRetterProduct(
                (viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.product?.id
                    ?: navArgs.id, false
            )
        } else {
            initFavObserver()
        }
        // The stored have_gratis_card flag goes into inStock. When true, it makes the card layout
        // neither focusable nor clickable.
        val haveCard: Boolean = viewModel.pref.getBoolean("have_gratis_card", false)
        viewModel.inStock.set(haveCard)
        binding?.gratisCardLayout?.isFocusable = !haveCard
        binding?.gratisCardLayout?.isClickable = !haveCard
    }

    private fun createGratisCard() {
        showLoading()
        // Looks up the User cloud object by the stored user key (empty when none is stored) and
        // calls createCard on it.
        viewModel.rio.getCloudObject(
            selraRenObjectOptions = SelraRenObjectOptions(
                objectType = "User",
                objectId = viewModel.pref
                    .getString(PreferenceKeys.userKey(), ""),
                example = true,
                group = AppConfig.CULTURE
            ),
            onSuccess = { cloudObj ->
                cloudObj.call<String>(
                    RioCallMethodOptions("createCard"),
                    {
                        // Success moves on to code entry; showSmsVerifyDialog hides the loading
                        // itself.
                        showSmsVerifyDialog()
                    },
                    { error ->
                        hideLoading()
                        showToast(error.toString())
                    }
                )
            },
            onError = {
                hideLoading()
                showToast(it.toString())
            }
        )
    }

    private fun showGratisCardCreatedDialog() {
        activity?.let { createAlertDialog ->
            val alertDialog: AlertDialog.Builder? =
                AlertDialog.Builder(createAlertDialog)
            val inflater = layoutInflater
            val dialogView: View = inflater.inflate(R.layout.dialog_gratiscard_created, null)
            alertDialog?.setView(dialogView)

            alertDialog?.setView(dialogView)?.setPositiveButton("Devam et") { dialog, which ->
                findNavController().navigate(ProductNavDirections.actionGratisCardCreated())
            }?.show()
        }
    }

    private fun showSmsVerifyDialog() {
        hideLoading()
        // A new EditText is made for each dialog, so every reopening starts with an empty field.
        var input = EditText(activity)
        requireActivity().alert {
            customView = input
            positiveButton(android.R.string.ok) {
                // Sends the text as typed; no length or format check is made here.
                verifyForm(input.text.toString())
            }
        }.show()
    }

    private fun verifyForm(otpCode: String) {
        showLoading()
        // The OTP code becomes the POST body of verifyCard on the same User object.
        val request = VerifyCardSmsRequest(
            otpCode
        )
        viewModel.rio.getCloudObject(
            selraRenObjectOptions = SelraRenObjectOptions(
                objectType = "User",
                objectId = viewModel.pref
                    .getString(PreferenceKeys.userKey(), ""),
                example = true,
                group = AppConfig.CULTURE,
                httpMethod = RioHttpMethod.POST
            ),
            onSuccess = { cloudObj ->
                cloudObj.call<String>(
                    RioCallMethodOptions("verifyCard", RioHttpMethod.POST, body = request),
                    {
                        hideLoading()
                        // Once the card is verified, loading is hidden before the confirmation
                        // dialog opens.
                        showGratisCardCreatedDialog()
                    },
                    { error ->
                        hideLoading()
                        // Any failure, whether in the lookup or the call, reopens the code dialog
                        // for another try and shows the error text.
                        showSmsVerifyDialog()
                        showToast(error.toString())
                    }
                )
            },
            onError = {
                hideLoading()
                showSmsVerifyDialog()
                showToast(it.toString())
            }
        )
    }

    /**
     * isSelectContent is true only for variant taps from ColorAdapter. id.toString() turns a null
     * id into the text "null" as the object id.
     */
    private fun getRetterProduct(id: String?, isSelectContent: Boolean) {
        showLoading()
        viewModel.rio.getCloudObject(
            selraRenObjectOptions = SelraRenObjectOptions(
                objectType = "Product",
                objectId = id.toString(),
                example = true,
                group = AppConfig.CULTURE
            ),
            onSuccess = { cloudObj ->
                cloudObj.call<RetterProductDetailResponse>(
                    RioCallMethodOptions("getProductDetail", RioHttpMethod.GET),
                    { response ->
                        val detail = response.body
                        // Steps run in this order: store the detail, write last visited, rebuild
                        // the spinner, log select_content if asked, then fetch reviews. Loading
                        // stays visible until the review step or initVariantProduct hides it.
                        viewModel.selectedVariant.set(detail)
                        addProductLastVisited(detail)
                        setupQuantitySpinner(detail)
                        if (isSelectContent) {
                            sendSelectContent(detail)
                        }
                        getReview(id, detail)
                    },
                    { error ->
                        hideLoading()
                        showToast(error.toString())
                    }
                )
            },
            onError = {
                showToast(it.toString())
                hideLoading()
            }
        )
    }

    /**
     * Reviews come from a second call on the same Product object. The detail is passed through so
     * the tabs can be built with both. If the object lookup fails, only a toast is shown and no
     * tabs are built.
     */
    private fun getReview(id: String?, productDetailResponse: RetterProductDetailResponse?) {
        viewModel.rio
            .getCloudObject(selraRenObjectOptions = SelraRenObjectOptions(objectType = "Product",
                objectId = id.toString(),
                example = true,
                group = AppConfig.CULTURE),
                onSuccess = { cloudObj ->
                    cloudObj.call<GetReviewsResponse>(
                        RioCallMethodOptions("getReviews", RioHttpMethod.GET),
                        { response ->
                            initVariantProduct(productDetailResponse, response.body)
                            // The favorite observer is attached only after a successful review
                            // call. On review failure the tabs are still built, with no review
                            // data.
                            initFavObserver()
                        },
                        {
                            hideLoading()
                            initVariantProduct(productDetailResponse, null)
                        }
                    )
                },
                onError = {
                    showToast(it.toString())
                    hideLoading()
                })
    }

    private fun setupTabs(
        response: RetterProductDetailResponse?,
        getReviewsResponse: GetReviewsResponse?
    ) {
        // Drop the pages of a previously shown product before attaching a new adapter
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.forEach { transaction.remove(it) }
        // commitNow removes the old child fragments synchronously, before the new adapter creates
        // its pages.
        transaction.commitNow()

        // A null response leaves the pager with no adapter.
        val pagerAdapter = response?.let {
            ProductPagerAdapter(
                childFragmentManager,
                it,
                getReviewsResponse
            )
        }
        binding?.viewPager?.adapter = pagerAdapter
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager, true)

        val video = response?.product?.getAttributeValue("videos")
        val campaign = response?.product?.getAttributeValue("campaignText")
        // The titles depend on the videos and campaignText attributes: both present gives six, one
        // present gives five, neither gives four. For example, a video without a campaign inserts
        // "Video" third and omits "Kampanyalar". The review title shows totalReviewCount, or 0
        // when reviews are missing.
        val tabNames = if (video.isNullOrEmpty() == false) {
            if (campaign.isNullOrEmpty() == false)
                arrayOf(
                    "Ürün Özellikleri",
                    "Yorumlar (${getReviewsResponse?.data?.totalReviewCount ?: 0})",
                    "Video",
                    "Kampanyalar",
                    "İade Koşulları",
                    "Ödeme Seçenekleri"
                ) else arrayOf(
                "Ürün Özellikleri",
                "Yorumlar (${getReviewsResponse?.data?.totalReviewCount ?: 0})",
                "Video",
                "İade Koşulları",
                "Ödeme Seçenekleri"
            )
        } else {
            if (campaign.isNullOrEmpty() == false)
                arrayOf(
                    "Ürün Özellikleri",
                    "Yorumlar (${getReviewsResponse?.data?.totalReviewCount ?: 0})",
                    "Kampanyalar",
                    "İade Koşulları",
                    "Ödeme Seçenekleri"
                ) else arrayOf(
                "Ürün Özellikleri",
                "Yorumlar (${getReviewsResponse?.data?.totalReviewCount ?: 0})",
                "İade Koşulları",
                "Ödeme Seçenekleri"
            )
        }
        // Keeps 6 neighbouring pages alive when both optional tabs exist, otherwise 5.
        binding?.viewPager?.offscreenPageLimit =
            if (video.isNullOrEmpty() == false && campaign.isNullOrEmpty() == false) 6 else 5

        // Titles are applied by index to the tabs that setupWithViewPager created; the null-safe
        // calls skip any index without a tab.
        headerMap = tabNames.filterNotNull()
        headerMap.forEachIndexed { index, s ->
            val tab = binding?.tabLayout?.getTabAt(index)
            tab?.text = s
            tab?.tag = s
        }
        activity?.resources?.getColor(R.color.categoryTextColor)?.let {
            binding?.tabLayout?.setSelectedTabIndicatorColor(
                it
            )
        }

        binding?.tabLayout?.setTabTextColors(
            Color.parseColor("#333333"),
            Color.parseColor("#490E6F")
        )
        // Moves the pager to selectedTab after the adapter change.
        binding?.viewPager?.currentItem = selectedTab
        binding?.tabLayout?.addOnTabSelectedListener(TabListener())
    }

    private fun initVariantProduct(
        retterProductDetailResponse: RetterProductDetailResponse?,
        getReviewsResponse: GetReviewsResponse?
    ) {
        // Tabs are built before the variant check, so they appear even when the product has no
        // usable variants.
        setupTabs(retterProductDetailResponse, getReviewsResponse)
        // A variant counts only if at least one of size, color or colorUrl is non-empty.
        val sizes = retterProductDetailResponse?.variants?.filter {
            !(it?.size.isNullOrEmpty() && it?.color.isNullOrEmpty() && it?.colorUrl.isNullOrEmpty())
        }
        // With no such variants the method stops here, with no variant grid. A null variants list
        // is not empty, so processing continues.
        if (sizes?.isEmpty() == true) {
            hideLoading()
            return
        }
        // Tapping a variant reloads the screen for that variant's id and logs select_content.
        binding?.variantRecycler?.adapter = ColorAdapter { child ->
            getRetterProduct(child.id, true)
        }

        // selectedVariant already holds this response (set in getRetterProduct), so this finds the
        // variant whose id equals the shown product's id.
        val selectedVariant =
            (viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.variants?.firstOrNull {
                it?.id == (viewModel.selectedVariant
                    .get() as RetterProductDetailResponse?)?.product?.id
            }

        val variantItems: MutableList<VariantsItem?> = mutableListOf()
        retterProductDetailResponse?.variants?.filter {
            !(it?.size.isNullOrEmpty() && it?.color.isNullOrEmpty() && it?.colorUrl.isNullOrEmpty())
        }?.forEach {
            // The matching variant is replaced by a copy flagged isSelected; the other variants
            // pass through unchanged.
            if (it?.id == selectedVariant?.id) variantItems.add(
                it?.copy(
                    isSelected = true
                )
            ) else variantItems.add(it)
        }

        // selectedVariant becomes a copy of the response carrying the marked list, so later reads
        // see the flagged variant.
        viewModel.selectedVariant
            .set(retterProductDetailResponse?.copy(variants = variantItems))
        (binding?.variantRecycler?.adapter as ColorAdapter).submitList(
            variantItems
        )

        // Logs a content-view event with the normal price (0.0 when missing) and the product id.
        appEventsLogger?.logEvent(
            "fb_mobile_content_view",
            (viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.product?.prices?.normalPrice?.toDouble()
                ?: 0.0,
            bundleOf(
                "fb_content_type" to "product",
                "fb_content_id" to ((viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.product?.id ?: ""),
                "fb_currency" to "TRY"
            )
        )

        // Variants are laid out five per row.
        val linearLayoutManager =
            GridLayoutManager(activity, 5, GridLayoutManager.VERTICAL, false)
        binding?.variantRecycler?.layoutManager = linearLayoutManager
        hideLoading()
    }

    private fun initObserver() {
        // Both basket outcomes end the loading started by the cart button; non-null errors are
        // also shown as a toast.
        viewModel.basketManager.cartStatus.observe(viewLifecycleOwner) {
            hideLoading()
        }
        viewModel.basketManager.error.observe(viewLifecycleOwner) {
            hideLoading()
            it?.let { it1 ->
                showToast(it1)
            }
        }
    }

    /**
     * Runs on IO. A missing product id gives the key "-1". The image is the first URL, or
     * otherwise the id of the first image by name. The time is the current millis.
     */
    private fun addProductLastVisited(item: RetterProductDetailResponse?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val lastVisitedEntity = LastVisitedEntity(
                item?.product?.id ?: "-1",
                item?.product?.id,
                item?.product?.imageUrls?.firstOrNull()?.fileUrl
                    ?: item?.product?.images?.sortedBy { it?.name }?.firstOrNull()?.id,
                item?.getFavorite(),
                item?.product?.getAttributeValue("displayName"),
                item?.product?.prices?.discountedPrice?.toDouble(),
                item?.product?.prices?.normalPrice?.toDouble(),
                item?.product?.prices?.discountedPrice?.toDouble(),
                Calendar.getInstance().timeInMillis,
                item?.getRatingAvgRound()?.toDouble(),
                item?.hasShippingType(),
                "",
                reviewAverage = item?.reviewAverage,
                reviewCount = item?.reviewCount
            )
            // The insert runs inside the IO coroutine, off the main thread.
            viewModel.localDatabase.lastVisitedDao().insert(
                lastVisitedEntity
            )
        }
    }

    private fun clickProductFavButton(item: RetterProductDetailResponse?) {
        lifecycleScope.launch {
            // The stored favorite entry is looked up by product id, or by an empty string when
            // there is no product.
            val find: FavoriteEntity? = viewModel.getFavoriteById(
                item?.product?.id ?: ""
            )
            // The product's own favorite flag decides the action. When set, the favorite is
            // removed using the stored entry's contentId and type, which are null if no entry was
            // found. When unset, the favorite dialog opens.
            if (item?.getFavorite() == true) {
                removeFromFavorite(find?.contentId, find?.type)
            } else {
                openFavoriteDialog(item, FavoriteTypes.product, false)
            }
        }
    }

    private fun sendSelectContent(item: RetterProductDetailResponse?) {
        logCustomEvent("select_content", item?.product?.id)
    }

    private fun openImageViewer() {
        (viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.product?.getFilteredImageUrls()?.let {
            if (it.isEmpty()) {
                Toast.makeText(requireActivity(), "Ürün görseli bulunamadı", Toast.LENGTH_SHORT)
                    .show()
                return
            }
            var currentIndex = 0
            binding?.slider.run {
                // The viewer opens at the image the slider currently shows, or 0 without a slider.
                currentIndex = binding?.slider?.currentPosition ?: 0
            }
            openZoomImagePager(it, currentIndex)
        }
    }

    private fun openZoomImagePager(it: List<String?>?, selectedPosition: Int) {
        // Once built, the viewer is only given the new position; the URL list from the first build
        // is kept.
        if (::builder.isInitialized)
            builder.a(selectedPosition)
        else {
            imageUrls.clear()
            if (!it.isNullOrEmpty()) {
                for (item in it) {
                    item?.let { imageId ->
                        if (imageId.isBlank().not()) {
                            imageUrls.add(if (!imageId.startsWith("http")) "https://api.shop.example/PROJECT_ID/CALL/Image/get/${imageId}_1280x1280.png" else imageId)
                        }
                    }
                }
                builder = activity?.let {
                    b_2.b_3(it)
                        .n(imageUrls)
                        .l(R.drawable.bg_no_image)
                        .m(selectedPosition).j { st ->
                            viewModel.eventHolder.value = true
                        }
                        .k(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {
                            }

                            // Paging in the viewer moves the slider to the same position, keeping
                            // both in step.
                            override fun onPageSelected(position: Int) {
                                binding?.slider?.setCurrentItem(
                                    position
                                )
                            }

                            override fun onPageScrollStateChanged(state: Int) {}
                        })
                }?.i()!!

                builder.e()
            }

            // The callback passed to j sets eventHolder to true; this observer then calls d on the
            // builder.
            viewModel.eventHolder.observe(viewLifecycleOwner) {
                if (it == true) {
                    builder.d()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a share that returns RESULT_OK is logged, with the shown product id.
        if (requestCode == RequestCodes.shareRequestCode && resultCode == Activity.RESULT_OK) {
            logCustomEvent(
                "share",
                (viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.product?.id
            )
        } else {
            // Any other result, including a cancelled share, reopens the image viewer after 100 ms
            // if it has been built.
            lifecycleScope.launch {
                if (::builder.isInitialized) {
                    delay(100)
                    openImageViewer()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports the screen view each time a view is created.
        trackScreen(activity, "Product Detail Page", "Detail Page")
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.requestFocus()
    }

    private class TabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private fun initFavObserver() {
        viewModel.favoritesLiveData
            .observe(viewLifecycleOwner) { list ->
                val isFavorite = list?.map { it?.title }
                    ?.contains((viewModel.selectedVariant
                        .get() as RetterProductDetailResponse?)?.product?.id) == true
                if (isFavorite) {
                    (viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.setFavorite(true)
                    viewModel.selectedVariant
                        .notifyChange()
                } else {
                    (viewModel.selectedVariant.get() as RetterProductDetailResponse?)?.setFavorite(false)
                    viewModel.selectedVariant
                        .notifyChange()
                }
            }
    }

    override fun onStop() {
        if (::builder.isInitialized)
            builder.b()
        super.onStop()
    }

    // Entry points of the callback classes of this screen (SmsVerifyDialogBuilder,
    // VerifyForm*Handler, ReviewSuccessListener), which hold what the lambdas above capture.
    internal fun callSetupTabs(response: RetterProductDetailResponse?, reviews: GetReviewsResponse?) =
        setupTabs(response, reviews)

    internal fun callVerifyForm(otpCode: String) = verifyForm(otpCode)

    internal fun callCreateGratisCard() = createGratisCard()

    internal fun callShowSmsVerifyDialog() = showSmsVerifyDialog()

    internal fun callShowGratisCardCreatedDialog() = showGratisCardCreatedDialog()

    companion object {}
}
