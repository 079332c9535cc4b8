/*
 * On each call, returns the "pinned_shortcut" feature from FeatureManager, looked up with the held
 * view's context.
 */
package com.brinetia.brinetia.view.activity.game

import android.view.View
import com.brinetia.common.model.models.feature.Feature
import com.brinetia.common.model.singleton.feature.FeatureManager

internal class PinnedShortcutProvider(
    private val view: View,
) : () -> Feature {
    override fun invoke(): Feature =
        FeatureManager.getFeature(view.context, "pinned_shortcut")
}
