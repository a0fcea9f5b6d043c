package com.app.gratis.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A brand kept for the brand screen, table `TradeMark`. id is filled by AUTOINCREMENT when left 0;
 * addedTime is the time in millis the row was stored.
 */
@Entity(tableName = "TradeMark")
data class TradeMarkEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val displayName: String? = null,
    val link: String? = null,
    val addedTime: Long? = null,
    val active: Boolean? = null
)
