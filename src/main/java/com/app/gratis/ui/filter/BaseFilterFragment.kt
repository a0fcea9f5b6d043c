/*
 * Gives filter screens a hook that sets their title after every resume, on top of BaseFragment's
 * own setup.
 */
package com.app.gratis.ui.filter

import androidx.databinding.ViewDataBinding
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.BaseViewModel

/**
 * Base of the product list's filter screen: a BaseFragment that sets the dashboard's title to the
 * filter's each time the screen comes back (its value screens put their own title there).
 */
abstract class BaseFilterFragment<B : ViewDataBinding, VM : BaseViewModel>(viewModelClass: Class<VM>) :
    BaseFragment<B, VM>(viewModelClass) {

    /** Sets the dashboard's title for the filter screen. */
    open fun setFilterTitle() {}

    override fun onResume() {
        // super.onResume runs first, so setFilterTitle has the last word on the title during
        // resume.
        super.onResume()
        setFilterTitle()
    }
}
