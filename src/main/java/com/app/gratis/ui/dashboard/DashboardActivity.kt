/*
 * Hosts the dashboard's navigation graph, bottom tabs and toolbar buttons, and turns intents, auth
 * changes and cart updates into navigation and badge changes. onActivityReady runs the setup in
 * order: it builds navController first because the intent handling, click listeners and badge code
 * that follow all navigate through it. Cart state arrives from viewModel.basketManager LiveData
 * and updates the badge, the cart count and the added-to-cart dialog. Sign-in events from the rio
 * client write login state to viewModel.pref, refresh the cart and push the profile to Insider.
 * Deeplinks from both the launch intent and later intents go through the same delayed
 * scheduleDeeplink path.
 */
package com.app.gratis.ui.dashboard

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import badge.NavBadgeView
import com.adjust.sdk.Adjust
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.AppConfig
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.BaseViewModelActivity
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.LocationLevels
import com.app.gratis.core.LoginSource
import com.app.gratis.core.PermissionCodes
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterRequest.SendFcmRequest
import com.app.gratis.service.retterResponse.OrdersItem
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.service.retterResponse.cart.GetCartResponse
import com.app.gratis.ui.webview.WebViewActivity
import com.app.gratis.utils.DateConverter
import com.app.gratis.utils.NavigationHelper
import com.app.gratis.utils.extensions.hide
import com.app.gratis.utils.extensions.setSafeClickListener
import com.app.gratis.utils.extensions.show
import com.app.gratis.utils.extensions.showToast
import com.app.gratis.utils.extensions.updateBadge
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.model.RioClientAuthStatus
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderGender
import com.pelteno.insider.InsiderIdentifiers
import databinding.ActivityDashboardBinding
import profile.ProfileState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLog
import tracking.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class DashboardActivity :
    BaseViewModelActivity<ActivityDashboardBinding, DashboardViewModel>(DashboardViewModel::class.java) {

    /**
     * Stays null until updateCartBadge first runs while showBadge is true. After that the same
     * view is reused, so the cart observer uses null to mean the badge has not been built yet.
     */
    private var badgeView: NavBadgeView? = null
    /**
     * Set in setupNavigation. Every method that navigates needs setupNavigation to have run first,
     * which is why onActivityReady calls it before anything else.
     */
    private lateinit var navController: NavController

    override val layoutId: Int = R.layout.activity_dashboard

    override fun networkConnectivityChanged(status: Boolean) {
        // Runs in lifecycleScope, so showing or hiding the dialog happens on the main thread and
        // is cancelled once the activity is destroyed.
        lifecycleScope.launch {
            if (status) hideErrorDialog() else showConnectionErrorDialog()
        }
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // The order matters: handleIntentExtras and setupActionBar (through its click listeners)
        // navigate with navController, so navigation has to be ready before them.
        setupNavigation()
        observeViewModel()
        handleIntentExtras()
        setupActionBar()
        fetchAdIds()
        observeAuthStatus()
        requestNotificationPermission()
    }

    // region Navigation

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navController = navHostFragment.navController.also {
            it.setGraph(R.navigation.nav_graph)
        }
        val bottomNav = binding.bottomNavigation
        NavigationUI.setupWithNavController(bottomNav, navController)

        // On each destination change the badge is redrawn from the cached viewModel.cartCount
        // rather than re-fetching the cart.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            updateBadge(
                destination.id,
                binding,
                badgeView,
                viewModel.cartCount.get()
            )
        }

        // Tapping the tab that is already selected navigates to that item's id again instead of
        // being ignored.
        bottomNav.setOnItemReselectedListener {
            navController.navigate(it.itemId)
        }
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()

    // endregion

    // region Observers

    private fun observeViewModel() {
        fetchFcmToken()

        // The first emission builds the badge through updateCartBadge even when the count is 0.
        // Once the badge exists, a count of 0 hides it and any other count, including null, is
        // passed on as the new count.
        viewModel.basketManager.cartData.observe(this) { response ->
            when {
                badgeView == null -> {
                    val count = response?.cartSummary?.productCount
                    updateCartBadge(count)
                }

                response?.cartSummary?.productCount == 0 -> hideBadge()
                else -> {
                    val count = response?.cartSummary?.productCount
                    updateCartBadge(count)
                }
            }

        }

        // When true, the badge count is reset to 0 and Insider is told the cart was cleared.
        viewModel.basketManager.cartAdded.observe(this) { added ->
            if (added) {
                updateCartBadge(0)
                Insider.Instance.cartCleared()
            }
        }

        viewModel.basketManager.showDialog.observe(this) { show ->
            if (show) showCartAddedDialog()
        }
    }

    // endregion

    // region Toolbar / Navigation Controls

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setupClickListeners()
    }

    // endregion

    // region Insider

    private fun insiderLogin() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(2000)
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The profile is read from the local database after a 2000 ms delay. If there is no
            // stored profile, nothing is sent to Insider and login is skipped.
            val profile = viewModel.appDatabase.profileDao().getProfile()?.let(::ProfileState)
            val identifiers = InsiderIdentifiers()
            val insiderUser = Insider.Instance.currentUser
            if (profile != null) {
                identifiers.addEmail(profile.email).addPhoneNumber(profile.phoneNumber).addUserID(profile.userId)
                insiderUser.setName(profile.name)

                if (!profile.birthDate.isNullOrEmpty()) {
                    // The stored birth date must be in yyyy-MM-dd form, because
                    // SimpleDateFormat.parse throws ParseException otherwise. For example,
                    // "1990-05-17" becomes that date at local midnight.
                    insiderUser.setBirthday(df.parse(profile.birthDate))
                }

                insiderUser.setCustomAttributeWithString("birth_date", DateConverter.convert(profile.birthDate))
                insiderUser.setLanguage(Locale.getDefault().language)
                insiderUser.setLocale(Locale.getDefault().country)

                insiderUser.setPushOptin(true)

                insiderUser.setSurname(profile.surname)
                insiderUser.setGender(resolveGender(profile))

                // When the SMS or call permission is unknown (null), it is sent as false.
                insiderUser.setSMSOptin(profile.smsPermission ?: false)
                insiderUser.setWhatsappOptin(profile.callPermission ?: false)
                insiderUser.login(identifiers)
            }
        }
    }

    /**
     * isMale is checked first, so a profile flagged both ways maps to MALE. A null profile, or one
     * with neither flag set, maps to OTHER.
     */
    private fun resolveGender(profile: ProfileState?): InsiderGender = when {
        profile?.isMale == true -> InsiderGender.MALE
        profile?.isFemale == true -> InsiderGender.FEMALE
        else -> InsiderGender.OTHER
    }

    // endregion

    // region Intent Extras

    private fun handleIntentExtras() {
        // Overwrites the stored public_token with an empty string on every activity start.
        viewModel.pref.edit { putString("public_token", "") }

        val order: OrdersItem? = intent?.getParcelableExtra(ArgumentKeys.getOrderKey())
        // The launch intent carries the deeplink under "deeplink", while onNewIntent reads it from
        // "link".
        val deeplink: String? = intent.getStringExtra("deeplink")
        val loginSource: String? = intent.getStringExtra(BundleKeys.getOrderIdKey())

        // A non-empty value first replaces the cart with an empty GetCartResponse, which the cart
        // observer turns into a badge count of 0. The approval screen opens only if an order
        // parcel is also present.
        if (!loginSource.isNullOrEmpty()) {
            viewModel.basketManager.cartData.value = GetCartResponse()
            order?.let { openOrderApproval(loginSource, it) }
        }

        if (!deeplink.isNullOrEmpty()) {
            scheduleDeeplink(deeplink)
        }
    }

    /**
     * Hides the badge and opens orderApproveFragment with both the id string and the order parcel,
     * under the same keys they were read from.
     */
    private fun openOrderApproval(loginSource: String, order: OrdersItem) {
        hideBadge()
        navController.navigate(
            R.id.orderApproveFragment,
            Bundle().apply {
                putString(BundleKeys.getOrderIdKey(), loginSource)
                putParcelable(ArgumentKeys.getOrderKey(), order)
            }
        )
    }

    // endregion

    // region FCM

    private fun fetchFcmToken() {
        // The token is fetched asynchronously. It is sent only if the user is logged in when the
        // fetch succeeds, so a token fetched while signed out is not sent.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (viewModel.isLoggedIn()) sendFcmToken(token)
        }
    }

    private fun sendFcmToken(token: String) {
        val fcmRequest = SendFcmRequest("android", token)
        // Loads the "User" cloud object for the stored user key, then calls its sendDeviceToken
        // method with platform "android" and the token. Every success and error callback is empty,
        // so a failure leaves no trace.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.getUserKey(), ""),
                useLocal = true,
                culture = AppConfig.getDeviceId()
            ),
            onSuccess = { cloudObj ->
                cloudObj.call<RetterProfileResponse>(
                    RioCallMethodOptions(
                        method = "sendDeviceToken",
                        body = fcmRequest
                    ),
                    onSuccess = { },
                    onError = { }
                )
            },
            onError = { }
        )
    }

    // endregion

    // region Permissions

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            PermissionCodes.getLocation()
        )
    }

    // endregion

    // region UI Helpers

    private fun setupClickListeners() {
        binding.btnBack.setSafeClickListener {
            // The back button acts only while the view model's navigation icon is the back
            // drawable. With any other icon, taps are ignored.
            if (viewModel.navigationIcon.get() == R.drawable.ic_navigation_back_icon) {
                onBackPressed()
            }
        }

        binding.btnStore.setSafeClickListener {
            openStore()
        }

        binding.btnBasket.setSafeClickListener {
            // Signed-out users are sent to the login screen with a "type" argument instead of the
            // cart.
            if (viewModel.isLoggedIn()) {
                navController.navigate(R.id.cartFragment)
            } else {
                navController.navigate(
                    R.id.loginFragment,
                    bundleOf("type" to LoginSource.getKey())
                )
            }
        }

        binding.btnSearch.setSafeClickListener {
            navController.navigate(R.id.searchFragment)
        }

        binding.btnBeauty.setSafeClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(BundleKeys.getUrlKey(), "https://www.shop.example")
            startActivity(intent)

        }
    }

    private fun showCartAddedDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("İşlem Başarılı")
        builder.setMessage("Ürün sepetinize eklendi.")
        builder.setPositiveButton("Alışverişe Devam Et") { dialog, _ ->
            dialog.dismiss()
        }
        builder.setNegativeButton("Sepete Git") { _, _ ->
            navController.navigate(R.id.cartFragment)
        }
        val dialog = builder.create()

        // AlertDialog creates its buttons only when the dialog is shown, so getButton must come
        // after show(). Called before it, getButton returns null and the isAllCaps lines would
        // crash.
        dialog.show()
        viewModel.basketManager.showDialog.k(false)
        val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        val negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        positive.isAllCaps = false
        negative.isAllCaps = false
    }

    fun showBottomNav() {
        binding.bottomNavigation.show()
    }

    fun hideBottomNav() {
        binding.bottomNavigation.hide()
    }

    fun setToolbarTitle(title: String) {
        binding.title.text = title
    }

    fun setBackButtonVisible(visible: Boolean) {
        binding.btnBack.isEnabled = visible
        binding.btnBack.isClickable = visible
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the toolbar title
        // does not move when the button is hidden.
        binding.btnBack.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun updateCartBadge(count: Int?) {
        // A null count is treated as 0. The count is stored in viewModel.cartCount even when
        // showBadge is false, so the destination listener can redraw it later.
        val itemCount = count ?: 0
        viewModel.cartCount.set(itemCount)
        if (viewModel.showBadge.get() == true) {
            if (badgeView != null) {
                badgeView!!.setCount(itemCount)
            } else {
                // The badge is built once, attached to btnBasket and styled. Later calls only
                // change its count through setCount.
                badgeView = NavBadgeView(this)
                badgeView!!
                    .attach(binding.btnBasket)
                    .setColor(ContextCompat.getColor(this, R.color.text_color_pink))
                    .setTextSize(9f, true)
                    .setBadgeBackground(Color.WHITE)
                    .setPosition(9f, -2f, true)
                    .setCount(itemCount)
            }
        }
    }

    fun hideBadge() {
        badgeView?.visibility = View.GONE
    }

    fun selectBottomTab(@IdRes tabId: Int) {
        binding.bottomNavigation.selectedItemId = tabId
    }

    fun hideKeyboard() {
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun showKeyboard() {
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, 0)
        }
    }

    // endregion

    // region Location / Store

    fun openStore() {
        // Both fine and coarse location must be granted. Otherwise a request is made, and
        // onRequestPermissionsResult opens the same store list screen if the user grants it.
        if (hasLocationPermission()) {
            navController.navigate(
                R.id.storeListTabFragment,
                Bundle().apply {
                    putInt(BundleKeys.getTabKey(), LocationLevels.getDefault())
                }
            )
        } else {
            requestLocationPermission()
        }
    }

    // endregion

    // region Deeplinks

    private fun scheduleDeeplink(deeplink: String) {
        // Each call creates a new Timer whose task runs after 1500 ms on the timer's background
        // thread, which is why the navigation is moved back to the UI thread.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    // Login status is read when the timer fires, not when the link arrived. An
                    // orderHistory link from a signed-in user first switches to the
                    // nav_graph_other tab, then navigates.
                    if (deeplink.contains("orderHistory") && viewModel.isLoggedIn()) {
                        selectBottomTab(R.id.nav_graph_other)
                    }
                    NavigationHelper.navigate(
                        navController,
                        deeplink,
                        "homeFragment",
                        isLoggedIn = viewModel.isLoggedIn()
                    )
                }
            }
        }, 1500)
    }

    // endregion

    // region Helpers

    fun refreshCartIfLoggedIn() {
        // Does nothing for signed-out users, so they never trigger a cart request.
        if (viewModel.isLoggedIn()) viewModel.basketManager.refresh()
    }

    private fun popBackStack() {
        navController.navigateUp()
    }

    private fun hasLocationPermission(): Boolean {
        // Returns true only when both permissions are granted. Holding just coarse location counts
        // as not granted.
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    // endregion

    // region Permissions / AdIds

    private fun fetchAdIds() {
        // The Google ad id is delivered later through the callback, not as the return value.
        Adjust.getGoogleAdId(this) { adId -> onAdIdReceived(adId) }
        Adjust.getAmazonAdId(this)
        Adjust.getAdid()
    }

    private fun onAdIdReceived(adId: String?) { }

    // endregion

    // region Permissions

    private fun requestNotificationPermission() {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        // The permission is requested only when it is currently denied. The result reaches
        // onRequestPermissionsResult, which acts only on the location request code.
        if (ContextCompat.checkSelfPermission(this, permission) ==
            PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(this, arrayOf(permission), 1)
        }
    }

    // endregion

    // region Public Token Auth Flow

    private fun observeAuthStatus() {
        // Every state sets the logged-in flag (true only for SIGNED_IN). SIGNED_IN stores the uid,
        // refreshes the cart and logs in to Insider. SIGNED_OUT empties the stored user key.
        viewModel.rio.setOnClientAuthStatusChangeListener { status, user ->
            viewModel.pref.edit { putBoolean(PreferenceKeys.loggedInKey, status == RioClientAuthStatus.SIGNED_IN) }
            when (status) {
                RioClientAuthStatus.SIGNED_IN -> {
                    // The uid comes from the auth listener's user, which may be null. In
                    // SharedPreferences, putString with a null value removes the key.
                    viewModel.pref.edit { putString(PreferenceKeys.getUserKey(), user?.uid) }
                    refreshCartIfLoggedIn()
                    insiderLogin()
                }

                RioClientAuthStatus.SIGNED_OUT -> {
                    // On sign-out the user key is set to an empty string rather than removed, so
                    // later reads with a default of "" see the same value.
                    viewModel.pref.edit { putString(PreferenceKeys.getUserKey(), "") }
                }

                else -> Unit
            }
            AppLog.log("status1903 $status")
        }
    }

    // endregion

    // region Lifecycle

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    override fun onStop() {
        super.onStop()
        // Every stop clears both clear flags and sets the refresh flag, so whatever reads them
        // sees a refresh request after the app returns.
        viewModel.pref.edit { putBoolean("clearbackstack", false) }
        viewModel.pref.edit { putBoolean(PreferenceKeys.getClearKey(), false) }
        viewModel.pref.edit { putBoolean(PreferenceKeys.getRefreshKey(), true) }
    }

    override fun onDestroy() {
        val analyticsTracker = AnalyticsTracker()
        // This also runs when the activity is destroyed for a configuration change, because
        // isChangingConfigurations is not checked. Any cart items then produce an abandonment
        // event each time.
        val cartResponse = viewModel.basketManager.cartData.value
        val listItems = arrayListOf<AnalyticsModel>()
        cartResponse?.cartSummary
            ?.items
            ?.forEach { itemsItem ->
                listItems.add(
                    AnalyticsModel(itemsItem)
                )
            }
        if (listItems.isNotEmpty())
            analyticsTracker.trackCartAbandoned(
                listItems,
                (cartResponse?.cartSummary?.totalPrice?.displayPrice ?: 0) / 100.0
            )
        // The tracking runs before super.onDestroy, while viewModel and its cart data can still be
        // read.
        super.onDestroy()
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // On the main page the default back behaviour runs. On the filter screen the view model's
        // navigationEvent is signalled instead of navigating. Everywhere else the activity
        // navigates up one level.
        when (navHostFragment.navController.currentDestination?.id) {
            R.id.mainPageFragment -> {
                super.onBackPressed()
            }

            R.id.filterFragment -> {
                viewModel.navigationEvent.k(true)
            }

            else -> {
                popBackStack()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Other request codes, including the notification request, are passed to super and
        // otherwise ignored.
        if (requestCode == PermissionCodes.getLocation()) {
            // Permission is re-checked with hasLocationPermission instead of grantResults, so both
            // location permissions must now be held to open the store list. Otherwise a toast
            // explains that location is needed.
            if (requestCode == PermissionCodes.getLocation() && hasLocationPermission()) {
                navController.navigate(
                    R.id.storeListTabFragment,
                    Bundle().apply {
                        putInt(BundleKeys.getTabKey(), LocationLevels.getDefault())
                    }
                )
            } else {
                showToast(this, "Bu özelliği kullanabilmeniz için konum iznine ihtiyacımız var")
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val loginSource = intent?.getStringExtra(BundleKeys.getOrderIdKey())
        val deeplink = intent?.getStringExtra("link")
        val order: OrdersItem? = intent?.getParcelableExtra(ArgumentKeys.getOrderKey())

        // Unlike handleIntentExtras, this leaves the cart data as it is. The home tab is selected
        // whenever the id is non-empty, even when no order parcel came with it.
        if (!loginSource.isNullOrEmpty()) {
            order?.let { openOrderApproval(loginSource, it) }
            binding.bottomNavigation.selectedItemId = R.id.nav_graph_home
        }

        if (!deeplink.isNullOrEmpty()) {
            scheduleDeeplink(deeplink)
        }
    }

    // endregion

}
