package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.LocalStorage
import unnamed.ParameterHolder

/**
 * Factory definition for [LocalStorage]
 */
val LocalStorageFactoryDefinition: Scope.(ParameterHolder) -> LocalStorage = {
    LocalStorage()
}
