package com.brinetia.healthcheck.feature.workManager

import androidx.work.Data
import androidx.work.workDataOf

/**
 * The output data of a health check run: its status and an optional message.
 */
object ResultFactory {
    fun create(status: WorkStatus, message: String?): Data =
        workDataOf("status" to status.name, "message" to message)
}
