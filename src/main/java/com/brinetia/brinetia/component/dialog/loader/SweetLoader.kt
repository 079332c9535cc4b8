/*
 * Progress dialog that delays its appearance and tolerates window failures. show schedules the
 * real display 350 ms later on the main looper, and dismiss clears the pending flag, so a dismiss
 * within that delay cancels the show. Display is also skipped while the tutorial overlay should be
 * shown.
 */
package com.brinetia.brinetia.component.dialog.loader

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import cn.pedant.SweetAlert.SweetAlertDialog
import com.brinetia.brinetia.R
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay

class SweetLoader(context: Context) : SweetAlertDialog(context, PROGRESS_TYPE)
{

    /**
     * True from a scheduled show until dismiss or a failed show; while it is true, further show
     * calls post nothing.
     */
    private var pendingShow = false
    init {
        progressHelper.setBarColor(context.resources.getColor(R.color.dialogInfo))
        setTitleText(context.getString(R.string.progress_dialog_title))
    }

    override fun show() {
        // This stops the Sweet Loader from being opened during the overlay tutorial
        if (!pendingShow && !TutorialOverlay.shouldShowTutorial(context)) {
            pendingShow = true
            val handler = Handler(Looper.getMainLooper())
            // Example: show at 0 ms posts the retry, dismiss at 200 ms clears the flag, so at 350
            // ms retryShow returns without displaying.
            handler.postDelayed({ retryShow(this) }, 350L)
        }
    }

    private fun retryShow(loader: SweetLoader) {
        if (!loader.pendingShow)
            return
        loader.showSafely()
    }

    private fun showSafely() {
        try {
            super.show()
        } catch (e: WindowManager.BadTokenException) {
            pendingShow = false
        }
    }

    /**
     * Cancel routes through dismiss so that it also clears the pending flag.
     */
    override fun cancel() {
        dismiss()
    }

    override fun dismiss() {
        pendingShow = false
        try {
            super.dismiss();
        } catch (e: IllegalArgumentException) {
            // a failed dismiss is ignored
        }
    }

    companion object
}
