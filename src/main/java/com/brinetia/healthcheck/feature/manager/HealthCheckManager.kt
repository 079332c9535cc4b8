/*
 * Fetches health-check tasks and schedules one delayed job per complete task, doing so only until
 * a refresh runs to its end. refresh asks the repository for tasks and logs any error. On success
 * it passes each task that has both a request and a signature to the scheduler, together with the
 * payload's device id and a random delay of 60 to 180 seconds inclusive. Koin lookups use the
 * library's own Koin application and throw HealthCheckNotInitializedException when it is absent.
 */
package com.brinetia.healthcheck.feature.manager

import com.brinetia.healthcheck.HealthCheckNotInitializedException
import com.brinetia.healthcheck.HealthcheckKoin
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import kotlin.random.Random
import kotlin.random.nextInt
import unnamed.AttestationDataSource
import unnamed.Logger

internal class HealthCheckManager(
    private val repository: AttestationDataSource,
    private val scheduler: HealthCheckScheduler
) : Refreshable, KoinComponent {
    
    override fun getKoin(): Koin = HealthcheckKoin.koinApplication?.koin
        ?: throw HealthCheckNotInitializedException()
    
    private var finished: Boolean = false
    class EmptyState

    override suspend fun refresh() {
        if (finished) return
        when (val result = repository.fetchTasks()) {
            is RequestResult.Error -> Logger.log(result.error.message.orEmpty(), null)
            RequestResult.Idle -> {}
            is RequestResult.Success -> {
                val payload = result.payload
                payload
                    ?.tasks
                    ?.takeIf { it.isNotEmpty() }
                    ?.filter { it.request != null && it.signature != null }
                    ?.forEach {
                        val randTime = try {
                            Random.nextInt(60..180)
                        }catch (e: IllegalArgumentException) {
                            throw NoSuchElementException(e.message)
                        }
                        scheduler.schedule(
                            delaySeconds = randTime,
                            deviceId = payload.deviceId,
                            logToken = it.request!!,
                            logTokenSignature = it.signature!!
                        )
                    }
            }
        }
        // Set after Error and Idle results as well, so this instance never fetches again, even
        // after a failed fetch.
        finished = true
    }
}
