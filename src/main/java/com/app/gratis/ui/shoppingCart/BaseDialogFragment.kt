/*
 * Base for data-bound dialog fragments: onCreateView creates the view model and binding, then
 * hands control to the subclass's setupViews, and onDestroyView drops the binding; both loading
 * helpers act on the host activity's dialog.
 */
package com.app.gratis.ui.shoppingCart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.app.gratis.core.BaseActivity
import com.app.gratis.core.BaseViewModel
import com.app.gratis.core.ViewModelFactory

/**
 * The DialogFragment counterpart of BaseFragment with a typed binding: inflates the data-binding
 * layout getLayoutId() names, creates the view model (through ViewModelFactory) and puts it in the
 * binding's variable 1, then calls setupViews. getTheme() gives the dialog's style.
 */
abstract class BaseDialogFragment<VM : BaseViewModel, B : ViewDataBinding>(private val viewModelClass: Class<VM>) :
    DialogFragment() {

    /**
     * Set in onCreateView; reading viewModel() before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: VM

    private var binding: B? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun setupViews(savedInstanceState: Bundle?) {}

    fun binding(): B? = binding

    fun viewModel(): VM = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so a recreated view gets the same view model instance back.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext())).get(viewModelClass)
        val binding = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        binding.setVariable(1, viewModel)
        // Lets LiveData in the layout follow the view's lifetime rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding
        // Runs last, so binding() and viewModel() are already set inside setupViews.
        setupViews(savedInstanceState)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding() returns null from here until the next onCreateView.
        binding = null
    }

    /** The host activity's loading dialog. */
    fun showLoading() {
        (activity as? BaseActivity<*, *>)?.let { if (it.isDialogShowing() != true) it.dialog?.show() }
    }

    fun hideProgress() {
        (activity as? BaseActivity<*, *>)?.dialog?.dismiss()
    }
}
