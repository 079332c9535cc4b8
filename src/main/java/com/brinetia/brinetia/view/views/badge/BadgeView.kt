/*
 * Binds one badge to a list row and drives its three looks: in progress, ready to collect, and
 * owned. setUpBadge looks up the child views, fills them from the Badge, and wires a tap that
 * opens the details screen; a counter shared by all rows lets only one such screen open until it
 * is reset. Collecting a completed badge goes through redeem, whose success path calls markOwned,
 * which also writes state 2 back into the Badge. markOwned reads the view fields that setUpBadge
 * assigns, so setUpBadge must run first.
 */
package com.brinetia.brinetia.view.views.badge

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.common.component.text.textView.BrinetiaBoldTextView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import java.util.concurrent.atomic.AtomicReference
import com.brinetia.brinetia.model.models.badge.Badge
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.getAttrColor
import android.content.Intent
import com.brinetia.brinetia.api.apis.badge.BadgeApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.extension.insertString
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.view.activity.badge.BadgeDetails
import unnamed.BadgeDismissListener

@Keep
class BadgeView : ConstraintLayout {

    companion object {
        @JvmField
        var counter = AtomicReference(0)

        /** Lets a badge row open the details screen again (the redeemed dialog's dismissal). */
        @JvmStatic
        fun resetClickFlag() {
            BadgeDismissListener().onDismiss(null)
        }
    }

    lateinit var container: ShrinkableConstraintLayout
    lateinit var badgeImage: ImageView
    lateinit var alert: ImageView
    lateinit var badgeDescription: BrinetiaTextView
    lateinit var badge: Badge
    lateinit var unitsText: View
    lateinit var rewardValue: BrinetiaBoldTextView
    lateinit var collectReward: PressableButton
    lateinit var progressBar: ProgressBar
    lateinit var ownedTick: ImageView
    lateinit var tapToFix: BrinetiaBoldTextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Binds a badge to the row's views: image, name, short description, reward and progress, a tap
     * opening its details, and the look of its state (0 active, 1 completed with a collect button,
     * 2 owned).
     */
    fun setUpBadge(context: Context, badge: Badge) {
        this.badge = badge
        container = findViewById(R.id.badge_list)
        badgeImage = findViewById(R.id.badge_image)
        alert = findViewById(R.id.alert)
        badgeDescription = findViewById(R.id.badge_description)
        unitsText = findViewById(R.id.units)
        rewardValue = findViewById(R.id.reward_value)
        collectReward = findViewById(R.id.collect_reward)
        progressBar = findViewById(R.id.progress_xp)
        ownedTick = findViewById(R.id.owned_tick)
        tapToFix = findViewById(R.id.tap_to_fix)

        // percentageComplete is scaled by 100 and truncated, so 0.375 gives 37 and 0.999 gives 99.
        progressBar.progress = (badge.percentageComplete * 100f).toInt()
        ImageHelper.displayImageFromUrl(badge.badgeImageURL, badgeImage)
        findViewById<BrinetiaBoldTextView>(R.id.badge_name).text = badge.badgeName
        badgeDescription.text = badge.getBadgeShortDesc(context)
        rewardValue.text = context.insertString(R.string.plus_string, badge.reward.toString())
        container.setOnClickListener {
            // One badge details screen at a time: the host's resume or a dismissed dialog sets counter back to 0
            if (!counter.compareAndSet(0, 1)) return@setOnClickListener
            Analytics.logEvent("BADGE_DETAILS_OPEN", badge.analyticsBundle)
            context.startActivity(
                Intent(context, BadgeDetails::class.java)
                    .putExtra("badge", badge)
                    .putExtra("progressStatus", badge.progressStatus.toString())
                    .putExtra("progressGoal", badge.progressGoal.toString())
            )
        }
        // States other than 0, 1 and 2 match no branch and leave the visibilities as they were.
        when (badge.badgeState) {
            0 -> {
                progressBar.visibility = View.VISIBLE
                collectReward.visibility = View.GONE
                ownedTick.visibility = View.GONE
            }
            1 -> {
                progressBar.visibility = View.GONE
                ownedTick.visibility = View.GONE
                collectReward.visibility = View.VISIBLE
                // The listener is set again on each bind of a completed badge and replaces any
                // earlier one.
                collectReward.setOnClickListener { redeem(context, badge) }
            }
            2 -> markOwned()
        }
    }

    /** Collects a completed badge's reward; on success the row shows the badge as owned. */
    private fun redeem(context: Context, badge: Badge) {
        // addLoad runs before the request and both callbacks call removeLoad(true), so each reply
        // ends the button's loading look.
        collectReward.addLoad()
        BadgeApi(context).redeemBadge(badge.pbgid, object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                collectReward.removeLoad(true)
                markOwned()
                // The claim is recorded in BadgeManager only after the server reports success.
                BadgeManager.markBadgeClaimed(badge.pid, badge.pbgid)
                Analytics.logEvent("BADGE_REDEEM_SUCCESS", badge.analyticsBundle, context)
            }

            // On failure the row is left unchanged, so the collect button stays visible for
            // another try.
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                collectReward.removeLoad(true)
                Analytics.logEvent("BADGE_REDEEM_FAILED", badge.analyticsBundle)
            }
        })
    }

    /**
     * Works without a fresh bind, as after a redeem, because it only touches the fields stored by
     * the last setUpBadge; it also swaps the short description for the full one.
     */
    fun markOwned() {
        ownedTick.visibility = View.VISIBLE
        rewardValue.setTextColor(context.getAttrColor(R.attr.colorSemiLightText))
        unitsText.alpha = 0.25f
        progressBar.visibility = View.GONE
        badgeImage.alpha = 1.0f
        alert.visibility = View.GONE
        tapToFix.visibility = View.GONE
        collectReward.visibility = View.GONE
        badgeDescription.text = badge.getBadgeFullDesc(context)
        // Writing the state back into the Badge makes a later bind take the 2 branch instead of
        // showing the collect button again.
        badge.badgeState = 2
    }
}
