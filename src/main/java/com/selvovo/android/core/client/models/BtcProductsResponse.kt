/*
 * Wraps a BtcProducts value as the single field of a response.
 */
package com.selvovo.android.core.client.models

data class BtcProductsResponse(val btcProducts: BtcProducts)
