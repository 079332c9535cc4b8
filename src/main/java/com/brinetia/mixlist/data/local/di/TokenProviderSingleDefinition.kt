package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.ExpiryTracker
import unnamed.MixlistDaos
import org.koin.core.parameter.ParametersHolder
import unnamed.TokenProvider
import unnamed.TokenSourceContract

/**
 * Singleton definition for [TokenProvider]
 */
val TokenProviderSingleDefinition: Scope.(ParametersHolder) -> TokenSourceContract = {
    TokenProvider(daos = get<MixlistDaos>(), expiryTracker = get<ExpiryTracker>())
}
