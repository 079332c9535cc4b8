package com.brinetia.ui.extension

import unnamed.gl7
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.Modifier

/**
 * Wraps [androidx.compose.ui.draw.drawWithCache] to draw the layers from [layersProvider]
 * @param condition when true the layers are drawn through [DrawBehindWrapper],
 * otherwise they are drawn after the content
 * @param layersProvider provides the layers for the current draw size
 */
fun Modifier.drawWithCacheIf(
    condition: Boolean,
    layersProvider: (Size) -> List<gl7>
): Modifier = this.drawWithCache(
    CachedDrawLambda(
        cached = condition,
        drawBlock = layersProvider
    )
)
