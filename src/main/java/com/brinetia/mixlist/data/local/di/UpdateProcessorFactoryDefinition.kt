package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.Clock
import org.koin.core.parameter.ParametersHolder
import unnamed.SettingsHolder
import unnamed.UpdateFlags
import unnamed.UpdateProcessor

/**
 * Factory definition for [UpdateProcessor]
 */
val UpdateProcessorFactoryDefinition: Scope.(ParametersHolder) -> UpdateProcessor = {
    UpdateProcessor(
        settingsHolder = get<SettingsHolder>(),
        updateFlags = get<UpdateFlags>(),
        clock = get<Clock>()
    )
}
