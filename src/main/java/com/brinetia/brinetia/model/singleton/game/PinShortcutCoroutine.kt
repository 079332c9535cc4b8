/*
 * Builds the ShortcutInfo under the scFilter id with the given icon and requests pinning, passing
 * the pending intent's IntentSender as the pin callback.
 */
package com.brinetia.brinetia.model.singleton.game

import android.app.PendingIntent
import android.graphics.drawable.Icon
import com.brinetia.brinetia.model.singleton.game.ShortcutViewModel
import unnamed.ShortcutUtils

internal fun pinShortcut(builder: ShortcutViewModel, shortcutHelper: GameShortcutHelper, scFilter: String, icon: Icon, intent: PendingIntent){
    val shortcut = builder.generateShortcutInfo(shortcutHelper.context, scFilter, icon)
    ShortcutUtils.requestPinShortcut(shortcutHelper.shortcutManager, shortcut, intent.intentSender)
}
