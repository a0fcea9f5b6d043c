/*
 * Builds the "other" menu screen: it loads static content pages from a cloud CMS object into the
 * view model's state, and the page cards later read that state to find a page by its dataId and
 * navigate to it. onInit first wires the listeners and then loads the data, and doSignOut calls it
 * again after a confirmed sign-out. Sign-out clears the cart, preferences and local stores, then
 * either reinitializes the screen or recreates the activity. When the accountDeleted argument is
 * set, a dialog appears whose only button runs that recreate path. The camera card checks the
 * permission and, if needed, requests it; onRequestPermissionsResult then finishes the navigation.
 */
package com.app.gratis.ui.other

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.app.gratis.core.BaseViewModelFragment
import com.app.gratis.core.BundleKeys
import com.app.gratis.core.LoginSource
import com.app.gratis.core.PermissionCodes
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.core.AppConfig
import com.app.gratis.service.retterResponse.staticPage.StaticPageItem
import com.app.gratis.service.retterResponse.staticPage.StaticPageResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.ui.webview.WebViewActivity
import com.app.gratis.utils.extensions.hideView
import com.app.gratis.utils.extensions.setClickListener
import com.selvovo.android.R
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import request.CloudQueryOptions
import request.CloudQueryRequest
import logging.AppLog
import org.jetbrains.anko.alert
import com.pelteno.insider.Insider
import databinding.FragmentOtherBinding

class OtherFragment : BaseViewModelFragment<FragmentOtherBinding, OtherViewModel>(OtherViewModel::class.java) {
    /**
     * Read from the fragment's argument Bundle, which is the same Bundle that doSignOut(false)
     * changes before recreating the activity.
     */
    val args by navArgs<OtherFragmentArgs>()

    override fun getLayoutId() = R.layout.fragment_other

