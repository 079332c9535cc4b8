package com.brinetia.healthcheck.data.api.response

/**
 * The checks the backend wants run on this device, each with its level.
 */
data class HealthCheckSettingsResponse(
    val name: String?,
    val items: List<Item>?
) {
    data class Item(val name: String?, val value: String?)
}
