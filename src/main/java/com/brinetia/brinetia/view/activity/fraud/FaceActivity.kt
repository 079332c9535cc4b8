package com.brinetia.brinetia.view.activity.fraud

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.viewModel.viewModels.fraud.FraudViewModel
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import com.brinetia.ui.style.ThemeSurface
import com.brinetia.common.api.model.ResultWrapper

/**
 * Face fraud activity
 * This is where the user interacts with the app to start the face fraud process.
 */
@Keep
class FaceActivity : ComponentActivity() {

    // failure dialog currently shown
    var activeDialog : SimpleDialog? = null

    val viewModel: FraudViewModel by viewModels()

    /** The consent screen; durationText holds the block countdown, which disables Agree while set. */
    @Composable
    private fun FaceContent() {
        ThemeSurface {
            FaceActivityContent(viewModel.durationText, AgreeClickHandler(this), DeclineClickHandler(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FaceContent()
        }
    }

    /**
     * Leaving the screen cancels the failure timer and dismisses the dialog; both are nulled so
     * onResume starts fresh.
     */
    override fun onPause() {
        super.onPause()
        viewModel.failureTimer?.cancel()
        viewModel.failureTimer = null
        activeDialog?.dismiss()
        activeDialog = null
    }

    /**
     * Handles the ways the user responds to requesting permission.
     * Starts the verification flow if they agree
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The grant array can be empty when the request is interrupted, so the index is
        // range-checked before it is read.
        val manifestPermissionIndex = permissions.indexOfFirst {
            it == Manifest.permission.CAMERA
        }

        val allowedPermission =
            manifestPermissionIndex in 0..(grantResults.size - 1) &&
                    grantResults[manifestPermissionIndex] == PackageManager.PERMISSION_GRANTED

        // Nothing is logged when the camera was not among the requested permissions; verification
        // starts only on a grant.
        if (manifestPermissionIndex >= 0 && allowedPermission) {
            Analytics.logEvent("SYSTEM_DIALOG_ALLOW_CAMERA_ALLOW", this)
            viewModel.startVerification(this)
        } else if (manifestPermissionIndex >= 0 && !allowedPermission) {
            Analytics.logEvent("SYSTEM_DIALOG_ALLOW_CAMERA_DENY", this)
        }
    }

    override fun onResume() {
        super.onResume()

        val verificationResult = viewModel.verificationResult

        val isBlocked = verificationResult is ResultWrapper.Success<*>

        // verification succeeded, so drop back to rewards details
        if (isBlocked) {
            RewardDetails.needsRefresh = true
            this.finish()
            return
        }

        // Kept so onPause can dismiss it; may be null when no failure dialog is built.
        activeDialog = viewModel.buildFailureDialog(
            this,
            ResetFaceStateHandler(this@FaceActivity)
        )

        activeDialog?.show()

        // The processor is cleared only when the view model does not report the user as
        // blocked.
        if(viewModel.isBlocked(this)){
            return
        }

        viewModel.processor = null
    }

}
