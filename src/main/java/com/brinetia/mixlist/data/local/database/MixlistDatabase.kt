/*
 * Declares the app's Room database at schema version 8, and Room generates the concrete subclass
 * behind it. Each abstract property below is implemented by that subclass. Schema changes need a
 * higher version number.
 */
package com.brinetia.mixlist.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.AsyncRepository
import unnamed.FlowDao
import unnamed.GameUpdateDao
import unnamed.GameWithCampaignDao
import unnamed.ItemRepository
import unnamed.ItemStore
import unnamed.RotationDao
import unnamed.ScopeDao
import unnamed.SuspendStorage
import unnamed.UpdateQueueDao

/**
 * Room database for local Mixlist data.
 */
@TypeConverters
@Database(version = 8)
abstract class MixlistDatabase : RoomDatabase() {
    /**
     * Callers get these objects from a built database instance rather than constructing them
     * themselves.
     */
    abstract val asyncRepository: AsyncRepository
    abstract val flowDao: FlowDao
    abstract val itemStore: ItemStore
    abstract val itemRepository: ItemRepository
    abstract val gameUpdateDao: GameUpdateDao
    abstract val updateQueueDao: UpdateQueueDao
    abstract val gameWithCampaignDao: GameWithCampaignDao
    abstract val suspendStorage: SuspendStorage
    abstract val scopeDao: ScopeDao
    abstract val rotationDao: RotationDao
}
