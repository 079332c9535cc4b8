/*
 * Changes a view's width so that the screen width minus padding fits a whole number of tiles plus
 * a leftover fraction between minPercent and maxPercent. The height is scaled to keep the same
 * proportions.
 */
package com.brinetia.brinetia.utils

import android.view.View
import android.view.ViewGroup

object Resizer {
    fun resizeView(view: View, viewWidth: Float, viewHeight: Float, minTiles: Float, minPercent: Float, maxPercent: Float, padding: Float) {
        val available = ScreenUtils.getScreenWidthPixels(view.context) - padding
        val spaces = available / viewWidth
        val spaceNum = spaces.toInt()
        val spaceRem = spaces - spaceNum
        val wideness = minPercent + minTiles
        var newSpace = viewWidth

        // For example, take available = 1000, width = 300 and minTiles = 2. Then spaces = 3.33 and
        // the remainder is 0.33. With minPercent = 0.5 the remainder is too small, so the width
        // becomes 1000 / 3.5, which is 285.
        if (spaces < wideness)
            newSpace = available / wideness
        else if (spaceRem < minPercent)
            newSpace = available / (spaceNum + minPercent)
        else if (spaceRem > maxPercent)
            newSpace = available / (spaceNum + maxPercent)

        if (newSpace != viewWidth) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = (newSpace).toInt()
            layoutParams.height = (viewHeight / viewWidth * newSpace).toInt()
            view.layoutParams = layoutParams
        }
    }
}
