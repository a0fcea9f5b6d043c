/*
 * Sends the stored Parcelable request to the cloud object's upsertAddress method when invoked with
 * that object, and reports the RetterAddressResponse outcome to the fragment.
 */
package com.app.gratis.ui.addAddress

import android.os.Parcelable
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

internal class AddAddressCallback(
    private val request: Parcelable,
    private val fragment: AddAddressFragment
) : (SelraRenObject) -> Unit {
    override fun invoke(cloudObj: SelraRenObject) {
        // The fragment's success and failure methods are called during invoke, and their return
        // values become the handlers.
        val options = RioCallMethodOptions(
            methodName = "upsertAddress",
            params = request
        )

        // Falls back to the configured retry settings and retries on status 570
        cloudObj.call<RetterAddressResponse>(
            callOptions = options,
            onSuccess = fragment.addAddressSucceeded(),
            onError = fragment.addAddressFailed()
        )
    }
}
