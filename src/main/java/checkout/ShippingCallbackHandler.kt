/*
 * Handles untyped checkout callbacks chosen by kind. Kind 0 takes a shipping company list, kind 1
 * takes a delivery type label, and every other kind marks an email verification as sent and shows
 * a success message.
 */
package checkout

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.settings2.AppUtils
import com.selvovo.android.R
import com.selvovo.android.core.client.models.ShippingCompany
import kotlinx.coroutines.launch
import unnamed.DeliveryType

class ShippingCallbackHandler(
    private val viewModel: CheckoutViewModel,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * This constructor fixes kind to 1, the label-to-delivery-type path.
     */
    constructor(context: Context, viewModel: CheckoutViewModel) : this(viewModel, context, 1)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<ShippingCompany>
                viewModel.shippingCompanies.value = list

                // The first company is preselected and its cart summary is fetched. An empty list
                // leaves selectedCompany null and clears the loading flag directly, because no
                // cart summary request is started.
                val company = list.firstOrNull()
                viewModel.selectedCompany.value = company
                if (company != null) {
                    viewModel.viewModelScope.launch(block = CargoCompanySuspendLambda(viewModel, company, context, 0))
                } else {
                    viewModel.isLoadingSource.value = false
                }
            }
            1 -> {
                val selection = value as String

                // Compares against localized resource strings, so a label matching neither leaves
                // the delivery type unchanged.
                if (selection == context.getString(R.string.store_delivery)) {
                    viewModel.setDeliveryType(DeliveryType.STORE)
                } else if (selection == context.getString(R.string.online_delivery)) {
                    viewModel.setDeliveryType(DeliveryType.ONLINE)
                }
            }
            else -> {
                viewModel.isVerificationSent.value = true
                AppUtils.showSuccess(context.getString(R.string.email_verification_sent), null)
            }
        }
    }
}
