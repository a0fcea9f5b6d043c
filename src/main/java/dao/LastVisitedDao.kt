/*
 * Declares the lastVisited queries Room carries out: a live list and a one-shot suspending read,
 * both sorted by descending date, plus a suspending insert that replaces on conflict.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.LastVisitedEntity

/**
 * Recently viewed products, newest first. Visiting a product again replaces its row.
 */
@Dao
interface LastVisitedDao {
    @Query("SELECT * FROM lastVisited ORDER BY date DESC")
    fun observe(): LiveData<List<LastVisitedEntity>>

    @Query("SELECT * FROM lastVisited ORDER BY date DESC")
    suspend fun all(): List<LastVisitedEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: LastVisitedEntity)
}
