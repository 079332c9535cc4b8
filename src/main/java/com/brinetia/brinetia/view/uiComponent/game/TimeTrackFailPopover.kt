/*
 * Adds a tappable bubble above the button background after a time track failure; returns null and
 * adds nothing when the flag is false, the fragment is not attached or its activity is destroyed.
 */
package com.brinetia.brinetia.view.uiComponent.game

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.screen.ScreenUtils

@StabilityInferred(parameters = 0)
object TimeTrackFailPopover {
    /**
     * GONE rather than removal, so after a tap the popover stays a child of its parent.
     */
    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun inflate(fragment: Fragment, view: View, fromTimeTrackFail: Boolean): View? {
        if (!fromTimeTrackFail) return null
        val v = view
        val context = v.context
        if (!fragment.isAdded || fragment.isDetached) return null
        if (context is Activity && context.isDestroyed) return null
        val coordinatorLayout = v as? ViewGroup
        // Passing the parent with attachToRoot false gives the view layout params typed for that
        // parent without attaching it, so the addView below is the only attach.
        val inflatedView = LayoutInflater.from(fragment.context)
            .inflate(R.layout.dialog_rectangle_bubble, coordinatorLayout, false)
        coordinatorLayout?.addView(inflatedView)
        // Hard cast: the parent must be a ConstraintLayout, or this throws after the view has
        // already been added.
        val params = inflatedView.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(
            ScreenUtils.getPixels(context, 11),
            ScreenUtils.getPixels(context, 13),
            ScreenUtils.getPixels(context, 13),
            0
        )
        params.bottomToTop = R.id.button_background
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        inflatedView.layoutParams = params
        inflatedView.setOnClickListener {
            hideView(
                it
            )
        }
        return inflatedView
    }
}
