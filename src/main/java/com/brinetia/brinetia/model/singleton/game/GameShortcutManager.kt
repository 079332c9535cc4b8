/*
 * Requests pinned home-screen shortcuts for games, refreshes ones already pinned, and remembers a
 * just-launched game for one minute. createShortcut checks platform support and the game's
 * eligibility through ShortcutViewModel, then derives a fresh id from the pinned shortcuts. It
 * loads the icon on an IO thread, registers a broadcast callback, and asks the system to pin the
 * shortcut. The callback logs analytics when the pin is confirmed, then unregisters itself.
 * Pending receivers live in a companion map shared by every instance, so a retry for the same id
 * replaces the earlier receiver.
 */
@file:JvmName("GameShortcutManagerKt")
@file:JvmMultifileClass

package com.brinetia.brinetia.model.singleton.game

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred

import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.util.error.ErrorResponses
import com.brinetia.brinetia.util.image.ImageLoader
import android.graphics.drawable.Icon
import com.bumptech.glide.Glide
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.time.Duration.Companion.minutes

@StabilityInferred(parameters = 0)
class GameShortcutManager(private val context: Context, private val feature: Feature) {

    companion object {
        private var lastLaunchTime = 0L
        private var lastLaunchedGame: Game? = null

        /**
         * Setting stamps the current time; reading gives the game back only until a minute has
         * passed, e.g. set at t and read at t+61s returns null.
         */
        var launchOnResume: Game?
            get() {
                if (lastLaunchTime + 1.minutes.inWholeMilliseconds < System.currentTimeMillis()) {
                    return null
                }
                return lastLaunchedGame
            }
            set(value) {
                lastLaunchedGame = value
                lastLaunchTime = System.currentTimeMillis()
            }

        const val LAUNCH_TYPE_SHORTCUT = "from_shortcut"

        const val GAME_ICON_EXTRA = "game_icon_url"

        // Unanswered callback receivers by shortcut id, kept across instances (one is made per
        // request) and registered on the application context.
        private val pendingReceivers = mutableMapOf<String, BroadcastReceiver>()

        @SuppressLint("NewApi")
        fun getShortcutManager(context: Context): ShortcutManager? {
            // Null means shortcuts are unavailable, either below API 26 or when the launcher
            // cannot pin; callers return early on null.
            return if (AppManager.androidSdkVersion < 26) {
                null
            } else {
                val manager = context.getSystemService(ShortcutManager::class.java)
                if (manager.isRequestPinShortcutSupported) manager else null
            }
        }
    }

    private val shortcutManager = getShortcutManager(context)

