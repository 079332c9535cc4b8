/*
 * Refreshes pinned launcher shortcuts whose game data has changed. Each pinned shortcut's "pid"
 * extra is resolved to a game, and a ShortcutBuilder for that game is compared against the
 * shortcut's labels and stored icon URL. Stale shortcuts are rebuilt under their existing ids and
 * sent in one batch update, together with an analytics event carrying the count.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.pm.ShortcutInfo
import android.os.Bundle
import kotlinx.coroutines.withTimeoutOrNull
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.loadShortcutIcon

private suspend fun PinnedShortcutUpdater(
    manager: GameShortcutHelper
) {
    val hdlr = manager.shortcutManager ?: return
    val shortcuts = hdlr.pinnedShortcuts ?: return
    val updated = ArrayList<ShortcutInfo>()
    shortcuts.forEach { shortcut ->
        val pid = shortcut.intent?.getStringExtra("pid") ?: return@forEach
        val game = GameManager.getGame(pid) ?: return@forEach
        val builder = ShortcutBuilder(hdlr, manager.feature, game)
        val idValid = shortcut.id.contains(builder.idPrefix)
        val labelsChanged =
            builder.longLabel != shortcut.longLabel || builder.shortLabel != shortcut.shortLabel
        val iconChanged =
            builder.iconUrl != (shortcut.intent?.getStringExtra("game_icon_url") ?: "")
        if (idValid && (labelsChanged || iconChanged)) {
            // An icon that takes longer than one second yields null, so that shortcut is skipped
            // until the next run.
            val badgedIcon = withTimeoutOrNull(timeMillis = 1000) {
                loadShortcutIcon(manager.context, game.iconUrl)
            }
            if (badgedIcon != null) {
                val info = builder.buildShortcut(manager.context, shortcut.id, badgedIcon)
                updated.add(info)
            }
        }
    }
    if (updated.isNotEmpty()) {
        val eventParams = Bundle().apply {
            putInt("COUNT", updated.size)
        }
        Analytics.logEvent(eventName = "SHORTCUT_UPDATE", eventParams = eventParams)
        manager.shortcutManager?.updateShortcuts(updated)
    }
}
