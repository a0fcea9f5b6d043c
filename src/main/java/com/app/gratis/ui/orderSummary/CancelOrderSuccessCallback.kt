/*
 * Handles a successful cancel response by hiding loading at once, then, in a coroutine on the main
 * thread, showing a short toast and navigating back one step.
 */
package com.app.gratis.ui.orderSummary

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.gratis.service.retterResponse.ReturnOrderResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelOrderSuccessCallback(val fragment: OrderSummaryFragment) :
    (SelraRenSuccessResponse<ReturnOrderResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<ReturnOrderResponse>) {
        fragment.hideLoading()
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if that
        // lifecycle is destroyed before it runs.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            val toast =
                Toast.makeText(
                    fragment.requireActivity(),
                    "Siparişiniz iptal edildi.",
                    Toast.LENGTH_SHORT
                )
            toast.show()

            // Navigation happens only after the toast is shown.
            fragment.findNavController().navigateUp()
        }
    }
}
