/*
 * Loyalty progress bar view filled by one call to renderProgressBar. From a status and its
 * LoyaltyStatusRenderer, that call sets the bar, up to two intermediate tier hexes, the end hex
 * and the description, plus the benefit text and info icon when asked. The bar animates from zero
 * to the current progress. lightTheme swaps in the default bar drawable, primary text colours and
 * a light info icon. Tapping the info mask opens the dialog from InfoDialogClickHandler.
 */
package com.brinetia.brinetia.view.views.loyalty

import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.drawable.progressBar.EndowedProgressBar
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import android.view.View.OnClickListener
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.viewModel.renderer.loyalty.LoyaltyStatusRenderer
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import com.brinetia.brinetia.extension.createDrawable
import kotlin.math.ceil
import kotlin.math.max

@Keep
class LoyaltyProgressBar(context: Context, val attrs: AttributeSet) :
  ConstraintLayout(context, attrs),
  MainView {

  fun renderProgressBar(
    status: LoyaltyStatus,
    loyaltyInfo: LoyaltyStatusRenderer,
    shouldShowBenefit: Boolean,
    shouldShowInfoIcon: Boolean,
    lightTheme: Boolean
  ) {
    findViewById<EndowedProgressBar>(R.id.loyalty_status_progress_bar).also { progressBar ->
      progressBar.max = loyaltyInfo.loyaltyMaxProgress
      // An ObjectAnimator given a single value starts from the property's current value, so
      // resetting to 0 makes the bar grow from empty on every render.
      progressBar.progress = 0
      if (lightTheme) {
        progressBar.progressDrawable = progressBar.context.createDrawable(R.drawable.progress_bar_default)
      }

      // The target is the current progress raised to at least minValue and rounded up: with
      // minValue 2.5 and progress 0 it is ceil(2.5) = 3, while progress 12 stays 12.
      ObjectAnimator.ofInt(
        progressBar,
        "progress",
        ceil(max(progressBar.minValue, loyaltyInfo.loyaltyCurrentProgress.toFloat())).toInt()
      ).also { anim ->
        anim.duration = 800
        anim.interpolator = DecelerateInterpolator()
        anim.start()
      }
    }

    if (shouldShowBenefit) {
      findViewById<TextView>(R.id.loyalty_status_progress_benefit).also { prgBenefit ->
        prgBenefit.visibility = VISIBLE
        prgBenefit.text = loyaltyInfo.loyaltyProgressBarBenefit

        if (lightTheme) prgBenefit.setTextColor(prgBenefit.context.resources.getColor(R.color.colorPrimaryText))
      }
    }

    // Intermediate tier markers: hex icon and its position as a fraction of the bar
    val markerRotations: List<Pair<Int, Float>> =
      loyaltyInfo.getLoyaltyProgressMiddleHexes(lightTheme)

    // The second marker view is set only when the list has two or more entries; entries past the
    // second are not used.
    if (markerRotations.size >= 2) {
      val (_, mark2) = markerRotations[1]
      findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex_middle_2).also { hexMiddle2 ->
        hexMiddle2.visibility = VISIBLE
        hexMiddle2.layoutParams = (hexMiddle2.layoutParams as ConstraintLayout.LayoutParams).also {
          // horizontalBias places the hex between its constraints as a fraction, so 0.5 centres
          // it; reassigning layoutParams applies the new bias.
          it.horizontalBias = mark2
        }
        hexMiddle2.setImageDrawable(hexMiddle2.context.createDrawable(markerRotations[1].first))
      }
    }

    // The first marker shows for any non-empty list; an empty list leaves both middle views
    // unchanged.
    if (markerRotations.isNotEmpty()) {
      val (_, mark1) = markerRotations[0]
      findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex_middle_1).also { hexMiddle1 ->
        hexMiddle1.visibility = VISIBLE
        hexMiddle1.layoutParams = (hexMiddle1.layoutParams as ConstraintLayout.LayoutParams).also {
          it.horizontalBias = mark1
        }
        hexMiddle1.setImageDrawable(hexMiddle1.context.createDrawable(markerRotations[0].first))
      }
    }

    findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex).also { hex ->
      hex.setImageDrawable(context.createDrawable(loyaltyInfo.getLoyaltyProgressEndHexForDisplay(lightTheme)))
    }

    findViewById<TextView>(R.id.loyalty_status_progress_desc).also {
      it.text =
        loyaltyInfo.loyaltyProgressBarDesc(lightTheme)
    }.also { if (lightTheme) it.setTextColor(it.context.resources.getColor(R.color.colorPrimaryText)) }

    if (shouldShowInfoIcon) {
      findViewById<ImageView>(R.id.loyalty_status_info).also { info ->
        info.visibility = VISIBLE
        if (lightTheme) info.setImageDrawable(info.context.createDrawable(R.attr.icon_info_transparent_white))

        // The Kotlin handler is converted into an OnClickListener and set on the mask, not the
        // icon, so the mask receives the tap.
        val onInfoClick = OnClickListener(InfoDialogClickHandler(status, this, loyaltyInfo))
        findViewById<ConstraintLayout>(R.id.loyalty_status_info_mask).also { mask ->
          mask.visibility = VISIBLE
          mask.setOnClickListener(onInfoClick)
        }
      }
    }
  }

  /**
   * Lifecycle hooks are no-ops; all state is set in renderProgressBar.
   */
  override fun onCreate() {}

  fun unload() {}

  override fun onDestroy() {}

  override fun onPause() {}

  override fun onResume() {}

  override fun setUseScrollState(useScrollState: Boolean) {}
}
