package com.brinetia.healthcheck.feature.workManager

import com.brinetia.healthcheck.HealthCheckNotInitializedException
import com.brinetia.healthcheck.HealthcheckKoin
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Resolves from the health check library's own Koin application.
 */
interface HealthCheckKoinComponent : KoinComponent {
    override fun getKoin(): Koin =
        HealthcheckKoin.koinApplication?.koin ?: throw HealthCheckNotInitializedException()
}
