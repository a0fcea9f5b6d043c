/*
 * Lets checkout fragments reuse BaseFragment while routing its dashboard-search reset to their own
 * toolbar title and exposing the begin-checkout analytics call.
 */
package com.app.gratis.ui.checkout.summary

import androidx.databinding.ViewDataBinding
import com.app.gratis.analytics.AnalyticsModel
import com.app.gratis.core.BaseFragment
import com.app.gratis.core.BaseViewModel

/**
 * The base of the checkout's summary step: a BaseFragment that sets the dashboard's toolbar title
 * on every resume ([setToolbarTitle]) and reports the start of the checkout.
 */
abstract class CheckoutBaseFragment<B : ViewDataBinding, VM : BaseViewModel>(viewModelClass: Class<VM>) :
    BaseFragment<B, VM>(viewModelClass) {

    /** Sets the toolbar title of the step. */
    open fun setToolbarTitle() {}

    /**
     * Whenever BaseFragment calls resetDashboardSearch, subclasses get setToolbarTitle instead;
     * the default does nothing.
     */
    override fun resetDashboardSearch() = setToolbarTitle()

    /** Sends the begin-checkout event with the cart's items and amount. */
    fun sendBeginCheckoutEvent(items: List<AnalyticsModel>, price: Double) = sendBeginCheckout(items, price)
}
