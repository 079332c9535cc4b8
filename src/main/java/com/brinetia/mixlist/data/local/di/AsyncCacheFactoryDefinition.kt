package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.AsyncCache
import org.koin.core.parameter.ParametersHolder
/**
 * Factory definition for [AsyncCache]
 */
val AsyncCacheFactoryDefinition: Scope.(ParametersHolder) -> AsyncCache = {
    AsyncCache()
}
