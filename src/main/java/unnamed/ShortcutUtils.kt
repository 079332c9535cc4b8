package unnamed

import android.annotation.SuppressLint
import android.content.IntentSender
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager

/** Pinned-shortcut calls of GameShortcutHelper on a ShortcutManager (API 26+; callers check the level first). */
@SuppressLint("NewApi")
object ShortcutUtils {
    /** Whether the launcher can pin shortcuts. */
    fun isAvailable(shortcutManager: ShortcutManager?): Boolean =
        shortcutManager?.isRequestPinShortcutSupported == true

    /** Asks the launcher to pin [shortcut]; [callback] is sent once the user confirms. */
    fun requestPinShortcut(shortcutManager: ShortcutManager?, shortcut: ShortcutInfo, callback: IntentSender?) {
        shortcutManager?.requestPinShortcut(shortcut, callback)
    }
}
