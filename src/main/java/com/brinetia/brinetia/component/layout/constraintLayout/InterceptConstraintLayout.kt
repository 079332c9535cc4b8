/*
 * Lets a caller watch every touch event that reaches this layout before it goes to the children.
 * The listener cannot consume events, and final stops subclasses from skipping it.
 */
package com.brinetia.brinetia.component.layout.constraintLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.annotation.Keep

@Keep
open class InterceptConstraintLayout(context: Context, set: AttributeSet?) : ConstraintLayout(context, set) {

    var dispatchTouchEventListener: ((MotionEvent) -> Unit)? = null

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        dispatchTouchEventListener?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
