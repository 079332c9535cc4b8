/*
 * Builds layout modifiers. weightModifier appends a LayoutWeight with the fixed weight 1.0 and the
 * given fill flag. alignModifier appends a horizontal alignment element. Both chain onto the given
 * modifier with then, so its earlier elements are kept ahead of the new one.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.Modifier

internal object LayoutModifiers : MeasureScope {
    override fun weightModifier(
        modifier: Modifier,
        fill: Boolean,
    ): Modifier {
        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
        return modifier.then(
            LayoutWeight(
                1.0f,
                fill,
                androidx.compose.ui.platform.NoInspectorInfo
            )
        )
    }

    override fun alignModifier(
        modifier: Modifier,
        alignment: Alignment.CrossAxis,
    ): Modifier {
        return modifier.then(
            androidx.compose.foundation.layout.HorizontalAlignElement(
                alignment
            )
        )
    }
}
