/*
 * Carries only a boolean success flag and no other detail.
 */
package com.selvovo.android.core.client.models

data class RioResponseCreateReview(val success: Boolean)
