/*
 * Shows the full-screen loyalty level-up dialog once the user's status is available from
 * LoyaltyStatusManager, and closes itself if the status cannot be fetched. When the status
 * arrives, setUpActivity fills in the tier text, the expiry date, the tier hex icon, the rotating
 * rays and up to three benefits. The fetched status is also kept in a field so the button and back
 * handlers can attach it to their analytics events. The positive button opens MainActivity on the
 * benefits page, while back and the X button log an ignore event and close the screen.
 */
package com.brinetia.brinetia.loyaltystatus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.FullscreenDialogActivity
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils

/**
 * Create and manage the activity triggered when a user has leveled up in the Loyalty Program
 *
 */

class LoyaltyStatusLevelUpActivity : FullscreenDialogActivity() {

    /**
     * Stays null until a fetch succeeds, so the click handlers fall back to an empty analytics
     * Bundle.
     */
    private var loyaltyStatus: LoyaltyStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setStatusBarColor(this, R.attr.colorBackgroundDarkDialogActivity)

        setContentView(R.layout.activity_loyalty_status_level_up)

        // The layout must be set before this call, because a fresh cached status makes the manager
        // run this callback synchronously and setUpActivity looks up views right away. A null
        // status or any fetch failure closes the screen without showing anything.
        LoyaltyStatusManager.getLoyaltyStatus(this, { fetchedLoyaltyStatus ->
            if (fetchedLoyaltyStatus != null) {
                loyaltyStatus = fetchedLoyaltyStatus
                setUpActivity(fetchedLoyaltyStatus)
            } else {
                finish()
            }
        }, { _: String, _: String, _: Int ->
            finish()
        })

    }

    private fun setUpActivity(loyaltyStatus: LoyaltyStatus) {
        findViewById<TextView>(R.id.loyalty_status_level_up_status).text =
            StringHelper.insertString(
                getString(R.string.loyalty_status_activity_status_level),
                loyaltyStatus.getCurrentStatusLocalized(this)
            )

        findViewById<TextView>(R.id.loyalty_status_level_up_expiry).text =
            StringHelper.insertString(
                getString(R.string.loyalty_status_activity_status_history_through),
                loyaltyStatus.endOfLoyaltyStatus
            )

        // Any tier other than silver, gold or platinum, including an unrecognised value, gets the
        // bronze icon.
        findViewById<ImageView>(R.id.loyalty_status_level_up_hex).setImageDrawable(
            this.createDrawable(
                when (loyaltyStatus.getCurrentStatus()) {
                    "silver" -> R.attr.icon_loyalty_silver_large_hex
                    "gold" -> R.attr.icon_loyalty_gold_large_hex
                    "platinum" -> R.attr.icon_loyalty_platinum_large_hex
                    else -> R.attr.icon_loyalty_bronze_large_hex
                }
            )
        )

        val rays = findViewById<ImageView>(R.id.loyalty_status_level_up_rays)
        // Loading the large rays image can exhaust memory, so the error is only logged and the
        // screen carries on without rays or rotation.
        try {
            rays.setImageResource(R.drawable.rays_grey)
            val rotate: Animation =
                AnimationUtils.loadAnimation(this, R.anim.rotate_slow)
            rotate.interpolator = LinearInterpolator()
            rays.animation = rotate
        } catch (err: OutOfMemoryError) {
            Analytics.logEvent("OUT_OF_MEMORY_ERROR")
        }

        // The counter i sends each benefit to its own slot, and take(3) limits it to 0, 1 and 2.
        // With two benefits, slots 1 and 2 are filled and slot 3 keeps its layout defaults. With
        // no benefits, nothing is written.
        var i = 0
        loyaltyStatus.benefitsForCurrentStatus.take(3)
            .forEach {
                val layout = when (i) {
                    0 -> findViewById<View>(R.id.loyalty_status_level_up_benefit_1)
                    1 -> findViewById<View>(R.id.loyalty_status_level_up_benefit_2)
                    else -> findViewById<View>(R.id.loyalty_status_level_up_benefit_3)
                }

                layout.findViewById<TextView>(R.id.loyalty_benefit_small_emoji).text = it.emoji

                layout.findViewById<TextView>(R.id.loyalty_benefit_small_title).text =
                    it.getProcessedTitle(this)

                i++
            }

        // Routing the X button through onBackPressed makes it log the same ignore event as a back
        // press.
        findViewById<View>(R.id.loyalty_status_level_up_x_button).setOnClickListener { onBackPressed() }
    }

    /**
     * Logs the positive event with the status bundle, then opens MainActivity with the
     * benefits-page extra in a new task before closing this screen.
     */
    override fun setUpButtons() {
        findViewById<View>(R.id.loyalty_status_level_up_button)
            .setOnClickListener {
                Analytics.logEvent(
                    "LOYALTY_STATUS_LEVEL_UP_POSITIVE",
                    loyaltyStatus?.createBundle() ?: Bundle()
                )

                startActivity(
                    Intent(this, MainActivity::class.java)
                        .putExtra("to_benefits_page", true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )

                finish()
            }
    }

    /**
     * Back presses log the ignore event and finish directly without calling super.
     */
    override fun onBackPressed() {
        Analytics.logEvent(
            "LOYALTY_STATUS_LEVEL_UP_IGNORE",
            loyaltyStatus?.createBundle() ?: Bundle()
        )

        finish()
    }
}
