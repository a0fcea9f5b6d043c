/*
 * Takes an untyped response, casts it according to its kind code and posts it to one of the view
 * model's three data fields. Kind 0 is static content, 1 is the user agreement and any other kind
 * is clarification text, and a value of the wrong type throws ClassCastException at the cast.
 */
package app.content

import com.selvovo.android.core.client.models.ClarificationText
import com.selvovo.android.core.client.models.StaticContentResponse
import com.selvovo.android.core.client.models.UserAgreementResponse

class ContentResponseHandler(
    val holder: StaticPageViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (kind) {
            0 -> {
                val response = param1 as StaticContentResponse
                holder.staticPageData.postValue(response)
            }

            1 -> {
                val response = param1 as UserAgreementResponse
                holder.agreementData.postValue(response)
            }

            else -> {
                val response = param1 as ClarificationText
                holder.clarificationData.postValue(response)
            }
        }
    }
}
