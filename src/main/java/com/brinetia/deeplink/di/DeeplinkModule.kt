/*
 * Exposes the deeplink Koin module, built from the DeeplinkModuleInit declaration.
 */
package com.brinetia.deeplink.di

import org.koin.core.module.Module
import org.koin.dsl.module

object DeeplinkModule {

    val module: Module = module(moduleDeclaration = DeeplinkModuleInit)
}
