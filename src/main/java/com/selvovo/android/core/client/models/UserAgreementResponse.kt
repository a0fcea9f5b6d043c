/*
 * Immutable response holder that carries one agreement text string.
 */
package com.selvovo.android.core.client.models

data class UserAgreementResponse (
        val userAggreement: String
)
