/*
 * Declares the favorite table operations that FavoriteDao_Impl carries out: a live view of all
 * rows, a lookup by contentId, a replacing insert and two deletes.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.FavoriteEntity

/**
 * Products kept in the user's wish lists, keyed by contentId; spaceId is the wish list.
 * insert, findById and deleteByListId block, so callers run them off the main thread.
 */
@Dao
interface FavoriteDao {
    /**
     * The LiveData re-queries and emits a fresh list whenever the favorite table changes while it
     * is observed.
     */
    @Query("SELECT * FROM favorite")
    fun observeAll(): LiveData<List<FavoriteEntity?>>

    @Query("SELECT * FROM favorite WHERE contentId = :id")
    fun findById(id: String): FavoriteEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: FavoriteEntity)

    /** Removes every product of the wish list listId. */
    @Query("DELETE FROM favorite WHERE spaceId = :listId")
    fun deleteByListId(listId: String)

    @Query("DELETE FROM favorite")
    suspend fun deleteAll()
}
