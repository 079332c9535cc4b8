/*
 * Loads a game's shortcut icon off the main thread, then either reports the failure or asks to pin
 * the shortcut. Both outcomes log an analytics event with the caller's extras. The error dialog
 * appears only when showError is set, and pinning runs on the Default dispatcher after the view
 * event is logged.
 */
package com.brinetia.brinetia.model.singleton.game

import android.app.PendingIntent
import android.graphics.drawable.Icon
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import kotlinx.coroutines.withContext
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.ApiErrorCodes
import kotlinx.coroutines.Dispatchers
import com.brinetia.brinetia.model.singleton.game.ShortcutViewModel
import com.brinetia.brinetia.model.singleton.game.shortcutIcon
import com.brinetia.brinetia.model.singleton.game.pinShortcut

internal suspend fun shortcutDialogCoroutine(
    showError: Boolean,
    manager: GameShortcutHelper,
    extras: Bundle,
    game: Game,
    shortcutBuilder: ShortcutViewModel,
    shortcutId: String,
    pendingIntent: PendingIntent
) {
    val badgedIcon =
        withContext(Dispatchers.Default) { shortcutIcon(manager, game) }
    // A null icon ends the flow here, so pinShortcut is never reached.
    if (badgedIcon == null) {
        if (showError) {
            ErrorDialog.fromErrorResponse(
                manager.context,
                ApiErrorCodes.shortcutCreateFailed,
                displayLogoutOption = true
            )
        }
        Analytics.logEvent(eventName = "SHORTCUT_LOAD_FAILED", eventParams = extras)
    } else {
        // This is logged before the pin request, whatever that request's outcome.
        Analytics.logEvent(eventName = "SHORTCUT_DIALOG_VIEW", eventParams = extras)
        withContext(Dispatchers.Default) {
            pinShortcut(shortcutBuilder, manager, shortcutId, badgedIcon, pendingIntent)
        }
    }
}
