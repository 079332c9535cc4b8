package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ProgressTracker

// Factory definition.
internal val progressTrackerDefinition: Scope.(ParametersHolder) -> ProgressTracker = { ProgressTracker() }
