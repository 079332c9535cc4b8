package com.brinetia.game

import android.content.Context
import com.brinetia.game.config.di.ConfigDiModule
import com.brinetia.game.data.local.di.DataModule
import com.brinetia.game.data.repository.di.RepositoryModule
import com.brinetia.game.domain.di.DomainModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

object GameKoin {
    fun start(context: Context) {
        // koinApplication builds a standalone Koin instance that is not registered globally,
        // unlike startKoin; each call to start builds a new one.
        koinApplication {
            modules(
                listOf(
                    DomainModule.module,
                    ConfigDiModule.module,
                    RepositoryModule.module,
                    DataModule.module
                )
            )
            // Definitions resolve lazily, so setting the context after modules still serves
            // androidContext() lookups.
            androidContext(context)
        }
    }
}
