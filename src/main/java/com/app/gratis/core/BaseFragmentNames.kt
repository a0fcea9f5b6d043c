/*
 * Gives BaseFragment two more names; both are the same class, not subclasses.
 */
package com.app.gratis.core


/** Other names of BaseFragment that fragments extend. */
typealias BaseViewModelFragment<B, VM> = BaseFragment<B, VM>

typealias BaseTabFragment<B, VM> = BaseFragment<B, VM>
