package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.FeatureFlags

// Factory definition.
internal val featureFlagsDefinition: Scope.(ParametersHolder) -> FeatureFlags = { FeatureFlags() }
