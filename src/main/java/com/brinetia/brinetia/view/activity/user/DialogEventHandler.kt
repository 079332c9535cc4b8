/*
 * Reacts only to show events: it tells the dialog view model the event was handled, then builds
 * and shows an offer dialog from the event's data.
 */
package com.brinetia.brinetia.view.activity.user

import unnamed.DialogEvent
import unnamed.OfferDialog

/**
 * Shows the offer dialog requested by a dialog event.
 */
internal class DialogEventHandler(
    private val activity: MainActivity
) : (DialogEvent) -> Unit {
    override fun invoke(event: DialogEvent) {
        if (event is DialogEvent.Show) {
            activity.dialogViewModel().onDialogEvent()

            val dialogData = event.data

            // A null offer id becomes an empty string.
            OfferDialog(
                context = activity,
                originName = dialogData.originName,
                element = dialogData.element,
                gameName = dialogData.gameName,
                gameKey = dialogData.gameKey,
                offerId = dialogData.offerId.orEmpty(),
            ).show()
        }
    }
}
