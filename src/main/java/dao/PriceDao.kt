package dao

import androidx.room.Dao

/**
 * The price range of the product list filter, table `price`. No screen reads or writes it yet.
 */
@Dao
interface PriceDao
