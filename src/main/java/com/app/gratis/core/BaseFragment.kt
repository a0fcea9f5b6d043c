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
import com.app.gratis.utils.extensions.showToast
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.selvovo.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import logging.AppLog
import org.jetbrains.anko.alert
import profile.ProfileState
import tracking.AnalyticsTracker

/**
 * Subclasses pass the view model class; it is resolved in initBinding, so viewModel cannot be read
 * before onCreateView.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel>(private val mViewModelClass: Class<VM>) : Fragment() {

    val analytics = AnalyticsTracker()

    /** The same tracker as [analytics]; the Facebook wish-list event is sent through it. */
    val tracker = analytics

    /**
     * By this function, You can attach the binding variable directly from super
     */
    @get:JvmName("binding")
    var binding: B? = null
        private set

    /**
     * Base view model
     */
    @get:JvmName("viewModel")
    lateinit var viewModel: VM

    fun getBinding(): B? {
        return this.binding
    }

    fun getViewModel(): VM = viewModel

    /**
     * Created by ViewModelFactory, which passes the view model's constructor its dependencies.
     */
    private fun createViewModel() : VM{
        return ViewModelProvider(this, ViewModelFactory(requireContext())).get(mViewModelClass)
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
    var parcelable: Parcelable? = null
        private set

    /**
     * For new space fragment
     */
    var type: String? = null
        private set

    /** The name of the wish list being created; the new list is found by it once lists reload. */
    var pendingName: String? = null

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
    open fun getLayoutResId(): Int = getLayoutId()

    /** Other name of [getLayoutResId]; subclasses override one of the two. */
    @LayoutRes
    open fun getLayoutId(): Int = error("${javaClass.name} names no layout")

    /**
     * It will be used like as onViewCreated() method of Fragment class.
     * All views operations will be bellow this method
     * this.binding property can be used to access views from binding object
     *
     * @param savedInstanceState this bundle from fragments onSaveInstanceState parameters
     */
    open fun setupViews(savedInstanceState: Bundle?) {
        onInit(savedInstanceState)
        init(savedInstanceState)
        onFragmentCreated(savedInstanceState)
    }

    /** Other names of [setupViews]; subclasses override one of them. */
    open fun onInit(savedInstanceState: Bundle?) {}

    open fun init(savedInstanceState: Bundle?) {}

    open fun onFragmentCreated(savedInstanceState: Bundle?) {}

    /**
     * It will be used like constructor all observer subscribing will be bellow this method
     */
    open fun setupObservers() = initListeners()

    /** Other name of [setupObservers]. */
    open fun initListeners() {}

    /** Sets the dashboard's toolbar for this screen; called on every resume. */
    open fun resetDashboardSearch() {}

    /** Called when the view is destroyed, to drop state tied to it. */
    open fun clearState() {}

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
            // The layout's binding class is the subclass's B, so the cast holds.
            @Suppress("UNCHECKED_CAST")
            this.binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                getLayoutResId(),
                container,
                false
            ) as B?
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
        val editText = Ref.ObjectRef<EditText>().apply { element = EditText(activity) }
        requireActivity().alert(AddSpaceAlertBuilder(editText, this@BaseFragment)).show()
    }


    fun openFavoriteDialog(parcelable: Parcelable?, type: String?, clearBackStack:Boolean) {
        // Without a saved user, goes to login with the requested type and parcelable, so the
        // favorite flow can resume afterwards.
        if (viewModel.hasSavedUser) {
            lifecycleScope.launch {
                val favoriteList = viewModel.baseFavoriteManager.loadSpaces()
                // With no stored lists it fetches them: if the user has some, the dialog opens on
                // them; if not, the new-list dialog opens.
                if (favoriteList.isEmpty()) {
                    viewModel.pref.edit().putBoolean(PreferenceKeys.KEY_EMPTY_FAVORITES, true).apply()
                    onNextWishLists { lists ->
                        if (lists?.wishLists.orEmpty().any { !it?.listId.isNullOrEmpty() }) {
                            openFavoriteDialog(parcelable, type, clearBackStack)
                        } else {
                            openAddNewSpaceDialog(parcelable, type, clearBackStack)
                        }
                    }
                    viewModel.baseFavoriteManager.getFavoriteList()
                } else {
                    val spinner = Ref.ObjectRef<Spinner>().apply { element = Spinner(activity) }
                    requireActivity().alert(
                        FavoriteAlertBuilder(favoriteList, spinner, this@BaseFragment, type ?: "", parcelable, clearBackStack)
                    ).show()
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
                    removeFavoriteResult.observe(this@BaseFragment) {
                        dismissActivityDialog()
                    }
                    error.observe(this@BaseFragment) {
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
            val profile = viewModel.localDatabase.profileDao().getProfile()?.let { ProfileState(it) }
            launch(Dispatchers.Main) {
                BeginCheckoutSender(
                    this@BaseFragment,
                    items,
                    profile,
                    price
                ).send()
            }
        }
    }

    fun sendCheckoutProcess(items: List<AnalyticsModel>) {
            lifecycleScope.launch(Dispatchers.IO) {
                val profile = viewModel.localDatabase.profileDao().getProfile()?.let { ProfileState(it) }
                launch(Dispatchers.Main) {
                    CheckoutProcessSender(
                        this@BaseFragment,
                        items,
                        profile
                    ).send()
                }
            }
    }

    fun sendPurchase(item: OrdersItem?, orderId: String?) {
        // Nothing is sent without an order.
        item ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.localDatabase.profileDao().getProfile()?.let { ProfileState(it) }
            launch(Dispatchers.Main) {
                PurchaseSender(
                    this@BaseFragment,
                    item,
                    profile,
                    orderId ?: ""

                ).send()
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
            errorResponse = Gson().fromJson(state?.removePrefix(SERVICE_ERROR_PREFIX), RetterErrorResponse::class.java)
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
                if(activity != null && (activity as BaseActivity<*, *>).isDialogShowing() == false) (activity as BaseActivity<*, *>).dialog?.show()
            }
        }catch (e:Exception){
            AppLog.logError(e)
        }

    }

    /** Shows the host activity's loading dialog. */
    fun showLoading() = showDialogPending()

    fun hideLoading() = dismissActivityDialog()

    /**
     * Shows an error: a service error (a RioErrorResponse's text) with its own title and message,
     * anything else in the plain error dialog.
     */
    fun showError(text: String?) {
        if (text?.startsWith(SERVICE_ERROR_PREFIX) == true) showServiceError(text) else showErrorDialog(text)
    }

    /** Other name of [showError]. */
    fun showErrorMessage(text: String?) = showError(text)

    /** A short message to the user, shown as a toast. */
    fun showMessage(text: String?) = showToast(text)

    /** Sends a screen view with the screen's name and class. */
    fun trackScreen(activity: Activity?, screenName: String, screenClass: String) {
        analytics.logScreenView(activity, firebaseAnalytics, screenName, screenClass)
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

    override fun onResume() {
        super.onResume()
        resetDashboardSearch()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearState()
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
            val profile = viewModel.localDatabase.profileDao().getProfile()?.let { ProfileState(it) }
            launch(Dispatchers.Main) {
                logAddPaymentInfo(items, profile, price)
            }
        }
    }

    fun addShippingInfo(items: List<AnalyticsModel>, price: Double) {
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.localDatabase.profileDao().getProfile()?.let { ProfileState(it) }
            launch(Dispatchers.Main) {
                logAddShippingInfo(items, profile, price)
            }
        }
    }

    fun bannerClickEvent(item: AnalyticsModel, isSelect: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val profile = viewModel.localDatabase.profileDao().getProfile()?.let { ProfileState(it) }
            launch(Dispatchers.Main) {
                logBannerClick(item, profile, isSelect)
            }
        }
    }

    fun clearBinding() {
        binding = null
    }

    private companion object {
        /** How a RioErrorResponse's text starts; its body follows. */
        const val SERVICE_ERROR_PREFIX = "com.selradex.rio.cloud.RioErrorResponse:"
    }
}

/** Other names of showLoading / hideLoading (the e-catalogue screen). */
fun BaseFragment<*, *>.showProgress() = showLoading()

fun BaseFragment<*, *>.hideProgress() = hideLoading()
