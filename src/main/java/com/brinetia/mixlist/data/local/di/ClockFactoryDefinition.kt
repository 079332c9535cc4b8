package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.Clock
import org.koin.core.parameter.ParametersHolder
/**
 * Factory definition for [Clock]
 */
val ClockFactoryDefinition: Scope.(ParametersHolder) -> Clock = {
    Clock()
}
