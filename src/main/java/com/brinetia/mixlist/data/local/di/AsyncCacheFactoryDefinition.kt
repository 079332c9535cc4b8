package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.AsyncCache
import org.koin.core.parameter.ParametersHolder as ParameterHolder
/**
 * Factory definition for [AsyncCache]
 */
val AsyncCacheFactoryDefinition: Scope.(ParameterHolder) -> AsyncCache = {
    AsyncCache()
}
