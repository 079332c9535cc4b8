/*
 * Layer provider that ignores the draw size and returns a fresh list of the fixed layers on every
 * call.
 */
package com.brinetia.ui.extension

import unnamed.gl7
import androidx.compose.ui.geometry.Size

internal class ArrayLayerListProvider(
    private val layers: Array<gl7>
) : (Size) -> List<gl7> {
    override fun invoke(
        size: Size
    ) = layers.toList()
}
