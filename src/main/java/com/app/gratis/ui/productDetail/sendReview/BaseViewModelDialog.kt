/*
 * Base class for data-bound dialog fragments. onCreateView makes the view model first, then
 * inflates the layout, binds the model, and only then calls setupViews. Subclasses can therefore
 * use viewModel and binding() inside setupViews. The binding is dropped in onDestroyView. The
 * loading helpers act on the host's dialog only when the host is a BaseActivity and do nothing
 * otherwise.
 */
package com.app.gratis.ui.productDetail.sendReview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.app.gratis.core.BaseActivity
import com.app.gratis.core.BaseViewModel
import com.app.gratis.core.ViewModelFactory
import com.app.gratis.utils.extensions.showToast

/**
 * The DialogFragment counterpart of BaseFragment: inflates the data-binding layout getLayoutRes()
 * names, creates the view model (through ViewModelFactory) and puts it in the binding's variable
 * 1, then calls setupViews. getTheme() gives the dialog's style.
 */
abstract class BaseViewModelDialog<VM : BaseViewModel>(private val viewModelClass: Class<VM>) : DialogFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var viewBinding: ViewDataBinding? = null

    @LayoutRes
    abstract fun getLayoutRes(): Int

    open fun setupViews(savedInstanceState: Bundle?) {}

    /** The binding, as the layout's binding class. */
    @Suppress("UNCHECKED_CAST")
    fun <B : ViewDataBinding> binding(): B? = viewBinding as B?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The provider is scoped to this fragment, so the same view model instance comes back when
        // the view is recreated while the fragment lives.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext())).get(viewModelClass)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutRes(), container, false)
        // Id 1 must be the id of the layout's view model variable. If the layout has no variable
        // with that id, setVariable returns false and nothing is bound.
        binding.setVariable(1, viewModel)
        // Lets LiveData in the layout update only while the dialog's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        viewBinding = binding
        setupViews(savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment no longer holds it; binding() returns null
        // from here on.
        viewBinding = null
    }

    /** Shows this dialog in [manager], tagged with its class name. */
    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    /** The host activity's loading dialog. */
    fun showLoading() {
        (activity as? BaseActivity<*, *>)?.let { if (it.isDialogShowing() != true) it.dialog?.show() }
    }

    /**
     * Does nothing when the host is not a BaseActivity or has no dialog.
     */
    fun hideLoading() {
        (activity as? BaseActivity<*, *>)?.dialog?.dismiss()
    }

    /** A message in an alert with [title] (none when empty) and an OK button. */
    fun showMessage(text: String?, title: String?) {
        // requireActivity throws IllegalStateException if the dialog is no longer attached to an
        // activity.
        AlertDialog.Builder(requireActivity())
            .setTitle(title?.takeIf { it.isNotEmpty() })
            .setMessage(text)
            .setPositiveButton("Tamam") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** An error as a toast on the host activity (this dialog may be closing). */
    fun showError(text: String?) {
        // Uses the activity rather than this fragment's context, which still works as long as the
        // activity is alive.
        showToast(activity, text)
    }
}
