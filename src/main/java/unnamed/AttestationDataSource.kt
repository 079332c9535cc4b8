package unnamed

import com.brinetia.healthcheck.feature.manager.RequestResult

/**
 * The backend side of the health checks.
 */
interface AttestationDataSource {
    suspend fun fetchChallenge(): ApiResult<Challenge>

    suspend fun fetchSettings(): ApiResult<SettingsModel>

    suspend fun submitExecution(execution: AttestationExecution): ApiResult<SubmitResult>

    /** The checks the backend asks this device to run. */
    suspend fun fetchTasks(): RequestResult
}
