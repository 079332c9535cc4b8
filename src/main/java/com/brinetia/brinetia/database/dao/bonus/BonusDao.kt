/*
 * Room DAO for WelcomeBonus rows. replaceBonuses empties the table and inserts the given list
 * inside one transaction, so readers never see a half-replaced set.
 */
package com.brinetia.brinetia.database.dao.bonus

import com.brinetia.common.model.models.bonus.WelcomeBonus
import androidx.room.Dao
import androidx.room.Transaction

@Dao
interface BonusDao {

    suspend fun insertBonuses(bonuses : ArrayList<WelcomeBonus>)

    suspend fun insertBonus(bonus: WelcomeBonus): Long

    suspend fun clear()

    suspend fun deleteAll()

    // Calls deleteAll, then inserts the bonuses one by one
    @Transaction
    suspend fun replaceBonuses(bonuses: List<WelcomeBonus>) {
        deleteAll()
        // The row ids that map collects are discarded.
        bonuses.map { insertBonus(it) }
    }
}
