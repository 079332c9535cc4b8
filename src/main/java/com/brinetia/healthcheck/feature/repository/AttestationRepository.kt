package com.brinetia.healthcheck.feature.repository

import com.google.gson.Gson
import com.brinetia.library.network.extension.safeApiCall
import unnamed.AttestationDataSource
import unnamed.AttestationExecution
import unnamed.Challenge
import unnamed.CheckType
import unnamed.ExecutionResultRequest
import unnamed.ExecutionTimeRequest
import unnamed.LocalSource
import unnamed.NetworkResult
import unnamed.RemoteSource
import unnamed.SettingItem
import unnamed.SettingLevel
import unnamed.SettingsModel
import unnamed.SubmitExecutionRequest
import unnamed.SubmitResult

class AttestationRepository(
    private val remoteSource: RemoteSource,
    private val localSource: LocalSource
) : AttestationDataSource {

    /**
     * Only the nonce is carried over from the remote response; a null nonce is passed through for
     * the executor to reject.
     */
    override suspend fun fetchChallenge(): NetworkResult<Challenge> {
        return safeApiCall(
            job = { remoteSource.fetchChallenge() },
            success = { Challenge(it.nonce) }
        )
    }

    override suspend fun fetchSettings(): NetworkResult<SettingsModel> =
        safeApiCall(
            job = { remoteSource.fetchSettings() },
            success = {
                SettingsModel(
                    itemsLimit = it.name,
                    items = it.items?.map {
                        SettingItem(
                            name = CheckType.values().find { checkType -> checkType.name.equals(it.name, true) },
                            value = SettingLevel.values().find { level -> level.name.equals(it.value, true) }
                        )
                    }
                )
            }
        )


    /**
     * The request is serialized to a JSON string here, so the remote call receives text, not the
     * object.
     */
    override suspend fun submitExecution(execution: AttestationExecution): NetworkResult<SubmitResult> =
        safeApiCall(
            job = {
                remoteSource.submitExecution(
                    Gson().toJson(
                        SubmitExecutionRequest(
                            checkType = execution.checkType.name,
                            executionResult = ExecutionResultRequest(
                                executionTime = ExecutionTimeRequest(
                                    startTime = execution.result.timing.startTime,
                                    endTime = execution.result.timing.endTime
                                ),
                                status = execution.result.status.ordinal,
                                token = execution.result.token,
                                error = execution.result.error
                            )
                        )
                    )
                )
            },
            success = { SubmitResult(it.result) }
        )


}
