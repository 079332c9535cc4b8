package com.brinetia.healthcheck

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.healthcheck.feature.workManager.HealthCheckWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import unnamed.AttestationError
import unnamed.ExecutionStatus

/**
 * The device health check: a start of the app asks the server for its tasks, schedules each, and
 * the worker reports the attestation's outcome. No Play Integrity service answers here, so the
 * outcome reported is a failure.
 */
class HealthCheckTest : AppTest() {

    @Test
    fun aStartFetchesTheTaskAndTheWorkerReportsTheFailedAttestation() {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager's start, which androidx.startup's provider does on a device, with the test driver
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val backend = StartSupport.server.backend()
        val uid = StoredUser.complete().uid
        val task = backend.queueHealthCheck(uid)

        // the user starts the app again (a new process: the Koin applications and their instances
        // start afresh); the stored session goes with the module's requests
        stopKoin()
        HealthcheckKoin.koinApplication?.close()
        app.onCreate()
        val work = WorkManager.getInstance(app)
        StartSupport.settleUntil { work.getWorkInfosByTag(HealthCheckWorker::class.java.name).get().isNotEmpty() }
        assertEquals(true, backend.healthCheck(task).optBoolean("handed"))
        val scheduled = work.getWorkInfosByTag(HealthCheckWorker::class.java.name).get().single()

        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(scheduled.id)
        StartSupport.settleUntil { backend.healthCheck(task).has("result") }
        val result = backend.healthCheck(task).getJSONObject("result")
        assertEquals("PLAY_INTEGRITY", result.getString("integrityName"))
        assertEquals(ExecutionStatus.FAILURE.ordinal, result.getJSONObject("result").getInt("status"))
        assertEquals(AttestationError.TASK_FAILED.ordinal, result.getJSONObject("result").getInt("message"))
        assertNotNull(result.optString("nonce", null))
    }
}
