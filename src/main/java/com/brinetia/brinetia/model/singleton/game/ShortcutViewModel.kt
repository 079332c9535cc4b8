/*
 * Decides whether a game gets a home-screen shortcut and builds or checks that shortcut. The
 * constructor reads the feature's parameters once to set the permission flags and the optional
 * templated titles. generateShortcutInfo then packs those titles, a launch intent and the image
 * URL into a ShortcutInfo. shouldUpdateShortcut compares an existing shortcut against those same
 * values.
 */
package com.brinetia.brinetia.model.singleton.game

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build

import androidx.annotation.RequiresApi

import com.brinetia.common.extension.hasContents
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.StringHelper

class ShortcutViewModel(
    shortcutManager: ShortcutManager?, feature: Feature, game: Game) {

    /**
     * Starts as the game's own title and is replaced only by the templated title in init; it
     * becomes the shortcut's long label.
     */
    var fullTitle = game.title
        private set
    var shortTitle = game.shortTitle
        private set
    private val gamePackage = game.packageNumber
    /**
     * Read once from the local user when the object is created; it is null when UserManager has no
     * local user.
     */
    private val userUid = UserManager.localUser()?.uid
    private val imageUrl = game.imgURL
    var allowedForGame = false
        private set
    var installTriggerAllowed = false
        private set
    var gameLaunchTriggerAllowed = false
        private set

    init {
        // Without a ShortcutManager, with a disabled feature, or with a blacklisted package, all
        // three flags stay false and both titles stay as the game's own.
        if (shortcutManager != null && feature.enabled) {
            val blacklist = feature.getStringSetFromListParam("blacklist")
            if (!blacklist.contains(game.packageNumber)) {
                allowedForGame = true
                installTriggerAllowed = feature.getBooleanParam("on_install", false)
                gameLaunchTriggerAllowed = feature.getBooleanParam("on_game_launch", false)
                val title = feature.getStringParam("title")
                // The title parameter is a template, and both titles are rebuilt from it only when
                // it has contents and StringHelper accepts it; otherwise the game's titles are
                // kept.
                if (title.hasContents() && StringHelper.canInsertString(title)) {
                    shortTitle = StringHelper.insertString(title, game.shortTitle)
                    fullTitle = StringHelper.insertString(title, game.title)
                }
            }
        }
    }

    /**
     * The shortcut's intent launches the game with the source "from_shortcut". Its icon URL extra
     * is what shouldUpdateShortcut later reads back to detect a changed image.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    internal fun generateShortcutInfo(context: Context, shortcutId: String, icon: Icon):
            ShortcutInfo {
        // Generate the launch intent
        val intent = GameLauncher.getGameLaunchIntent(
            context, gamePackage, "from_shortcut", userUid)
            .putExtra("game_icon_url", imageUrl)
        // Generate the shortcut
        return ShortcutInfo.Builder(context, shortcutId)
            .setShortLabel(shortTitle)
            .setLongLabel(fullTitle)
            .setIcon(icon)
            .setIntent(intent)
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun shouldUpdateShortcut(currentShortcut: ShortcutInfo): Boolean {
        // True only when the shortcut id begins with this game's package number, so shortcuts of
        // other games are never reported for update.
        val packageChanged = currentShortcut.id.startsWith(gamePackage)
        val namesChanged = fullTitle != currentShortcut.longLabel ||
                shortTitle != currentShortcut.shortLabel
        // An intent without the extra counts as an empty string, so any non-empty imageUrl marks
        // such a shortcut as changed.
        val imageChanged = imageUrl != (currentShortcut.intent
            ?.getStringExtra("game_icon_url") ?: "")
        return packageChanged && (namesChanged || imageChanged)
    }

    companion object
}
