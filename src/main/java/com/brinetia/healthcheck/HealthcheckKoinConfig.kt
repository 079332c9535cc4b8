/*
 * Configures a health-check Koin application by loading the data, integrity and feature modules
 * and binding the given Android context.
 */
package com.brinetia.healthcheck

import android.content.Context

import com.brinetia.healthcheck.domain.di.IntegrityModule
import com.brinetia.healthcheck.feature.di.module

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

import com.brinetia.healthcheck.data.di.DataModule

internal class HealthcheckKoinConfig(
    private val context: Context
) : Function1<KoinApplication, Unit> {

    override fun invoke(application: KoinApplication) {
        // Loading the three modules in one call lets a definition in one module resolve types
        // registered by another.
        application.modules(
            listOf(
                DataModule.module,
                IntegrityModule.module,
                module,
            )
        )

        application.androidContext(context)
    }
}
