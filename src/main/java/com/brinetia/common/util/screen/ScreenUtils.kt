package com.brinetia.common.util.screen

import android.content.Context

/**
 * Conversions from dp to pixels with the display density of the given context.
 */
object ScreenUtils {

    @JvmStatic
    fun getDensity(context: Context?): Float = context?.resources?.displayMetrics?.density ?: 0f

    @JvmStatic
    fun getPixels(context: Context?, dp: Int): Int = (dp * getDensity(context)).toInt()
}
