package com.brinetia.brinetia.view.views.game

import unnamed.JsonConfig
import com.brinetia.common.model.singleton.feature.FeatureManager

/**
 * FeatureManager.get runs again on every invoke; nothing is kept between calls.
 */
internal class PinnedShortcutProvider(
    private val button: GameDetailsButton
) : () -> JsonConfig {

    /**
     * Resolves the "pinned_shortcut" config with the button's context.
     */
    override fun invoke(): JsonConfig {
        val context = button.context
        return FeatureManager.getFeature(context, "pinned_shortcut")
    }
}
