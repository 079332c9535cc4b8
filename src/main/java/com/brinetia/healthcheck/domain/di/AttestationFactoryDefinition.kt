/*
 * Builds an AttestationExecutor, exposed as AttestationCheck, by resolving each of its three
 * constructor arguments from the Koin scope by type; any parameters passed in are ignored.
 */
package com.brinetia.healthcheck.domain.di

import com.brinetia.healthcheck.feature.safetyNetAttestation.AttestationExecutor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import unnamed.AttestationCheck

internal object AttestationFactoryDefinition {
    operator fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): AttestationCheck {
        return AttestationExecutor(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
