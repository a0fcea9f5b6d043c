/*
 * When invoked, fetches the cache for key through ProductFetcher, passing a FetchCacheBlock built
 * from the view model and refresh flag, plus an ErrorReporter bound to the context.
 */
package variant.vm

import android.content.Context
import app.screens.ErrorReporter
import app.retry.ProductFetcher

class CacheClearCoroutine(
    private val viewModel: VariantViewModel,
    private val key: String,
    private val forceRefresh: Boolean,
    private val context: Context,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val onError = ErrorReporter(context, 29)
        ProductFetcher.fetchCache(
            key,
            FetchCacheBlock(0, viewModel, key, forceRefresh),
            onError,
        )
    }
}
