/*
 * Bundles the app module into one core Koin module.
 */
package com.brinetia.brinetia.di.koin

import org.koin.dsl.module

object CoreKoinModule {

    val coreModule = module {
        includes(
            AppKoinModule.appModule
        )
    }

}
