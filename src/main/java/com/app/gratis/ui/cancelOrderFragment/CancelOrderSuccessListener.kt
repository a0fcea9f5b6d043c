/*
 * Handles a successful cancel call by hiding the loading indicator at once, then showing a short
 * confirmation toast and popping the navigation back stack.
 */
package com.app.gratis.ui.cancelOrderFragment

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.gratis.service.retterResponse.ReturnOrderResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CancelOrderSuccessListener(private val fragment: CancelOrderFragment) :
    (SelraRenSuccessResponse<ReturnOrderResponse>) -> Unit {
    override fun invoke(results: SelraRenSuccessResponse<ReturnOrderResponse>) {
        fragment.hideLoading()

        // Running on Dispatchers.Main keeps the toast and navigation on the UI thread, and the
        // fragment's lifecycle scope cancels this if the fragment is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            Toast.makeText(
                fragment.requireActivity(),
                "Siparişiniz iptal edildi.",
                Toast.LENGTH_SHORT
            ).show()
            fragment.findNavController().popBackStack()
        }

    }
}
