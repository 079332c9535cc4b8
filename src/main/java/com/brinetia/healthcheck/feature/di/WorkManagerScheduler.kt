package com.brinetia.healthcheck.feature.di

import android.content.Context
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.brinetia.healthcheck.feature.manager.HealthCheckScheduler
import com.brinetia.healthcheck.feature.workManager.HealthCheckWorker
import java.util.concurrent.TimeUnit
import unnamed.CheckType

/**
 * Enqueues a [HealthCheckWorker] running the Play Integrity check after the delay.
 */
internal class WorkManagerScheduler(private val context: Context) : HealthCheckScheduler {
    override fun schedule(delaySeconds: Int, deviceId: String, logToken: String, logTokenSignature: String) {
        val request = OneTimeWorkRequestBuilder<HealthCheckWorker>()
            .setInitialDelay(delaySeconds.toLong(), TimeUnit.SECONDS)
            .setInputData(
                workDataOf(
                    "healthCheckType" to CheckType.PLAY_INTEGRITY.name,
                    "deviceId" to deviceId,
                    "logToken" to logToken,
                    "logTokenSignature" to logTokenSignature
                )
            )
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
