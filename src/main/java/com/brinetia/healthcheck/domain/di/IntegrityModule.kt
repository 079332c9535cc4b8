/*
 * Exposes the Koin module that IntegrityModuleInit fills with the manager and attestation
 * definitions.
 */
package com.brinetia.healthcheck.domain.di

import org.koin.dsl.module

object IntegrityModule {

    val module = module {
        IntegrityModuleInit(this)
    }
}
