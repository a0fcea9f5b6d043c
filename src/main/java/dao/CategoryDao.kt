/*
 * Declares Room access to the category tree: an overwriting insert and two reads that each return
 * categories paired with their direct children, which CategoryDao_Impl loads inside one
 * transaction.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.app.gratis.db.entities.CategoryEntity
import com.app.gratis.db.entities.CategoryWithChildren

/**
 * The category tree. Root categories have parentCategory -1; a child points at its parent's id.
 */
@Dao
interface CategoryDao {
    /**
     * A stored category that conflicts with the new one is replaced by it instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: CategoryEntity)

    /** The root categories, each with its direct children. */
    @Transaction
    @Query("SELECT * FROM Category WHERE parentCategory = -1")
    suspend fun getAllCategories(): List<CategoryWithChildren>

    /** The category with the given id and its direct children; category is null if it is not stored. */
    @Transaction
    @Query("SELECT * FROM Category WHERE id = :id")
    suspend fun getCategoryTree(id: String): CategoryWithChildren
}
