package com.app.gratis.ui.productList

import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterResponse.search.RetterSearchResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject
import com.selradex.rio.util.RioHttpMethod

/**
 * Runs Search.search with [request] (one page of the list) on the opened Search object; the page
 * goes to RetterSearchSuccessHandler, a failure to RetterSearchErrorHandler.
 */
internal fun retterSearchCallback(request: SearchRequest?, fragment: ProductListFragment): (SelraRenObject) -> Unit =
    { cloudObj ->
        cloudObj.call<RetterSearchResponse>(
            RioCallMethodOptions("search", RioHttpMethod.GET, request),
            RetterSearchSuccessHandler(fragment)
        ) { RetterSearchErrorHandler(fragment)(it as? Throwable) }
    }

/** Runs Search.search for the best sellers row with [request]. */
internal fun topSellingProductCallback(request: SearchRequest?, fragment: ProductListFragment): (SelraRenObject) -> Unit =
    { cloudObj ->
        cloudObj.call<RetterSearchResponse>(
            RioCallMethodOptions("search", RioHttpMethod.GET, request),
            ProductListFragmentGetTopSellingProductCallback(fragment)
        ) { ProductListFragmentGetTopSellingProductError(fragment)(it as? Throwable) }
    }
