/*
 * Holds the display data for one review step: a title, an optional description, a dot size that
 * defaults to 20 dp, an optional painter and a showNextLine flag.
 */
package com.brinetia.brinetia.view.composable.dialogs

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.ui.view.drawable.PainterResource

data class ReviewStepInfo(
    val reviewTitle: AnnotatedString,
    val reviewDescription: AnnotatedString? = null,
    val showNextLine: Boolean = false,
    val dotSize: Dp = 20.dp,
    val painterResource: PainterResource? = null
)
