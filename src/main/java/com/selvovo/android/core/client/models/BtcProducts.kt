/*
 * Holds up to four tiers, each of which may be null.
 */
package com.selvovo.android.core.client.models

data class BtcProducts(val tier1: Tier?, val tier2: Tier?, val tier3: Tier?, val tier4: Tier?)
