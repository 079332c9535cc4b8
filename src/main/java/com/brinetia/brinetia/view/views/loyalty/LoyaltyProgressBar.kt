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
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus as BundleProvider
import unnamed.ClickListenerAdapter
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import unnamed.LoyaltyStatusInfo
import unnamed.ScreenLifecycle
import com.brinetia.brinetia.extension.createDrawable
import kotlin.math.ceil
import kotlin.math.max

@Keep
class LoyaltyProgressBar(context: Context, val attrs: AttributeSet) :
  ConstraintLayout(context, attrs),
  ScreenLifecycle {

  /**
   * Binds one status snapshot: animated fill, tier markers, theme-specific icons and description,
   * plus optional benefit text and info button.
   */
  fun bindStatus(
    status: BundleProvider,
    loyaltyInfo: LoyaltyStatusInfo,
    shouldShowBenefit: Boolean,
    shouldShowInfoIcon: Boolean,
    lightTheme: Boolean
  ) {
    findViewById<EndowedProgressBar>(R.id.loyalty_status_progress_bar).also { progressBar ->
      progressBar.max = loyaltyInfo.maxValue
      // Reset before animating because the single-value animator below starts from the current
      // progress, so every bind animates up from 0.
      progressBar.progress = 0
      if (lightTheme) {
        progressBar.progressDrawable = progressBar.context.createDrawable(R.drawable.progress_bar_default)
      }

      // The target is never below minValue and is rounded up: with minValue 5, progress 2.4
      // animates to 5, and progress 12.3 animates to 13.
      ObjectAnimator.ofInt(
        progressBar,
        "progress",
        ceil(max(progressBar.minValue, loyaltyInfo.progress)).toInt()
      ).also { anim ->
        anim.duration = 800
        anim.interpolator = DecelerateInterpolator()
        anim.start()
      }
    }

    if (shouldShowBenefit) {
      findViewById<TextView>(R.id.loyalty_status_progress_benefit).also { prgBenefit ->
        prgBenefit.visibility = VISIBLE
        prgBenefit.text = loyaltyInfo.benefitText

        if (lightTheme) prgBenefit.setTextColor(prgBenefit.context.resources.getColor(R.color.colorPrimaryText))
      }
    }

    // Intermediate tier markers: hex icon and its position as a fraction of the bar
    val markerRotations: List<Pair<Int, Float>> =
      when (loyaltyInfo.levelId) {
        R.attr.icon_loyalty_platinum_hex -> {
          // A platinum member at the top tier gets no intermediate markers.
          if (loyaltyInfo.status.isMaxTier() && loyaltyInfo.status.tierName() == "platinum") {
            emptyList()
          } else {
            // Float division keeps the fraction: gold 1000 over platinum 4000 gives 0.25 instead
            // of an integer 0.
            val platinumLevelMark = loyaltyInfo.status.tierPoints("gold").toFloat() / loyaltyInfo.status.tierPoints("platinum")

            // The gold marker always comes first; silver is added second only below the max tier,
            // matching the slot order used below.
            mutableListOf(Pair(LoyaltyStatusInfo.resolveHex(R.attr.icon_loyalty_gold_hex, lightTheme), platinumLevelMark)).also { rotations ->
              if (!loyaltyInfo.status.isMaxTier()) {
                val goldLevelMark = loyaltyInfo.status.tierPoints("silver").toFloat() / loyaltyInfo.status.tierPoints("platinum")
                rotations.add(Pair(LoyaltyStatusInfo.resolveHex(R.attr.icon_loyalty_silver_hex, lightTheme), goldLevelMark))
              }
            }
          }
        }
        R.attr.icon_loyalty_gold_hex -> {
          val goldLevelMark = loyaltyInfo.status.tierPoints("silver").toFloat() / loyaltyInfo.status.tierPoints("gold")

          listOf(Pair(LoyaltyStatusInfo.resolveHex(R.attr.icon_loyalty_silver_hex, lightTheme), goldLevelMark))
        }
        else -> emptyList()
      }

    // Index 1 always goes to the second middle hex and index 0 to the first, so list order decides
    // placement.
    if (markerRotations.size >= 2) {
      val (_, mark2) = markerRotations[1]
      findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex_middle_2).also { hexMiddle2 ->
        hexMiddle2.visibility = VISIBLE
        // Reassigning the mutated params makes the view request a new layout at the new position.
        hexMiddle2.layoutParams = (hexMiddle2.layoutParams as ConstraintLayout.LayoutParams).also {
          it.c_4 = mark2
        }
        hexMiddle2.setImageDrawable(hexMiddle2.context.createDrawable(markerRotations[1].first))
      }
    }

    if (markerRotations.isNotEmpty()) {
      val (_, mark1) = markerRotations[0]
      findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex_middle_1).also { hexMiddle1 ->
        hexMiddle1.visibility = VISIBLE
        hexMiddle1.layoutParams = (hexMiddle1.layoutParams as ConstraintLayout.LayoutParams).also {
          it.c_4 = mark1
        }
        hexMiddle1.setImageDrawable(hexMiddle1.context.createDrawable(markerRotations[0].first))
      }
    }

    findViewById<ImageView>(R.id.loyalty_status_progress_bar_hex).also { hex ->
      hex.setImageDrawable(context.createDrawable(LoyaltyStatusInfo.resolveHex(loyaltyInfo.levelId, lightTheme)))
    }

    // Light theme uses the primary text colour and the white-bordered gem; otherwise the gem
    // colour and the plain gem icon.
    val textColor = if (lightTheme) R.attr.colorPrimaryTextLightTheme else R.attr.loyaltyGemColor
    val gemDrawable = if (lightTheme) R.drawable.icon_loyalty_gems_white_border else R.drawable.icon_loyalty_gems

    findViewById<TextView>(R.id.loyalty_status_progress_desc).also {
      it.text =
        when {
          loyaltyInfo.status.tierName() == "bronze" -> {
            SpannableTextUtils.insertDrawable(
              SpannableTextUtils.replaceDefaultPlaceholder(
                loyaltyInfo.context.getString(R.string.loyalty_status_activity_status_desc_unlock_short),
                loyaltyInfo.status.unitsEarned().toString()
              ),
              loyaltyInfo.context.createDrawable(gemDrawable),
              ScreenUtils.getPixels(loyaltyInfo.context, 15),
              ScreenUtils.getPixels(loyaltyInfo.context, 12)
            ).let {
              SpannableTextUtils.insertSpannedText(
                loyaltyInfo.context,
                SpannableStringBuilder(it),
                SpannableTextUtils.replaceDefaultPlaceholder(
                  loyaltyInfo.context.getString(R.string.loyalty_status_activity_status_level),
                  loyaltyInfo.status.currentLevelLabel(loyaltyInfo.context)
                ),
                null,
                textColor,
                true,
                '2'
              )
            }
          }
          // Shows unitsToKeep together with the next level label.
          loyaltyInfo.status.isMaxTier().not() -> {
            SpannableTextUtils.insertDrawable(
              SpannableTextUtils.replaceDefaultPlaceholder(
                loyaltyInfo.context.getString(R.string.loyalty_status_activity_status_desc_keep_short),
                loyaltyInfo.status.unitsToKeep().toString()
              ),
              loyaltyInfo.context.createDrawable(gemDrawable),
              ScreenUtils.getPixels(loyaltyInfo.context, 15),
              ScreenUtils.getPixels(loyaltyInfo.context, 12)
            ).let {
              SpannableTextUtils.insertSpannedText(
                loyaltyInfo.context,
                SpannableStringBuilder(it),
                SpannableTextUtils.replaceDefaultPlaceholder(
                  loyaltyInfo.context.getString(R.string.loyalty_status_activity_status_level),
                  loyaltyInfo.status.nextLevelLabel(loyaltyInfo.context)
                ),
                null,
                textColor,
                true,
                '2'
              )
            }
          }
          // Reached only at max tier; no gem icon is inserted here, unlike the other branches.
          loyaltyInfo.status.tierName() == "platinum" -> {
            SpannableTextUtils.insertSpannedText(
              loyaltyInfo.context,
              SpannableStringBuilder(loyaltyInfo.context.getString(R.string.loyalty_status_activity_status_desc_complete_short)),
              SpannableTextUtils.replaceDefaultPlaceholder(
                loyaltyInfo.context.getString(R.string.loyalty_status_activity_status_level),
                loyaltyInfo.status.currentLevelLabel(loyaltyInfo.context)
              ),
              null,
              textColor,
              true,
              '1'
            )
          }
          else -> {
            SpannableTextUtils.replacePlaceholders(
              loyaltyInfo.context.getString(R.string.bonus_units_loyalty_status_progress),
              listOf(
                loyaltyInfo.status.unitsEarned().toString(),
                loyaltyInfo.status.currentLevelLabel(loyaltyInfo.context)
              )
            ).let {
              SpannableTextUtils.insertDrawable(
                it,
                loyaltyInfo.context.createDrawable(gemDrawable),
                ScreenUtils.getPixels(loyaltyInfo.context, 15),
                ScreenUtils.getPixels(loyaltyInfo.context, 12)
              )
            }
          }
        }
    }.also { if (lightTheme) it.setTextColor(it.context.resources.getColor(R.color.colorPrimaryText)) }

    // The click goes on the mask over the icon, not on the icon itself.
    if (shouldShowInfoIcon) {
      findViewById<ImageView>(R.id.loyalty_status_info).also { info ->
        info.visibility = VISIBLE
        if (lightTheme) info.setImageDrawable(info.context.createDrawable(R.attr.icon_info_transparent_white))

        // Built on each bind so the dialog uses the status passed in this call.
        val onInfoClick = ClickListenerAdapter(InfoDialogClickHandler(status, this, loyaltyInfo))
        findViewById<ConstraintLayout>(R.id.loyalty_status_info_mask).also { mask ->
          mask.visibility = VISIBLE
          mask.setOnClickListener(onInfoClick)
        }
      }
    }
  }

  /**
   * Lifecycle hooks are no-ops; all state is set in bindStatus.
   */
  override fun load() {}

  override fun unload() {}

  override fun onDestroy() {}

  override fun onPause() {}

  override fun onResume() {}

  override fun setUseScrollState(useScrollState: Boolean) {}
}
