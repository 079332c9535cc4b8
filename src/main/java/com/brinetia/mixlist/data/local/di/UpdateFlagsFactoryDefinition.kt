package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.UpdateFlags

/**
 * Factory definition for [UpdateFlags]
 */
val UpdateFlagsFactoryDefinition: Scope.(ParametersHolder) -> UpdateFlags = {
    UpdateFlags()
}
