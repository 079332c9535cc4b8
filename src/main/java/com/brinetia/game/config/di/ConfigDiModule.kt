/*
 * Binds ParamsSink to a ContextEventSender built from Koin's Android context, and provides
 * ConfigStore; both are factories, creating new instances per request.
 */
package com.brinetia.game.config.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import unnamed.ConfigStore
import unnamed.ContextEventSender
import unnamed.ParamsSink

object ConfigDiModule {
    val module = module {
        factory<ParamsSink> { ContextEventSender(androidContext()) }

        factoryOf(::ConfigStore)
    }
}
