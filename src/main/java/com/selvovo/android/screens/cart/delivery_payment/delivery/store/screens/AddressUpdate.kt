/*
 * Pairs an optional Address with an edit flag, and @Keep stops shrinking from removing the class.
 */
package com.selvovo.android.screens.cart.delivery_payment.delivery.store.screens

import androidx.annotation.Keep

import com.selvovo.android.core.client.models.Address

@Keep
data class AddressUpdate(val address: Address?, val isEdit: Boolean)
