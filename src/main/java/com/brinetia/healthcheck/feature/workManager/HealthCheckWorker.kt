/*
 * Background job that runs one attestation check chosen by its input data and reports whether it
 * passed. It reads the "healthCheckType" key and matches it to a CheckType. It then resolves the
 * matching check from the library's own Koin container, runs it with the clock's current time and
 * passes the execution to the evaluator. The evaluator's verdict becomes the WorkManager success
 * or failure result. The library's Koin application must be started before this worker runs, or
 * any injection throws HealthCheckNotInitializedException.
 */
package com.brinetia.healthcheck.feature.workManager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.brinetia.healthcheck.HealthCheckNotInitializedException
import com.brinetia.healthcheck.HealthcheckKoin
import java.util.Locale
import org.koin.core.Koin
import org.koin.core.component.inject
import org.koin.core.qualifier.StringQualifier
import unnamed.AttestationCheck
import unnamed.CheckType
import unnamed.Logger

class HealthCheckWorker(
    context: Context,
    private val workerParameters: WorkerParameters
): CoroutineWorker(context, workerParameters), HealthCheckKoinComponent {
    // Dependencies come from the library's own Koin application, not the host app's
    override fun getKoin(): Koin {
        return HealthcheckKoin.koinApplication?.koin ?: throw HealthCheckNotInitializedException()
    }
    /**
     * Both dependencies are injected lazily, so they are resolved through getKoin only on first
     * use inside doWork.
     */
    private val clock: Clock by inject()
    private val healthCheckEvaluator: Evaluator by inject()
    override suspend fun doWork(): Result {
        // A missing key and an unrecognised name both end in the same failure payload carrying
        // "null enum".
        val healthCheckType = workerParameters.inputData.getString("healthCheckType")
            ?: return Result.failure(ResultFactory.create(
                WorkStatus.FAILURE,
                "null enum"
            ))
        // Matching ignores case, so "Foo" and "FOO" select the same constant.
        val monitorCheckType = CheckType.values().firstOrNull {
            it.name.equals(healthCheckType, true)
        } ?: return Result.failure(ResultFactory.create(
            WorkStatus.FAILURE,
            "null enum"
        ))
        // Checks are registered under the lowercased constant name, which is used as the Koin
        // qualifier for the lookup.
        val checkName = StringQualifier(monitorCheckType.toString().lowercase(Locale.getDefault()))
        val healthCheck: AttestationCheck by inject(checkName)
        val timestamp = clock.currentTime
        Logger.log("Started $monitorCheckType", null)
        val input = healthCheck.execute(timestamp)
        val verified = healthCheckEvaluator.evaluate(input)
        return if (verified) {
            Result.success(ResultFactory.create(WorkStatus.SUCCESS, null))
        }
        else {
            Result.failure(ResultFactory.create(WorkStatus.FAILURE, null))
        }
    }
}
