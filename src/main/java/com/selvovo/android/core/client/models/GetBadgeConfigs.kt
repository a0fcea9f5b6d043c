/*
 * Holds the list of BadgeManagerBadge configurations as a single value.
 */
package com.selvovo.android.core.client.models

data class GetBadgeConfigs(val badges: List<BadgeManagerBadge>)
