package com.brinetia.ui.extension

import androidx.compose.ui.Modifier as rhb
import androidx.compose.ui.composed
import com.valentinilk.shimmer.ShimmerTheme as zkg

/**
 * Applies shimmer effect to a composable if the provided condition is true
 * using a modifier factory: [ShimmerEffectModifier]
 * @see ShimmerEffectModifier
 * @param condition The boolean condition deciding whether the shimmer effect will be applied
 * @param theme The theme of the effect
 */
fun rhb.shimmerIf(
    condition: Boolean,
    theme: zkg
): rhb = this.then(
    if (condition)
        rhb.composed(
            factory = ShimmerEffectModifier(
                theme = theme
            )
        )
    else rhb
)
