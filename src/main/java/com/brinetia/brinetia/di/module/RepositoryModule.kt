/*
 * Creates the repositories, one instance each per Singleton-scoped component. Most take no
 * arguments. The purchase, reward and game room repositories receive an API client from the graph,
 * and the referral boost repository receives a Context. The API providers in ApiModule carry no
 * scope, so each of these repositories keeps the client built when the repository was first
 * created, and no other injection point shares that client.
 */
package com.brinetia.brinetia.di.module

import android.content.Context
import com.brinetia.brinetia.api.apis.chat.GameRoomApi
import com.brinetia.brinetia.api.apis.purchase.PurchaseApi
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.api.repository.achievement.AchievementRepository
import com.brinetia.brinetia.api.repository.bonus.ReferralBoostRepository
import com.brinetia.brinetia.api.repository.dialog.DialogRepository
import com.brinetia.brinetia.api.repository.liveops.EasterEggRepository
import com.brinetia.brinetia.api.repository.liveops.LiveDialogRepository
import com.brinetia.brinetia.api.repository.liveops.LiveIconRepository
import com.brinetia.brinetia.api.repository.reward.PurchaseRepository
import com.brinetia.brinetia.api.repository.reward.RewardRepository
import com.brinetia.brinetia.api.repository.user.GameRoomRepository
import com.brinetia.brinetia.api.repository.user.UserRepository
import com.brinetia.brinetia.mixlistCompose.dataSource.GameRepository
import com.brinetia.brinetia.mixlistCompose.dataSource.MixlistRepository
import com.brinetia.brinetia.model.singleton.bonus.WelcomeBonusRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Singleton
    @Provides
    fun provideUserRepository(): UserRepository {
        return UserRepository()
    }

    @Singleton
    @Provides
    fun provideGameRepository(): GameRepository {
        return GameRepository()
    }

    @Singleton
    @Provides
    fun provideDialogRepository(): DialogRepository {
        return DialogRepository()
    }

    @Singleton
    @Provides
    fun provideEasterEggRepository(): EasterEggRepository {
        return EasterEggRepository()
    }

    @Singleton
    @Provides
    fun provideLiveDialogRepository(): LiveDialogRepository {
        return LiveDialogRepository()
    }

    /**
     * The PurchaseApi passed here comes fresh from its unscoped provider. Under Singleton scope
     * this method runs only once, so the repository holds that one client for its whole lifetime.
     */
    @Singleton
    @Provides
    fun providePurchaseRepository(api: PurchaseApi): PurchaseRepository {
        return PurchaseRepository(api)
    }

    @Singleton
    @Provides
    fun provideRewardRepository(api: RewardApi): RewardRepository {
        return RewardRepository(api)
    }

    @Singleton
    @Provides
    fun provideAchievementRepository(): AchievementRepository {
        return AchievementRepository()
    }

    @Singleton
    @Provides
    fun provideWelcomeBonusRepository(): WelcomeBonusRepository {
        return WelcomeBonusRepository()
    }

    /**
     * This is the only repository here built from a Context rather than from an API client or from
     * nothing. The Context is whatever the component binds for that type, such as the Application
     * binding declared in ApplicationModule.
     */
    @Singleton
    @Provides
    fun provideReferralBoostRepository(context: Context): ReferralBoostRepository {
        return ReferralBoostRepository(context)
    }

    @Singleton
    @Provides
    fun provideLiveIconRepository(): LiveIconRepository {
        return LiveIconRepository()
    }

    @Singleton
    @Provides
    fun providerGameRoomRepository(api: GameRoomApi): GameRoomRepository {
        return GameRoomRepository(api)
    }

    @Singleton
    @Provides
    fun provideMixlistRepository(): MixlistRepository {
        return MixlistRepository()
    }
}