    /**
     * Can run more than once, because doSignOut(true) calls it again with a null state.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setListeners()
        loadData()
    }

    private fun loadData() {

        // The dialog opens on top while loading still starts, and its button is the only way it
        // closes.
        if (args.accountDeleted) {
            showAccountDeletedDialog()
        }

        // Each of the three outcomes below hides the loading indicator: success, a failed
        // getContents call and a failed object fetch.
        showLoading()

        binding?.versionText?.text = "Sürüm: 3.2.7"

        // Asks for the staticPage collection with four fields, and the card handlers match on its
        // dataId field.
        val exampleQueryOptions = CloudQueryOptions(
            "staticPage", arrayListOf("title", "dataId", "active", "contentText")
        )
        val getStaticPageQueryOptions = CloudQueryRequest(listOf(exampleQueryOptions))

        // The request has two steps: fetch the CMS cloud object, then call its getContents method
        // with GET inside the success callback. A failure in either step shows the error's
        // toString text.
        viewModel.rio.getCloudObject(
            SelraRenObjectOptions(
                "CMS", "CMS", null, null, null, null, null, null, true, null, AppConfig.CULTURE
            ),
            {
                val options = RioCallMethodOptions(
                    "getContents",
                    RioHttpMethod.GET,
                    getStaticPageQueryOptions
                )

                it.call<StaticPageResponse>(
                    options,
                    onSuccess = { responseErr ->
                        viewModel.state.set(responseErr.body)
                        hideLoading()
                    },
                    onError = { err ->
                        hideLoading()
                        showError(err.toString())
                    })
            },
            { e ->
                hideLoading()
                showError(e.toString())
            })
    }

    fun doSignOut(byNavigation: Boolean = true) {
        // The result is only logged, and the local cleanup below runs without waiting for the
        // remote sign-out.
        viewModel.rio.signOut { _, err ->
            AppLog.logError(err)
        }
        viewModel.basketManager.resetCart()
        // The stored user ID, or an empty string if there is none, is read and written to the
        // token key before the chain at 100 blanks the user ID.
        val editor = viewModel.pref.edit()
        editor
            .putString(PreferenceKeys.tokenKey(), viewModel.pref.getString(PreferenceKeys.userIdKey(), ""))
            .apply()
        // This put is not applied by itself; it stays pending on the same editor and is committed
        // by the apply at the end of the next chain.
        editor.putString(PreferenceKeys.previousTokenKey(), "")
        editor
            .putString(PreferenceKeys.userIdKey(), "")
            .putString(PreferenceKeys.fullNameKey, "")
            .putString(PreferenceKeys.emailKey, "")
            .putString(PreferenceKeys.userPhoneKey(), "")
            .putBoolean(PreferenceKeys.onboardingKey(), true)
            .putString(PreferenceKeys.cardKey(), "")
            .apply()
        // Clears the favorites, spaces and users that the view model holds, after the preferences
        // are reset.
        viewModel.removeAllFavorite()
        viewModel.removeAllSpace()
        viewModel.removeAllUser()

        Insider.Instance.currentUser.logout()
        // Only this fragment's sign-out text is hidden here, and the profile label is updated
        // through the onInit or recreate path below.
        binding?.signOutText?.hideView()

        // True when the confirm dialog starts the sign-out and false when it comes from the
        // account-deleted dialog.
        if (byNavigation) {
            Toast.makeText(requireActivity(), "Çıkış Yaptınız", Toast.LENGTH_SHORT)
                .show()
            // Re-running onInit rebinds the listeners, switches the profile label to the guest
            // text and reloads the static pages.
            onInit(null)
        } else {
            // The arguments survive the recreation, so the flag is cleared first; otherwise onInit
            // would show the account-deleted dialog once more.
            arguments?.putBoolean("accountDeleted", false)
            activity?.recreate()
        }
    }

    /**
     * Requires the host to be a DashboardActivity, because the cast throws otherwise.
     */
    override fun resetDashboardSearch() {
        (activity as DashboardActivity).apply {
            setToolbarTitle(this@OtherFragment.getString(R.string.other))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        trackScreen(activity, "Other Page", "Other")
    }

    /**
     * The host shows and hides this fragment rather than replacing it, so the toolbar title is set
     * again each time it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            resetDashboardSearch()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Looks up the permission again rather than reading grantResults, and any other case shows
        // the camera-permission toast.
        if (requestCode == PermissionCodes.CAMERA && hasCameraPermission()) {
            findNavController().navigate(OtherFragmentDirections.actionOtherToCamera())
        } else {
            Toast.makeText(
                requireActivity(),
                "Bu özelliği kullanabilmeniz için kamera iznine ihtiyacımız var",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun setListeners() {
        binding?.profileCard?.setClickListener {
            // Reads hasSavedUser through the binding's view model, so an unset binding variable
            // counts as no user and leads to login.
            if (binding?.viewModel?.hasSavedUser == true) {
                findNavController().navigate(OtherFragmentDirections.actionOtherToProfile())
            } else {
                // The arguments stand as given apart from LoginSource.forProfile(), which marks
                // this login as coming from the profile card.
                findNavController().navigate(
                    OtherFragmentDirections.actionOtherToLogin(
                        "", "", LoginSource.forProfile(), "", null, 0, false
                    )
                )
            }
        }
        // Uses the same DashboardActivity cast as resetDashboardSearch.
        binding?.storeCard?.setClickListener {
            (activity as DashboardActivity).openStore()
        }
        binding?.cameraCard?.setClickListener {
            openCamera()
        }
        binding?.accountCard?.setClickListener { }
        binding?.websiteCard?.setClickListener {
            // External pages open in the in-app WebViewActivity, and the page URL is passed under
            // BundleKeys.urlKey.
            startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra(BundleKeys.urlKey, "https://www.examplestore.example")
            })
        }
        binding?.careersCard?.setClickListener {
            startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra(BundleKeys.urlKey, "https://kariyer.examplestore.example")
            })
        }
        binding?.ordersCard?.setClickListener {
            findNavController().navigate(OtherFragmentDirections.actionOtherToOrders())
        }
        binding?.facebookIcon?.setClickListener {
            startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra(BundleKeys.urlKey, "https://www.facebook.com/ExampleStore")
            })
        }
        binding?.guestCard?.setClickListener { }
        binding?.instagramIcon?.setClickListener {
            startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra(BundleKeys.urlKey, "https://www.instagram.com/examplestore/")
            })
        }
        binding?.twitterIcon?.setClickListener {
            startActivity(Intent(activity, WebViewActivity::class.java).apply {
                putExtra(BundleKeys.urlKey, "https://twitter.com/examplestore")
            })
        }
        binding?.addressesCard?.setClickListener {
            findNavController().navigate(OtherFragmentDirections.actionOtherToAddresses())
        }
        binding?.aboutUsCard?.setClickListener {
            // The state is cast to a nullable response, and the first item whose dataId exactly
            // matches the key is chosen, with case counting. String?.equals gives false for a null
            // dataId, so a missing page navigates with null. For example, a response holding only
            // "AboutUs" gives null for the privacy card.
            val staticPageResponse = viewModel.state.get() as StaticPageResponse?
            openStaticPage(staticPageResponse?.staticPage?.firstOrNull() {
                it?.dataId.equals("AboutUs")
            })
        }
        binding?.privacyCard?.setClickListener {
            val staticPageResponse = viewModel.state.get() as StaticPageResponse?
            openStaticPage(staticPageResponse?.staticPage?.firstOrNull() {
                it?.dataId.equals("privacyPolicy")
            })
        }
        binding?.membershipCard?.setClickListener {
            val staticPageResponse = viewModel.state.get() as StaticPageResponse?
            openStaticPage(staticPageResponse?.staticPage?.firstOrNull() {
                it?.dataId.equals("membershipAggreement")
            })
        }
        binding?.contactCard?.setClickListener {
            val staticPageResponse = viewModel.state.get() as StaticPageResponse?
            openStaticPage(staticPageResponse?.staticPage?.firstOrNull() {
                it?.dataId.equals("iletisim")
            })
        }
        binding?.termsCard?.setClickListener {
            val staticPageResponse = viewModel.state.get() as StaticPageResponse?
            openStaticPage(staticPageResponse?.staticPage?.firstOrNull() {
                it?.dataId.equals("kullanimKosullari")
            })
        }
        binding?.infoSocietyCard?.setClickListener {
            val staticPageResponse = viewModel.state.get() as StaticPageResponse?
            openStaticPage(staticPageResponse?.staticPage?.firstOrNull() {
                it?.dataId.equals("informationSocietyServices")
            })
        }
        binding?.kvkkCard?.setClickListener {
            val staticPageResponse = viewModel.state.get() as StaticPageResponse?
            openStaticPage(staticPageResponse?.staticPage?.firstOrNull() {
                it?.dataId.equals("kvkkAydinlatmaMetni")
            })
        }
        // Does the same as the profile card but reads viewModel directly and uses
        // LoginSource.forAccount().
        binding?.accountCard?.setClickListener {
            if (viewModel.hasSavedUser) {
                findNavController().navigate(OtherFragmentDirections.actionOtherToAccount())
            } else {
                findNavController().navigate(
                    OtherFragmentDirections.actionOtherToLogin(
                        "", "", LoginSource.forAccount(), "", null, 0, false
                    )
                )
            }
        }

        // Sign-out always goes through a confirmation dialog first.
        binding?.signOutText?.setClickListener {
            showSignOutDialog()
        }
        // Sets the label from the hasSavedUser value at this moment.
        updateProfileLabel()
    }

    private fun updateProfileLabel() {
        // This runs once per setListeners call, so the label changes after sign-out only because
        // onInit is called again.
        binding?.profileLabel?.text = if (viewModel.hasSavedUser) {
            getString(R.string.profile)
        } else {
            getString(R.string.register_or_login)
        }
    }

    private fun hasCameraPermission(): Boolean {
        // With no activity, let returns null and the comparison is false, so the permission counts
        // as not granted.
        return activity?.applicationContext?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
        } == PackageManager.PERMISSION_GRANTED
    }

    private fun requestCameraPermission() {
        // The fragment version of requestPermissions sends the result to this fragment's
        // onRequestPermissionsResult, with PermissionCodes.CAMERA as the code that identifies it.
        requestPermissions(arrayOf(Manifest.permission.CAMERA), PermissionCodes.CAMERA)
    }

    private fun openCamera() {
        when {
            // Goes to the camera right away when the permission is held, and otherwise the request
            // result decides.
            hasCameraPermission() -> findNavController().navigate(OtherFragmentDirections.actionOtherToCamera())
            else -> requestCameraPermission()
        }
    }

    private fun openStaticPage(staticPageItem: StaticPageItem?) {
        // The item can be null, which happens when no response is loaded or no dataId matches, and
        // it is passed to the destination as it is.
        findNavController().navigate(OtherFragmentDirections.actionOtherToStaticPage(staticPageItem))
    }

    private fun showAccountDeletedDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("")
        // With cancel turned off, back and outside taps do nothing, so only the positive button
        // closes the dialog.
        builder.setCancelable(false)
        builder.setMessage("Hesabınız silinmiştir. Kısa bir süre sonra tekrar deneyerek ExampleStore avantajlarından yararlanıp müşterimiz olabilirsiniz. Tekrar görüşmeyi umuyoruz..")
        // Signs out without the toast and recreates the activity, which clears the flag so that
        // the dialog does not come back.
        builder.setPositiveButton("Tamam") { dialog, which ->
            doSignOut(false)
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
        // The dialog's buttons exist only after show() creates it, so the text style is changed
        // after that call.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false)
    }

    private fun showSignOutDialog() {

        // Only "Evet" signs out, using the default byNavigation path, while "Hayır" just closes
        // the dialog.
        requireActivity().alert {
            title = "Çıkış yapmak istediğinizden emin misiniz?"
            positiveButton("Evet") { doSignOut() }
            negativeButton("Hayır") { /*Nothing to do*/ }
        }.show()
    }

    companion object
}
