/*
 * Runs a sequence of MarsRover checks on a background thread, packs their boolean results into a
 * bitmask, and reports that mask. checkForRoot starts an ExplorationTask. Its callback runs on the
 * main thread once the checks finish, logs the elapsed time through Analytics, and sends the mask
 * to DataCollectionApi when it differs from the stored mask or the stored time is more than a day
 * old. The mask and time are saved only after a successful response, so a failed upload is tried
 * again on the next run. isDeviceRooted reads the saved mask without running any checks.
 */
package com.brinetia.brinetia.util.security

import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import com.brinetia.brinetia.api.apis.fraud.DataCollectionApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.storage.PrefUtils

object MarsRoverManager
{
    fun checkForRoot(context: Context) {
        // Taken before execute, so timeTaken includes the 150 ms pause before each check and the
        // hop back to the main thread.
        val startTime = System.currentTimeMillis()
        val task = ExplorationTask { checkResult ->
            val endTime = System.currentTimeMillis()
            val timeTaken = (endTime - startTime)
            val bundle = Bundle()
            bundle.putLong("TIME_TAKEN", timeTaken)
            Analytics.logEvent("OBFUSCATED_EVENT_D", bundle, context)

            // Only bits 0 to 12 can be set, so this holds for any nonzero mask. A zero mask, which
            // includes the case where the library is not loaded, logs only the timing event.
            if (checkResult > 0)
                Analytics.logEvent("OBFUSCATED_EVENT_X", bundle, context)

            val prevResult = PrefUtils.getInt(PREF_KEY)
            val prevTimestamp = PrefUtils.getLong(PREF_TIME_KEY)

            // A day is 86,400,000 ms. With mask 4 saved at time T, an equal mask at T + 90,000,000
            // is sent again, while one at T + 3,600,000 is skipped.
            if (prevResult != checkResult || (endTime > (prevTimestamp + DAY_MILLIS)))
            {
                val api = DataCollectionApi(context)
                val handler = object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        // A failed request leaves the old values in place, so the comparison above
                        // triggers again next time.
                        PrefUtils.saveInt(PREF_KEY, checkResult)
                        PrefUtils.saveLong(PREF_TIME_KEY, endTime)
                    }
                }
                api.updateRootResult(checkResult, handler)
            }
        }
        task.execute()
    }

    fun isDeviceRooted(): Boolean
    {
        if (Build.MANUFACTURER.equals("OnePlus", true))
        {
            // 8 is bit 3 alone (check 0x3), so on this manufacturer that single result reads as
            // false.
            if (PrefUtils.getInt(PREF_KEY) == 8)
                return false
        }
        val result = PrefUtils.getInt(PREF_KEY)
        // 256 is bit 8 alone (check 0x8). A mask of 264, which also has bit 3 set, still returns
        // true.
        return (result > 0) && (result != 256)
    }

    // AsyncTask that runs the checks off the main thread and passes the mask to onFinish. An
    // instance can be executed only once.
    class ExplorationTask (private val onFinish: (Int) -> Unit) : AsyncTask<Void, Void, Int>()
    {
        override fun doInBackground(vararg objects: Void?): Int
        {
            // This 0 looks the same as every check coming back negative.
            if (!MarsRover.isLibraryLoaded())
                return 0
            var result = 0
            for (check in MarsRover.getCheckList())
            {
                // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so onFinish
                // never runs and this 0 goes unused.
                if (isCancelled)
                    return 0
                // An interrupt is swallowed and the loop carries on. With thirteen entries the
                // pauses alone add about 1.95 s.
                try { Thread.sleep(150) } catch (e: InterruptedException) { }

                val hasRoot = when (check)
                {
                    0x0 -> MarsRover.getMove1()
                    0x1 -> MarsRover.getMove2()
                    0x2 -> MarsRover.getMove3()
                    0x3 -> MarsRover.getMove4()
                    0x4 -> MarsRover.getMove5()
                    0x5 -> MarsRover.getMove6()
                    0x6 -> MarsRover.getMove7()
                    0x7 -> MarsRover.getMove8()
                    0x8 -> MarsRover.getMove9()
                    0x9 -> MarsRover.getMove10()
                    0xA -> MarsRover.getMove11()
                    0xB -> MarsRover.getMove12()
                    0xC -> MarsRover.getMove13()
                    else -> false
                }
                // Each positive check sets the bit at its index
                if (hasRoot)
                    // If checks 0x2 and 0x5 pass, the mask is 4 + 32 = 36. An index that appears
                    // twice in the list adds its bit twice, which carries into the next bit.
                    result += 1 shl check.toInt()
            }
            return result
        }

        override fun onPostExecute(checkResult: Int)
        {
            super.onPostExecute(checkResult)
            onFinish.invoke(checkResult)
        }
    }

    private const val DAY_MILLIS = (1000 * 60 * 60 * 24)
    private const val PREF_KEY = "salt" + "_" + "bf" + "00" + "ff"
    // Extends PREF_KEY, so the timestamp entry's key always follows the mask entry's key.
    private const val PREF_TIME_KEY = PREF_KEY + "_" + "reset" + "_" + "time"
}
