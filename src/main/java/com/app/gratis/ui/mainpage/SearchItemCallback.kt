/*
 * Given a cloud object, it calls that object's getContents method with GET and the held query. It
 * passes a parsed SearchConfigResponse to the fragment's showSearchResult, and any error to
 * showSearchError.
 */
package com.app.gratis.ui.mainpage

import com.app.gratis.service.retterResponse.SearchConfigResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import request.CloudQueryRequest

internal class SearchItemCallback(
    private val request: CloudQueryRequest,
    private val fragment: MainPageFragment
) : (SelraRenObject) -> Unit {

    override fun invoke(cloudObj: SelraRenObject) {
        val options = RioCallMethodOptions("getContents", RioHttpMethod.GET, request)
        cloudObj.call<SearchConfigResponse>(
            options,
            onSuccess = { fragment.showSearchResult(it) },
            onError = { fragment.showSearchError(it) }
        )
    }
}
