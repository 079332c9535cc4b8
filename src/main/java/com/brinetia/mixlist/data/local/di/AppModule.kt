/*
 * Wires the local data layer into one Koin module: shared singletons for managers, the database
 * provider, its DAOs, repository and cleaner, plus factories for use-case classes. Koin fills each
 * constructor from registered definitions, so every parameter type must be bound in some loaded
 * module or lookup fails. Singles are created lazily on first lookup.
 */
package com.brinetia.mixlist.data.local.di

import com.brinetia.mixlist.data.local.LocalCleaner
import com.brinetia.mixlist.data.local.MixlistRepository
import com.brinetia.mixlist.data.local.provider.DatabaseProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import unnamed.AnalyticsManager
import unnamed.CheckAppDataIntegrityUseCase
import unnamed.CheckAppInfoStateUseCase
import unnamed.CheckInstalledAppsStateAfterInstallRequestUseCase
import unnamed.DatabaseCleaner
import unnamed.DateManager
import unnamed.DeviceManager
import unnamed.HandleBottomSheetMixesShownEventUseCase
import unnamed.HandleCarouselMixesShownEventUseCase
import unnamed.HandleOpenMixApkUseCase
import unnamed.LocalRepository
import unnamed.MixlistDaos
import unnamed.MixlistDataSource
import unnamed.MixlistVisibilityPercentageUseCase
import unnamed.PreferenceManager
import unnamed.PullToRefreshUseCase
import unnamed.ScopeQualifiers
import unnamed.SharedPrefManager
import unnamed.UserListFilterUseCase

object AppModule {
    val module = org.koin.dsl.module {
        // singleOf keeps one instance per Koin container, and every consumer shares it. The
        // geolocation and socket managers and the AI-model and GPU use cases stay out (README).
        singleOf(::SharedPrefManager)
        singleOf(::DateManager)
        singleOf(::PreferenceManager)
        singleOf(::LocalRepository)
        singleOf(::DeviceManager)
        singleOf(::AnalyticsManager)
        // androidContext() needs the Koin app to be started with an Android context, or resolution
        // throws; the scope is looked up by qualifier, so an unqualified CoroutineScope binding
        // would not match.
        single { DatabaseProvider(androidContext(), get(ScopeQualifiers.coroutineScope)) }
        singleOf(::MixlistDaos)
        // Each DAO of the one database, under the type its readers and writers ask for.
        single { get<MixlistDaos>().mixlistDao }
        single { get<MixlistDaos>().playlistDao }
        single { get<MixlistDaos>().rankDao }
        single { get<MixlistDaos>().syncDao }
        single { get<MixlistDaos>().trackingDao }
        single { get<MixlistDaos>().sessionDao }
        single { get<MixlistDaos>().cacheDao }
        single { get<MixlistDaos>().userDao }
        single { get<MixlistDaos>().settingsDao }
        single { get<MixlistDaos>().eventDao }
        // bind adds MixlistDataSource as a second key for the same singleton, so asking for either
        // type returns one shared repository object.
        singleOf(::MixlistRepository) bind MixlistDataSource::class
        singleOf(::LocalCleaner) bind DatabaseCleaner::class
        // factoryOf builds a new instance on every request, unlike the singles above, so no two
        // consumers share a use-case object.
        factoryOf(::PullToRefreshUseCase)
        factoryOf(::CheckInstalledAppsStateAfterInstallRequestUseCase)
        factoryOf(::CheckAppDataIntegrityUseCase)
        factoryOf(::CheckAppInfoStateUseCase)
        factoryOf(::HandleBottomSheetMixesShownEventUseCase)
        factoryOf(::MixlistVisibilityPercentageUseCase)
        factoryOf(::HandleCarouselMixesShownEventUseCase)
        factoryOf(::HandleOpenMixApkUseCase)
        factoryOf(::UserListFilterUseCase)
    }
}
