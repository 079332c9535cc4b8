/*
 * Room access to cached phone models, with a replace-on-conflict write, a lookup by uid that
 * returns null when nothing matches, and a full clear.
 */
package com.brinetia.brinetia.database.dao.fraud

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.brinetia.model.models.fraud.PhoneModel

@Dao
interface PhoneDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setPhone(phone: PhoneModel)

    @Query("SELECT * FROM phone WHERE uid LIKE :uid")
    suspend fun getPhoneModel(uid: String): PhoneModel?

    @Query("DELETE FROM phone")
    fun clear()

}
