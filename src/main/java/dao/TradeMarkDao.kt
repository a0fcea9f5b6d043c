package dao

import androidx.room.Dao

/**
 * Brands kept for the brand screen, table `TradeMark`. No screen reads or writes it yet.
 */
@Dao
interface TradeMarkDao
