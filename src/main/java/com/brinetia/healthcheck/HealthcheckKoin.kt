package com.brinetia.healthcheck

import android.content.Context

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object HealthcheckKoin {

    /**
     * Null until start(), and each start() replaces it.
     */
    var koinApplication: KoinApplication? = null

    fun start(context: Context) {
        koinApplication = koinApplication {
            HealthcheckKoinConfig(context).invoke(this)
        }
    }
}
