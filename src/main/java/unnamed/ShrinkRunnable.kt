package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.layout.constraintLayout.ShrinkableConstraintLayout

/**
 * The resize task a shrinkable layout posts on press, release and cancel. It animates the layout's
 * size, dim and elevation from their current values toward [end] over 100 ms. Going back to full
 * size it then shows the hidden children again, drops the snapshot and fires the click, the long
 * click or the no-click listener. [caseId] 0 is the common module's ShrinkableConstraintLayout.
 */
class ShrinkRunnable(
    private val layout: ConstraintLayout,
    private val end: Float,
    private val animate: Boolean,
    private val click: Boolean,
    private val longClick: Boolean,
    private val caseId: Int,
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> resize(layout as ShrinkableConstraintLayout)
            // 1 is the app's own ShrinkableConstraintLayout, which runs the resize itself.
            1 -> (layout as com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout)
                .resize(end, animate, click, longClick)
        }
    }

    private fun resize(view: ShrinkableConstraintLayout) {
        // Each run starts from the current values, so an interrupted shrink reverses from where it
        // stopped.
        view.shrinkAnimator.removeAllListeners()
        view.shrinkAnimator.cancel()
        view.shrinkAnimator = ValueAnimator.ofFloat(view.touchScale, end).apply {
            duration = SHRINK_TIME
            addUpdateListener { scale(view, it.animatedValue as Float) }
        }
        // Only the way back to full size ends in a click, and only after the animation is done.
        if (end == 1f) view.shrinkAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                view.onAnimationStartListener?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                view.onAnimationEndListener?.invoke()
                if (view.shrinkView == null) {
                    for (i in 0 until view.childCount) {
                        val child = view.getChildAt(i)
                        if (child != view.mImageView && child.visibility == View.INVISIBLE) child.visibility = View.VISIBLE
                    }
                }
                if (view.removeImageOnCancel) view.mImageView.visibility = View.GONE
                if (!view.neverRemoveImage) {
                    view.mImageView.setImageDrawable(null)
                    view.imageCaptured = false
                    (view.shrinkView ?: view).destroyDrawingCache()
                }
                when {
                    click -> view.performClick()
                    longClick -> view.performLongClick()
                    else -> view.onNoClickListener?.invoke()
                }
            }
        })
        if (animate) view.shrinkAnimator.start()

        view.unshrinkAnimator.cancel()
        view.unshrinkAnimator = ValueAnimator.ofFloat(view.dimAlpha, end).apply {
            duration = SHRINK_TIME
            addUpdateListener { view.updateDimAlpha(it.animatedValue as Float) }
        }
        if (animate) view.unshrinkAnimator.start()

        // The shadow flattens while pressed; only a layout with an elevation animates it.
        if (view.originalElevation > 0f) {
            view.resetAnimator.cancel()
            view.resetAnimator = ValueAnimator.ofFloat(view.resetScale, end).apply {
                duration = SHRINK_TIME
                addUpdateListener {
                    view.resetScale = it.animatedValue as Float
                    view.translationZ = (view.resetScale - 1f) / (1f - 0.97f) * view.originalElevation + 0.01f
                }
                start()
            }
        }
    }

    /** Sizes the layout to [percentage] of its original size, splitting the change between opposite margins. */
    private fun scale(view: ShrinkableConstraintLayout, percentage: Float) {
        view.touchScale = percentage
        val params = view.layoutParams
        params.width = (view.originalWidth * percentage).toInt()
        params.height = (view.originalHeight * percentage).toInt()
        if (params is ViewGroup.MarginLayoutParams) {
            params.leftMargin = view.leftMargin + (view.originalWidth - params.width) / 2
            params.rightMargin = view.leftMargin + view.rightMargin + view.originalWidth - params.width - params.leftMargin
            params.topMargin = view.topMargin + (view.originalHeight - params.height) / 2
            params.bottomMargin = view.topMargin + view.bottomMargin + view.originalHeight - params.height - params.topMargin
        }
        view.layoutParams = params
    }

    private companion object {
        const val SHRINK_TIME = 100L
    }
}
