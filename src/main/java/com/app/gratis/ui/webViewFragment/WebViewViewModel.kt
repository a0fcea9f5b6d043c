package com.app.gratis.ui.webViewFragment

import com.app.gratis.core.BaseViewModel

/** The web view screen keeps no state of its own; the page comes from its arguments. */
class WebViewViewModel : BaseViewModel()
