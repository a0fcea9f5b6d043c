/*
 * Pairs a ReleaseUsageType with a code string; neither may be null.
 */
package com.selvovo.android.core.client.models

data class ReleaseUsage(val type: ReleaseUsageType, val code: String)
