package com.brinetia.mixlist.features.mixlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.ErrorReporter

// Factory definition.
internal val errorReporterDefinition: Scope.(ParametersHolder) -> ErrorReporter = { ErrorReporter() }
