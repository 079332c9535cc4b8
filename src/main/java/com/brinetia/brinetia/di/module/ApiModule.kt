/*
 * Builds the network API clients from a Context so that Dagger can inject them. None of the
 * providers carries a scope, so every injection point gets a new client. The Context parameter is
 * resolved from the graph, and ApplicationModule binds Context to the Application. The methods
 * share no state and need no call order.
 */
package com.brinetia.brinetia.di.module

import android.content.Context
import com.brinetia.brinetia.api.apis.chat.GameRoomApi
import com.brinetia.brinetia.api.apis.fraud.DefaultPhoneApi
import com.brinetia.brinetia.api.apis.fraud.FaceApi
import com.brinetia.brinetia.api.apis.fraud.PhoneApi
import com.brinetia.brinetia.api.apis.game.AchievementApi
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.apis.liveops.EasterEggApi
import com.brinetia.brinetia.api.apis.liveops.LiveDialogsApi
import com.brinetia.brinetia.api.apis.purchase.PurchaseApi
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.api.apis.user.UserApi
import dagger.Module
import dagger.Provides

@Module
class ApiModule {

    @Provides
    fun provideUserApi(context: Context): UserApi {
        return UserApi(context)
    }

    @Provides
    fun provideGameApi(context: Context): GameApi {
        return GameApi(context)
    }

    @Provides
    fun provideEasterEggApi(context: Context): EasterEggApi {
        return EasterEggApi(context)
    }

    @Provides
    fun provideLiveOpsDialogApi(context: Context): LiveDialogsApi {
        return LiveDialogsApi(context)
    }

    @Provides
    fun providePurchaseApi(context: Context): PurchaseApi {
        return PurchaseApi(context)
    }

    @Provides
    fun provideRewardApi(context: Context): RewardApi {
        return RewardApi(context)
    }

    @Provides
    fun provideAchievementApi(context: Context): AchievementApi {
        return AchievementApi(context)
    }

    @Provides
    fun provideGameRoomApi(context: Context): GameRoomApi {
        return GameRoomApi(context)
    }

    @Provides
    fun provideFaceApi(context: Context): FaceApi {
        return FaceApi(context)
    }

    /**
     * Callers ask for PhoneApi but receive a DefaultPhoneApi. This is the single place that
     * chooses which class backs the PhoneApi binding, so changing the implementation only means
     * changing this return.
     */
    @Provides
    fun providePhoneApi(context: Context): PhoneApi {
        return DefaultPhoneApi(context)
    }
}
