/*
 * Base class for the app's bottom sheets. It picks a light or dark dialog theme, keeps the created
 * dialog so that animateSheet can resize the subclass's sheet view, and opens the sheet fully
 * expanded on start. While a touch is held on the root layout the sheet cannot be cancelled, and
 * the drag bar gets its own touch listener. animateSheet needs onCreateDialog to have run, because
 * it reads the lateinit field and casts it to BottomSheetDialog.
 */
package com.brinetia.brinetia.view.sheet.abstracts

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.component.layout.constraintLayout.InterceptConstraintLayout
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import kotlin.math.min
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.common.component.sheet.BaseBottomSheet as BaseDialogFragment
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.DragBarTouchListener
import androidx.annotation.Keep
import unnamed.SheetAnimationListener
import unnamed.SheetAnimationUpdater

@Keep
abstract class BaseBottomSheet internal constructor(): BaseDialogFragment() {
    /**
     * Set in onCreateDialog; reading it earlier throws, because it is lateinit.
     */
    lateinit var bottomSheetDialog: Dialog

    final override fun setTransparentBackground() {
        setStyle(STYLE_NORMAL, if (AppState.isLightMode) R.style.WideDialogLight else R.style.WideDialog)
    }

    abstract fun getSheetViewId(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState)

        return bottomSheetDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? BaseActivity)?.let { activity ->
            OneTimeClickListener.reset(activity)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Starts a 250 ms collapse to zero height, and super.onDismiss runs straight after without
        // waiting for the animation to finish.
        animateSheet(0, 250, null)

        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // The content view's parent is the container that carries the BottomSheetBehavior;
        // BottomSheetBehavior.from throws if that view's layout params hold no such behavior.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = view.findViewById<InterceptConstraintLayout>(R.id.parent)
        root?.dispatchTouchEventListener = {
            when (it.actionMasked) {
                // Cancelling is off from finger down until up or cancel, so a back press or an
                // outside tap during a gesture does not close the sheet.
                MotionEvent.ACTION_DOWN -> {
                    isCancelable = false
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { isCancelable = true }
            }
        }

        view.findViewById<View>(R.id.drag_bar)?.setOnTouchListener(DragBarTouchListener(this, 2))
    }

    //////////////////////////
    //////// Animators ////////
    /////////////////////////

    fun animateSheet(finishHeight: Int, duration: Long, callback: (() -> Unit)?) {
        val sheet = bottomSheetDialog.findViewById<View>(getSheetViewId())
            val behavior = (bottomSheetDialog as BottomSheetDialog).behavior

            val hiding = finishHeight == 0
            val animator = ValueAnimator()

            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = duration
            // Hiding shrinks from the sheet's current layout height, while showing always grows
            // from zero to finishHeight.
            if (hiding) animator.setObjectValues(sheet.layoutParams.height, 0)
            else animator.setObjectValues(0, finishHeight)

            animator.addUpdateListener(SheetAnimationUpdater(behavior, sheet, 3))
            animator.addListener(SheetAnimationListener(hiding, this, callback))
        animator.start()
    }

    fun getMaxWidth(): Int {
        val referenceDpi = 420f

        val screenWidth = ScreenUtils.getScreenWidthPixels(safeContext) * 0.85
        val density = safeContext.resources.displayMetrics.densityDpi
        // Dividing the Int dpi by a float reference gives a float scale, so 560 dpi yields about
        // 1.33.
        val dpiScale = density / referenceDpi

        // Example: a 1080 px wide screen gives 918 px after the 85% cut, and at 420 dpi the cap is
        // 1700, so 918 is returned.
        return min(screenWidth.toInt(), (1700 * dpiScale).toInt())
    }

    companion object {
        private const val STYLE_NORMAL = 0
    }
}
