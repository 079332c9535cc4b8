package com.brinetia.ui.extension

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** How a glowing card glows: Pulsing for a boosted card, Steady otherwise. */
enum class GlowMode { Pulsing, Steady }

/** The drop shadow under a card, in the card's shape. */
fun Modifier.cardShadow(shape: Shape): Modifier = shadow(4.dp, shape)

/** A coloured halo around a card while [enabled]; a pulsing glow reaches further than a steady one. */
fun Modifier.glow(enabled: Boolean, mode: GlowMode): Modifier =
    if (!enabled) this
    else shadow(
        elevation = if (mode == GlowMode.Pulsing) 12.dp else 8.dp,
        shape = RoundedCornerShape(10.dp),
        ambientColor = GlowColor,
        spotColor = GlowColor
    )

private val GlowColor = Color(0xFFFFC107)
