package com.brinetia.ui.extension

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.valentinilk.shimmer.ShimmerTheme

/**
 * Applies shimmer effect to a composable if the provided condition is true
 * using a modifier factory: [ShimmerEffectModifier]
 * @see ShimmerEffectModifier
 * @param condition The boolean condition deciding whether the shimmer effect will be applied
 * @param theme The theme of the effect
 */
fun Modifier.shimmerIf(
    condition: Boolean,
    theme: ShimmerTheme
): Modifier = this.then(
    if (condition)
        Modifier.composed(
            factory = ShimmerEffectModifier(
                theme = theme
            )
        )
    else Modifier
)
