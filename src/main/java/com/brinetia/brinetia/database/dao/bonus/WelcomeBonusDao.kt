/*
 * Room access to cached welcome bonuses, where updateAll swaps the whole table for a new list
 * inside one transaction.
 */
package com.brinetia.brinetia.database.dao.bonus

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.brinetia.common.model.models.bonus.WelcomeBonus

@Dao
interface WelcomeBonusDao {

    /**
     * Uses Room's default abort strategy, so a duplicate key throws and rolls back updateAll's
     * transaction.
     */
    @Insert
    suspend fun update(welcomeBonus: WelcomeBonus): Long

    @Query("SELECT * FROM welcomeBonus")
    suspend fun getAllBonuses(): List<WelcomeBonus>

    @Query("DELETE FROM welcomeBonus")
    suspend fun clear()

    @Transaction
    suspend fun updateAll(welcomeBonuses: List<WelcomeBonus>) {
        clear()
        welcomeBonuses.map { update(it) }
    }

}
