package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.LocalStorage
import org.koin.core.parameter.ParametersHolder
/**
 * Factory definition for [LocalStorage]
 */
val LocalStorageFactoryDefinition: Scope.(ParametersHolder) -> LocalStorage = {
    LocalStorage()
}
