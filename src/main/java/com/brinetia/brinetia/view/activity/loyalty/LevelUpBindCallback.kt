/*
 * Binds a LoyaltyStatus to the LoyaltyStatusLevelUpActivity screen, or finishes the activity when
 * the status is null. A non-null status is first stored on the activity. Then the status text,
 * expiry, tier badge, rotating rays and up to three benefit slots are filled, and the close button
 * is wired last.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import unnamed.LoyaltyLevelUpClickListener
import com.brinetia.brinetia.extension.createDrawable

class LevelUpBindCallback(private val activity: LoyaltyStatusLevelUpActivity) :
    Function1<LoyaltyStatus?, Unit> {

    override operator fun invoke(info: LoyaltyStatus?) {
        if (info != null) {
            activity.levelUpInfo = info

            // The text is the status-level string resource with its default placeholder replaced
            // by the localized current status.
            activity.findViewById<TextView>(R.id.loyalty_status_level_up_status).text =
                SpannableTextUtils.replaceDefaultPlaceholder(
                    activity.getString(R.string.loyalty_status_activity_status_level),
                    info.getCurrentStatusLocalized(activity)
                )

            // The same placeholder replacement is used here, filled with endOfLoyaltyStatus.
            activity.findViewById<TextView>(R.id.loyalty_status_level_up_expiry).text =
                SpannableTextUtils.replaceDefaultPlaceholder(
                    activity.getString(R.string.loyalty_status_activity_status_history_through),
                    info.endOfLoyaltyStatus
                )

            // The badge is chosen by an exact match on currentStatus: "silver", "gold" and
            // "platinum" each get their own large hex icon. Any other value, such as "Gold", falls
            // to the bronze icon. The ids are theme attributes resolved by createDrawable.
            activity.findViewById<ImageView>(R.id.loyalty_status_level_up_hex).setImageDrawable(
                activity.createDrawable(when (info.currentStatus) {
                        "silver" ->
                            R.attr.icon_loyalty_silver_large_hex
                        "gold" ->
                            R.attr.icon_loyalty_gold_large_hex
                        "platinum" ->
                            R.attr.icon_loyalty_platinum_large_hex
                        else ->
                            R.attr.icon_loyalty_bronze_large_hex
                    })
            )

            activity.findViewById<ImageView>(R.id.loyalty_status_level_up_rays).apply {
                // Loading the rays image and animation can throw OutOfMemoryError. It is caught
                // and logged, so the benefits and close button below are still bound, just without
                // the spinning rays.
                try {
                    setImageResource(R.drawable.rays_grey)
                    val rotate =
                        AnimationUtils.loadAnimation(activity, R.anim.rotate_slow)
                    // A linear interpolator keeps the rotation at a constant speed, with no easing
                    // at the start or end of each turn.
                    rotate.interpolator = LinearInterpolator()
                    animation = rotate
                } catch (e: OutOfMemoryError) {
                    Analytics.logEvent("OUT_OF_MEMORY_ERROR")
                }
            }

            // Up to three benefits fill the slots; benefits after the third are not shown.
            info.benefitsForCurrentStatus.take(3).forEachIndexed { index, benefit ->
                with(
                    activity.findViewById<View>(
                        when (index) {
                            // take(3) limits index to 0..2. Indexes 0 and 1 map to the first two
                            // slots, and index 2 reaches the else branch, the third slot.
                            0 -> R.id.loyalty_status_level_up_benefit_1
                            1 -> R.id.loyalty_status_level_up_benefit_2
                            else -> R.id.loyalty_status_level_up_benefit_3
                        }
                    )
                ) {
                    // These lookups search inside the slot view, so each slot must contain its own
                    // emoji and title views.
                    findViewById<TextView>(R.id.loyalty_benefit_small_emoji).text = benefit.emoji
                    findViewById<TextView>(R.id.loyalty_benefit_small_title).text = benefit.getProcessedTitle(activity)
                }
            }

            activity.findViewById<View>(R.id.loyalty_status_level_up_x_button)
                .setOnClickListener(LoyaltyLevelUpClickListener(activity, 0))
        } else {
            // With a null status there is nothing to show, so the screen closes without binding
            // any view.
            activity.finish()
        }

    }
}
