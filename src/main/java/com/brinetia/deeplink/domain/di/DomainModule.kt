/*
 * Exposes the deeplink domain Koin module, built from DomainModuleInit.
 */
package com.brinetia.deeplink.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module

object DomainModule {
    val module: Module = module(moduleDeclaration = DomainModuleInit)
}
