package com.brinetia.brinetia.view.activity.game

import android.view.View
import unnamed.JsonConfig
import unnamed.RemoteConfig

/**
 * Reads the "pinned_shortcut" remote config through the view's context on every invocation.
 */
private class PinnedShortcutProvider(
    private val view: View,
) : () -> JsonConfig {
    override fun invoke(): JsonConfig =
        RemoteConfig.getConfig(view.context, "pinned_shortcut")
}
