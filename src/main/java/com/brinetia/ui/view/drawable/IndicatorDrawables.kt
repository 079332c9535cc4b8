/*
 * Renders a row of circular dots built from RoundedSurface, where the selected dot is 13 dp and
 * accent-colored and every other dot is 9 dp and inactive-colored.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import unnamed.AppTheme
import unnamed.Palette

@Composable
fun IndicatorRow(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
) {
    // Vertical centering keeps the larger selected dot aligned with the smaller ones; count 0
    // gives an empty row, and a selectedIndex outside 0 until count leaves every dot unselected.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (0 until count).map { index ->
            Indicator(selected = index == selectedIndex)
        }
    }
}

@Composable
fun Indicator(
    selected: Boolean,
) {
    RoundedSurface(
        modifier = Modifier.size((if (selected) 13 else 9).dp),
        color = if (selected) AppTheme.colors.accent else Palette.indicatorInactive,
    )
}
