package com.brinetia.ui.extension

import unnamed.o73

/**
 * Holds one value for each corner, in start/end order.
 */
internal data class CornerPixels(
    val topStart: o73,
    val topEnd: o73,
    val bottomStart: o73,
    val bottomEnd: o73
)
