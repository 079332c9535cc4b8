package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.ItemIdMapper
import org.koin.core.parameter.ParametersHolder as ParameterHolder
/**
 * Factory definition for [ItemIdMapper]
 */
val ItemIdMapperFactoryDefinition: Scope.(ParameterHolder) -> ItemIdMapper = {
    ItemIdMapper()
}
