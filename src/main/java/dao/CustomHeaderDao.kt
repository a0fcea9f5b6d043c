/*
 * Declares the suspending insert and read that Room runs on the customHeader table, so both must
 * be called from a coroutine.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.CustomHeaderEntity

/**
 * The hello bar shown above the category and product lists. There is a single row (id 0).
 */
@Dao
interface CustomHeaderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(header: CustomHeaderEntity)

    /**
     * Resumes with null while the table is empty.
     */
    @Query("SELECT * FROM customHeader LIMIT 1")
    suspend fun getHeader(): CustomHeaderEntity?
}
