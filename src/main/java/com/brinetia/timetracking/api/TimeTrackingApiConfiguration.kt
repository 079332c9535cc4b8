package com.brinetia.timetracking.api

import android.content.Context
import com.brinetia.common.api.configuration.CommunicationManagerConfiguration
import com.brinetia.common.api.util.ApiUtils

/**
 * The time tracking routes' client, built by the host's [ApiUtils] (universal params, request
 * hash, shared cookies) against the backend the system property "brinetia.base_url" names, the
 * setting the core's CommunicationManager reads.
 */
class TimeTrackingApiConfiguration(
    private val apiUtils: ApiUtils
) : CommunicationManagerConfiguration<TimeTrackingApiDefinition> {

    override var client: TimeTrackingApiDefinition? = null

    override val baseUrl: String
        get() = System.getProperty("brinetia.base_url")?.takeIf { it.isNotEmpty() } ?: DEFAULT_BASE_URL

    override suspend fun createClient(context: Context): TimeTrackingApiDefinition? =
        apiUtils.createClient<TimeTrackingApiDefinition>(baseUrl)

    companion object {
        const val DEFAULT_BASE_URL = "https://api.backend.example/"
    }
}
