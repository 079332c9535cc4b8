package com.brinetia.brinetia.view.activity.game

import android.view.View
import unnamed.JsonConfig
import com.brinetia.common.model.singleton.feature.FeatureManager as RemoteConfig

/**
 * Reads the "pinned_shortcut" remote config through the view's context on every invocation.
 */
private class PinnedShortcutProvider(
    private val view: View,
) : () -> JsonConfig {
    override fun invoke(): JsonConfig =
        RemoteConfig.getFeature(view.context, "pinned_shortcut")
}
