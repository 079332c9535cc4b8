package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ConnectivityMonitor

// Factory definition.
internal val connectivityMonitorDefinition: Scope.(ParametersHolder) -> ConnectivityMonitor = { ConnectivityMonitor() }
