package com.app.gratis.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A stored filter, table `link`: the filter's id and its chosen value. id may be null on insert;
 * SQLite then assigns the next rowid.
 */
@Entity(tableName = "link")
data class LinkEntity(
    val filterId: String? = null,
    val filterValue: String? = null,
    @PrimaryKey
    val id: Long? = null
)
