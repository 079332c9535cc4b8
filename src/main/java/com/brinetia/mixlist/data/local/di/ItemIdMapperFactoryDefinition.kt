package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.ItemIdMapper
import org.koin.core.parameter.ParametersHolder
/**
 * Factory definition for [ItemIdMapper]
 */
val ItemIdMapperFactoryDefinition: Scope.(ParametersHolder) -> ItemIdMapper = {
    ItemIdMapper()
}
