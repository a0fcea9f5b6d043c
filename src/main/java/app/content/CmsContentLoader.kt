/*
 * A suspendable task that picks one of four content loads by its type code. Type 0 sends a CMS
 * request through the shared API client, pairing a success handler and an error callback with the
 * repository and a reporter. Type 2 asks the repository for CMS detail, and type 1 or any other
 * code loads the static page through the view model.
 */
package app.content

import android.content.Context
import app.api.ApiClient
import app.callbacks.RequestErrorCallback
import app.retry.CmsContentRepository
import app.selraren.ApiRequest
import app.screens.ErrorReporter
import app.session.ApiSession
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CmsContentLoader(
    val viewModel: StaticPageViewModel,
    val context: Context,
    val type: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (type) {
            0 -> {
                val reporter = ErrorReporter(context, 1)
                val repository = CmsContentRepository.instance
                // Kind 1 makes the handler cast the response to UserAgreementResponse and post it
                // to agreementData.
                val handler = ContentResponseHandler(viewModel, 1)
                // Sends the CMS request and resumes once the request is enqueued
                suspendCoroutine<Unit> {
                    ApiSession.prepare()
                    ApiClient.get().enqueue(
                        ApiRequest("CMS", "CMS", null, null, null),
                        d2.f(handler, repository, reporter),
                        RequestErrorCallback(repository, reporter, true, 0),
                    )
                    // The coroutine does not wait for the response, which arrives later through
                    // the success or error callback.
                    it.resume(Unit)
                }
            }
            // Each branch gives ErrorReporter a different second argument (1 to 4), so failures
            // from each path are told apart.
            1 -> { viewModel.loadStaticPage(ErrorReporter( context,
                2)) }
            // Kind 2 makes the handler cast the result to ClarificationText and post it to
            // clarificationData.
            2 -> { CmsContentRepository.instance.fetchCmsDetail(ContentResponseHandler(viewModel, 2), ErrorReporter( context,
                3)) }
            else -> { viewModel.loadStaticPage(ErrorReporter( context,
                4)) }
        }
    }
}
