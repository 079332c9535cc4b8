package com.brinetia.ui.extension

import unnamed.gl7
import androidx.compose.ui.geometry.Size as pxg
import androidx.compose.ui.draw.DrawResult as uo4

internal class CachedDrawLambda(
    private val cached: Boolean,
    private val drawBlock: Function1<pxg, List<gl7>>
) : Function1<androidx.compose.ui.draw.CacheDrawScope, uo4> {
    /**
     * Builds a new draw action every time the cache is rebuilt; the layers are fetched again at
     * each draw.
     */
    override fun invoke(cacheScope: androidx.compose.ui.draw.CacheDrawScope): uo4 {
        val drawAction = LayeredDrawAction(drawBlock)

        // True draws behind the content, and false draws after it through DrawWithContentWrapper.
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
