/*
 * Renames BaseActivity's hooks: its overrides only forward to no-op hooks that screens may
 * override.
 */
package com.app.gratis.core

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * BaseActivity under the hook names its screens override: networkConnectivityChanged for
 * onConnectionChanged, and onActivityReady or onInstanceStateRestored for initViews.
 */
abstract class BaseViewModelActivity<B : ViewDataBinding, VM : BaseViewModel>(viewModelClass: Class<VM>) :
    BaseActivity<B, VM>(viewModelClass) {

    open fun networkConnectivityChanged(status: Boolean) {}

    override fun onConnectionChanged(networkState: Boolean) = networkConnectivityChanged(networkState)

    open fun onActivityReady(savedInstanceState: Bundle?) {}

    open fun onInstanceStateRestored(savedInstanceState: Bundle?) {}

    override fun initViews(savedInstanceState: Bundle?) {
        // Both hooks always run, onActivityReady first, and both receive the same bundle, which
        // may be null.
        onActivityReady(savedInstanceState)
        onInstanceStateRestored(savedInstanceState)
    }
}
