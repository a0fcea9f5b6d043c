/*
 * Title with a message body that may be null; the title is always required.
 */
package com.selvovo.android.core.client.models

data class FriendlyMessage(val title: String, val message: String?)
