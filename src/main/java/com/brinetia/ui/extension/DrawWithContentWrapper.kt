package com.brinetia.ui.extension

import unnamed.d23

internal class DrawWithContentWrapper(
    private val block: Function1<d23, Unit>
) : (d23) -> Unit {
    override fun invoke(cacheScope: d23) {
        // Lets the wrapped content draw first, so the block draws on top of it.
        cacheScope.i0()
        block.invoke(cacheScope)
    }
}
