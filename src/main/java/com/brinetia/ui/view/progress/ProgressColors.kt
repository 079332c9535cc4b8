/*
 * Holds the two colors that segment markers switch between, filled or empty.
 */
package com.brinetia.ui.view.progress

import androidx.compose.ui.graphics.Color
import unnamed.rk2

object ProgressColors {
    val filledColor: Color = rk2.a_4
    val emptyColor: Color = rk2.r
}
