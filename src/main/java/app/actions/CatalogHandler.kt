/*
 * Turns one callback result into PageViewModel state. The kind decides both how p1 is cast and
 * which mutable value gets it. Kinds 0 to 3 each set one value, and any other kind is treated as
 * BrandsWithImage. If p1 is of another type, the cast throws ClassCastException.
 */
package app.actions

import app.ui.helpers.AppUtils
import app.viewmodel2.PageViewModel
import com.selvovo.android.core.client.models.Brands
import com.selvovo.android.core.client.models.BrandsWithImage
import com.selvovo.android.core.client.models.Category
import com.selvovo.android.core.client.models.CategoryTree
import functions.Callback2

class CatalogHandler(
    @JvmField val viewModel: PageViewModel,
    @JvmField val kind: Int,
) : Callback2<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
        0 -> {
            val it = (p1 as Category)
            viewModel.mutableProgress.value = it
        }
        1 -> {
            val it = (p1 as Int)
            viewModel.mutableLoading.value = it
        }

        2 -> {
            val it = (p1 as CategoryTree)
            viewModel.mutableState.value = it.categoryList
        }

        3 -> {
            val it = (p1 as Brands)
            viewModel.mutableVisible.value = it.allBrands
        }

        else -> {
            val it = (p1 as BrandsWithImage)
            // Every kind outside 0 to 3 lands here, and the gratis brand list is cached in
            // AppUtils.listCacheC before it is posted.
            AppUtils.listCacheC = it.gratisBrands
            viewModel.mutableError.value = it.gratisBrands
        }
    }
    }
}
