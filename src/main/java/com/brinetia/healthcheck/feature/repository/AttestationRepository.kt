/*
 * Adapts the remote health-check source to the attestation data interface: each method makes one
 * remote call through safeApiCall and maps the raw response into a domain model or a request
 * result. Settings are matched to enum constants by name, while an outgoing execution is flattened
 * into a JSON patch body that uses enum ordinals as codes.
 */
package com.brinetia.healthcheck.feature.repository

import com.google.gson.Gson
import com.brinetia.healthcheck.data.api.request.ExecutionTimeRequest
import com.brinetia.healthcheck.data.api.request.HealthCheckPatchRequest
import com.brinetia.healthcheck.data.api.request.HealthCheckResultRequest
import com.brinetia.healthcheck.feature.manager.RequestResult
import com.brinetia.library.network.extension.safeApiCall
import unnamed.ApiResult
import unnamed.AttestationDataSource
import unnamed.AttestationExecution
import unnamed.Challenge
import unnamed.CheckType
import unnamed.HealthCheckDataSource
import unnamed.SettingItem
import unnamed.SettingLevel
import unnamed.SettingsModel
import unnamed.SubmitResult

class AttestationRepository(
    private val remoteSource: HealthCheckDataSource,
    private val localSource: HealthCheckDataSource
) : AttestationDataSource {

    /**
     * The challenge carries only the hash from the response.
     */
    override suspend fun fetchChallenge(): ApiResult<Challenge> {
        return safeApiCall(
            call = { remoteSource.fetchChallenge() },
            map = { Challenge(it.hash) }
        )
    }

    override suspend fun fetchSettings(): ApiResult<SettingsModel> =
        safeApiCall(
            call = { remoteSource.fetchSettings() },
            map = {
                SettingsModel(
                    itemsLimit = it.name,
                    items = it.items?.map {
                        // Name and value are matched case-insensitively against enum constant
                        // names, so "play_integrity" finds PLAY_INTEGRITY; a string with no match
                        // leaves that field null rather than failing, and a null item list stays
                        // null.
                        SettingItem(
                            name = CheckType.values().find { checkType -> checkType.name.equals(it.name, true) },
                            value = SettingLevel.values().find { level -> level.name.equals(it.value, true) }
                        )
                    }
                )
            }
        )


    /**
     * Status is sent as its enum ordinal and message carries the integer error code, so reordering
     * ExecutionStatus or the error enum changes the values the server receives.
     */
    override suspend fun submitExecution(execution: AttestationExecution): ApiResult<SubmitResult> =
        safeApiCall(
            call = {
                remoteSource.submitExecution(
                    Gson().toJson(
                        HealthCheckPatchRequest(
                            integrityName = execution.checkType.name,
                            result = HealthCheckResultRequest(
                                executionTime = ExecutionTimeRequest(
                                    startedAt = execution.result.timing.startTime,
                                    finishedAt = execution.result.timing.endTime
                                ),
                                status = execution.result.status.ordinal,
                                data = execution.result.token,
                                message = execution.result.error
                            )
                        )
                    )
                )
            },
            map = { SubmitResult(it.result) }
        )

    /**
     * A failure becomes Error with the same error; a success carries a Payload only when deviceId
     * is present, so a missing deviceId yields Success(null), and a null task list stays null.
     */
    override suspend fun fetchTasks(): RequestResult =
        when (val result = safeApiCall(call = { remoteSource.fetchTasks() }, map = { it })) {
            is ApiResult.Failure -> RequestResult.Error(result.error)
            is ApiResult.Success -> RequestResult.Success(
                result.value.deviceId?.let { deviceId ->
                    RequestResult.Payload(
                        deviceId = deviceId,
                        tasks = result.value.tasks?.map { RequestResult.Task(it.request, it.signature) }
                    )
                }
            )
        }


}
