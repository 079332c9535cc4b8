package com.brinetia.ui.view.progress

import androidx.compose.ui.graphics.Color
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.ColorDefinitions

/**
 * Colors of the dots of a DottedProgressBar: reached dots take the accent, the rest the progress
 * track color.
 */
internal object DotColors {
    fun filled(): Color = ColorDefinitions.blue03
    fun unfilled(): Color = BrinetiaColors.PROGRESS_BACKGROUND
}
