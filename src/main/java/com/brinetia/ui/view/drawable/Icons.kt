package com.brinetia.ui.view.drawable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.brinetia.ui.R

/**
 * The module's icons, each with the text read out for it.
 */
object Icons {
    val Play: PainterResource
        @Composable get() = PainterResource(painterResource(R.drawable.ui_icon_play), "Play")
}
