package unnamed

import com.brinetia.healthcheck.data.api.HealthCheckApi
import com.brinetia.healthcheck.feature.workManager.HealthCheckKoinComponent
import org.koin.core.component.inject

/**
 * The health check routes, through the [HealthCheckApi] of the library's own Koin application.
 */
class HealthCheckDataSource : HealthCheckKoinComponent {
    private val api: HealthCheckApi by inject()

    suspend fun fetchChallenge() = api.fetchNonce()

    suspend fun fetchSettings() = api.fetchSettings()

    suspend fun fetchTasks() = api.fetchTasks()

    suspend fun submitExecution(execution: String) = api.submitExecution(execution)
}
