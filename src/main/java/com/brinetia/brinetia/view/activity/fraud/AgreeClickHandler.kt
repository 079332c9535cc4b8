/*
 * Handles the continue tap on the face verification page: it logs the tap, then either asks for
 * camera permission or, when that permission is already held, starts verification through the
 * activity's view model.
 */
package com.brinetia.brinetia.view.activity.fraud

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class AgreeClickHandler(
    private val activity: FaceActivity
) : () -> Unit {
    override fun invoke() {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        val viewModel = activity.viewModel
        Analytics.logEvent("VERIFY_HUMAN_PAGE_CONTINUE", activity)
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            Analytics.logEvent("SYSTEM_DIALOG_ALLOW_CAMERA_SHOW", activity)
            // Verification is not started on this path; only the permission dialog is shown, with
            // request code 0.
            ActivityCompat.requestPermissions(activity, permissions, 0)
        } else {
            viewModel.startVerification(activity)
        }
    }
}
