/*
 * Room DAO for the user table, which is read back as a single row with LIMIT 1. replaceUser
 * empties the table and inserts the new user inside one transaction.
 */
package com.brinetia.brinetia.database.dao.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brinetia.common.model.models.user.BaseUser
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    /**
     * Inserts a [BaseUser] in the database.
     * If the user already exists, replace it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: BaseUser): Long

    @Query("SELECT * FROM user LIMIT 1")
    fun observeUser(): Flow<BaseUser?>

    @Query("SELECT * FROM user LIMIT 1")
    suspend fun getMyUserAsync(): BaseUser?

    @Delete
    fun delete(user: BaseUser)

    @Query("DELETE FROM user")
    suspend fun clear()

    @Transaction
    suspend fun replaceUser(user: BaseUser) {
        clear()
        // insert returns the new row id. An id above 1 throws, and the exception rolls back the
        // @Transaction, so the cleared row comes back.
        if(insert(user) > 1) {
            throw RuntimeException("Only one user object should ever exist in the UserRepo, myUser")
        }
    }

}
