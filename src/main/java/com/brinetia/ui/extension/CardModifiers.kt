package com.brinetia.ui.extension

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** How a glowing card glows (a boosted card pulses). */
enum class GlowMode { Pulsing }

/** The drop shadow under a card, in the card's shape. */
fun Modifier.cardShadow(shape: Shape): Modifier = shadow(4.dp, shape)

/** A coloured halo around a card while [enabled]. */
fun Modifier.glow(enabled: Boolean, mode: GlowMode): Modifier =
    if (!enabled) this
    else shadow(
        elevation = 12.dp,
        shape = RoundedCornerShape(10.dp),
        ambientColor = GlowColor,
        spotColor = GlowColor
    )

private val GlowColor = Color(0xFFFFC107)
