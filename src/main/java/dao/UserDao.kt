/*
 * Declares Room access to the user table: read its first row, store a profile over any clashing
 * one, or clear every row; getUser just forwards to getProfile.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.app.gratis.db.entities.UserEntity

/**
 * The stored profile of the signed-in user (one row). getProfile and getUser return null when
 * nobody is signed in.
 */
@Dao
interface UserDao {
    @Query("SELECT * FROM user LIMIT 1")
    suspend fun getProfile(): UserEntity?

    suspend fun getUser(): UserEntity? = getProfile()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserEntity)

    @Query("DELETE FROM user")
    suspend fun deleteAll()
}
