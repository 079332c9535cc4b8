/*
 * Builds a HealthCheckManager, exposed as Refreshable, resolving its two constructor arguments
 * from the Koin scope by type; resolution fails if either type has no definition.
 */
package com.brinetia.healthcheck.domain.di

import com.brinetia.healthcheck.feature.manager.HealthCheckManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import com.brinetia.healthcheck.feature.manager.Refreshable

internal object ManagerFactoryDefinition {
    operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): Refreshable {
        return HealthCheckManager(
            scope.get(),
            scope.get()
        )
    }
}
