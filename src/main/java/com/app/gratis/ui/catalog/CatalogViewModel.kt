/*
 * Holds a Rio instance on a BaseViewModel and adds no behaviour.
 */
package com.app.gratis.ui.catalog

import com.app.gratis.core.BaseViewModel
import com.selradex.rio.Rio

class CatalogViewModel(val rio: Rio) : BaseViewModel() {}
