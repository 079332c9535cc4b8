/*
 * Click handler for the shortcut menu list. Whatever item is clicked, it logs
 * SHORTCUT_CREATE_FROM_MENU with the game's packageNumber under "PID". It then asks a new
 * GameShortcutManager, built from the activity and feature, to create a shortcut for the game with
 * error dialogs enabled. The position and id are ignored.
 */
package com.brinetia.brinetia.view.activity.game

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.game.GameShortcutManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.common.model.models.feature.Feature

internal class ShortcutMenuItemListener(
    private val activity: GameDetails,
    private val mixConfig: Feature,
    private val game: Game,
) : (AdapterView<*>, View, Int, Long) -> Unit {
    override fun invoke(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        Analytics.logEvent("SHORTCUT_CREATE_FROM_MENU", Bundle().also { it.putString("PID", game.packageNumber) }, activity)
        GameShortcutManager(activity, mixConfig).createShortcut(game, showErrorDialog = true)
    }
}
