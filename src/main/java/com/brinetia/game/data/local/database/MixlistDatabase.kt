package com.brinetia.game.data.local.database

import androidx.room.RoomDatabase
import unnamed.CampaignDao
import unnamed.DatabaseMarker
import unnamed.DatabaseSchema
import unnamed.DialogDao
import unnamed.GameBadgeUpdateDao
import unnamed.GameDao
import unnamed.GameLiveOpsEventTableDao
import unnamed.GameXpUpdateDao
import unnamed.LiveOpsEventDao
import unnamed.MixlistDao
import unnamed.PromoDao

@DatabaseMarker
@DatabaseSchema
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
