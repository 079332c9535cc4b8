/*
 * Runs the native checks on a background AsyncTask and folds each true result into a bitmap. It
 * logs how long the run took and reports the bitmap to the server when it differs from the stored
 * one or the last report is over a day old. Only a successful report stores the bitmap and time in
 * preferences, and isDeviceRooted reads that stored value rather than running any checks.
 */
package com.brinetia.brinetia.mars

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle

import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils

object MarsRoverManager {

    /**
     * These preference keys are written as strings through saveToPrefs and read back with getInt
     * and getLong.
     */
    const val ROOT_CHECK_RESULT = "salt_bf00ff"
    const val LAST_ROOT_CHECK_TIME = "salt_bf00ff_reset_time"

    class ExplorationTask(private val onFinish: (Int) -> Unit) : AsyncTask<Void, Void, Int>() {

        override fun doInBackground(vararg params: Void?): Int {
            if (!MarsRover.isLibraryLoaded())
                // Without the library the task returns 0, the same value as a run where no check
                // was true.
                return 0

            var bitmap = 0
            for (step in MarsRover.getCheckList()) {
                if (isCancelled)
                    return 0

                try {
                    // Each check waits 150 ms first, so a full run of 13 checks takes at least
                    // about 2 seconds, and an interrupt only cuts that wait short.
                    Thread.sleep(150)
                } catch (ignored: InterruptedException) {
                }

                val result = when (step) {
                    MarsRover.CH_TYPE_TEST_KEYS -> MarsRover.getMove1()
                    MarsRover.CH_TYPE_DEV_KEYS -> MarsRover.getMove2()
                    MarsRover.CH_TYPE_NON_RELEASE_KEYS -> MarsRover.getMove3()
                    MarsRover.CH_TYPE_DANGEROUS_PROPS -> MarsRover.getMove4()
                    MarsRover.CH_TYPE_PERMISSIVE_SELINUX -> MarsRover.getMove5()
                    MarsRover.CH_TYPE_SU_EXISTS -> MarsRover.getMove6()
                    MarsRover.CH_TYPE_SUPER_USER_APK -> MarsRover.getMove7()
                    MarsRover.CH_TYPE_SU_BINARY -> MarsRover.getMove8()
                    MarsRover.CH_TYPE_BUSYBOX_BINARY -> MarsRover.getMove9()
                    MarsRover.CH_TYPE_XPOSED -> MarsRover.getMove10()
                    MarsRover.CH_TYPE_RESETPROP -> MarsRover.getMove11()
                    MarsRover.CH_TYPE_WRONG_PATH_PERMISSION -> MarsRover.getMove12()
                    MarsRover.CH_TYPE_HOOKS -> MarsRover.getMove13()
                    else -> false
                }

                if (result)
                    // Each step sets its own bit, so adding works like OR: true results for steps
                    // 5 and 8 give 32 + 256 = 288.
                    bitmap += (1 shl step)
            }
            return bitmap
        }

        override fun onPostExecute(result: Int) {
            deliverResult(result)
        }

        protected fun deliverResult(result: Int) {
            super.onPostExecute(result)
            onFinish(result)
        }
    }

    /**
     * Equals 1 shl CH_TYPE_BUSYBOX_BINARY, the bitmap when only the busybox check was true.
     */
    private const val ONLY_BUSYBOX_FAIL = 256

    fun checkForRoot(context: Context) {
        val startTime = System.currentTimeMillis()

        // The callback runs from onPostExecute on the main thread, with a start time taken before
        // the task began.
        ExplorationTask { result ->
            val now = System.currentTimeMillis()
            val timeTaken = now - startTime
            val bundle = Bundle()
            bundle.putLong("TIME_TAKEN", timeTaken)
            Analytics.logEvent("OBFUSCATED_EVENT_D", bundle, context)
            // The second event is logged only when at least one bit is set.
            if (result > 0) {
                Analytics.logEvent("OBFUSCATED_EVENT_X", bundle, context)
            }

            val oldResult = PrefUtils.getInt(ROOT_CHECK_RESULT)
            val oldTime = PrefUtils.getLong(LAST_ROOT_CHECK_TIME)
            // send to server if the old state is changed, or if the time past is more than a day
            if (oldResult != result || now > oldTime + 24 * 60 * 60 * 1000) {
                CommunicationManager.getInstance().updateRootResult(context, result,
                    object : BrinetiaHttpResponseHandler() {
                        override fun onSuccess(response: BrinetiaServerResponse?) {
                            // Both values are stored only on success, so a failed upload is sent
                            // again after the next check.
                            PrefUtils.saveToPrefs(ROOT_CHECK_RESULT, result.toString())
                            PrefUtils.saveToPrefs(LAST_ROOT_CHECK_TIME, now.toString())
                        }
                    })
            }
        }.execute()
    }

    fun isDeviceRooted(): Boolean {
        // 0 (no stored result) and 256 (busybox only) both give false, while 288 gives true.
        val result = PrefUtils.getInt(ROOT_CHECK_RESULT)
        // return true, unless it is 0 (root-check not initiated yet) or it only has busybox as a true
        return result > 0 && result != ONLY_BUSYBOX_FAIL
    }
}
