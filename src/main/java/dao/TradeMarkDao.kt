/*
 * Declares the Room access to the TradeMark table: insert writes a whole list of brands in one
 * call, and getAll reads every row back; TradeMarkDao_Impl carries both out.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.TradeMarkEntity

/**
 * Brands kept by the brand screen, table `TradeMark`, under their brand ids: loading the brands
 * again replaces the kept rows.
 */
@Dao
interface TradeMarkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<TradeMarkEntity>)

    /** The kept brands, A to Z. */
    @Query("SELECT * FROM TradeMark ORDER BY displayName")
    suspend fun getAll(): List<TradeMarkEntity>
}