    private fun setUpIntentCallback(context: Context, id: String, eventData: Bundle): PendingIntent {
        val callBackReceiver = object: BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // On a matching action it logs the add, drops itself from the shared map and
                // unregisters, so it fires at most once.
                if (id != intent?.action) return
                Analytics.logEvent("SHORTCUT_ADD", eventData)
                pendingReceivers.remove(id)
                context?.unregisterReceiver(this)
            }
        }
        val appContext = context.applicationContext
        // Any receiver left from an earlier unanswered request for this id is unregistered first,
        // so at most one stays registered per id.
        pendingReceivers.remove(id)?.let { appContext.unregisterReceiver(it) }
        appContext.registerReceiver(callBackReceiver, IntentFilter(id))
        pendingReceivers[id] = callBackReceiver

        // Request code 0 with the id as the intent action, so each shortcut id yields its own
        // PendingIntent.
        return PendingIntent.getBroadcast(
            context,
            0,
            Intent(id),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    @SuppressLint("NewApi")
    fun createShortcut(game: Game, showErrorDialog: Boolean  = true) {
        val shortcutViewModel = ShortcutViewModel(shortcutManager, feature, game)
        // Unsupported or disallowed games return silently, with no dialog and no analytics.
        if (shortcutManager == null || !shortcutViewModel.allowedForGame) return

        // COUNT records how many shortcuts this game already has pinned.
        val pair = getShortcutId(game.packageNumber)
        val id = pair.first
        val pinnedCount = pair.second

        val eventData = Bundle()
        eventData.putString("PID", game.packageNumber)
        eventData.putInt("COUNT", pinnedCount)
        eventData.putString("CONTEXT", context.javaClass.simpleName)

        // The callback receiver is registered only after the icon loads; an unanswered one for the
        // same id is replaced on the next attempt.
        ApplicationOverseer.applicationScope.launch(Dispatchers.Main) {
            // If the icon load fails, an optional error dialog is shown and the failure is logged;
            // no receiver is registered in that case.
            val icon = withContext(Dispatchers.IO) {
                ImageLoader.getIconFromUrl(context, game.imgURL)
            } ?: run {
                if (showErrorDialog) {
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(
                        context,
                        ErrorResponses.SHORTCUT_ICON_LOAD_ERROR
                    )
                }
                Analytics.logEvent("SHORTCUT_LOAD_FAILED", eventData)
                return@launch
            }

            Analytics.logEvent("SHORTCUT_DIALOG_VIEW", eventData)
            // The receiver is registered before the pin request, so the confirmation broadcast
            // cannot be missed.
            val callBackIntent = setUpIntentCallback(context, id, eventData)
            withContext(Dispatchers.IO) {
                val shortcut = shortcutViewModel.generateShortcutInfo(context, id, icon)
                shortcutManager.requestPinShortcut(shortcut, callBackIntent.intentSender)
            }
        }
    }

    // New id is "<pid>~sc<n>", with n one above the highest suffix among this game's pinned shortcuts
    @VisibleForTesting
    @RequiresApi(25)
    fun getShortcutId(pid: String): Pair<String, Int> {
        // Example: pinned "123~sc0" and "123~sc2" give a max of 2, so the result is ("123~sc3",
        // 2). With none pinned, the result is ("123~sc0", 0). An id without a numeric suffix
        // counts as 0.
        val shortcuts = shortcutManager?.pinnedShortcuts?.filter {
            it.id.startsWith(pid)
        } ?: emptyList()

        val maxId = shortcuts.maxOfOrNull {
            it.id.substringAfter("~sc").toIntOrNull() ?: 0
        }

        val newSuffix = (maxId ?: -1) + 1
        return "${pid}~sc${newSuffix}" to shortcuts.size
    }

    @SuppressLint("NewApi")
    fun updateShortcuts() {
        ApplicationOverseer.applicationScope.launch(Dispatchers.IO) {
            // Skips shortcuts with no pid extra, an unknown game, no need to update, or a failed
            // icon. The kept ids are unchanged, so the existing pins are replaced in place.
            val manager = shortcutManager ?: return@launch
            val pinnedShortcuts = manager.pinnedShortcuts ?: return@launch
            val shortcuts = pinnedShortcuts.mapNotNull {
                val pid = it.intent?.getStringExtra("pid")
                val game = pid?.let { GameManager.getGame(it) } ?: return@mapNotNull null
                val shortcutViewModel = ShortcutViewModel(shortcutManager, feature, game)
                if (!shortcutViewModel.shouldUpdateShortcut(it)) return@mapNotNull null

                val icon = ImageLoader.getIconFromUrl(context, game.imgURL)
                    ?: return@mapNotNull null
                return@mapNotNull shortcutViewModel.generateShortcutInfo(context, it.id, icon)
            }

            // Analytics and the system update run only when at least one shortcut was rebuilt.
            if (shortcuts.isNotEmpty()) {
                val eventData = Bundle()
                eventData.putInt("COUNT", shortcuts.size)
                Analytics.logEvent("SHORTCUT_UPDATE", eventData)
                manager.updateShortcuts(shortcuts)
            }
        }
    }
}

/** Loads the image at [url] as a shortcut icon; blocks, so callers run it off the main thread. Null when it fails. */
private fun ImageLoader.getIconFromUrl(context: Context, url: String): Icon? = try {
    // get() waits for the full bitmap, and any exception, including interruption, becomes null.
    Icon.createWithBitmap(Glide.with(context).asBitmap().load(url).submit().get())
} catch (e: Exception) {
    null
}
