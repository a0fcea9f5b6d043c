/*
 * Calls the Search cloud object through the Rio client, as the app does, and checks the data of
 * the answers. call opens the object with useLocal set and sends one GET method call with the
 * request. It then waits for any callback and returns body and error as a pair, one of which stays
 * null. request builds a SearchRequest for 20 items from offset 0, and each test reads the ids or
 * facets out of the answer.
 */
package com.app.gratis.search

import com.app.gratis.Program
import com.app.gratis.service.retterRequest.FiltersItem
import com.app.gratis.service.retterRequest.PriceRange
import com.app.gratis.service.retterRequest.Query
import com.app.gratis.service.retterRequest.SearchRequest
import com.app.gratis.service.retterRequest.SortByItem
import com.app.gratis.service.retterResponse.filter.FilterResponse
import com.app.gratis.service.retterResponse.search.RetterSearchResponse
import com.selradex.rio.Rio
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.RioErrorResponse
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.util.RioHttpMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules the search, product list and filter screens rest on, through the app's cloud client
 * against the backend stand-in: Search.search filters and sorts by the request, Search.aggregate
 * offers the filters of the matching products, and an unknown method comes back as an error.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    private fun <T> call(method: String, request: Any?, type: Class<T>): Pair<T?, Any?> {
        // The value is discarded, so the read happens only for what accessing it does before the
        // client is created.
        Program.backendUrl
        var body: T? = null
        var error: Any? = null
        var done = false
        // Three callbacks can end the wait: the call's success, the call's failure, or failure to
        // get the object at all. Each one sets done.
        Rio(RuntimeEnvironment.getApplication()).getCloudObject(
            SelraRenObjectOptions("Search", "default", useLocal = true),
            { cloudObj ->
                val options = RioCallMethodOptions(method, RioHttpMethod.GET, request)
                options.type = type
                // The call is typed Any, so the body is cast here, and type.cast throws
                // ClassCastException if the body is not a T.
                cloudObj.call<Any>(options, { body = type.cast(it.body); done = true }, { error = it; done = true })
            },
            { error = it; done = true })
        // check fails with the method's name when no callback set done in time.
        check(Program.waitFor { done }) { "$method got no answer" }
        return body to error
    }

    private fun request(
        text: String? = null,
        filters: List<FiltersItem>? = null,
        sort: List<SortByItem>? = null,
        price: PriceRange? = null
    ) = SearchRequest(Query(searchTerm = text, filters = filters, sortBy = sort, priceRange = price, size = 20, from = 0))

    @Test
    fun searchMatchesTheTextAndFiltersAndSortsByPrice() {
        val (byText, _) = call("search", request(text = "şampuan"), RetterSearchResponse::class.java)
        // The text "şampuan" matches 101, 102 and 111, in that order.
        assertEquals(listOf("101", "102", "111"), byText?.data?.map { it?.id })

        val hairByPrice = request(
            filters = listOf(FiltersItem("categories", listOf("1")), FiltersItem("brand", listOf("3"))),
            sort = listOf(SortByItem("prices.discountedPrice", "asc"))
        )
        val (sorted, _) = call("search", hairByPrice, RetterSearchResponse::class.java)
        // Filters combine, and only category 1 with brand 3 is left: three products, ordered
        // ascending by discounted price.
        assertEquals(listOf("111", "103", "101"), sorted?.data?.map { it?.id })
        assertEquals(3, sorted?.itemCount)

        // Prices are in kuruş, as the price screen sends them: 50 TL to 70 TL.
        val (priced, _) = call("search", request(text = "papatya", price = PriceRange(5000, 7000)), RetterSearchResponse::class.java)
        // With the price range 5000 to 7000 added, papatya's matches narrow to 101 and 103.
        assertEquals(listOf("101", "103"), priced?.data?.map { it?.id })
    }

    @Test
    fun aggregateOffersTheFiltersOfTheMatchingProducts() {
        val hair = request(filters = listOf(FiltersItem("categories", listOf("1")), FiltersItem("brand", listOf("3"))))
        val (answer, _) = call("aggregate", hair, FilterResponse::class.java)
        // associateBy keys each facet by its filterId; if an id repeated, the last facet would
        // win.
        val facets = answer?.data?.aggregations.orEmpty().associateBy { it?.filterId }

        // Brands count the hair products whatever brand is chosen; the chosen one is marked.
        val brands = facets["brand"]?.values.orEmpty().associate { it?.label to (it?.count to it?.filtered) }
        assertEquals(mapOf("Lavinya" to (1 to false), "Nehir" to (1 to false), "Papatya" to (3 to true)), brands)
        // Categories count Papatya's products in every category.
        val categories = facets["categories"]?.values.orEmpty().associate { it?.value to it?.count }
        assertEquals(mapOf("1" to 3, "11" to 2, "12" to 1), categories)
        // getSelectedFilterName gives the label of the value marked as filtered, here the brand
        // chosen in the request.
        assertEquals("Papatya", facets["brand"]?.getSelectedFilterName())
        // Papatya's hair products cost 49,90 TL to 69,90 TL; all of them are in stock.
        assertEquals("4990", facets["min_price"]?.values?.single()?.value)
        assertEquals("6990", facets["max_price"]?.values?.single()?.value)
        assertEquals(3, facets["stockStatus"]?.values?.single()?.count)
        // The stockStatus facet counts all three products yet is marked not visible.
        assertTrue(facets["stockStatus"]?.visibility == false)
    }

    @Test
    fun anUnknownSearchMethodIsAnError() {
        val (body, error) = call("searchAll", request(text = "ruj"), RetterSearchResponse::class.java)
        assertEquals(null, body)
        // An unknown method yields no body and a RioErrorResponse with code 404.
        assertEquals(404, (error as RioErrorResponse).code)
    }
}
