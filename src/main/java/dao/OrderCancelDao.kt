/*
 * Declares how one cancel or return reason is stored and how every reason of one type is read
 * back.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.OrderCancelEntity

/**
 * Cancel and return reasons of orders; type tells which list a reason belongs to.
 */
@Dao
interface OrderCancelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: OrderCancelEntity)

    /**
     * A null type matches no row, because SQL's = is never true against NULL.
     */
    @Query("SELECT * FROM orderCancel WHERE type = :type")
    suspend fun getReasons(type: String?): List<OrderCancelEntity>
}
