/*
 * A ConstraintLayout that lets one caller observe each touch event reaching it before normal
 * dispatch, without changing where the event goes.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

open class InterceptConstraintLayout : ConstraintLayout {
    private var dispatchTouchListener: ((MotionEvent) -> Unit) ?= null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The listener sees events first, including ones children will handle, and cannot stop
        // dispatch; passing null to the setter removes it.
        dispatchTouchListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun setDispatchTouchEventListener(listener: ((MotionEvent) -> Unit)?) {
        dispatchTouchListener = listener
    }
}
