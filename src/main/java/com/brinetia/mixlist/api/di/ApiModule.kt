package com.brinetia.mixlist.api.di

import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.ApiClient
import unnamed.ApiService
import unnamed.ApiStore

object ApiModule {

    /**
     * Factory definitions build a new instance on every get, so no instance is shared.
     */
    val module: Module = module {
        factory { ApiService() }
        factory { ApiClient(get()) }
        factory { ApiStore() }
    }
}
