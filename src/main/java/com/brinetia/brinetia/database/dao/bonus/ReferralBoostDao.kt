/*
 * Room access to a single cached referral boost row, with replace-on-conflict writes, a one-shot
 * read and an observable read of the first row, and a full clear.
 */
package com.brinetia.brinetia.database.dao.bonus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.common.model.models.bonus.ReferralBoost
import kotlinx.coroutines.flow.Flow

@Dao
interface ReferralBoostDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun set(boost: ReferralBoost)

    /**
     * Returns null when the table is empty.
     */
    @Query("SELECT * FROM referralBoost LIMIT 1")
    suspend fun get(): ReferralBoost?

    @Query("SELECT * FROM referralBoost LIMIT 1")
    fun getFlow(): Flow<ReferralBoost?>

    @Query("DELETE FROM referralBoost")
    suspend fun clear()

}
