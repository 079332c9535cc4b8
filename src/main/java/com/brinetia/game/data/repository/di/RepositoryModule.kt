/*
 * Exposes a Koin module whose definitions are added by RepositoryModuleInit.
 */
package com.brinetia.game.data.repository.di

import org.koin.dsl.module

object RepositoryModule {

    val module = module {
        RepositoryModuleInit(this)
    }
}
