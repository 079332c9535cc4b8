package com.brinetia.ui.view.drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A filled circle; its size comes from the modifier.
 */
@Composable
fun Dot(
    modifier: Modifier = Modifier,
    color: Color,
) = Box(modifier = modifier.background(color, CircleShape))
