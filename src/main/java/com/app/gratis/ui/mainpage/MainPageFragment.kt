/*
 * Home screen fragment that loads home content from cloud objects and shows it. It also wires the
 * last-visited list, favorites, basket adds, the camera entry and the rating prompt. Work starts
 * only when the view model's dataReady emits true: initViews shows loading, then fires independent
 * requests for home page, header, app messages, search config, categories, stores and brands. Each
 * result arrives in its own callback, either posted to homePageLiveData or handed to a handler
 * object that receives this fragment. Several callbacks call hideLoading and none waits for the
 * others, so the indicator can clear before all content has arrived. The homePageLiveData observer
 * saves the response into viewModel.homePage, which the slider click and page-change handlers read
 * back later.
 */
package com.app.gratis.ui.mainpage

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.AppConfig
import com.app.gratis.core.AppConstants
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.LoginSource
import com.app.gratis.core.PermissionCodes
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.db.entities.LastVisitedEntity
import com.app.gratis.db.entities.SearchEntity
import com.app.gratis.service.retterResponse.HelloBarResponse
import com.app.gratis.service.retterResponse.RetterStoresResponse
import com.app.gratis.service.retterResponse.SearchConfigItem
import com.app.gratis.service.retterResponse.SearchConfigResponse
import com.app.gratis.service.retterResponse.brands.BrandsResponse
import com.app.gratis.service.retterResponse.category.CategoryResponse
import com.app.gratis.service.retterResponse.getHomePage.BannersItem
import com.app.gratis.service.retterResponse.getHomePage.BestSeller
import com.app.gratis.service.retterResponse.getHomePage.CardsItem
import com.app.gratis.service.retterResponse.getHomePage.CategoriesItem
import com.app.gratis.service.retterResponse.getHomePage.GetHomePageResponse
import com.app.gratis.service.retterResponse.getHomePage.HomePageDiscover
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.mainpage.hairCategory.HairCategoryAdapter
import com.app.gratis.ui.mainpage.topSellingCategory.TopSellingCategoryAdapter
import com.app.gratis.ui.storeList.StoreListRepository
import com.app.gratis.utils.ImageLoader
import com.app.gratis.utils.NavigationHelper
import com.app.gratis.utils.extensions.createSearchRequest
import com.app.gratis.utils.extensions.debouncedClick
import com.app.gratis.utils.extensions.safeNavigate
import com.google.android.material.tabs.TabLayout
import com.selvovo.android.R
import com.selradex.rio.RioConfig
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.RioHttpMethod
import com.pelteno.insider.Insider
import databinding.FragmentMainPageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog
import request.CloudQueryOptions
import request.CloudQueryRequest

/**
 * Binding is used through safe calls throughout, so view updates are silently skipped whenever it
 * is null.
 */
class MainPageFragment : BaseFragment<FragmentMainPageBinding, MainPageViewModel>(MainPageViewModel::class.java) {

	private lateinit var hairCategoryTabAdapter: HairCategoryAdapter
	private lateinit var topSellingTabAdapter: TopSellingCategoryAdapter
	/**
	 * Starting page for both tab pagers. Nothing in this class changes it from 0, so each pager
	 * opens on its first tab.
	 */
	private var initialTabIndex = 0
	/**
	 * Whole-star value last picked in the rate dialog (a 3.5 rating becomes 3). It is not reset
	 * between dialogs, and onRateDialogDismissed decides the outcome from it.
	 */
	private var rating: Int = 0
	/**
	 * Written both by loadLastVisitedList on the IO dispatcher and by the lastVisitedLiveData
	 * observer. Each of them clears the list before refilling it.
	 */
	var lastVisitedList: MutableList<LastVisitedEntity> = mutableListOf()
	private val tabList: MutableList<SearchEntity> = mutableListOf()
	var recentList: MutableList<SearchEntity> = mutableListOf()
		private set

	override fun getLayoutId(): Int {
		return R.layout.fragment_main_page
	}

	/**
	 * The slider's image loader is set at once, while everything else waits for dataReady. Every
	 * true emission runs initViews again, which repeats all requests and registers the observers
	 * again. The last-visited observer is registered here once and does not depend on dataReady.
	 */
	override fun onInit(savedInstanceState: Bundle?) {
		binding?.slider?.setImageLoader(ImageLoader())
		binding?.viewModel?.dataReady?.observe(viewLifecycleOwner) {
			if (it) {
				initViews()
			}
		}

		observeLastVisitedList()
	}


