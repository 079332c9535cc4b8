package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.EventTracker

// Factory definition.
internal val eventTrackerDefinition: Scope.(ParametersHolder) -> EventTracker = { EventTracker() }
