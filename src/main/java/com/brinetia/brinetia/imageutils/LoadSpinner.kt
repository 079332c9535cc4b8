/*
 * Size keys for getLoadSpinner, whose values equal the dp size of the matching loader drawable,
 * plus theme attribute ids to use as spinner tints.
 */
package com.brinetia.brinetia.imageutils

import com.brinetia.brinetia.R

object LoadSpinner {

    const val XL = 43

    const val L = 40

    const val XS = 24

    const val S = 30

    const val XXL = 50

    const val M = 35

    const val XXS = 15

    @JvmField
    val GREEN = R.attr.colorAccent

    @JvmField
    val PURPLE = R.attr.purpleDrawable

    @JvmField
    val BLACK = R.attr.drawableBackgroundBlack

    @JvmField
    val WHITE = R.attr.drawableForeground

}
