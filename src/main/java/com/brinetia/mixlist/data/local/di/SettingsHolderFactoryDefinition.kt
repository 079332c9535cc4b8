package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.SettingsHolder

/**
 * Factory definition for [SettingsHolder]
 */
val SettingsHolderFactoryDefinition: Scope.(ParametersHolder) -> SettingsHolder = {
    SettingsHolder()
}
