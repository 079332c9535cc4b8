/*
 * Exposes the Koin module that DataModuleInit fills with the data-source singleton.
 */
package com.brinetia.healthcheck.data.di

import org.koin.dsl.module

object DataModule {

    val module = module {
        DataModuleInit(this)
    }
}
