package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
import unnamed.ScopeFactory
import unnamed.ScopeFactoryContract
import unnamed.UpdateProcessor

/**
 * Singleton definition for [ScopeFactory], bound to [ScopeFactoryContract].
 */
val ScopeFactorySingleDefinition: Scope.(ParametersHolder) -> ScopeFactoryContract = {
    ScopeFactory(
        daos = get<MixlistDaos>(),
        updateProcessor = get<UpdateProcessor>()
    )
}
