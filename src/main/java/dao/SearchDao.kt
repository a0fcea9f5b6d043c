/*
 * Stores search suggestions in the Search table and reads them back by type, ordered by rowId.
 * Fixed queries cover the popular and plain category and brand lists, and ofType reads any single
 * type. The search* methods load one type through ofType and then filter it in Kotlin by
 * substring, so SQL never filters on anything but the type.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.SearchEntity
import java.util.Locale

/**
 * Search suggestions by type: "custom" (search terms from the search config), "popularCategory",
 * "popularBrand", "category" and "brand". A row with the same displayName and type replaces the
 * stored one.
 */
@Dao
interface SearchDao {
    /**
     * The whole list goes in through one call. On a key clash, REPLACE drops the stored row before
     * writing the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<SearchEntity>)

    /**
     * Adds nothing over insertAll, so the list is stored the same way.
     */
    suspend fun save(list: List<SearchEntity>) = insertAll(list)

    /** The popular brands (the search screen's first list, capped by popularBrandsCount). */
    @Query("SELECT * FROM Search WHERE type = 'popularBrand' ORDER BY rowId")
    suspend fun history(): List<SearchEntity>

    /** The popular categories (capped by popularCategoriesCount). */
    @Query("SELECT * FROM Search WHERE type = 'popularCategory' ORDER BY rowId")
    suspend fun trends(): List<SearchEntity>

    /**
     * Only the plain category rows are returned, ordered by rowId. An empty table gives an empty
     * list.
     */
    @Query("SELECT * FROM Search WHERE type = 'category' ORDER BY rowId")
    suspend fun categories(): List<SearchEntity>

    @Query("SELECT * FROM Search WHERE type = 'brand' ORDER BY rowId")
    suspend fun brands(): List<SearchEntity>

    /**
     * An unknown type gives an empty list. This is the only read that takes its type from the
     * caller.
     */
    @Query("SELECT * FROM Search WHERE type = :type ORDER BY rowId")
    suspend fun ofType(type: String): List<SearchEntity>

    /** The configured search terms containing query. */
    suspend fun searchHistory(query: String?) = matching("custom", query)

    /**
     * Filters the "category" rows by the same rules as matching.
     */
    suspend fun searchCategories(query: String?) = matching("category", query)

    /**
     * Filters the "brand" rows by the same rules as matching.
     */
    suspend fun searchBrands(query: String?) = matching("brand", query)

    /**
     * The rows of type whose displayName contains query, letters compared with Turkish case rules
     * as SearchEntity.highlightMatch marks them ("YILDIZ" finds "Yıldız", "şampuan" "Şampuan") or
     * with plain ones ("LAVINYA" finds "Lavinya"): SQLite's LIKE folds ASCII letters only. A null
     * query matches nothing.
     */
    private suspend fun matching(type: String, query: String?): List<SearchEntity> {
        // An empty query matches every row that has a displayName, because any string contains the
        // empty one.
        query ?: return emptyList()
        // Each locale lowercases both the name and the query, and a row matches if either locale
        // finds the query. Rows with a null displayName never match. The rows that match keep
        // ofType's rowId order.
        return ofType(type).filter { row ->
            listOf(Locale("tr", "TR"), Locale.ROOT).any { row.displayName?.lowercase(it)?.contains(query.lowercase(it)) == true }
        }
    }

    /** Suggestions shown while the query is empty: the popular categories. */
    @Query("SELECT * FROM Search WHERE type = 'popularCategory' ORDER BY rowId")
    suspend fun getRecentSearches(): List<SearchEntity>

    /** Suggestions shown while the query is empty: the popular brands. */
    @Query("SELECT * FROM Search WHERE type = 'popularBrand' ORDER BY rowId")
    suspend fun getPopularSearches(): List<SearchEntity>
}
