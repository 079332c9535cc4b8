package com.brinetia.ui.extension

import unnamed.ikc
import unnamed.pxg
import unnamed.vo4
import unnamed.wo4

/**
 * A drawer for drawing left border
 */
internal val LeftBorderDrawer: (wo4) -> Unit = { dc ->
    vo4.g(
        dc,
        0L,
        ikc.a(0.0f, 0.0f),
        ikc.a(0.0f, pxg.b(dc.d())),
        dc.r0(0.0f),
        0,
        496
    )
}
