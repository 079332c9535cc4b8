package com.brinetia.mixlist.features.mixlist.di

import com.brinetia.mixlist.features.mixlist.impression.ImpressionTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Singleton definition for the impression tracker.
internal val impressionTrackerDefinition: Scope.(ParametersHolder) -> ImpressionTracker = {
    ImpressionTracker()
}
