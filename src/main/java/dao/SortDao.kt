package dao

import androidx.room.Dao

/**
 * Sort options of the product list, table `SortEntity`. No screen reads or writes it yet.
 */
@Dao
interface SortDao
