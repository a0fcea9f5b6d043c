/*
 * Runs the login screen inside DashboardActivity: it can start a login from saved credentials,
 * wires the login and register taps, and reacts to the view model's events. When loginSuccessEvent
 * fires, it loads favorites for a saved user and fetches the cloud "User" profile, which updates
 * preferences, the local profile table and analytics. It then routes by the "type" argument. The
 * addToCart route hands off to the basket manager, and the cartDetails observer moves to the home
 * graph once a cart summary arrives. The processing flag is shared with the view model, and while
 * it is true the keyboard and bottom navigation are hidden.
 */
package com.app.gratis.ui.login

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.ArgumentKeys
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.LoginSource
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.setOnSafeClickListener
import com.selvovo.android.R
import databinding.FragmentLoginBinding
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import profile.ProfileState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment<FragmentLoginBinding, LoginViewModel>(LoginViewModel::class.java) {

    private val args: LoginFragmentArgs by navArgs()

    /**
     * Looks up the "User" cloud object keyed by the stored userId, or an empty string if none is
     * stored, and calls its getProfile method. Both failure callbacks are empty, so on error no
     * preference, table row or analytics call changes.
     */
    private fun fetchRetterProfile() {
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "User",
                viewModel.pref.getString(PreferenceKeys.userId, ""),
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                AppConfig.CULTURE
            ),
            { retterCloudObj ->

                val options = RioCallMethodOptions("getProfile")

                // On success the crmId is stored and autoLogin is cleared. have_gratis_card is
                // true only for a non-empty card number, so a null body or a null card gives
                // false.
                retterCloudObj.call<RetterProfileResponse>(options, { res ->

                    viewModel.pref.edit().putString(PreferenceKeys.crmIdKey, res.body?.crmId)
                        .putBoolean(PreferenceKeys.autoLogin, false)
                        .putBoolean(
                            "have_gratis_card",
                            res.body?.gratisCard?.cardNumber.isNullOrEmpty().not()
                        )
                        .apply()

                    // 🔥 ProfileFlow güncelle
                    val userId = viewModel.pref.getString(PreferenceKeys.userId, "")
                    CoroutineScope(Dispatchers.IO).launch {
                        // This is launched outside the fragment's lifecycle, so the insert still
                        // completes if the fragment is destroyed first.
                        viewModel.localDatabase.profileDao()
                            .insert(ProfileState(res.body, userId).toEntity())
                    }

                    // 🔥 Rio’dan gelen fullName’i kullan
                    viewModel.pref.edit().putString(PreferenceKeys.fullNameKey, res.body?.getFullName())
                        .apply()

                    // Runs after both preference writes, while the database insert may still be in
                    // progress.
                    onRetterProfile(res.body)

                }, { _ -> })
            }, { _ -> })
    }

    private fun checkLoginState() {

        // Favorites are fetched only when the view model reports a saved user.
        if (viewModel.hasSavedUser)
            viewModel.favoriteManager.getFavoriteList()

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    override fun onInit(savedInstanceState: Bundle?) {

        // An "autoLogin" argument of true starts a login at once with the stored password and
        // email. Processing is set first, so the keyboard and bottom navigation are hidden, and
        // the stored "autoLogin" preference is then set to false.
        if(arguments?.getBoolean("autoLogin")==true) {
            if (isAdded) hideLoading()
            viewModel.processing.set(true)
            viewModel.login(true,viewModel.pref.getString(PreferenceKeys.passwordKey,""),viewModel.pref.getString(PreferenceKeys.emailKey,""))
            viewModel.pref.edit().putBoolean("autoLogin",false).apply()
        }

        setupListeners()
    }

    private fun setupListeners() {

        (binding as? FragmentLoginBinding)?.apply {

            loginButton?.setOnSafeClickListener {

                val productId = arguments?.getString(BundleKeys.productId)
                val productName = arguments?.getString(BundleKeys.productName)
                // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only
                // when there are no arguments at all. Arguments without "quantity" give 0.
                val quantity = arguments?.getInt("quantity") ?: 1
                val type = arguments?.getString("type")
                val parcelableType = arguments?.getString("parcelableType")
                val parcelable = arguments?.getParcelable<Parcelable?>(ArgumentKeys.parcelable)
                val autoLogin = arguments?.getBoolean("autoLogin") ?: false

                val action = LoginFragmentDirections.actionToProduct(
                    productId,
                    productName,
                    type,
                    parcelableType,
                    parcelable,
                    quantity,
                    autoLogin
                )

                findNavController().navigate(action)

            }

            registerText?.setOnSafeClickListener {
                findNavController().navigate(LoginFragmentDirections.actionToRegister())
            }

        }

        // Observed with the fragment as owner, whereas the cart observer uses the view lifecycle.
        viewModel.eventBus.observe(this) { text -> showMessage(text?.toString()) }

        // --- Cart Success Observer ---
        viewModel.basketManager.cartDetails.observe(viewLifecycleOwner) { cart ->

            hideLoading()

            // Every cart emission hides the loading indicator, but only one with a cart summary
            // navigates. Popping loginFragment inclusively leaves the login screen off the back
            // stack.
            if (cart?.cartSummary != null) {

                // ✅ Backstack fully clean: home içine gidiyorsan login'i sil
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.loginFragment, true)
                    .build()

                findNavController().navigate(
                    R.id.nav_graph_home,
                    null,
                    navOptions
                )
            }

        }

        // The profile fetch started here is asynchronous, so the navigation below does not wait
        // for it.
        viewModel.loginSuccessEvent.observe(this) {
            checkLoginState()
            fetchRetterProfile()

            // With arguments present but no "type", from is the empty string, and with no
            // arguments it is null. Both fall through to the last branch, which selects the home
            // tab.
            val from = arguments?.getString("type","")

            if (from == LoginSource.addToCart) {

                showLoading()

                // The loading indicator shown here is hidden again by the cartDetails observer. A
                // missing productId is sent as an empty string.
                viewModel.basketManager.updateBasket(
                    arguments?.getInt("quantity") ?: 1,
                    arguments?.getString(BundleKeys.productId) ?: ""
                )

            } else if (from == LoginSource.addFavorite) {

                // The item and its type go to the home graph under "favoriteItem" and
                // "parcelableType", and either may be null.
                val bundle = Bundle().apply {
                    putParcelable("favoriteItem",arguments?.getParcelable(ArgumentKeys.parcelable))
                    putString("parcelableType",arguments?.getString("parcelableType") ?: null)
                }

                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.loginFragment,true)
                    .build()
                    
                findNavController().navigate(R.id.nav_graph_home,bundle,navOptions)

            } else if(from == LoginSource.dashboard) {

                (activity as DashboardActivity).refreshCartIfLoggedIn()
                val action =LoginFragmentDirections.actionToHome()
                findNavController().navigate(action)

            } else if(from == LoginSource.back) {

                // The back, close and cancel sources all just return to the previous destination.
                findNavController().popBackStack()

            } else if(from == LoginSource.home) {
                (activity as DashboardActivity).selectBottomTab(R.id.nav_graph_home)
            } else if(from == LoginSource.close) {
                findNavController().popBackStack()
            } else if(from == LoginSource.cancel) {
                findNavController().popBackStack()
            } else {
                (activity as DashboardActivity).selectBottomTab(R.id.nav_graph_home)
            }
        }

        viewModel.errorEvent.observe(this) { message -> showErrorDialog(message) }

        // Fires on every change of processing, including the reset in onPause.
        viewModel.processing.addOnPropertyChangedCallback(
            object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    updateDashboardVisibility()
                }
            })

    }

    private fun updateDashboardVisibility() {

        // Needs a DashboardActivity host for the cast. A false flag or a detached fragment leaves
        // the keyboard and bottom navigation as they are.
        if (viewModel.processing.get()==true && activity!=null) {
            (activity as DashboardActivity).hideKeyboard()
            (activity as DashboardActivity).hideBottomNav()
        }

    }

    private fun dismissDialog(dialog: DialogInterface) {


    }

    override fun resetDashboardSearch() {
        (activity as DashboardActivity).setToolbarTitle("Giriş Yap")
    }

    override fun onPause() {
        super.onPause()
        // Clearing processing here notifies the callback, which does nothing for false.
        viewModel.processing.set(false)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent on each view creation, so returning to this screen from the back stack reports it
        // again.
        trackScreen(activity,"Login","Login")
    }

    /** The member's profile arrived: hands it to analytics. */
    private fun onRetterProfile(profile: RetterProfileResponse?) = trackProfile(profile)

}
