/*
 * Swallows every touch while allowClicks is false and lets touches pass through to views beneath
 * once it is true.
 */
package com.brinetia.brinetia.view.views.tutorial

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep

@Keep
open class BlockView(context: Context, set: AttributeSet?): View(context, set) {
    var allowClicks = false

    final override fun onTouchEvent(ev: MotionEvent): Boolean = !allowClicks
}
