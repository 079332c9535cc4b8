package com.brinetia.game

import android.content.Context
import com.brinetia.game.config.di.ConfigDiModule
import com.brinetia.game.data.repository.di.RepositoryModule
import com.brinetia.game.domain.di.DomainModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object GameKoin {
    /**
     * The Koin application start() built; null before start, replaced by each start.
     */
    var koinApplication: KoinApplication? = null

    fun start(context: Context) {
        // koinApplication builds a standalone Koin instance that is not registered globally,
        // unlike startKoin; each call to start builds a new one.
        koinApplication = koinApplication {
            modules(
                listOf(
                    DomainModule.module,
                    ConfigDiModule.module,
                    RepositoryModule.module
                    // The local data module (data/local/di) stays out of the build: its twelve
                    // services and their factory definitions exist nowhere in the tree.
                )
            )
            // Definitions resolve lazily, so setting the context after modules still serves
            // androidContext() lookups.
            androidContext(context)
        }
    }
}
