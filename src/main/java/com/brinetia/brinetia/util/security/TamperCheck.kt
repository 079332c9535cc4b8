/*
 * Runs thirteen native device checks off the main thread, puts each true result into its own bit
 * of an integer score, and logs timing analytics. The score is uploaded when it differs from the
 * cached one or the cache is over a day old, and it is cached only after the server accepts it.
 * isSuspiciousDevice reads that cached score, so it reflects the last accepted upload rather than
 * the latest run.
 */
package com.brinetia.brinetia.util.security

import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import com.brinetia.brinetia.api.model.RequestParams2
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.api.apis.fraud.DataCollectionApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import androidx.annotation.Keep
import com.brinetia.brinetia.util.storage.PrefUtils

@Keep
object TamperCheck {
    fun runCheck(context: Context) {
        // The start time is taken before the task starts, so elapsed covers the pauses and all
        // native calls, at least 13 × 150 ms = 1.95 s when the library loads.
        val timeStart = System.currentTimeMillis()
        MoveScanTask {
            val timeEnd = System.currentTimeMillis()
            val elapsed = timeEnd - timeStart
            val timeIDs = Bundle().apply { putLong("TIME_TAKEN", elapsed) }
            Analytics.logEvent("OBFUSCATED_EVENT_D", timeIDs, context)
            // The second event is logged only when at least one check set its bit.
            if (it > 0) Analytics.logEvent("OBFUSCATED_EVENT_X", timeIDs, context)

            val cachedResult = PrefUtils.getInt("salt_bf00ff")
            val timeSaved = PrefUtils.getLong("salt_bf00ff_reset_time")
            // Uploads when the score changed or 86,400,000 ms (24 h) have passed since the last
            // accepted upload; with the last upload saved at T, a run at T+25 h uploads even if
            // the score is the same.
            if (cachedResult != it || timeEnd > timeSaved + (1000 * 60 * 60 * 24)) {
                val result = it
                // The result and its time are kept once the server has taken them.
                DataCollectionApi(context).updateRootResult(result, object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        PrefUtils.saveInt("salt_bf00ff", result)
                        PrefUtils.saveLong("salt_bf00ff_reset_time", timeEnd)
                    }
                })
            }
        }.execute()
    }

    fun isSuspiciousDevice(): Boolean {
        val cachedResult = PrefUtils.getInt("salt_bf00ff")
        // 256 (bit 8, the ninth check) alone is never a risk, and on the matched manufacturer and
        // model 8 (bit 3) alone is also ignored. Only these exact values are excused, so 8+256 =
        // 264 still counts.
        return if (
            (Build.MANUFACTURER.equals("OnePlus", ignoreCase = true) ||
             (Build.MODEL.contains("Pixel", ignoreCase = true) && Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU))
        ) {
            // on these devices a cachedResult of 8 is not treated as a risk
            // when cachedResult = 0, no risk
            cachedResult != 8 && (cachedResult > 0 && cachedResult != 256)
        } else {
            // when cachedResult = 0, no risk
            (cachedResult > 0 && cachedResult != 256)
        }
    }

    /**
     * Loads the native library if needed, runs the checks in the background, and passes the bit
     * score to the callback on the main thread.
     */
    @Keep
    class MoveScanTask(private val callback: (score: Int) -> Unit): AsyncTask<Void, Void, Int>() {
        override fun doInBackground(vararg objects: Void?): Int {
            // A failed load leaves loaded false, so the task returns 0 and the next run tries
            // again.
            if (!MarsRover.loaded) {
                try {
                    System.loadLibrary("mars-rover")
                    MarsRover.loaded = true
                } catch (e: UnsatisfiedLinkError) {
                }
            }

            return if (MarsRover.loaded) {
                var score = 0
                // each native check that reports true sets its own bit in the score
                listOf(0,1,2,3,4,5,6,7,8,9,10,11,12).forEach {
                    // Cancellation is checked before each check. Because AsyncTask calls
                    // onCancelled instead of onPostExecute, the callback never receives this 0.
                    if (isCancelled) return 0
                    try {
                        // A 150 ms pause comes before each native call, and an interrupt only
                        // shortens that pause.
                        Thread.sleep(150)
                    } catch (e: InterruptedException) {
                    }

                    val value = when (it) {
                        0 -> MarsRover.getMove1()
                        1 -> MarsRover.getMove2()
                        2 -> MarsRover.getMove3()
                        3 -> MarsRover.getMove4()
                        4 -> MarsRover.getMove5()
                        5 -> MarsRover.getMove6()
                        6 -> MarsRover.getMove7()
                        7 -> MarsRover.getMove8()
                        8 -> MarsRover.getMove9()
                        9 -> MarsRover.getMove10()
                        10 -> MarsRover.getMove11()
                        11 -> MarsRover.getMove12()
                        12 -> MarsRover.getMove13()
                        else -> false
                    }

                    if (value) {
                        // Check i adds 2^i; for example, checks 0 and 3 true give 1 + 8 = 9. Each
                        // bit is added at most once, so the sum equals a bitwise or.
                        score += 1 shl it
                    }
                }
                score
            } else {
                0
            }
        }

        override fun onPostExecute(result: Int?) {
            super.onPostExecute(result)
            // doInBackground always returns a non-null Int, so the non-null assertion holds here.
            callback.invoke(result!!)
        }
    }
}
