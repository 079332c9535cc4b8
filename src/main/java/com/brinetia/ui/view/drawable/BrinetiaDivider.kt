/*
 * Draws a Material divider tinted with the theme's tertiaryBackground color, passing the caller's
 * modifier straight through for size and placement.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brinetia.ui.style.tertiaryBackground

@Composable
fun BrinetiaDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        color = MaterialTheme.colors.tertiaryBackground
    )
}
