/*
 * Holds an empty column content lambda that serves as LazyMixList's default header slot and draws
 * nothing.
 */
package com.brinetia.mixlist.features.mixlist.presentation.list

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object PlaceholderComposables {
    val placeholderContent: @Composable ColumnScope.() -> Unit = {}
}
