package com.brinetia.mixlist.api.di

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.GameJsonMapper

object ApiModule {

    /**
     * Factory definitions build a new instance on every get, so no instance is shared. The public
     * API's storage (its ApiStore) is the local module's DatabaseProvider.
     */
    val module: Module = module {
        factory { GameJsonMapper() }
    }
}
