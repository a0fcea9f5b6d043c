/*
 * Declares every query on storeList. It has a replacing insert and a full read, plus the two
 * updates that move the pickup selection. Lookups by town and city come either as a one-off list
 * or as a LiveData that refreshes when the table changes. It also has a substring search over five
 * text columns and the distinct city and town names.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.StoreListEntity

/**
 * The stores. isSelected marks the store chosen for pickup; at most one row has it set.
 * searchStores blocks, so callers run it off the main thread.
 */
@Dao
interface StoreListDao {
    /**
     * With REPLACE, inserting a store that clashes with an existing row's key overwrites that
     * whole row, isSelected included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(store: StoreListEntity)

    @Query("SELECT * FROM storeList")
    suspend fun loadStores(): List<StoreListEntity>

    /** Clears the pickup selection. */
    @Query("UPDATE storeList SET isSelected = 0")
    suspend fun prepare()

    /** Marks the store id as selected and every other store as not selected. */
    @Query("UPDATE storeList SET isSelected = (id = :id)")
    suspend fun selectStore(id: String)

    /**
     * A null town or city binds NULL. A comparison with NULL is never true in SQL, so either null
     * gives an empty result.
     */
    @Query("SELECT * FROM storeList WHERE xTown = :town AND xCity = :city")
    fun storesFor(town: String?, city: String?): LiveData<List<StoreListEntity>>

    @Query("SELECT * FROM storeList WHERE xTown = :town AND xCity = :city")
    suspend fun getStoresByLocation(town: String?, city: String?): List<StoreListEntity>

    /** Stores whose name, city, town, district or address contains query. */
    @Query("SELECT * FROM storeList WHERE xStoreName LIKE '%' || :query || '%' OR xCity LIKE '%' || :query || '%' OR xTown LIKE '%' || :query || '%' OR xDistrict LIKE '%' || :query || '%' OR addressText LIKE '%' || :query || '%'")
    fun searchStores(query: String?): List<StoreListEntity>

    /** The towns of the city that have a store. */
    @Query("SELECT DISTINCT xTown FROM storeList WHERE xCity = :city AND xTown IS NOT NULL")
    fun storesByTown(city: String?): LiveData<List<String>>

    /** The cities that have a store. */
    @get:Query("SELECT DISTINCT xCity FROM storeList WHERE xCity IS NOT NULL")
    val cityNames: LiveData<List<String>>
}
