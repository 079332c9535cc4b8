/*
 * Builds a new HealthCheckDataSource with no dependencies, ignoring the Koin scope and any
 * parameters passed in.
 */
package com.brinetia.healthcheck.data.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.HealthCheckDataSource

internal object DataSourceDefinition {

    operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): HealthCheckDataSource {
        return HealthCheckDataSource()
    }
}
