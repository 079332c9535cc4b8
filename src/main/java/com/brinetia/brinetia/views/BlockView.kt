/*
 * A plain view that consumes every touch while allowClicks is false, so views beneath it get none;
 * setting it to true lets touches pass on.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

open class BlockView : View {
    /**
     * Starts false, so a new view blocks touches.
     */
    var allowClicks = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return !allowClicks
    }
}
