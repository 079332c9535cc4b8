/*
 * Koin module that creates the expiration store anew on each request and registers each expiration
 * handler as a lazily built singleton under its own qualifier, so callers must request
 * ExpirationTimeHandler with that qualifier.
 */
package com.brinetia.mixlistload.data.datastore.di

import com.brinetia.mixlistload.data.datastore.InstalledAppsExpiration
import com.brinetia.mixlistload.data.datastore.MixlistDataExpiration
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.DataStoreQualifiers
import unnamed.ExpirationTimeHandler
import unnamed.ExpirationTimeStore
import unnamed.ExpirationTimeStoreImpl

val dataStoreModule = module(createdAtStart = false) {
    factoryOf(::ExpirationTimeStoreImpl) bind ExpirationTimeStore::class

    single<ExpirationTimeHandler>(DataStoreQualifiers.mixlistDataExpiration) {
        // The get() calls resolve the store, calendar provider and config by type; being a
        // factory, the store is a separate instance per handler.
        MixlistDataExpiration(get(), get(), get())
    }

    single<ExpirationTimeHandler>(DataStoreQualifiers.installedAppsExpiration) {
        InstalledAppsExpiration(get(), get(), get())
    }
}
