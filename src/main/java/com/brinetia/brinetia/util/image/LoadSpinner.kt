/*
 * Holds spinner size constants and theme attribute ids used as spinner colours.
 */
package com.brinetia.brinetia.util.image

import com.brinetia.brinetia.R

object LoadSpinner {
    const val XS = 24
    const val S = 30
    const val M = 35
    const val L = 40
    const val XL = 43
    const val XXL = 50
    const val XXS = 15
    /**
     * Colours are attribute ids, resolved through the current theme.
     */
    @JvmField val GREEN = R.attr.colorAccent
    @JvmField val BLACK = R.attr.drawableBackgroundBlack
    @JvmField val WHITE = R.attr.drawableForeground
    @JvmField val PURPLE = R.attr.purpleDrawable
}
