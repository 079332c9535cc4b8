/*
 * Registers the health-check manager as a singleton and the attestation check as a factory.
 */
package com.brinetia.healthcheck.domain.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named

import unnamed.CheckType

internal object IntegrityModuleInit {

    operator fun invoke(module: Module) {
        module.single {
            ManagerFactoryDefinition(this, it)
        }

        // Callers must ask with this qualifier, and each request builds a new AttestationCheck.
        module.factory(
            qualifier = named(CheckType.PLAY_INTEGRITY)
        ) {
            AttestationFactoryDefinition(this, it)
        }
    }
}
