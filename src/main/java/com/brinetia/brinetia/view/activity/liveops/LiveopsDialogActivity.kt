package com.brinetia.brinetia.view.activity.liveops

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.brinetia.brinetia.viewModel.viewModels.liveops.LiveopsDialogViewModel
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.annotation.Keep
import unnamed.Logger
import unnamed.logTaggedAnalyticsEvent

@Keep
class LiveopsDialogActivity : ComponentActivity() {

    companion object {
        const val defaultValue = 0
    }

    val viewModel by viewModels<LiveopsDialogViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog is read once in onCreate. If it is missing, an error and a "_DIALOG_SHOW_EX"
        // event with no type are logged, then the activity finishes.
        // The stored response becomes the dialog only with its required id, type, title and body.
        val dialog = viewModel.liveDialogRepository.dataSource.dialog?.run {
            getNonNullData(id ?: return@run null, type ?: return@run null, title ?: return@run null, body ?: return@run null)
        }
        if (dialog == null) {
            Logger.error("No dialog found for dialog event.", null)
            logEvent("_DIALOG_SHOW_EX", null)

            finish()

            // The return keeps actions and content from being set up on a finishing activity.
            return
        }

        val dismissAction = LiveopsDismissAction(this, dialog)
        val positiveAction = LiveopsPositiveAction(this, dialog)
        val negativeAction = LiveopsNegativeAction(this, dialog)

        // The show event is logged before the content is set, labelled with the dialog type.
        logEvent("_DIALOG_SHOW", dialog.type)

        setContent {
                LiveopsDialogScreen(
                    dialogState = dialog,
                    dismissAction = dismissAction,
                    positiveAction = positiveAction,
                    negativeAction = negativeAction
                )()
        }
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }

    /**
     * Logs an event.
     */
    fun logEvent(action: String, label: String?) {
        // Every event goes under "LIVE_OPS_DIALOG". A null label is stored in the bundle as a null
        // value.
        logTaggedAnalyticsEvent(
            applicationContext, "LIVE_OPS_DIALOG", action, bundleOf("LIVEOPS_DIALOG_TYPE" to label)
        )
    }
}
