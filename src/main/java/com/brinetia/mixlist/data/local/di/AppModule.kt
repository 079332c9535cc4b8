package com.brinetia.mixlist.data.local.di

import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import unnamed.AILocalResponseUseCase
import unnamed.AnalyticsManager
import unnamed.CheckAppDataIntegrityUseCase
import unnamed.CheckAppInfoStateUseCase
import unnamed.CheckInstalledAppsStateAfterInstallRequestUseCase
import unnamed.DateManager
import unnamed.DeviceManager
import unnamed.GeolocationManager
import unnamed.HandleAIAvailabilityResponseUseCase
import unnamed.HandleBottomSheetMixesShownEventUseCase
import unnamed.HandleCarouselMixesShownEventUseCase
import unnamed.HandleOpenMixApkUseCase
import unnamed.LocalRepository
import unnamed.MixlistDaos
import unnamed.MixlistVisibilityPercentageUseCase
import unnamed.PreferenceManager
import unnamed.PrepareAILocalModelUseCase
import unnamed.PullToRefreshUseCase
import unnamed.RemoteDataSource
import unnamed.RequestDeviceGpuInfoUseCase
import unnamed.SharedPrefManager
import unnamed.SocketManager
import unnamed.UserListFilterUseCase

object AppModule {
    /**
     * Koin resolves each constructor parameter by type only when an instance is first requested,
     * so declaration order here does not matter. Every parameter type must still be declared in a
     * loaded module.
     */
    val module = org.koin.dsl.module {
        // singleOf keeps one instance per Koin container, and every consumer shares it.
        singleOf(::RemoteDataSource)
        singleOf(::SharedPrefManager)
        singleOf(::GeolocationManager)
        singleOf(::DateManager)
        singleOf(::SocketManager)
        singleOf(::PreferenceManager)
        singleOf(::LocalRepository)
        singleOf(::DeviceManager)
        singleOf(::AnalyticsManager)
        singleOf(::DatabaseProvider)
        singleOf(::MixlistDaos)
        // factoryOf builds a new use case on every injection, so state kept in a use case is never
        // shared between callers.
        factoryOf(::PullToRefreshUseCase)
        factoryOf(::AILocalResponseUseCase)
        factoryOf(::CheckInstalledAppsStateAfterInstallRequestUseCase)
        factoryOf(::PrepareAILocalModelUseCase)
        factoryOf(::HandleAIAvailabilityResponseUseCase)
        factoryOf(::CheckAppDataIntegrityUseCase)
        factoryOf(::CheckAppInfoStateUseCase)
        factoryOf(::RequestDeviceGpuInfoUseCase)
        factoryOf(::HandleBottomSheetMixesShownEventUseCase)
        factoryOf(::MixlistVisibilityPercentageUseCase)
        factoryOf(::HandleCarouselMixesShownEventUseCase)
        factoryOf(::HandleOpenMixApkUseCase)
        factoryOf(::UserListFilterUseCase)
    }
}
