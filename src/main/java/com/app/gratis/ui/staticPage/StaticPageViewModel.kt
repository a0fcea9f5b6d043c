/*
 * Holds the static page to show in an observable field that the screen's binding reads.
 */
package com.app.gratis.ui.staticPage

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.service.retterResponse.staticPage.StaticPageItem

class StaticPageViewModel : BaseViewModel() {
    /** The page shown: its title goes to the toolbar, its text to the web view. */
    val pageItem = ObservableField<StaticPageItem?>()
}
