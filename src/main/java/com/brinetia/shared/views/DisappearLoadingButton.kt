/*
 * Lowers the spinner margin and, on removeLoad, restores the label, clears the spinner and reports
 * 0 to the callback without starting any animation.
 */
package com.brinetia.shared.views

import android.content.Context
import android.util.AttributeSet

open class DisappearLoadingButton(context: Context, attrs: AttributeSet) : ShrinkableFuturaButton(context, attrs) {
    init {
        // MARGINS is a static value, so this changes it for every instance, not only this one.
        ShrinkableFuturaButton.MARGINS = 7f
    }

    override fun removeLoad(activateButton: Boolean) {
        mAddLoad = false

        onPause()

        text = mainString

        mSpinView.setImageDrawable(null)

        mSpinAnimation.cancel()

        callback?.onSuccess(0)

        if (activateButton) {
            isClickable = true
        }
    }
}
