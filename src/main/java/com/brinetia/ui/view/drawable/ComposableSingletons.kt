package com.brinetia.ui.view.drawable

import androidx.compose.runtime.Composable

/**
 * A single object holds the lambda, so every use shares one instance instead of building a new
 * one.
 */
object ComposableSingletons {
    // Four indicators with the third one selected.
    val indicatorRow: @Composable () -> Unit = {
        IndicatorRow(count = 4, selectedIndex = 2)
    }
}
