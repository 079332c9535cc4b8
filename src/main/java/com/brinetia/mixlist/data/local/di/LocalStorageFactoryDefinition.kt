package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.LocalStorage
import org.koin.core.parameter.ParametersHolder as ParameterHolder
/**
 * Factory definition for [LocalStorage]
 */
val LocalStorageFactoryDefinition: Scope.(ParameterHolder) -> LocalStorage = {
    LocalStorage()
}
