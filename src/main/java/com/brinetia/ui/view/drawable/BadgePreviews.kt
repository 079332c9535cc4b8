/*
 * Holds a composable that draws an unselected Badge showing 1 in a 34 dp circle with default
 * colors.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object BadgePreviews {
    internal val badgePreviewContent: @Composable () -> Unit = {
        Badge(number = 1, modifier = Modifier.size(34.dp))
    }
}
