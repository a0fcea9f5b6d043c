/*
 * Wraps refund policy text in a single immutable string value.
 */
package com.selvovo.android.core.client.models

data class RefundPolicy(val refundPolicy: String)
