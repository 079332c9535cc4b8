package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.TokenStore

/**
 * Factory definition for [TokenStore]
 */
val TokenStoreFactoryDefinition: Scope.(ParametersHolder) -> TokenStore = {
    TokenStore()
}
