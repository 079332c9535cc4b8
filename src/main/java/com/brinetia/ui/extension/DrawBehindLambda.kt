package com.brinetia.ui.extension

import unnamed.wo4

/**
 * Forwards the draw scope of an onDrawBehind block to [onDraw].
 */
internal class DrawBehindLambda(
    private val onDraw: (wo4) -> Unit,
) : (wo4) -> Unit {

    /**
     * Calls onDraw once per invocation with the unchanged scope.
     */
    override fun invoke(scope: wo4) {
        onDraw(scope)
    }
}
