/*
 * Declares the Room database and exposes one DAO accessor per table group. The companion builds it
 * from the application context into the file "brinetia-database". When no migration path matches
 * the stored schema, Room drops and recreates the tables, and DestructiveMigrationCallback reports
 * that event.
 */
package com.brinetia.brinetia.database

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brinetia.brinetia.database.dao.achievement.GameAchievementDao
import com.brinetia.brinetia.database.dao.bonus.ReferralBoostDao
import com.brinetia.brinetia.database.dao.bonus.WelcomeBonusDao
import com.brinetia.brinetia.database.dao.dialog.DialogDao
import com.brinetia.brinetia.database.dao.fraud.PhoneDao
import com.brinetia.brinetia.database.dao.liveops.EasterEggDao
import com.brinetia.brinetia.database.dao.liveops.LiveIconDao
import com.brinetia.brinetia.database.dao.user.UserDao
import com.brinetia.brinetia.mixlistCompose.dataSource.GameDao
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistDao
import com.brinetia.brinetia.utils.SingletonHolderNonNull

@Keep
abstract class AppDatabase : RoomDatabase() {
    /**
     * The application context keeps the built database from holding on to an Activity. Because of
     * fallbackToDestructiveMigration, a version change without a migration wipes all stored rows
     * instead of throwing.
     */
    companion object : SingletonHolderNonNull<AppDatabase, Context>({ context ->
        Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "brinetia-database")
            .fallbackToDestructiveMigration()
            .addCallback(DestructiveMigrationCallback())
            .build()
    }) {
        // @Volatile makes a write to this field visible to other threads at once.
        @Volatile
        var instance: AppDatabase? = null
    }

    /**
     * Room generates the implementations of these abstract accessors.
     */
    abstract fun userDao(): UserDao
    abstract fun dialogDao(): DialogDao
    abstract fun gameDao(): GameDao
    abstract fun mixlistDao(): MixlistDao
    abstract fun easterEggDao(): EasterEggDao
    abstract fun liveIconDao(): LiveIconDao
    abstract fun gameAchievementDao(): GameAchievementDao
    abstract fun phoneDao(): PhoneDao
    abstract fun referralBoostDao(): ReferralBoostDao
    abstract fun welcomeBonusDao(): WelcomeBonusDao
}
