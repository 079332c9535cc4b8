package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.MixlistPrefs

// Factory definition.
internal val mixlistPrefsDefinition: Scope.(ParametersHolder) -> MixlistPrefs = { MixlistPrefs() }
