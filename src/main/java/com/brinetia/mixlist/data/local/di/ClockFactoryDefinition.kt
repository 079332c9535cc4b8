package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.Clock
import unnamed.ParameterHolder

/**
 * Factory definition for [Clock]
 */
val ClockFactoryDefinition: Scope.(ParameterHolder) -> Clock = {
    Clock()
}
