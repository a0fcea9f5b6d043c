package com.app.gratis.ui.mainpage

import androidx.lifecycle.lifecycleScope
import com.app.gratis.db.entities.CustomHeaderEntity
import com.app.gratis.service.retterResponse.HelloBarResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A handler for a successful header response in the main page.
 *
 * @property fragment The MainPageFragment associated with the handler.
 */
internal class HeaderSuccessHandler(
    private val fragment: MainPageFragment
) : (SelraRenSuccessResponse<HelloBarResponse>) -> Unit {
    /**
     * Loads the first hello bar item's HTML into the web view and, when the response has items,
     * stores the header in the database.
     *
     * @param it The SelraRenSuccessResponse to handle.
     */
    override fun invoke(it: SelraRenSuccessResponse<HelloBarResponse>) {
        // With no binding the web view is left untouched, but the header can still be stored.
        val mainPageBinding = fragment.binding
        // An empty string is loaded when there are no items, so earlier HTML is replaced by a
        // blank page. The first item's title carries the bar's HTML.
        mainPageBinding?.helloBar?.loadDataWithBaseURL(
            null,
            it.body?.helloBar?.getOrNull(0)?.helloBarTitle ?: "",
            "text/html",
            "utf-8",
            null
        )
        // Only a non-empty item list is saved, and the insert runs off the main thread.
        if (it.body?.helloBar?.isNotEmpty() == true) {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.viewModel.appDatabase.customHeaderDao()
                    .insert(CustomHeaderEntity(it.body))
            }
        }
    }

}
