/*
 * Builds a Koin application from the loader's configuration, storage, date-time, domain, data and
 * remote modules and keeps it in a global field. start must run before koinApplication is read,
 * because the field is null until then. Each call builds a new application and replaces the stored
 * one. The application comes from koinApplication rather than startKoin, so it is not registered
 * as the global Koin context, and callers must resolve through this field.
 */
package com.brinetia.mixlistload

import android.content.Context

import com.brinetia.mixlistload.config.di.ConfigModule
import com.brinetia.mixlistload.data.datastore.di.DataStoreModule
import com.brinetia.mixlistload.data.legacy.di.DataModules
import com.brinetia.mixlistload.data.remote.di.RemoteModule
import com.brinetia.mixlistload.data.repository.di.DataModule
import com.brinetia.mixlistload.domain.di.DomainModule
import com.brinetia.mixlistload.libraries.datetime.di.DateTimeModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object KoinStarter {
    /**
     * The Koin application start() built; null before start, replaced by each start.
     */
    var koinApplication: KoinApplication? = null

    fun start(context: Context) {
        koinApplication = koinApplication {
            modules(
                listOf(
                    ConfigModule.module,
                    DataStoreModule.module,
                    DateTimeModule.dateTimeModule,
                    DomainModule.module,
                    DataModules.dataModule,
                    RemoteModule.module,
                    DataModule.module
                )
            )
            // androidContext registers the given Context so definitions can obtain it through
            // androidContext().
            androidContext(context)
        }
    }
}
