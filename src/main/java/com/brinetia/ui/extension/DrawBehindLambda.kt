package com.brinetia.ui.extension

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Forwards the draw scope of an onDrawBehind block to [onDraw].
 */
internal class DrawBehindLambda(
    private val onDraw: (DrawScope) -> Unit,
) : (DrawScope) -> Unit {

    /**
     * Calls onDraw once per invocation with the unchanged scope.
     */
    override fun invoke(scope: DrawScope) {
        onDraw(scope)
    }
}
