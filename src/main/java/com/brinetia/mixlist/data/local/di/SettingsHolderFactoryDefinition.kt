package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.ParameterHolder
import unnamed.SettingsHolder

/**
 * Factory definition for [SettingsHolder]
 */
val SettingsHolderFactoryDefinition: Scope.(ParameterHolder) -> SettingsHolder = {
    SettingsHolder()
}
