/*
 * Request body that always carries a delivery type, cart summary and profile, while the shipment
 * address, store and recipient are optional and default to null.
 */
package com.selvovo.android.core.client.models

import unnamed.DeliveryType

data class GetAgreementsBody(
    val type: DeliveryType,
    val cartSummary: CartSummary,
    val profile: Profile,
    val shipmentAddress: Address? = null,
    val store: Store? = null,
    val recipient: Recipient? = null
)
