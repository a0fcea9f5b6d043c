/*
 * Builds a search entity from each brand in a successful response and inserts them into the view
 * model's database.
 */
package com.app.gratis.ui.mainpage

import androidx.lifecycle.lifecycleScope
import com.app.gratis.db.entities.SearchEntity
import com.app.gratis.service.retterResponse.brands.BrandsResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrandsSuccessCallback(val fragment: MainPageFragment) : (SelraRenSuccessResponse<BrandsResponse>) -> Unit
{

    override fun invoke(it: SelraRenSuccessResponse<BrandsResponse>)
    {
        var list = ArrayList<SearchEntity>()

        // A null body or a null brand list leaves the list empty, so insertAll then receives an
        // empty list.
        it.body?.brands?.forEach { item -> list.add(SearchEntity(item)) }

        // The insert runs on the IO dispatcher in the fragment's lifecycle scope, so it is
        // cancelled when that scope ends.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            (fragment.viewModel as MainPageViewModel).appDatabase.searchHistoryStore().insertAll(list.toList())
        }


    }

}
