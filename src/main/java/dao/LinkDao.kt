/*
 * Declares how the filter a product list was opened with is kept: insert stores it, and getFilter
 * reads back the row with the highest id.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.LinkEntity

/**
 * The product list's own filter, table `link`: the one filter a list was opened with (a category or
 * a brand). The filter screen's clear button and the price reset go back to it. It is kept under
 * one id, so a newer list's filter replaces the older one.
 */
@Dao
interface LinkDao {
    /**
     * REPLACE deletes a stored row that clashes on a key before inserting, so writing under the
     * same id overwrites the kept filter.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(link: LinkEntity)

    /** The kept filter, or null before any list has kept one. */
    @Query("SELECT * FROM link ORDER BY id DESC LIMIT 1")
    suspend fun getFilter(): LinkEntity?
}
