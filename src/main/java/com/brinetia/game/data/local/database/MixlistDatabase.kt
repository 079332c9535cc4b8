/*
 * Room database contract that exposes one abstract getter for each DAO. Room generates the
 * concrete subclass and supplies each implementation, so callers reach tables only through these
 * getters.
 */
package com.brinetia.game.data.local.database

import androidx.room.RoomDatabase
import com.brinetia.game.data.local.dao.CampaignDao
import com.brinetia.game.data.local.dao.DialogDao
import com.brinetia.game.data.local.dao.GameBadgeUpdateDao
import com.brinetia.game.data.local.dao.GameDao
import com.brinetia.game.data.local.dao.GameLiveOpsEventTableDao
import com.brinetia.game.data.local.dao.GameXpUpdateDao
import com.brinetia.game.data.local.dao.LiveOpsEventDao
import com.brinetia.game.data.local.dao.MixlistDao
import com.brinetia.game.data.local.dao.PromoDao

/**
 * Must be obtained through Room's database builder, because every DAO property is abstract and is
 * filled in only by the generated class.
 */
abstract class MixlistDatabase : RoomDatabase() {
   abstract val campaignDao: CampaignDao
   abstract val dialogDao: DialogDao
   abstract val gameDao: GameDao
   abstract val liveOpsEventDao: LiveOpsEventDao
   abstract val gameBadgeUpdateDao: GameBadgeUpdateDao
   abstract val gameXpUpdateDao: GameXpUpdateDao
   abstract val gameLiveOpsEventTableDao: GameLiveOpsEventTableDao
   abstract val mixlistDao: MixlistDao
   abstract val promoDao: PromoDao
}
