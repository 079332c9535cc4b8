package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.ItemCache
import org.koin.core.parameter.ParametersHolder
/**
 * Factory definition for [ItemCache]
 */
val ItemCacheFactoryDefinition: Scope.(ParametersHolder) -> ItemCache = {
    ItemCache()
}
