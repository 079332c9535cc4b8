/*
 * Base class for bottom sheets that animate their root layout's height open and closed. Subclasses
 * supply layoutRootId. The dialog stored in onCreateDialog is the one the animations and dismissal
 * act on, so any slide must come after it is created. The sheet is forced to the expanded state on
 * every start. Touches on the content turn cancelling off while a finger is down, and touches on
 * the drag bar turn it back on.
 */
package com.brinetia.brinetia.view.sheet.abstracts

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brinetia.common.component.sheet.BaseBottomSheet
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppManager
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.min

abstract class GenericBottomSheet : BaseBottomSheet() {
    companion object {
        /**
         * Durations are in milliseconds; onDismiss uses SLIDE_DOWN_TIME.
         */
        const val SLIDE_UP_TIME = 350L
        const val SLIDE_DOWN_TIME = 250L

        /**
         * Setting both the peek height and the layout height on every frame keeps the sheet's
         * collapsed size in step with its content. requestLayout makes the new height take effect.
         */
        private fun updateSheetHeight(behavior: BottomSheetBehavior<*>, v: View, animator: ValueAnimator) {
            behavior.peekHeight = animator.animatedValue as Int
            v.layoutParams.height = animator.animatedValue as Int
            v.requestLayout()
        }

        /**
         * Runs after the parent's ACTION_DOWN handler has switched cancelling off, so the drag bar
         * can still dismiss the sheet. Returning false leaves the event unconsumed.
         */
        private fun onDragBarTouch(bottomSheet: GenericBottomSheet, v: View, event: MotionEvent): Boolean {
            bottomSheet.isCancelable = true
            return false
        }
    }

    fun animateSlideDown(time: Long, callback: (() -> Unit)? = null) {
        this.animateSlide(0, time, callback)
    }

    /**
     * A newHeight of 0 is treated as a slide down, so it also dismisses the dialog.
     */
    fun animateSlideUp(newHeight: Int, time: Long, callback: (() -> Unit)? = null) {
        this.animateSlide(newHeight, time, callback)
    }

    private fun animateSlide(finalHeight: Int, time: Long, callback: (() -> Unit)?) {
        val v = bottomSheetDialog.findViewById<View>(layoutRootId)
        // The `as` cast throws if the base class created a dialog that is not a BottomSheetDialog.
        val behavior = (bottomSheetDialog as BottomSheetDialog).behavior

        val slideDown = finalHeight == 0

        val animator = ValueAnimator().apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = time
            // Sliding down starts from the current height, but sliding up always starts from 0.
            // For example, animateSlideUp(1200, 350) grows from 0 to 1200 px over 350 ms.
            if (slideDown) {
                setObjectValues(v.layoutParams.height, 0)
            } else {
                setObjectValues(0, finalHeight)
            }
            addUpdateListener {
                updateSheetHeight(behavior, v, it)
            }
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit

            // The dialog is dismissed only after a slide down, and the callback runs after that
            // dismissal.
            override fun onAnimationEnd(animation: Animator) {
                if (slideDown) {
                    bottomSheetDialog.dismiss()
                }

                callback?.invoke()
            }
        })

        animator.start()
    }

    /**
     * Takes the smaller of 85% of the screen height and 1700 px scaled by density relative to 420
     * dpi. Example at 560 dpi with a 2960 px screen: min(2516, 2266) = 2266.
     */
    fun calcDesiredHeight(): Int {
        val maxPortraitHeight = (ScreenUtils.getScreenHeightPixels(safeContext) * 0.85).toInt()
        val dpiScaleFactor = safeContext.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_420
        val maxDefaultHeight = (1700 * dpiScaleFactor).toInt()
        return min(maxPortraitHeight, maxDefaultHeight)
    }

    protected abstract val layoutRootId: Int
    /**
     * Set in onCreateDialog and used by every animation and dismissal.
     */
    protected lateinit var bottomSheetDialog: Dialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        return bottomSheetDialog
    }

    override fun onDestroy() {
        super.onDestroy()

        (activity as? AppCompatActivity)?.let { OneTimeClickListener.reset(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Starts the slide-down animation before the base dismiss handling runs.
        this.animateSlideDown(SLIDE_DOWN_TIME)

        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // The sheet's behavior belongs to the view's parent container, not to the view itself.
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content is not cancelable while a finger is down, and becomes cancelable again on up
        // or cancel.
        view.findViewById<InterceptConstraintLayout?>(R.id.parent)
            ?.dispatchTouchEventListener = { e ->
                when (e.actionMasked) {
                    MotionEvent.ACTION_DOWN -> isCancelable = false
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isCancelable = true
                }
            }
        view.findViewById<View?>(R.id.drag_bar)
            ?.setOnTouchListener { v, event -> onDragBarTouch(this, v, event) }
    }

    /**
     * Picks the light or dark wide dialog style from AppManager.isLightTheme.
     */
    override fun setTransparentBackground() {
        setStyle(
            STYLE_NORMAL,
            if (AppManager.isLightTheme) R.style.WideDialogLight else R.style.WideDialog
        )
    }
}
