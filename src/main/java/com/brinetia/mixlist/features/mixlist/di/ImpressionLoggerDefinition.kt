package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ImpressionLogger

// Factory definition.
internal val impressionLoggerDefinition: Scope.(ParametersHolder) -> ImpressionLogger = { ImpressionLogger(events = get()) }
