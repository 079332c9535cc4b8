/*
 * Holds the boost label colours: boostColorOne fills the label and boostColorTwo colours its text.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game

import androidx.compose.ui.graphics.Color
import unnamed.AccentColor

internal object GameColors {

    val boostColorOne = Color.White
    val boostColorTwo = AccentColor

}
