/*
 * Runs a face-enrollment flow. A camera permission check leads to recording consent with the
 * server, then to starting the external face SDK and launching or reusing a scan session, whose
 * server result is stored. That stored result decides both success and which error dialog is
 * built: listed "Face"-domain codes map to specific dialogs. Separately, a block deadline kept in
 * preferences decides whether the user is blocked, and if so a countdown timer publishes the
 * remaining time through formattedCountdown until it clears the block. onPause cancels that timer,
 * so isUserBlocked must run again to restart it.
 */
package com.brinetia.brinetia.viewModel.viewModels.fraud

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalvolia.sdk.JalvoLiaSessionActivity
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.extension.isPast
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.api.apis.fraud.FaceApi
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.model.factory.dialog.FaceErrorDialogFactory
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.scheduler.processor.FaceScanProcessor
import com.brinetia.brinetia.util.screen.JalvoliaTheme
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.TimeStrings
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.viewModel.interfaces.dialog.WithErrorDialog
import com.brinetia.brinetia.viewModel.interfaces.dialog.WithSuccess
import com.brinetia.brinetia.viewModel.viewModels.abstracts.ObservableViewModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class FaceViewModel : ObservableViewModel(), WithSuccess, WithErrorDialog {

    /**
     * Kept across runs so a later enrollment relaunches this session with its token instead of
     * creating a new one; resetProcessor drops it.
     */
    @VisibleForTesting
    var latestProcessor: FaceScanProcessor? = null
    /**
     * Filled by the session callback and read by isSuccessful and getErrorDialog; stays null until
     * the processor reports.
     */
    @VisibleForTesting
    var latestServerResult: ResultWrapper<JSONObject>? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Deadline in epoch millis read from preferences; 0 is treated as no block.
     */
    private var blockedUntil: Long = 0L

    companion object {

        // Server error codes for the "Face" domain, grouped by the dialog they lead to
        val NON_UNIQUE_FACE_CODE = listOf(505)
        val INVALID_FACE_CODE = listOf(508, 502)
        val SDK_FAIL_CODE = listOf(506, 507, 1510)
        val TOO_MANY_ATTEMPTS_CODE = listOf(509, 1512)
        val TIMEOUT_FAIL_CODE = listOf(1511)
        const val BLOCKED_UNTIL_KEY = "blockedUntilKey"
    }

    /**
     * Holds null while not blocked or after the block clears. It is set with postValue so timer
     * callbacks can update it.
     */
    val formattedCountdown = MutableLiveData<String?>(null)

    /**
     * Consent is recorded first. The session starts only when showApiError reports no error, so a
     * failed consent call shows a dialog and stops the flow.
     */
    private fun startEnrollment(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {
            val faceApi = FaceApi(context)
            val result = faceApi.recordFaceConsent()
            val hasError = BrinetiaErrorDialog.showApiError(context, result)

            if (!hasError) {
                runFaceSession(context)
            }
        }
    }

    /**
     * Only runs the session once the JalvoLia SDK has initialised.
     */
    private suspend fun runFaceSession(context: Context) {
        Analytics.logEvent("JALVOLIA_LAUNCHING", context)
        JalvoliaTheme().setAppTheme()
        // The theme is applied before SDK setup. If setup fails, nothing is launched and no result
        // is stored.
        val didInit = FaceScanProcessor.initializeSdk(context)

        if (didInit) {
            // An existing processor is relaunched and the method returns early, so createSession
            // runs only when no processor is held.
            latestProcessor?.run {
                JalvoLiaSessionActivity.createAndLaunchSession(
                    context,
                    this,
                    sessionToken
                )
                return
            }
            // The callback stores whatever result the processor reports, which later drives
            // isSuccessful and getErrorDialog.
            latestProcessor = FaceScanProcessor.createSession(context) {
                @Suppress("UNCHECKED_CAST")
                latestServerResult = it as ResultWrapper<JSONObject>
            }
        }
    }

    /**
     * Enrollment starts at once only if the camera is already allowed. Otherwise the system prompt
     * is shown, and the outcome must be forwarded to onCameraPermissionResult to continue.
     */
    fun onContinue(activity: Activity) {
        Analytics.logEvent("VERIFY_HUMAN_PAGE_CONTINUE", activity)
        val cameraPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        )
        if (cameraPermission == PackageManager.PERMISSION_DENIED) {
            Analytics.logEvent("SYSTEM_DIALOG_ALLOW_CAMERA_SHOW", activity)
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                0
            )
        } else {
            startEnrollment(activity)
        }
    }

    fun onCameraPermissionResult(
        context: Context,
        permissions: Array<out String>,
        grantResults: IntArray,
        btnContinue: PressableButton?
    ) {
        // indexOfFirst gives -1 when the camera is absent. getOrNull(-1) is then null, so
        // didAccept becomes false.
        val index = permissions.indexOfFirst {
            it == Manifest.permission.CAMERA
        }
        val didAccept = grantResults.getOrNull(index)?.let {
            it == PackageManager.PERMISSION_GRANTED
        } ?: false
        // If the camera permission is not in the results at all, neither branch runs and nothing
        // is logged.
        if (index >= 0 && didAccept) {
            Analytics.logEvent("SYSTEM_DIALOG_ALLOW_CAMERA_ALLOW", context)
            // The button shows loading before enrollment starts, covering the consent call and SDK
            // setup.
            btnContinue?.addLoad()
            btnContinue?.showLoad()
            startEnrollment(context)
        } else if (index >= 0 && !didAccept) {
            Analytics.logEvent("SYSTEM_DIALOG_ALLOW_CAMERA_DENY", context)
        }
    }

    /**
     * Runs when the countdown finishes: it removes the stored deadline, blanks the displayed
     * countdown and drops the timer reference.
     */
    private fun clearBlock(context: Context) {
        PrefUtils.removeFromPrefs(context, BLOCKED_UNTIL_KEY)
        formattedCountdown.postValue(null)
        countDownTimer = null
    }

    /**
     * Formats the remaining millis through TimeStrings and publishes the text to observers.
     */
    private fun updateCountdown(millis: Long, context: Context) {
        val countdown = TimeStrings.timeUntilFinished(context, millis, true)
        formattedCountdown.postValue(countdown)
    }

    /**
     * Returns true and starts a ticking countdown only while the stored deadline is still in the
     * future.
     */
    fun isUserBlocked(context: Context): Boolean {
        blockedUntil = PrefUtils.getLong(context, BLOCKED_UNTIL_KEY)
        if (blockedUntil == 0L)
            return false

        Time().getDateCalendarFromMilli(blockedUntil).let {
            // An expired deadline is removed from preferences, so the user counts as unblocked.
            if (it.isPast()) {
                PrefUtils.removeFromPrefs(context, BLOCKED_UNTIL_KEY)
                return false
            }
            else {
                // The remaining time is the deadline minus now; a deadline 90,000 ms ahead gives a
                // 90,000 ms timer.
                val millisUntilFinished = it.time.time - Calendar.getInstance().time.time
                countDownTimer = CountDownFactory.timerFactory(
                    millisUntilFinished,
                    onTick = {
                        updateCountdown(it, context)
                    }) {
                        clearBlock(context)
                    }
                countDownTimer?.start()
                return true
            }
        }
    }

    /**
     * Only an Error result in the "Face" domain whose code appears in one of the companion lists
     * returns a dialog; every other path ends in null.
     */
    override fun getErrorDialog(
        activity: Activity,
        onUserCancelsPersist: () -> Unit
    ): SimpleDialog? {
        (latestServerResult as? ResultWrapper.Error)?.let {
            if (it.domain == "Face") {
                // Retry buttons restart the flow from consent, which reuses latestProcessor if one
                // is held.
                val setup = { _: View -> startEnrollment(activity) }
                val errorDialogFactory = FaceErrorDialogFactory(onUserCancelsPersist)
                // The code lists do not overlap, so branch order does not matter; for example,
                // code 1512 picks the too-many-attempts dialog.
                when (it.code) {
                    in NON_UNIQUE_FACE_CODE ->
                        return errorDialogFactory.getFaceNonUniqueDialog(activity, setup)
                    in INVALID_FACE_CODE ->
                        return errorDialogFactory.getFaceInvalidDialog(activity)
                    in SDK_FAIL_CODE ->
                        return errorDialogFactory.getFaceSDKFailDialog(activity, setup)
                    in TIMEOUT_FAIL_CODE ->
                        return errorDialogFactory.getFaceTimeOutFailCodeDialog(activity, setup)
                    in TOO_MANY_ATTEMPTS_CODE ->
                        return errorDialogFactory.getFaceTooManyDialog(activity) {
                            // This dialog's action leaves the screen instead of retrying.
                            activity.onBackPressed()
                        }
                }
            }
            BrinetiaErrorDialog.createBrinetiaErrorDialog(
                activity,
                it.domain,
                it.message,
                it.code ?: 0
            )
        }
        return null
    }

    /**
     * Only a Success result counts; a null or Error result gives false.
     */
    override fun isSuccessful(): Boolean {
        return when (latestServerResult) {
            is ResultWrapper.Success -> true
            else -> false
        }
    }

    fun resetServerResult() {
        latestServerResult = null
    }

    fun resetProcessor() {
        latestProcessor = null
    }

    /**
     * The timer is cancelled but formattedCountdown keeps its last posted text.
     */
    fun onPause() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
