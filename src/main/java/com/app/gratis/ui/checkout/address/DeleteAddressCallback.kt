/*
 * Deletes one saved address by calling the cloud object's "deleteAddress" method with the prepared
 * removal request. The class acts as a function over the cloud object. Its success listener gets
 * the fragment and the deleted item, and its error listener gets only the fragment.
 */
package com.app.gratis.ui.checkout.address

import com.app.gratis.service.retterRequest.RemoveAddressRequest
import com.app.gratis.service.retterResponse.AddressesItem
import com.app.gratis.service.retterResponse.RetterAddressResponse
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObject

/**
 * Nothing is sent at construction; the request goes out only when invoke receives a cloud object.
 */
internal class DeleteAddressCallback(
    private val request: RemoveAddressRequest,
    private val fragment: CheckoutAddressFragment,
    private val item: AddressesItem ) : (SelraRenObject) -> Unit {


    override fun invoke(cloudObj: SelraRenObject) {

        val callMethodOptions = RioCallMethodOptions(
            method = "deleteAddress",
            body = request )

        cloudObj.call<RetterAddressResponse?>(
            callMethodOptions,
            onSuccess = DeleteAddressSuccessListener(fragment, item),
            onError = DeleteAddressErrorListener(fragment))
    }
}
