/*
 * Groups the app messages with a segmentify list of untyped elements.
 */
package com.selvovo.android.core.client.models

data class AppMessages(
    val appMessage: List<AppMessage>,
    val segmentify: List<Any>
)
