package com.brinetia.mixlist.data.local.di

import org.koin.core.scope.Scope
import unnamed.ExpiryTracker
import org.koin.core.parameter.ParametersHolder
/**
 * Factory definition for [ExpiryTracker]
 */
val ExpiryTrackerFactoryDefinition: Scope.(ParametersHolder) -> ExpiryTracker = {
    ExpiryTracker()
}
