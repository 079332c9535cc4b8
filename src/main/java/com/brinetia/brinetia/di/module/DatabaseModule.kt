/*
 * Opens the app's database once and hands out its DAOs for injection. The module keeps its own
 * Application reference, separate from ApplicationModule, and passes it to
 * AppDatabase.getInstance. Every provider is Singleton-scoped. Each DAO provider takes the
 * AppDatabase binding as a parameter, so Dagger builds the database first, and all DAOs within one
 * component come from that same database object.
 */
package com.brinetia.brinetia.di.module

import android.app.Application
import com.brinetia.brinetia.database.AppDatabase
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
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule(private val application: Application) {

    /**
     * Singleton scope means Dagger calls getInstance only once per component, and any later
     * request for AppDatabase reuses that result.
     */
    @Singleton
    @Provides
    fun provideAppDatabase(): AppDatabase {
        return AppDatabase.getInstance(application)
    }

    /**
     * Each DAO is fetched from the database once and then cached by the scope, so repeated
     * injections of a DAO type all receive the same DAO object.
     */
    @Singleton
    @Provides
    fun provideDialogDao(appDatabase: AppDatabase): DialogDao {
        return appDatabase.dialogDao()
    }

    @Singleton
    @Provides
    fun provideEasterEggDao(appDatabase: AppDatabase): EasterEggDao {
        return appDatabase.easterEggDao()
    }

    @Singleton
    @Provides
    fun provideGameAchievementDao(appDatabase: AppDatabase): GameAchievementDao {
        return appDatabase.gameAchievementDao()
    }

    @Singleton
    @Provides
    fun provideGameDao(appDatabase: AppDatabase): GameDao {
        return appDatabase.gameDao()
    }

    @Singleton
    @Provides
    fun provideLiveIconDao(appDatabase: AppDatabase): LiveIconDao {
        return appDatabase.liveIconDao()
    }

    @Singleton
    @Provides
    fun provideMixlistDao(appDatabase: AppDatabase): MixlistDao {
        return appDatabase.mixlistDao()
    }

    @Singleton
    @Provides
    fun providePhoneDao(appDatabase: AppDatabase): PhoneDao {
        return appDatabase.phoneDao()
    }

    @Singleton
    @Provides
    fun provideReferralBoostDao(appDatabase: AppDatabase): ReferralBoostDao {
        return appDatabase.referralBoostDao()
    }

    @Singleton
    @Provides
    fun provideUserDao(appDatabase: AppDatabase): UserDao {
        return appDatabase.userDao()
    }

    @Singleton
    @Provides
    fun provideWelcomeBonusDao(appDatabase: AppDatabase): WelcomeBonusDao {
        return appDatabase.welcomeBonusDao()
    }
}
