/*
 * Holds fixed composable lambdas: one stacks SpacerContent above ShapeContent, both 24 dp and
 * primary-colored, with a gap between them; the other two draw nothing.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppTheme

object RowPreviews {
    internal val rowPreview: @Composable () -> Unit = {
        Column {
            SpacerContent(modifier = Modifier.size(24.dp), color = AppTheme.colors.primary)
            // Puts an 8 dp vertical gap between the two stacked items.
            Spacer(modifier = Modifier.height(8.dp))
            ShapeContent(modifier = Modifier.size(24.dp), color = AppTheme.colors.primary)
        }
    }
    /**
     * Draws nothing, as does placeholderPreview below.
     */
    internal val emptyPreview: @Composable () -> Unit = {}
    internal val placeholderPreview: @Composable () -> Unit = {}
}
