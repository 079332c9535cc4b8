package com.brinetia.mixlist.features.mixlist.presentation.card

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import unnamed.appColors

/** The row a game card stands in, by its section's layout type. */
enum class ParentType(val type: String) {
    Pinned("pinned"), Game("game"), List("list"), Boosted("boosted"), KeepPlaying("keepPlaying"), Referral("referral")
}

/** Where a card's label goes: inside a wide card, below a tall one, nowhere on keep-playing cards. */
enum class LabelPosition { INSIDE, BELOW, NONE }

/** The card colours of the app theme. */
object BrinetiaTheme {
    val colors: CardColors
        @Composable @ReadOnlyComposable get() = CardColors(appColors().dialogBackground)
}

class CardColors(val cardBackground: Color)

/** The border of a boosted card runs from the first colour to the second. */
val BoostBorderStartColor = Color(0xFFFFC107)
val BoostBorderEndColor = Color(0xFFFF5722)

/** A border in a gradient of [colors] while [enabled]. */
fun Modifier.gradientBorder(colors: List<Color>, width: Dp, enabled: Boolean, shape: Shape): Modifier =
    if (enabled) border(width, Brush.linearGradient(colors), shape) else this
