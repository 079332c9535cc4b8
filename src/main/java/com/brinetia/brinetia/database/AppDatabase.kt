package com.brinetia.brinetia.database

import androidx.room.RoomDatabase
import com.brinetia.brinetia.database.dao.bonus.BonusDao
import com.brinetia.brinetia.database.dao.liveops.LiveOpsDao
import com.brinetia.brinetia.database.dao.user.UserDao
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDao
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao
import unnamed.Database
import unnamed.DataRepository
import unnamed.DialogApi
import androidx.annotation.Keep
import unnamed.NotificationDao
import unnamed.PurchaseDao
import unnamed.SingletonHolder
import unnamed.TaskDao
import unnamed.TypeConverters

@Keep
@Database
@TypeConverters
abstract class AppDatabase : RoomDatabase() {
    companion object : SingletonHolder<AppDatabase>() {
        /**
         * Volatile makes an instance written by one thread visible to other threads straight away.
         */
        @Volatile
        var instance: AppDatabase? = null
    }

    abstract fun getUserDao(): UserDao
    abstract fun getDialogDao(): DialogApi
    abstract fun getMixlistDao(): GameDao
    abstract fun getMixlistSourceDao(): MixlistDao
    abstract fun getLiveOpsDao(): LiveOpsDao
    /**
     * The achievement DAO is exposed as DataRepository, which AchievementDaoImpl implements.
     */
    abstract fun getAchievementDao(): DataRepository
    abstract fun getPurchaseDao(): PurchaseDao
    abstract fun getWelcomeBonusDao(): BonusDao
    abstract fun getTaskDao(): TaskDao
    abstract fun getNotificationDao(): NotificationDao
}