	/**
	 * showLoading comes first so the hideLoading calls in the callbacks have something to clear.
	 * setupRecyclerViews must run before observeViewModel, because updateBlockBanners casts the
	 * block banner adapter and would fail if it were not yet set.
	 */
	private fun initViews() {
		showLoading()
		resetPendingState()
		loadAppMessages()
		setupRecyclerViews()
		binding?.slider?.setImageLoader(ImageLoader())

		loadHomePage()
		observeViewModel()
		loadHeader()
		loadLastVisitedList()
		setupListeners()
		loadSearchConfig()
		loadMainCategories()
		loadRetterStores()
		loadBrandsData()
		parseIntent()
	}

	private fun setupRecyclerViews() {

		// The adapter reports the tapped item together with an action id. Ids matching none of the
		// three AppConstants sources are ignored.
		binding?.lastVisitedRecycler?.adapter = LastVisitedAdapter { item, id ->
			when (id) {
				AppConstants.sourceRoot() -> {
					// A null item opens detail with id "-1" and favorite true.
					val action = MainPageFragmentDirections.getDetail(
						item?.id ?: "-1",
						item?.id,
						"",
						"0",
						item?.favorite ?: true
					)
					findNavController().safeNavigate(action)
				}

				AppConstants.sourceAdd() -> {
					if (viewModel.isLoggedIn()) {
						// Adds quantity 1. The loading shown here is cleared by the cartDetails or
						// error observer registered in observeViewModel.
						viewModel.basketManager.updateBasket(1, item?.id ?: "")
						showLoading()
					} else {
						// Guests are sent to login with the item id (also passed as the title),
						// quantity 1 and the source type. popUpTo on loginFragment is inclusive,
						// so any login entry already on the back stack is removed before the new
						// one is pushed.
						val bundle = Bundle()
						bundle.putString(BundleKeys.ITEM_ID, item?.id)
						bundle.putString(BundleKeys.ITEM_TITLE, item?.id)
						bundle.putInt("quantity", 1)
						bundle.putString("type", LoginSource.ANASAYFA)
						val navOptions = NavOptions.Builder()
							.setPopUpTo(R.id.loginFragment, true, false)
							.build()
						findNavController().navigate(R.id.loginFragment, bundle, navOptions)
					}
				}

				AppConstants.sourceFav() -> {
					onLastVisitedFavClicked(item)
				}
			}
		}

		// One span in horizontal orientation lays the items out as a single scrolling row.
		binding?.lastVisitedRecycler?.layoutManager = GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false)

