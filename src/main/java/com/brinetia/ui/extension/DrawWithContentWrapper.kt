/*
 * Draw block that paints the content first and the wrapped block second, so the block draws over
 * the content.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class DrawWithContentWrapper(
    private val block: Function1<ContentDrawScope, Unit>
) : (ContentDrawScope) -> Unit {
    override fun invoke(cacheScope: ContentDrawScope) {
        cacheScope.drawContent()
        block.invoke(cacheScope)
    }
}
