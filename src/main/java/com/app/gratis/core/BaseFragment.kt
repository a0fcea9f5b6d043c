package com.app.gratis.core

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.service.retterResponse.OrdersItem
import com.app.gratis.service.retterResponse.RetterErrorResponse
import com.app.gratis.service.retterResponse.RetterProfileResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.selvovo.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLog
import org.jetbrains.anko.alert
import tracking.AnalyticsTracker
import tracking.BaseViewModelFragment

/**
 * Subclasses pass the view model class; it is resolved in initBinding, so viewModel cannot be read
 * before onCreateView.
 */
abstract class BaseFragment(private val mViewModelClass: Class<out BaseViewModel>) : Fragment() {

    val analytics = AnalyticsTracker()
    val tracker = BaseViewModelFragment()

    /**
     * By this function, You can attach the binding variable directly from super
     */
    private var binding: ViewDataBinding? = null

    /**
     * Base view model
     */
    lateinit var viewModel: BaseViewModel

    fun getBinding(): ViewDataBinding? {
        return this.binding
    }

    private fun createViewModel() : BaseViewModel{
        return ViewModelProvider(this).get(mViewModelClass)
    }

    /**
     * Firebase
     */
    var firebaseAnalytics: FirebaseAnalytics? = null
        /**
         * Null until onCreateView runs initFirebaseAnalytics, so calls that use it during
         * setupViews pass null.
         */
        private set

    /**
     * Facebook
     */
    var appEventsLogger: AppEventsLogger? = null
        /**
         * Set only in onCreateView, after setupViews.
         */
        private set

    /**
     * For new space fragment
     */
    private var parcelable: Parcelable? = null

    /**
     * For new space fragment
     */
    private var type: String? = null

    private var pendingName: String? = null

    private fun initAppEventsLogger(context: Context?) {
        context?.let {
            appEventsLogger = AppEventsLogger.newLogger(it)
        }
    }

    private fun initFirebaseAnalytics(context: Context?) {
        context?.let {
            firebaseAnalytics = FirebaseAnalytics.getInstance(it);
        }
    }

    /**
     * Return layout resource id from concrete fragment
     *
     * @return Layout resource ID.
     */
    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * It will be used like as onViewCreated() method of Fragment class.
     * All views operations will be bellow this method
     * this.binding property can be used to access views from binding object
     *
     * @param savedInstanceState this bundle from fragments onSaveInstanceState parameters
     */
    abstract fun setupViews(savedInstanceState: Bundle?)

    /**
     * It will be used like constructor all observer subscribing will be bellow this method
     */
    abstract fun setupObservers()

    /**
     * Dismisses the host activity's loading dialog
     */
    fun dismissActivityDialog(){
        // requireActivity() throws once the fragment is detached; that case is logged instead of
        // crashing.
        try {
            requireActivity().runOnUiThread {
                // Checked again inside the runnable because it can run after the fragment has
                // detached. The host must be a BaseActivity or the cast throws.
                if(activity != null) (activity as BaseActivity<*, *>).dialog?.dismiss()
            }
        }catch (e:Exception){
            AppLog.logError(e)
        }
    }

