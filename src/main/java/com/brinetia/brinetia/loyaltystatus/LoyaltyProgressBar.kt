/*
 * Custom ConstraintLayout that draws a loyalty status progress bar from a LoyaltyStatusRenderer.
 * It animates the bar to the current progress, places up to two middle hex markers and the end
 * hex, and fills in the description. renderProgressBar is the entry point and calls setUpHexes.
 * The showBenefit and showInfo flags reveal the benefit text and an info icon whose mask opens an
 * explanation dialog. onLight swaps drawables and text colours for light backgrounds. Child views
 * are looked up by id on each render, so the inflated layout must contain them.
 */
package com.brinetia.brinetia.loyaltystatus

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.views.EndowedProgressBar
import kotlin.math.ceil
import kotlin.math.max

class LoyaltyProgressBar(context: Context, val attrs: AttributeSet) : ConstraintLayout(context, attrs), MainView {

    /**
     * Required by MainView; nothing is set up here, and all the work happens in renderProgressBar.
     */
    override fun onCreate() {
    }

    private fun setUpHexes(renderer: LoyaltyStatusRenderer, onLight: Boolean){
        val hexes = renderer.getLoyaltyProgressMiddleHexes(onLight)
        // Each pair holds a drawable resource and a horizontal bias within the view's constraints.
        // Only the first two pairs are used, and the second hex is shown only when there are at
        // least two.
        if(hexes.size >= 2){
            val gemPosition = hexes[1].second
            findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex_middle_2).apply {
                visibility = View.VISIBLE
                // The params are reassigned rather than only mutated, so setting them requests a
                // layout pass that applies the new bias.
                layoutParams = (layoutParams as LayoutParams).also {
                    it.horizontalBias = gemPosition
                }
                setImageDrawable(context.createDrawable(hexes[1].first))
            }
        }
        if(hexes.isNotEmpty()){
            val gemPosition = hexes[0].second
            findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex_middle_1).apply {
                visibility = View.VISIBLE
                layoutParams = (layoutParams as LayoutParams).also {
                    it.horizontalBias = gemPosition
                }
                setImageDrawable(context.createDrawable(hexes[0].first))
            }
        }
        // The end hex is always updated, even when the renderer returns no middle hexes.
        findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex)
            .setImageDrawable(context.createDrawable(renderer.getLoyaltyProgressEndHexForDisplay(onLight)))
    }

    fun renderProgressBar(status: LoyaltyStatus, renderer: LoyaltyStatusRenderer, showBenefit: Boolean,
                          showInfo: Boolean, onLight: Boolean){
        val progressBar = findViewById<EndowedProgressBar>(R.id.loyalty_status_progress_bar).apply {
            max = renderer.loyaltyMaxProgress
            // Resetting to 0 makes the animation below start from empty on every render.
            progress = 0
            if(onLight) {
                progressDrawable = context.createDrawable(R.drawable.progress_bar_default)
            }
        }

        //Animate the progress bar
        ObjectAnimator.ofInt(progressBar, "progress", ceil(max(progressBar.minValue, renderer.loyaltyCurrentProgress.toFloat())).toInt()).apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            start()
        }


        // These views are only ever made visible here; when the flag is false they keep whatever
        // visibility the layout or an earlier render gave them.
        if(showBenefit){
            findViewById<TextView>(R.id.loyalty_status_progress_benefit).apply {
                visibility = View.VISIBLE
                text = renderer.loyaltyProgressBarBenefit
                if(onLight) {
                    setTextColor(context.resources.getColor(R.color.colorPrimaryText))
                }
            }
        }

        setUpHexes(renderer, onLight)

        //Desc of progress
        findViewById<TextView>(R.id.loyalty_status_progress_desc).apply {
            text = renderer.loyaltyProgressBarDesc(onLight)
            if(onLight) {
                setTextColor(context.resources.getColor(R.color.colorPrimaryText))
            }
        }

        //Info pop up
        if(showInfo){
            findViewById<ImageView>(R.id.loyalty_status_info).apply {
                visibility = View.VISIBLE
                if(onLight) {
                    setImageDrawable(context.createDrawable(R.attr.icon_info_transparent_white))
                }
            }

            // The handler logs an analytics event carrying the status bundle, then shows the
            // explanation dialog.
            val clickListener = OneTimeClickListener {
                Analytics.logEvent("LOYALTY_STATUS_DIALOG_LAUNCHED", status.createBundle())
                SimpleDialog(context, "LOYALTY_STATUS_EXPLAIN", context.getString(R.string.loyalty_status_title),
                    renderer.loyaltyProgressBarDialogDesc, context.getString(R.string.got_it_confirm)).show()
            }

            // The listener is set on the mask view rather than on the info icon itself.
            findViewById<ConstraintLayout>(R.id.loyalty_status_info_mask).apply {
                visibility = View.VISIBLE
                setOnClickListener(clickListener)
            }
        }
    }
}
