package com.app.gratis.ui.search

import com.app.gratis.service.retterResponse.SearchConfigResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod
import request.CloudQueryRequest

/**
 * Asks the opened CMS object for the search config (getContents with [request]); the answer goes
 * to SearchConfigSuccessListener, a failure to SearchConfigErrorListener.
 */
internal fun searchConfigSuccess(
    request: CloudQueryRequest,
    fragment: SearchFragment
): (SelraRenObject) -> Unit = { cloudObj ->
    cloudObj.call<SearchConfigResponse>(
        RioCallMethodOptions("getContents", RioHttpMethod.GET, request),
        SearchConfigSuccessListener(fragment)
    ) { SearchConfigErrorListener(fragment)(it as? Throwable) }
}
