/*
 * Registers one HealthCheckDataSource singleton, built by DataSourceDefinition the first time it
 * is requested.
 */
package com.brinetia.healthcheck.data.di

import org.koin.core.module.Module

internal object DataModuleInit {

    operator fun invoke(module: Module) {
        module.single { DataSourceDefinition(this, it) }
    }
}
