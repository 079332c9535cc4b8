package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.AsyncCache
import unnamed.ParameterHolder

/**
 * Factory definition for [AsyncCache]
 */
val AsyncCacheFactoryDefinition: Scope.(ParameterHolder) -> AsyncCache = {
    AsyncCache()
}
