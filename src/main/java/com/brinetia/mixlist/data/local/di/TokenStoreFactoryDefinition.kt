package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.ParameterHolder
import unnamed.TokenStore

/**
 * Factory definition for [TokenStore]
 */
val TokenStoreFactoryDefinition: Scope.(ParameterHolder) -> TokenStore = {
    TokenStore()
}
