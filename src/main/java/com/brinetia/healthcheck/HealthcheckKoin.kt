package com.brinetia.healthcheck

import android.content.Context

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object HealthcheckKoin {

    /**
     * Reading this before start() throws UninitializedPropertyAccessException, and each start()
     * replaces it.
     */
    lateinit var koinApplication: KoinApplication

    fun start(context: Context) {
        koinApplication = koinApplication {
            HealthcheckKoinConfig(context).invoke(this)
        }
    }
}
