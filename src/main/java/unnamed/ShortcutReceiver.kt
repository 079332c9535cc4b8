package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.brinetia.model.singleton.analytics.Analytics

/**
 * Registered by GameShortcutHelper for one shortcut id: when the launcher confirms the pin it logs
 * SHORTCUT_ADD with [eventData] and unregisters itself.
 */
class ShortcutReceiver(private val shortcutId: String, private val eventData: Bundle) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (shortcutId != intent?.action) return
        Analytics.logEvent("SHORTCUT_ADD", eventData)
        context?.unregisterReceiver(this)
    }
}
