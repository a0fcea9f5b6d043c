/*
 * Declares the reads and writes on the space table: an insert that replaces a clashing row, a read
 * of every row, and deletes of one row by spaceId or of all rows.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.SpaceEntity

/**
 * The user's wish lists. insert blocks, so callers run it off the main thread.
 */
@Dao
interface SpaceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(space: SpaceEntity)

    @Query("SELECT * FROM space")
    suspend fun getAll(): List<SpaceEntity>

    @Query("DELETE FROM space WHERE spaceId = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM space")
    suspend fun deleteAll()
}
