/*
 * Turns each dialog emitted by the easter egg flow into Compose content on the activity, or closes
 * the activity when the value is null. Each emission builds fresh dismiss, positive and negative
 * actions tied to that dialog.
 */
package com.brinetia.brinetia.view.activity.liveops

import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.ui.style.ThemeSurface
import kotlinx.coroutines.flow.FlowCollector
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import unnamed.Logger
import unnamed.logTaggedAnalyticsEvent

internal class EasterEggDialogCollector

// Building a DialogCollector requires an EasterEggDialogActivity.
constructor(private val activity: EasterEggDialogActivity) : FlowCollector<Dialog?> {

    override suspend fun emit(value: Dialog?) {
        val dialog = value

        // The actions are built even for a null value, but they are only used when a dialog is
        // present.
        val dismissAction = EasterEggDismissAction(
            activity = activity,
            dialog = dialog
        )

        val positiveAction = EasterEggPositiveAction(
            activity = activity,
            dialog = dialog
        )

        val negativeAction = EasterEggNegativeAction(
            activity = activity,
            dialog = dialog
        )

        if (dialog != null) {
            // The show event is logged only when the dialog has an id.
            dialog.dialogId?.let {
                logTaggedAnalyticsEvent(activity.applicationContext, it.toString(), "_DIALOG_SHOW", null)
            }

            activity.setContent {
                ThemeSurface {
                    EasterEggDialogContent(dialog, activity, dismissAction, positiveAction,
                        negativeAction)(currentComposer, 0)
                }
            }
        } else {
            Logger.error("No dialog found for easter egg event.", null)

            // The zero transition after finish closes the activity without an animation.
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }
}
