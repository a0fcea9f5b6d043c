package dao

import androidx.room.Dao

/**
 * Values of the product list filters, table `refinements`. No screen reads or writes it yet.
 */
@Dao
interface RefinementsDao
