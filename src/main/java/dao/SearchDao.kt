package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.SearchEntity

/**
 * Search suggestions by type: "custom" (search terms from the search config), "popularCategory",
 * "popularBrand", "category" and "brand". A row with the same displayName and type replaces the
 * stored one.
 */
@Dao
interface SearchDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<SearchEntity>)

    suspend fun save(list: List<SearchEntity>) = insertAll(list)

    /** The popular brands (the search screen's first list, capped by popularBrandsCount). */
    @Query("SELECT * FROM Search WHERE type = 'popularBrand' ORDER BY rowId")
    suspend fun history(): List<SearchEntity>

    /** The popular categories (capped by popularCategoriesCount). */
    @Query("SELECT * FROM Search WHERE type = 'popularCategory' ORDER BY rowId")
    suspend fun trends(): List<SearchEntity>

    @Query("SELECT * FROM Search WHERE type = 'category' ORDER BY rowId")
    suspend fun categories(): List<SearchEntity>

    @Query("SELECT * FROM Search WHERE type = 'brand' ORDER BY rowId")
    suspend fun brands(): List<SearchEntity>

    /** The configured search terms containing query. */
    @Query("SELECT * FROM Search WHERE type = 'custom' AND displayName LIKE '%' || :query || '%' ORDER BY rowId")
    suspend fun searchHistory(query: String?): List<SearchEntity>

    @Query("SELECT * FROM Search WHERE type = 'category' AND displayName LIKE '%' || :query || '%' ORDER BY rowId")
    suspend fun searchCategories(query: String?): List<SearchEntity>

    @Query("SELECT * FROM Search WHERE type = 'brand' AND displayName LIKE '%' || :query || '%' ORDER BY rowId")
    suspend fun searchBrands(query: String?): List<SearchEntity>

    /** Suggestions shown while the query is empty: the popular categories. */
    @Query("SELECT * FROM Search WHERE type = 'popularCategory' ORDER BY rowId")
    suspend fun getRecentSearches(): List<SearchEntity>

    /** Suggestions shown while the query is empty: the popular brands. */
    @Query("SELECT * FROM Search WHERE type = 'popularBrand' ORDER BY rowId")
    suspend fun getPopularSearches(): List<SearchEntity>
}
