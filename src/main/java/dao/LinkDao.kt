package dao

import androidx.room.Dao

/**
 * Filters kept for the product list, table `link`. No screen reads or writes it yet.
 */
@Dao
interface LinkDao
