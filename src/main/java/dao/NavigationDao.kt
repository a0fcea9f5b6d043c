package dao

import androidx.room.Dao

/**
 * Filter dimensions of the product list, table `navigation`. No screen reads or writes it yet.
 */
@Dao
interface NavigationDao
