package com.brinetia.mixlistload.data.remote.di

import com.brinetia.mixlistload.data.remote.MixListRepository
import com.brinetia.mixlistload.data.remote.provider.AppContextProvider
import com.brinetia.mixlistload.data.remote.service.MixlistService
import org.koin.core.definition.BeanDefinition
import retrofit2.Retrofit
import unnamed.Bindings
import unnamed.BuilderFactory
import unnamed.CacheStore
import unnamed.ConfigInteractor
import unnamed.DeviceInfoProvider
import unnamed.ErrorReporter
import unnamed.EventLogger
import okhttp3.OkHttpClient
import unnamed.ImageLoader
import unnamed.InstanceRegistry
import unnamed.LocaleProvider
import unnamed.NetworkMonitor
import unnamed.PreferencesStore
import org.koin.core.definition.KoinDefinition
import unnamed.ResourceProvider
import org.koin.core.registry.ScopeRegistry
import unnamed.ServiceLifetime
import unnamed.SduiMixlistService
import unnamed.SessionStore
import unnamed.SuspendLoader
import unnamed.UserSession
import unnamed.AppContextProviderDefinition
import unnamed.CacheStoreDefinition
import unnamed.ConfigInteractorDefinition
import unnamed.DeviceInfoProviderDefinition
import unnamed.ErrorReporterDefinition
import unnamed.EventLoggerDefinition
import unnamed.ImageLoaderDefinition
import unnamed.LocaleProviderDefinition
import unnamed.MixListRepositoryDefinition
import unnamed.MixlistServiceDefinition
import unnamed.NetworkMonitorDefinition
import unnamed.PreferencesStoreDefinition
import unnamed.ResourceProviderDefinition
import unnamed.SessionStoreDefinition
import unnamed.UserSessionDefinition

/**
 * OkHttpClient and Retrofit are registered as singletons, so one client and one Retrofit are shared.
 * Every other type here is a factory, built fresh on each resolution. ApiDefinition resolves
 * Retrofit, which resolves OkHttpClient, so each new SduiMixlistService still sits on the shared
 * pair. MixlistService takes SduiMixlistService, ConfigInteractor and AppContextProvider, so each
 * MixlistService resolution also builds new instances of all three. The shown definitions call
 * scope.get only when invoked, not while registering, so listing order here does not have to
 * follow dependency order. All definitions use the root qualifier with a null name, so each type
 * has exactly one entry in this module. MixListRepository is also bound to SuspendLoader, so
 * asking for SuspendLoader yields a new MixListRepository. Adding a second registration of any of
 * these types without a name would clash with the existing one.
 */
internal val RemoteModuleBuilder: (InstanceRegistry) -> Unit
    get() = { module ->
        // Singletons; kept for eager creation when the module is created at start
        val httpClientFactory = BuilderFactory.createSingle(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, OkHttpClient::class, null, HttpClientDefinition, ServiceLifetime.Singleton),
            module
        )
        if (module.createdAtStart) {
            // Only when the module is created at start is the client built up front. Otherwise it
            // is built on first resolution.
            module.eagerInstances.add(httpClientFactory)
        }
        KoinDefinition(module, httpClientFactory)
        val retrofitFactory = BuilderFactory.createSingle(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Retrofit::class, null, RetrofitDefinition, ServiceLifetime.Singleton),
            module
        )
        if (module.createdAtStart) {
            // Eagerly creating Retrofit also creates OkHttpClient, since RetrofitDefinition resolves
            // it. Dropping OkHttpClient's eager entry alone therefore would not delay it.
            module.eagerInstances.add(retrofitFactory)
        }
        KoinDefinition(module, retrofitFactory)

        // API
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, SduiMixlistService::class, null, ApiDefinition, ServiceLifetime.Factory),
                module
            )
        )

        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, MixlistService::class, null, MixlistServiceDefinition(), ServiceLifetime.Factory),
                module
            )
        )

        // Repository, also bound to SuspendLoader
        Bindings.bind(
            KoinDefinition(
                module,
                BuilderFactory.createFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, MixListRepository::class, null, MixListRepositoryDefinition(), ServiceLifetime.Factory),
                    module
                )
            ),
            SuspendLoader::class
        )

        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, AppContextProvider::class, null, AppContextProviderDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, ConfigInteractor::class, null, ConfigInteractorDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, CacheStore::class, null, CacheStoreDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceInfoProvider::class, null, DeviceInfoProviderDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, UserSession::class, null, UserSessionDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, LocaleProvider::class, null, LocaleProviderDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, EventLogger::class, null, EventLoggerDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, PreferencesStore::class, null, PreferencesStoreDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, NetworkMonitor::class, null, NetworkMonitorDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, ResourceProvider::class, null, ResourceProviderDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, ImageLoader::class, null, ImageLoaderDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionStore::class, null, SessionStoreDefinition(), ServiceLifetime.Factory),
                module
            )
        )
        KoinDefinition(
            module,
            BuilderFactory.createFactory(
                BeanDefinition(ScopeRegistry.rootScopeQualifier, ErrorReporter::class, null, ErrorReporterDefinition(), ServiceLifetime.Factory),
                module
            )
        )
    }
