/*
 * Builds nav routes to the product list from a link's parts.
 */
package routes

import android.net.Uri

/**
 * For example, buildRoute("Face Care", "12", "a/b", null, null, null, false, true) gives
 * "PRODUCT_LIST/Face%20Care/12/false/null/null/null/true/a%2Fb".
 */
object HandlerHolder {
    /**
     * The PRODUCT_LIST route of a category, a brand, a search or a campaign link, its segments in
     * the nav graph's order. Each segment is encoded, so a link with "/" stays one segment; a
     * missing value gives the text "null".
     */
    @JvmStatic
    fun buildRoute(
        categoryName: String?,
        categoryId: String?,
        url: String?,
        searchTerm: String?,
        feature: String?,
        analyticsField: String?,
        isBrand: Boolean,
        isFromSuggestion: Boolean
    ): String = "PRODUCT_LIST/" + listOf(
        categoryName, categoryId, isBrand.toString(), searchTerm, feature, analyticsField,
        isFromSuggestion.toString(), url
    ).joinToString("/") { Uri.encode(it.toString()) }
}
