/*
 * Declares the suspend insert and the single-row read for the app message table;
 * AppMessageDao_Impl supplies the SQL, binding and cursor mapping that Room runs for them.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.AppMessageEntity

/**
 * The order messages from the CMS. There is a single row (id 0), replaced on every insert.
 */
@Dao
interface AppMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: AppMessageEntity)

    @Query("SELECT * FROM appMessage LIMIT 1")
    suspend fun getMessage(): AppMessageEntity?
}
