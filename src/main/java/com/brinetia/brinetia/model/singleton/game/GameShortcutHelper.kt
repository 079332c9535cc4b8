/*
 * Pins home-screen shortcuts for games through the platform ShortcutManager for one context and
 * feature. createShortcut picks a fresh shortcut id and registers a receiver for the pin
 * broadcast. It then hands the rest of the request to shortcutDialogCoroutine on the main
 * dispatcher. refreshShortcuts updates shortcuts through a new GameShortcutManager off the main
 * thread.
 */
package com.brinetia.brinetia.model.singleton.game

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutManager
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.app.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.brinetia.common.model.models.feature.Feature
import androidx.annotation.Keep
import com.brinetia.brinetia.model.singleton.game.ShortcutViewModel
import unnamed.ShortcutReceiver
import unnamed.ShortcutUtils

@Keep
class GameShortcutHelper(internal val context: Context, val feature: Feature) {

    /**
     * Null when shortcuts are unsupported, and createShortcut then does nothing.
     */
    internal val shortcutManager: ShortcutManager?
    init {
        shortcutManager = GameShortcutUtil.getShortcutManager(context)
    }

    companion object GameShortcutUtil {
        //Store a reference to the Last Game: the one GameShortcutManager keeps for one minute
        //(launchOnResume), so the keep-playing and install flows that set it there reach the
        //screens that read it here.
        var lastGame : Game?
            get() = GameShortcutManager.launchOnResume
            set(value) {
                GameShortcutManager.launchOnResume = value
            }
        //Returns null below API 26 or when shortcuts are unavailable
        fun getShortcutManager(context: Context) : ShortcutManager? {
            if(AppState.sdkInt < 26) return null
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if(ShortcutUtils.isAvailable(shortcutManager)) return shortcutManager
            return null
        }
    }

    fun createShortcut(game: Game, clearBackStack: Boolean){
        val builder = ShortcutViewModel(shortcutManager, feature, game)
        if(shortcutManager != null && builder.allowedForGame) {
            val shortcutId = game.packageNumber
            val pinned = shortcutManager.pinnedShortcuts
            val pinnedList = pinned?.filter { sc -> sc.id.contains(shortcutId)} ?: listOf()
            // Example: pinned ids "pkg~sc0" and "pkg~sc2" give maxId 2, sid 3 and "pkg~sc3"; with
            // none pinned sid is 0, and a non-numeric suffix counts as 0.
            val maxId = pinnedList.map { sc -> sc.id.substringAfter("~sc").toIntOrNull() ?: 0 }.maxOrNull()
            val sid = maxId?.inc() ?: 0
            val scFilter = "$shortcutId~sc$sid"
            // COUNT is how many shortcuts are already pinned for this PID.
            val scCount = pinnedList.size
            val bundle = Bundle().also {
                it.putString("PID", game.packageNumber)
                it.putInt("COUNT", scCount)
                it.putString("CONTEXT", context.javaClass.simpleName)
            }
            //Listen for the broadcast sent when the shortcut gets pinned...
            context.registerReceiver(
                ShortcutReceiver(scFilter, bundle),
                IntentFilter(scFilter)
            )
            // The action equals scFilter, so the broadcast sent when the pin completes reaches
            // only the receiver registered for this shortcut.
            val shortcutIntent = Intent(scFilter)
            val pendingIntent = PendingIntent.getBroadcast(context, 0, shortcutIntent,
                PendingIntent.FLAG_IMMUTABLE)
            //Continue the shortcut request on the main dispatcher...
            GlobalScope.launch(Dispatchers.Main) {
                shortcutDialogCoroutine(clearBackStack, this@GameShortcutHelper, bundle, game, builder, scFilter, pendingIntent)
            }
        }
    }

    fun refreshShortcuts(){
        // Dispatchers.Default keeps the update off the caller's thread, and the caller returns at
        // once.
        GlobalScope.launch(Dispatchers.Default) {
            GameShortcutManager(context, feature).updateShortcuts()
        }
    }
}
