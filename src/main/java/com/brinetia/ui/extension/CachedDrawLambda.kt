/*
 * Cache-building block for drawWithCache that wraps the layer provider in a LayeredDrawAction and
 * registers it either behind the content or after the content.
 */
package com.brinetia.ui.extension

import unnamed.gl7
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.draw.DrawResult

internal class CachedDrawLambda(
    private val cached: Boolean,
    private val drawBlock: Function1<Size, List<gl7>>
) : Function1<androidx.compose.ui.draw.CacheDrawScope, DrawResult> {
    override fun invoke(cacheScope: androidx.compose.ui.draw.CacheDrawScope): DrawResult {
        val drawAction = LayeredDrawAction(drawBlock)

        // When cached is false, DrawWithContentWrapper draws the content first, so the layers land
        // on top of it.
        return if (cached)
            cacheScope.onDrawBehind(
                DrawBehindWrapper(
                    drawAction
                )
            )
        else
            cacheScope.onDrawWithContent(
                DrawWithContentWrapper(
                    block = drawAction
                )
            )
    }
}