    /**
     * Inflating binding for following use from base activity and concrete fragments
     *
     * @param inflater  Layout inflater to inflate binding
     * @param container View group to be attached binding this view
     */
    fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Inflated at most once per fragment instance; it stays until onDestroy or clearBinding
        // nulls it, so a recreated view reuses the same root.
        if (this.binding == null) {
            this.binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                getLayoutResId(),
                container,
                false
            )
        }

        // ViewModelProvider scoped to this fragment returns the same instance on repeated calls,
        // so state survives view recreation.
        viewModel = createViewModel()

        // Binding variable id 1 holds the view model
        this.binding?.setVariable(1, this.viewModel)
        // Must run from onCreateView or later; viewLifecycleOwner throws when the fragment has no
        // view.
        getBinding()?.lifecycleOwner = viewLifecycleOwner
    }

    fun openAddNewSpaceDialog(parcelable: Parcelable?, type: String?, callSpaceDetail:Boolean) {
        // A null argument keeps the value stored by an earlier call instead of clearing it.
        type?.let {
            this.type = it
        }
        parcelable?.let {
            this.parcelable = it
        }
        val editText = EditText(activity)
        requireActivity().alert {
            openAddNewSpaceDialogListener(this,this@BaseFragment, editText)
        }.show()
    }


    fun openFavoriteDialog(parcelable: Parcelable?, type: String?, clearBackStack:Boolean) {
        // Without a saved user, goes to login with the requested type and parcelable, so the
        // favorite flow can resume afterwards.
        if (viewModel.hasSavedUser()) {
            lifecycleScope.launch {
                val favoriteList = viewModel.baseFavoriteManager.loadSpaces()
                // An empty list shows no dialog; it only sets the flag and starts a fetch.
                if (favoriteList.isEmpty()) {
                    viewModel.pref.edit().putBoolean(PreferenceKeys.KEY_EMPTY_FAVORITES, true).apply()
                    viewModel.baseFavoriteManager.fetchFavoriteList()
                } else {
                    val spinner = Spinner(activity)
                    requireActivity().alert {
                        favoriteDialogAction(favoriteList,spinner,this@BaseFragment,type,parcelable,clearBackStack)
                    }.show()
                }
            }
        } else {
            val bundle = bundleOf(
                "type" to LoginType.FAVOURITE,
                "parcelableType" to type,
                BundleKeys.PARCELABLE to parcelable
            )
            findNavController().navigate(R.id.loginFragment, bundle)
        }
    }

    fun removeFromFavorite(id: String?,type:String?) {
        showDialogPending()
        if (!id.isNullOrEmpty() && !type.isNullOrEmpty()) {
            viewModel.baseFavoriteManager.run {
                removeFavorite(type, id)
                requireActivity().runOnUiThread {
                    // Every status change dismisses the loading dialog, whether the removal
                    // succeeded or failed.
                    productFavoriteStatus.observe(this@BaseFragment) {
                        dismissActivityDialog()
                    }
                }
            }
        }
    }

    fun sendBeginCheckout(items: List<AnalyticsModel>, price: Double){
        // The profile is read off the main thread and the analytics call is made on Main. Work is
        // cancelled when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.getLocalDatabase().profileDao().getProfile()
            launch(Dispatchers.Main) {
                sendBeginCheckoutDetails(
                    this@BaseFragment,
                    items,
                    profile,
                    price
                )
            }
        }
    }

    fun sendCheckoutProcess(items: List<AnalyticsModel>) {
            lifecycleScope.launch(Dispatchers.IO) {
                val profile = viewModel.getLocalDatabase().profileDao().getProfile()
                launch(Dispatchers.Main) {
                    sendCheckoutProcessDetails(
                        this@BaseFragment,
                        items,
                        profile
                    )
                }
            }
    }

    fun sendPurchase(item: OrdersItem?, orderId: String?) {
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.getLocalDatabase().profileDao().getProfile()
            launch(Dispatchers.Main) {
                sendPurchaseDetails(
                    this@BaseFragment,
                    item,
                    profile,
                    orderId

                )
            }
        }
    }

    fun trackProfile(response: RetterProfileResponse?) {
        analytics.setUserProfile(firebaseAnalytics, response)
        analytics.trackProfile(response)
    }

    fun logEvent(activity: Activity?, state: String?, s: String?) {
        analytics.logActivityEvent(activity, firebaseAnalytics, state, s)
    }

    /**
     * The host must be a DashboardActivity or the cast throws.
     */
    fun setDashboardBarVisible(state: Boolean){
        (activity as DashboardActivity).setBackButtonVisible(state)
    }
    fun logCustomEvent(state: String?, s: String?) {
        analytics.logCustomEvent(firebaseAnalytics,state,s)
    }

    fun showErrorDialog(text: String?) {
        AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setTitle("Hata")
            .setPositiveButton(
                "Tamam", null
            )
            .setOnDismissListener(::emptyDialogAction)
            .show()
    }

    fun showServiceError(state: String?) {
        var errorResponse = RetterErrorResponse()
        try {
            // The prefix is removed before parsing; any parse failure leaves the default
            // RetterErrorResponse in place.
            errorResponse = Gson().fromJson(state?.removePrefix("com.selradex.rio.cloud.RioErrorResponse:"), RetterErrorResponse::class.java)
        } catch (e: Exception) {
            AppLog.logError(e)
        }
        val errorDialog = AlertDialog.Builder(requireContext())
        // Issues take priority over message. If both are empty, no dialog is shown at all.
        if (!errorResponse.issues.isNullOrBlank()) {
            errorDialog.setTitle("Servis Problemi")
            errorDialog.setMessage(errorResponse.issues)
        } else if(!errorResponse.message.isNullOrEmpty()){
            errorDialog.setTitle(errorResponse.title)
            errorDialog.setMessage(errorResponse.message)
        }else{
            return
        }
        errorDialog.setPositiveButton("Tamam", DialogInterface.OnClickListener(::dismissDialogOnClick))
        errorDialog.show()
    }

    fun showDialogPending() {
        try {
            requireActivity().runOnUiThread {
                // Skipped while the host already reports its dialog as showing, so repeated calls
                // do not stack dialogs.
                if(activity != null && (activity as BaseActivity<*, *>).isDialogShowing == false) (activity as BaseActivity<*, *>).dialog?.show()
            }
        }catch (e:Exception){
            AppLog.logError(e)
        }

    }

    fun showSuccessDialog(text: String?) {
        AlertDialog.Builder(requireContext())
            .setTitle("İşlem Başarılı")
            .setMessage(text)
            .setPositiveButton(
                "Tamam",
                DialogInterface.OnClickListener(::dismissDialogOnPositive)
            )
            .show()
    }

    private fun emptyDialogAction(it: DialogInterface) {

    }

    private fun dismissDialogOnClick(it: DialogInterface, v: Int) {
        it.dismiss()
    }

    private fun dismissDialogOnPositive(it: DialogInterface, v: Int) {
        it.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: the binding and viewModel must exist before setupViews, and observers are
        // attached last, once the views are set up.
        initBinding(inflater, container)
        super.onCreateView(inflater, container, savedInstanceState)
        setupViews(savedInstanceState)
        initFirebaseAnalytics(requireContext())
        initAppEventsLogger(requireContext())
        setupObservers()

        // Falls back to an empty View so the non-null return type holds if inflation left the
        // binding null.
        return getBinding()?.root ?: View(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here rather than in onDestroyView, which is what lets initBinding reuse the
        // binding across view recreation.
        this.binding = null
    }

    override fun onStop() {
        super.onStop()

    }

    fun addPaymentInfo(items: List<AnalyticsModel>, price: Double) {
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.getLocalDatabase().profileDao().getProfile()
            launch(Dispatchers.Main) {
                addPaymentInfoDetails(this@BaseFragment, items, profile, price)
            }
        }
    }

    fun addShippingInfo(items: List<AnalyticsModel>, price: Double) {
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.getLocalDatabase().profileDao().getProfile()
            launch(Dispatchers.Main) {
                addShippingInfoDetails(this@BaseFragment, items, profile, price)
            }
        }
    }

    fun bannerClickEvent(item: AnalyticsModel, isSelect: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.getLocalDatabase().profileDao().getProfile()
            launch(Dispatchers.Main) {
                bannerClickEventDetails(this@BaseFragment, item, profile, isSelect)
            }
        }
    }

    fun clearBinding() {
        binding = null
    }
}
