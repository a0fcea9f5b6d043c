/*
 * Holds the old password and the new password typed twice.
 */
package com.selvovo.android.core.client.models

data class ChangePasswordBody(
    val oldPassword: String,
    val newPassword: String,
    val newConfirmPassword: String
)
