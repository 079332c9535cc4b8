/*
 * Registers the data store components in one Koin module: factories for ExpirationStore and
 * ExpirationConfig, and three ExpirationPolicy singles told apart only by qualifier, so callers
 * must name one of the ExpirationPolicyQualifiers to get a specific policy.
 */
package com.brinetia.mixlist.data.datastore.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import unnamed.ExpirationStore
import com.brinetia.mixlist.data.datastore.ExpirationPolicy
import unnamed.ExpirationConfig
import unnamed.ExpirationPolicyQualifiers

/**
 * Injection module for data store components.
 */
public object DataStoreModule {

    public val module: Module =
        Module(false).also { module ->
            DataStoreModuleDefinitions(module)
        }

    private object DataStoreModuleDefinitions : (Module) -> Unit {
        override fun invoke(registry: Module) {
            with(registry) {
                // A factory builds a new store on every resolution, so each policy single receives
                // its own separate instance.
                factory<ExpirationStore>(
                    definition = DataStoreFactoryDefinition,
                )
                // The durations the policies add, read from the mixlist remote feature.
                factory { ExpirationConfig(androidContext()) }
                // The qualifier, not the definition object's name, decides what is built:
                // mixlistData gives MixlistDataExpirationPolicy, installedApps gives
                // InstalledAppsExpirationPolicy, and mixlistCache gives
                // MixlistCacheExpirationPolicy.
                single<ExpirationPolicy>(
                    qualifier = ExpirationPolicyQualifiers.mixlistData,
                    definition = DataStoreRepositoryDefinition,
                )
                single<ExpirationPolicy>(
                    qualifier = ExpirationPolicyQualifiers.installedApps,
                    definition = CacheDataStoreDefinition,
                )
                single<ExpirationPolicy>(
                    qualifier = ExpirationPolicyQualifiers.mixlistCache,
                    definition = ProfileDataStoreDefinition,
                )
            }
        }
    }
}
