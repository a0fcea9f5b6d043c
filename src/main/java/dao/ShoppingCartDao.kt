package dao

import androidx.room.Dao

/**
 * Cart lines kept on the device, table `shoppingCart`. No screen reads or writes it yet.
 */
@Dao
interface ShoppingCartDao
