package com.brinetia.ui.extension

import unnamed.gl7
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size as pxg
import androidx.compose.ui.Modifier as rhb

/**
 * Wraps [androidx.compose.ui.draw.drawWithCache] to draw the layers from [layersProvider]
 * @param condition when true the layers are drawn through [DrawBehindWrapper],
 * otherwise they are drawn after the content
 * @param layersProvider provides the layers for the current draw size
 */
fun rhb.drawWithCacheIf(
    condition: Boolean,
    layersProvider: (pxg) -> List<gl7>
): rhb = this.drawWithCache(
    CachedDrawLambda(
        cached = condition,
        drawBlock = layersProvider
    )
)
