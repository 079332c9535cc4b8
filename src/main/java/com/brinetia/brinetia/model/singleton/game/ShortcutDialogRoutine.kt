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
import com.brinetia.brinetia.model.singleton.game.ShortcutViewModel as ShortcutBuilder
import com.brinetia.brinetia.model.singleton.game.shortcutIcon as ShortcutIconCoroutine
import com.brinetia.brinetia.model.singleton.game.pinShortcut as PinShortcutCoroutine

/**
 * Loads the badged icon off the calling dispatcher, then either reports the failure or pins the
 * shortcut. Both paths log an analytics event with the given extras.
 */
internal suspend fun shortcutDialogCoroutine(
    showError: Boolean,
    manager: GameShortcutHelper,
    extras: Bundle,
    game: Game,
    shortcutBuilder: ShortcutBuilder,
    shortcutId: String,
    pendingIntent: PendingIntent
) {
    val badgedIcon =
        withContext(Dispatchers.Default) { ShortcutIconCoroutine(manager, game) }
    // A null icon means the shortcut cannot be built, so nothing is pinned. The error dialog
    // appears only when showError is set, but the failure is always logged.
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
        Analytics.logEvent(eventName = "SHORTCUT_DIALOG_VIEW", eventParams = extras)
        withContext(Dispatchers.Default) {
            PinShortcutCoroutine(shortcutBuilder, manager, shortcutId, badgedIcon, pendingIntent)
        }
    }
}
