/*
 * Exposes a Koin module whose definitions are added by DomainModuleInit.
 */
package com.brinetia.game.domain.di

import org.koin.dsl.module

object DomainModule {

    val module = module {
        DomainModuleInit(this)
    }
}
