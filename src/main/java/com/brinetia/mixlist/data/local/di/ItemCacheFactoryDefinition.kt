package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.ItemCache
import unnamed.ParameterHolder

/**
 * Factory definition for [ItemCache]
 */
val ItemCacheFactoryDefinition: Scope.(ParameterHolder) -> ItemCache = {
    ItemCache()
}
