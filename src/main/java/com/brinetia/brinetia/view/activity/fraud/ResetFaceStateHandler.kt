/*
 * Clears the face view model's verificationResult by setting it to null.
 */
package com.brinetia.brinetia.view.activity.fraud

internal class ResetFaceStateHandler(
    private val activity: FaceActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.verificationResult = null
    }
}