        binding?.blockBannerRecycler?.adapter =
            BlockBannerAdapter(
                ::onBlockBannerClicked
            )

	}

    private fun onBlockBannerClicked(item: CardsItem) {
        NavigationHelper.openLink(findNavController(), item.link, "homeFragment")
    }

    /**
     * Null entries are dropped, and a null list is passed through as null. The cast requires the
     * adapter installed in setupRecyclerViews.
     */
    private fun updateBlockBanners(banners: List<CardsItem?>?) {
        (binding?.blockBannerRecycler?.adapter as BlockBannerAdapter).updateItems(banners?.filterNotNull())
    }

	private fun observeViewModel() {
		// The value is also stored in the observable homePage field, which the slider handlers
		// read. Hair tabs are rebuilt only when homePageDiscover.visibility is exactly true; null
		// or false leaves any earlier tabs in place.
		viewModel.homePageLiveData.observe(viewLifecycleOwner) {
			viewModel.homePage.set(it)

			it.bestSeller?.let { widget -> setCategoryWidget(widget) }

            updateBlockBanners(it.cards)
            if (it.homePageDiscover?.visibility == true) {
                setupHairCategoryTabs(it.homePageDiscover)
            }

		}

		// Any cart update clears the loading indicator started by an add-to-basket tap.
		viewModel.basketManager.cartDetails.observe(viewLifecycleOwner) { response ->
			hideLoading()
		}

		viewModel.basketManager.error.observe(viewLifecycleOwner) { errorMessageId ->
			hideLoading()
			errorMessageId?.let { showError(it) }
		}

		// The toast is shown for every emission, whatever value it carries.
		viewModel.favoriteManager.addFavoriteResult.observe(viewLifecycleOwner) {
			Toast.makeText(requireActivity(), "Ürün favori listesine eklendi", Toast.LENGTH_SHORT).show()
			hideLoading()
		}
	}

	/**
	 * Nested fields use the braces form to request their sub-fields. The CMS object is fetched
	 * with this query handed to SearchItemCallback along with the fragment. If fetching the object
	 * fails, the error text is shown.
	 */
	private fun loadSearchConfig() {
		val searchConfigFragment = CloudQueryOptions(
			"searchConfig",
			listOf(
				"popularCategoriesTitle",
				"popularBrandsTitle",
				"categoriesTitle",
				"defaultPlaceholder",
				"popularCategories{title url}",
				"popularBrands{title url}",
				"keywordDisplayNumber",
				"popularCategoriesCount",
				"customWatermarks{url text}",
				"brandsTitle",
				"customSearchTerms",
				"categoriesForBestsellerSearch",
				"numberOfProductsToShow",
				"popularBrandsCount",
				"categoriesDisplayNumber",
				"brandsDisplayNumber",
				"inputMaxLength",
				"minCharactersToSearch",
				"stage"
			)
		)
		val searchConfigQuery = CloudQueryRequest(listOf(searchConfigFragment))
		viewModel.rio.getCloudObject(
			SelraRenObjectOptions(
				id = "CMS",
				key = "CMS",
				create = true,
				value = AppConfig.value
			),
			SearchItemCallback(searchConfigQuery, this),
			{ e ->
				showError(e.toString())
			})
	}

	/**
	 * The body may be null; insertSearchHistory then inserts an empty list.
	 */
	internal fun showSearchResult(response: SelraRenSuccessResponse<SearchConfigResponse>) {
		insertSearchHistory(response.body)
	}

	internal fun showSearchError(e: Any?) {
		showError(e.toString())
	}

	/**
	 * Entries are collected in a fixed order: custom terms, then popular categories, then popular
	 * brands with type "popularBrand".
	 */
	private fun insertSearchHistory(response: SearchConfigResponse?) {
		val searchEntities = arrayListOf<SearchEntity>()

		// Only the first search config entry is used. With a null response every step below is
		// skipped, leaving searchEntities empty.
		val searchConfig: SearchConfigItem? = response?.searchConfig?.firstOrNull()

		searchConfig?.customSearchTerms?.forEach {
			searchEntities.add(SearchEntity(customType = it))
		}

		searchConfig?.popularCategories?.forEach { category ->
			searchEntities.add(SearchEntity(category))
		}
		searchConfig?.popularBrands?.forEach { brand ->
			searchEntities.add(SearchEntity(type = "popularBrand", displayName = brand?.title, link = brand?.url))
		}

		// The insert runs on the IO dispatcher in the fragment's lifecycleScope. If that scope is
		// cancelled before the insert runs, nothing is written.
		lifecycleScope.launch(Dispatchers.IO) {
			viewModel.appDatabase.searchDao().insertAll(searchEntities)
		}
	}

	/**
	 * Uses the Search object under AppConfig.searchKey, the same object and key as
	 * loadMainCategories.
	 */
	private fun loadBrandsData() {
		viewModel.rio.getCloudObject(

				SelraRenObjectOptions(
					id = "Search",
					key = AppConfig.searchKey,
					create = true,
					value = AppConfig.value
				),
				{ cloudObject: SelraRenObject ->
					val options = RioCallMethodOptions("getBrands", RioHttpMethod.GET)
					// The shared retry config is applied only when the options carry none. The
					// same pattern appears in the store, category and home page calls.
					if (options.retry == null) {
						options.retry = RioConfig.retryConfig
					}

					// Brands go into the search history. Only a failure clears the loading indicator.
					cloudObject.call<BrandsResponse>(options, BrandsSuccessCallback(this)) {
						hideLoading()
						// Errors that are not a Throwable reach the handler as null.
						BrandsErrorCallback(this)(it as? Throwable)
					}
				}
		)
	}

	/**
	 * Store data comes from the StoreManager object under the same search key.
	 */
	private fun loadRetterStores() {
		viewModel.rio.getCloudObject(
			SelraRenObjectOptions(
				id = "StoreManager",
				key = AppConfig.searchKey,
				create = true,
				value = AppConfig.value
			), { cloudObject: SelraRenObject ->
				val options = RioCallMethodOptions(
					"getStores",
					RioHttpMethod.GET
				)
				if (options.retry == null) {
					options.retry = RioConfig.retryConfig
				}
				// The stores go to Room, where the store screens and the checkout's pickup read them.
				cloudObject.call<RetterStoresResponse>(options, { response ->
					viewModel.launch { StoreListRepository(viewModel.rio, viewModel.appDatabase).save(response.body?.storeList.orEmpty()) }
				}) {
					GetRetterStoreListErrorHandler(this)(it as? Throwable)
				}
			}
		)
	}

	/**
	 * The loading indicator is hidden as soon as the object is obtained, before the category tree
	 * arrives. A failed call hides it again before passing the error on.
	 */
	private fun loadMainCategories() {
		viewModel.rio.getCloudObject(
			SelraRenObjectOptions(
				id = "Search",
				key = AppConfig.searchKey,
				create = true,
				value = AppConfig.value
			), { cloudObject: SelraRenObject ->
				hideLoading()
				val options = RioCallMethodOptions(
					"getCategoryTree",
					RioHttpMethod.GET
				)
				if (options.retry == null) {
					options.retry = RioConfig.retryConfig
				}
				cloudObject.call<CategoryResponse>(options, MainCategoriesSuccessHandler(this)) {
					hideLoading()
					MainCategoriesErrorHandler(this)(it as? Throwable)
				}
			}
		)
	}

	/**
	 * Skipped while the fragment is detached from an activity. The widget is applied in a
	 * coroutine that receives this fragment.
	 */
	private fun setCategoryWidget(widget: BestSeller) {

		if (activity != null) {
			lifecycleScope.launch {
				applyCategories(widget, this@MainPageFragment)
			}
		}
	}

	/**
	 * The cast requires the host activity to be a DashboardActivity; any other host makes it
	 * throw.
	 */
	private fun setupListeners() {
		Insider.Instance.currentUser.setCustomAttributeWithString("av", "3.2.7")
		(activity as DashboardActivity).refreshCartIfLoggedIn()

		binding?.cameraImage?.debouncedClick { onCameraButtonClicked() }

		binding?.categoryText?.debouncedClick { navigateToCategory() }

		// Only the position is used; it indexes the banner list in onSliderItemClick.
		binding?.slider?.setItemClickListener { _, _, position, _ ->
			onSliderItemClick(position)
		}

		binding?.slider?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

			override fun onPageSelected(position: Int) {
				// Page changes are tracked only while the fragment is visible. The item is the banner
				// at the slider's current position, as for clicks.
				if (isVisible) {
					// Reads the stored home page back. A missing slider falls back to position 0,
					// and an out-of-range index yields a null item, whose order becomes the string
					// "null". This event puts the banner link in the banner field and passes
					// false, whereas a click passes the image and true.
					val data = viewModel.homePage.get() as GetHomePageResponse?
					val item = data?.banners?.getOrNull(binding?.slider?.currentPosition ?: 0)
					val bannerModel = AnalyticsModel(item?.order.toString(), item?.link, banner = item?.link, locationName = "Anasayfa Slider")
					bannerClickEvent(bannerModel, false)
				}
			}

			override fun onPageScrollStateChanged(state: Int) {}
		})

		binding?.viewAllText?.debouncedClick { findNavController().safeNavigate(MainPageFragmentDirections.getAll()) }
	}

	/**
	 * Uses get, so position has to fall inside the banner list. A null response or a null banner
	 * list gives a null item.
	 */
	private fun onSliderItemClick(position: Int) {
		val data = viewModel.homePage.get() as GetHomePageResponse?
		val item = data?.banners?.get(position)
		onBannerClicked(item)
	}

	/**
	 * The link is opened with "homeFragment" as the source, and the click is then reported with
	 * the banner's image.
	 */
	private fun onBannerClicked(item: BannersItem?) {
		NavigationHelper.openLink(findNavController(), item?.link, "homeFragment")
        val bannerModel = AnalyticsModel(
            item?.order.toString(),
            item?.link,
            banner = item?.image,
            locationName = "Anasayfa Slider"
        )
		bannerClickEvent(bannerModel, true)
	}

	/**
	 * The list is cleared on the calling thread and refilled on IO from the local database. This
	 * method triggers no view update; the LiveData observer drives what is shown.
	 */
	private fun loadLastVisitedList() {
		lastVisitedList.clear()
		lifecycleScope.launch(Dispatchers.IO) {
			val localList = viewModel.localDatabase.lastVisitedDao().all()
			localList.forEach {
				lastVisitedList.add(it)
			}
		}
	}

	private fun observeLastVisitedList() {
		viewModel.lastVisitedLiveData.observe(viewLifecycleOwner, Observer {
			// Null emissions are ignored. An empty list hides the section, and a non-empty one is
			// shown once the favorites are known, with their flags applied.
			if (it == null) return@Observer

			lastVisitedList.clear()
			it.forEach { visited -> lastVisitedList.add(visited) }

			if (lastVisitedList.size > 0) {
				binding?.lastVisitedLayout?.visibility = View.VISIBLE
				// Favorites are observed only after a non-empty list arrives, and each favorites
				// emission goes to LastVisitedProductHandler.
				viewModel.favoritesLiveData.observe(viewLifecycleOwner) { LastVisitedProductHandler(this)(it) }
			} else
				binding?.lastVisitedLayout?.visibility = View.GONE
		})
	}

	/**
	 * Tabs are built only from the subcategories of the first discover category. When that is
	 * missing, an empty list yields no tabs.
	 */
	private fun setupHairCategoryTabs(categories: HomePageDiscover?) {
	
		val subCategories = categories?.categories?.firstOrNull()?.subCategories ?: mutableListOf()
		hairCategoryTabAdapter = HairCategoryAdapter(childFragmentManager, subCategories)
		binding?.hairPager?.adapter = hairCategoryTabAdapter
		binding?.hairTabLayout?.setupWithViewPager(binding?.hairPager, true)
		// ViewPager raises any limit below 1 to 1, so an empty tabList still keeps one page on
		// each side.
		binding?.hairPager?.offscreenPageLimit = tabList.size

		subCategories.forEachIndexed { index, category ->
			val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			val view = inflater.inflate(R.layout.item_hair_category, null, false)

			val cardView = view.findViewById<CardView>(R.id.hair_tab_card_view)!!
			val text = cardView.findViewById<TextView>(R.id.tab_header_txt)!!
			// The !! requires a tab at every index. That holds when the adapter reports one page
			// per subcategory. The name goes into the tag, which the selection listener and
			// navigateToCategory rely on.
			binding?.hairTabLayout?.getTabAt(index)!!.apply {
				customView = cardView
				text.text = category?.name
				tag = category?.name
			}
		}

		// Built from the first tab's tag. A first subcategory "X" gives "Tüm X Ürünlerini Gör",
		// and with no tabs the tag is null and the text reads "Tüm null Ürünlerini Gör".
		binding?.viewModel?.allProductsText?.set("Tüm ${binding?.hairTabLayout?.getTabAt(0)?.tag} Ürünlerini Gör")

		// Tabs without a tag are ignored. Otherwise the pager, the view model's position and the
		// button text follow the selection. Each rebuild adds another listener.
		binding?.hairTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				tab.tag?.let {
					binding?.hairPager?.currentItem = tab.position
					binding?.viewModel?.hairTabPosition?.set(tab.position)
					binding?.viewModel?.allProductsText?.set("Tüm $it Ürünlerini Gör")
				}
			}

			override fun onTabReselected(tab: TabLayout.Tab) {

			}

			override fun onTabUnselected(tab: TabLayout.Tab) {

			}
		})

		binding?.hairPager?.currentItem = initialTabIndex
	}

	private fun navigateToCategory() {
		// The destination check stops a second navigation when the main page is no longer current,
		// for example after a quick second tap.
		if (findNavController().currentDestination?.id == R.id.mainPageFragment) {
			// The selected category title is taken back out of the "view all" button text
			val categoryTitle = viewModel.allProductsText.get()?.removePrefix("Tüm ")?.removeSuffix(" Ürünlerini Gör") ?: ""
			val categories = viewModel.homePageLiveData.value?.homePageDiscover?.categories?.firstOrNull()?.subCategories
			// The name is matched against the first discover category's subcategories; with no
			// match the id is "".
			val categoryId = categories?.firstOrNull { it?.name == categoryTitle }?.id ?: ""
			val request = createSearchRequest("", "categories", categoryId, "", 20, 0, null)

			val action = MainPageFragmentDirections.getCategory(request, false, categoryTitle)
			findNavController().safeNavigate(action)
		}
	}


	/**
	 * Builds the top-selling tabs the same way as the hair tabs, with one custom header per
	 * category. Its tags also gate the selection listener.
	 */
	internal fun applyTopSelling(categories: List<CategoriesItem>) {

		topSellingTabAdapter = TopSellingCategoryAdapter(childFragmentManager, categories)
		binding?.topSellingPager?.adapter = topSellingTabAdapter
		binding?.topSellingTabLayout?.setupWithViewPager(binding?.topSellingPager, true)
		// ViewPager raises 0 to its minimum of 1.
		binding?.topSellingPager?.offscreenPageLimit = 0

		categories.forEachIndexed { index, category ->
			val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
			val view = inflater.inflate(R.layout.item_top_selling_header, null, false)

			val headerView = view.findViewById<FrameLayout>(R.id.top_selling_tab_header_view)!!
			val tabText = headerView.findViewById<TextView>(R.id.tab_header_txt)!!
			// The tab is null-safe here. If a tab is missing, the text is set on a header that is
			// never attached.
			val tab = binding?.topSellingTabLayout?.getTabAt(index)
			tab?.customView = headerView
			tabText.text = category.name
			tab?.tag = category.name
		}

		binding?.topSellingTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				tab.tag?.let {
					AppLog.log(tab.position.toString())
					binding?.topSellingPager?.currentItem = tab.position
					binding?.viewModel?.topSellingTabPosition?.set(tab.position)
				}
			}

			override fun onTabReselected(tab: TabLayout.Tab) {}

			override fun onTabUnselected(tab: TabLayout.Tab) {}
		})

		binding?.topSellingPager?.currentItem = initialTabIndex

	}

	/**
	 * Success posts the body, which may be null, to homePageLiveData through postValue, so it
	 * reaches the observer on the main thread. Both the call failure and the object failure hide
	 * the loading indicator.
	 */
	private fun loadHomePage() {
		viewModel.rio.getCloudObject(
			SelraRenObjectOptions(
				id = "CMS",
				key = "CMS",
				create = true,
				value = AppConfig.value,
			), { cloudObject: SelraRenObject ->
				val options = RioCallMethodOptions("getHomePage", RioHttpMethod.GET)
				if (options.retry == null) {
					options.retry = RioConfig.retryConfig
				}

				cloudObject.call<GetHomePageResponse>(options, { response ->
					viewModel.homePageLiveData.postValue(response.body)
				}, {
					hideLoading()
				})
			}, {
				hideLoading()
			})
	}

	/**
	 * Checks the permission against the application context and returns false when detached.
	 */
	private fun hasCameraPermission(): Boolean {
		return activity != null
				&& activity!!.applicationContext != null
				&& ContextCompat.checkSelfPermission(activity!!.applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
	}

	private fun requestCameraPermission() {
		requestPermissions(arrayOf(Manifest.permission.CAMERA), PermissionCodes.CAMERA)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		// The permission is checked again instead of reading grantResults. Any other request code
		// also falls through to the toast.
		if (requestCode == PermissionCodes.CAMERA && hasCameraPermission()) {
			val action = MainPageFragmentDirections.getCamera()
			findNavController().safeNavigate(action)
		} else
			Toast.makeText(requireActivity(), "Bu özelliği kullanabilmeniz için kamera iznine ihtiyacımız var", Toast.LENGTH_SHORT).show()
	}

	private fun parseIntent() {
		// Reads the launch arguments and rating preferences. RATED_FLAG is then set to true on
		// every call.
		var showRating = arguments?.getBoolean("showRatingDialog", false)
		var userRated = viewModel.pref.getString("userRated", "")
		var ratedDate = viewModel.pref.getLong("ratedDate", 0L)
		val favoriteItem = arguments?.getParcelable<Parcelable?>("favoriteItem")
		val favoriteItemType = arguments?.getString("parcelableType", "")
		val rateLater = viewModel.pref.getBoolean("rateLater", false)
		viewModel.pref.edit().putBoolean(PreferenceKeys.RATED_FLAG, true).apply()

		// The rating dialog is offered again one week after a bad rating
		val ratedDateControl = if (ratedDate != 0L) ratedDate + (1 * 7 * 24 * 60 * 60 * 1000) < System.currentTimeMillis() else false

		// The first branch applies to users with no stored rating whose arguments ask for the
		// dialog. The second needs a "bad" rating, a week passed and rateLater set. After "never
		// show" stores "1", neither branch matches.
		if (userRated == "" && showRating == true) {
			showRateDialog()
		} else if (userRated == "bad" && ratedDateControl && rateLater) {
			showRateDialog()
		}

		if (!favoriteItemType.isNullOrEmpty()) {
			// Runs in viewModelScope after a 2000 ms delay, so it is not tied to the fragment's
			// view lifecycle.
			viewModel.viewModelScope.launch {
				delay(2000)
				openFavoriteDialog(favoriteItem, favoriteItemType, true)
			}
		}
	}

	/**
	 * When the fragment has no activity the builder is null, and nothing is shown, although the
	 * views are still inflated.
	 */
	private fun showRateDialog() {
		val builder = activity?.let { AlertDialog.Builder(it) }
		val inflater = layoutInflater
		val alertLayout = inflater.inflate(R.layout.dialog_rate, null)
		builder?.setView(alertLayout)

		val ratingBar = alertLayout.findViewById<View>(R.id.ratingBar) as RatingBar
		val rateBtn = alertLayout.findViewById<View>(R.id.rate_send_btn) as TextView
		val closeImage = alertLayout.findViewById<View>(R.id.close_img) as ImageView
		val rateLaterBtn = alertLayout.findViewById<View>(R.id.rate_later_btn) as TextView
		val rateNeverShow = alertLayout.findViewById<View>(R.id.rate_never_show_btn) as TextView
		val dialog = builder?.create()
		// Not cancelable, so only the buttons close the dialog. Every close runs the dismiss
		// listener, and that listener decides the outcome from rating.
		dialog?.setCancelable(false)

		ratingBar.setOnRatingBarChangeListener { ratingBar, v, b ->
			rating = ratingBar.rating.toInt()
		}

		// Close and send both just dismiss; what follows depends on the stars picked.
		closeImage.debouncedClick { dialog?.dismiss() }

		rateBtn.debouncedClick { dialog?.dismiss() }

		// Stores "1" so neither condition in parseIntent matches again.
		rateNeverShow.debouncedClick {
			viewModel.pref.edit().putString("userRated", "1").apply()
			dialog?.dismiss()
		}

		// Saves a "later" answer. If stars were already picked, the dismiss listener still acts on
		// that rating.
		rateLaterBtn.debouncedClick {
			viewModel.saveRating(isGood = false, rating = 0, isLater = true)
			dialog?.dismiss()
		}

		dialog?.setOnDismissListener {
			onRateDialogDismissed(it)
		}

		dialog?.show()
		hideLoading()
	}

	/**
	 * A rating of 4 or 5 is saved as good and opens the store page. 0 does nothing, and 1 to 3 is
	 * saved as bad, followed by the feedback dialog. For example, 3.5 stars becomes 3 and leads to
	 * feedback.
	 */
	private fun onRateDialogDismissed(di: DialogInterface) {
		when {
			rating >= 4 -> {
				viewModel.saveRating(true, rating, false)

				di.dismiss()
				// Tries the market URI first. If no activity handles it, the web store page is
				// opened instead.
				val uri = Uri.parse("market://details?id=" + context?.packageName)
				val goToMarket = Intent(Intent.ACTION_VIEW, uri)
				goToMarket.addFlags(
					Intent.FLAG_ACTIVITY_NO_HISTORY or
							Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
				)
				try {
					context?.startActivity(goToMarket)
				} catch (e: ActivityNotFoundException) {
					context?.startActivity(
						Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + context?.packageName)
						)
					)
				}
			}

			rating == 0 -> {
				di.dismiss()
			}

			else -> {
				di.dismiss()
				if (rating > 0) {
					viewModel.saveRating(false, rating, false)
					showFeedbackDialog()
				}

			}
		}


	}

	/**
	 * Shows a plain acknowledgement dialog whose button only closes it.
	 */
	private fun showFeedbackDialog() {
		val dialogFeedback = activity?.let { AlertDialog.Builder(it) }
		val inflater = layoutInflater
		val feedbackBottomSheet = inflater.inflate(R.layout.dialog_rate_feedback, null)
		dialogFeedback?.setView(feedbackBottomSheet)
		val dialog = dialogFeedback?.create()
		val ratingBottomButton = feedbackBottomSheet.findViewById<View>(R.id.rating_feedback_ok_button) as Button
		dialog?.show()
		ratingBottomButton.debouncedClick { dialog?.dismiss() }

	}

	/**
	 * With the permission it navigates straight to the camera; otherwise the navigation happens in
	 * onRequestPermissionsResult once the permission is granted.
	 */
	private fun onCameraButtonClicked() {
		if (hasCameraPermission()) {
			val action = MainPageFragmentDirections.getCamera()
			findNavController().safeNavigate(action)
		} else {
			requestCameraPermission()
		}
	}

    private fun onLastVisitedFavClicked(item: LastVisitedEntity?) {
        lifecycleScope.launch {
            val fav = viewModel.getFavoriteById(item?.productId ?: "")
            // The stored favorite is only needed for removal; its image field holds the list id,
            // as FavoriteManager stores it. When the item is not a favorite, it is added through
            // openFavoriteDialog instead.
            if (item?.isFavorite() == true) {
                removeFromFavorite(fav?.contentId, fav?.image)
            } else openFavoriteDialog(item, ArgumentKeys.lastVisitedType, false)
        }
    }

	/**
	 * The query asks for three messages and their visibility flags. The call itself is made by
	 * AppMessageCallInvoker with this query and fragment. Loading is hidden when the object is
	 * obtained and also when obtaining it fails.
	 */
	private fun loadAppMessages() {
		val appMessageFragment = CloudQueryOptions(
			"appMessage",
			listOf(
				"orderListMessage",
				"orderListMessageVisible",
				"orderApprovedMessage",
				"orderApprovedMessageVisible",
				"orderSummaryMessage",
				"orderSummaryMessageVisible"
			)
		)
		val appMessageQuery = CloudQueryRequest(listOf(appMessageFragment))
		viewModel.rio.getCloudObject(
			SelraRenObjectOptions(
				id = "CMS",
				key = "CMS",
				create = true,
				value = AppConfig.value
			), { cloudObject: SelraRenObject ->
				hideLoading()
				AppMessageCallInvoker(appMessageQuery, this)(cloudObject)
			}, { e ->
				hideLoading()
			}
		)

	}

	/**
	 * Each call returns a new listener bound to this fragment.
	 */
	internal fun appMessageSuccessCallback() = AppMessageSuccessListener(this)

	internal fun appMessageErrorCallback() = AppMessageErrorListener(this)

	/**
	 * Requests only the header title and image through getContents. No retry config is set on
	 * these options.
	 */
	private fun loadHeader() {
		val helloBarFragment = CloudQueryOptions("helloBar", listOf("helloBarTitle", "helloBarImage"))
		val helloBarQuery = CloudQueryRequest(listOf(helloBarFragment))
		viewModel.rio.getCloudObject(
			SelraRenObjectOptions(
				id = "CMS",
				key = "CMS",
				create = true,
				value = AppConfig.value
			), { cloudObject: SelraRenObject ->
				val options = RioCallMethodOptions("getContents", RioHttpMethod.GET, helloBarQuery)
				cloudObject.call<HelloBarResponse>(options, HeaderSuccessHandler(this)) {
					HeaderErrorHandler(this)(it as? Throwable)
				}
			}, {
				hideLoading()
			})
	}

	/**
	 * Only for a logged-in user with the setting enabled: clears the cart and sets RATED_KEY to
	 * false.
	 */
	private fun resetPendingState() {
		if (viewModel.isLoggedIn() && viewModel.isSettingEnabled) {
			viewModel.basketManager.resetCart()
			viewModel.pref.edit().putBoolean(PreferenceKeys.RATED_KEY, false).apply()
		}
	}

	/**
	 * Records the screen view and shows the bottom navigation. The cast requires a
	 * DashboardActivity host.
	 */
	override fun onResume() {
		super.onResume()
		trackScreen(activity, "Home Page", "Home Page")
		(activity as DashboardActivity).showBottomNav()
	}

	override fun onStop() {
		super.onStop()
	}

	/**
	 * Clears the toolbar title on the host, which must be a DashboardActivity.
	 */
	override fun resetDashboardSearch() {
		(activity as DashboardActivity).setToolbarTitle("")


	}


}
