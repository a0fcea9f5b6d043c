/*
 * Wraps a single AppVersion as its one property, appVersion.
 */
package com.selvovo.android.core.client.models

data class AppVersionResponse(val appVersion: AppVersion)
