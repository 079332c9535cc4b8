package com.brinetia.brinetia.view.views.user

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.relativeLayout.TouchCaptureRelativeLayout
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.common.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.view.views.user.MoreViewClickListener
import androidx.annotation.Keep
import com.brinetia.brinetia.component.dialog.loader.SweetLoader
import com.brinetia.brinetia.viewModel.interfaces.main.MainView
import com.brinetia.brinetia.extension.getAttrColor

/**
 * This class is the view for the 'More' sub-section in the app. This is the entry point for
 * account settings, logging out, and contacting support.
 *
 * @constructor Returns a new instance of a MoreView.
 */

@Keep
class MoreView(
    context: Context,
    attrs: AttributeSet): TouchCaptureRelativeLayout(context, attrs), MainView {

    companion object{
        const val zeroValue = 0
    }

    val dialog: SweetLoader = SweetLoader(context)

    private val versionString: String
        get() = if ("release".contentEquals("release"))
            "v5.45.1-13399396"
        else
            "v5.45.1-13399396\nhttps://tp.example/"

    override fun onCreate(){
        // Logout is the only primary row, so it is centered on the primary color. Each row's
        // MoreViewClickListener code is distinct, and codes 0 to 11 are each used once here.
        setupRow(
            R.id.logout_row,
            R.string.more_logout,
            true,
            MoreViewClickListener(this, 0)
        )
        // The wallet title is only used when the flag is enabled and its wallet_rebrand param is
        // true. A missing param counts as false.
        val rewardsConfig = FeatureManager.getFeature(context, "my_rewards_revamp")
        val rewardsWalletHere = rewardsConfig.enabled &&
            rewardsConfig.getBooleanParam("wallet_rebrand", false)
        setupRow(
            R.id.purchases_row,
            if (rewardsWalletHere)
                R.string.more_rewards_wallet
            else
                R.string.more_rewards,
            false,
            MoreViewClickListener(this, 3)
        )
        // The promo row is only shown when there is a local user.
        if (UserManager.getLocalUser() != null){
            setupRow(
                R.id.promo_row,
                R.string.promo_invite_code,
                false,
                MoreViewClickListener(this, 4)
            )
        }
        else {
            // A hidden row is also made unclickable with its listener removed, so it cannot react
            // to taps.
            val promoRow = findViewById<ConstraintLayout>(R.id.promo_row)
            promoRow.visibility = GONE
            promoRow.isClickable = false
            promoRow.setOnClickListener(null)
        }
        setupRow(
            R.id.feedback_row,
            R.string.more_feedback,
            false,
            MoreViewClickListener(this, 5)
        )
        setupRow(
            R.id.terms_row,
            R.string.more_terms,
            false,
            MoreViewClickListener(this, 6)
        )
        setupRow(
            R.id.privacy_row,
            R.string.more_privacy,
            false,
            MoreViewClickListener(this, 7)
        )
        setupRow(
            R.id.support_row,
            R.string.more_support,
            false,
            MoreViewClickListener(this, 8)
        )
        setupRow(R.id.faq_row, R.string.more_faq, false, MoreViewClickListener(this, 9))
        setupRow(
            R.id.tutorial_row,
            R.string.more_tutorial,
            false,
            MoreViewClickListener(this, 10)
        )
        setupRow(
            R.id.open_source_row,
            R.string.more_open_source,
            false,
            MoreViewClickListener(this, 11)
        )
        // The settings row only appears when the time_service_notification flag is enabled.
        if (FeatureManager.checkEnabled(context, "time_service_notification")) {
            setupRow(
                R.id.settings_row,
                R.string.action_settings,
                false,
                MoreViewClickListener(this, 1)
            )
        } else {
            val settingsRow = findViewById<ConstraintLayout>(R.id.settings_row)
            settingsRow.visibility = GONE
            settingsRow.isClickable = false
            settingsRow.setOnClickListener(null)
        }
        setupRow(
            R.id.leaderboard_row,
            R.string.leaderboard_title,
            false,
            MoreViewClickListener(this, 2)
        )
        // Shows the app version text at the bottom of the section.
        findViewById<TextView>(R.id.app_version).text = versionString
    }

    /**
     * This method sets up the visible and click functionality of a row in the more sub-section.
     *
     * @param rowId An integer id for the row we're changing now.
     * @param titleResourceId A resourceId pertaining to the row's title.
     * @param isPrimary A boolean that determines the row's background color and title alignment.
     * @param clickListener The click listener for the row.
     */
    fun setupRow(rowId: Int, titleResourceId: Int, isPrimary: Boolean, clickListener: MoreViewClickListener){
        // Forces the row visible, so calling this undoes an earlier GONE.
        val row = findViewById<ConstraintLayout>(rowId)
        row.visibility = VISIBLE
        // Clicks are handled by the inner shrink view, not by the row itself.
        row.findViewById<ConstraintLayout>(R.id.shrink).apply {
            isClickable = true
            setOnClickListener(clickListener)
        }
        row.findViewById<TextView>(R.id.title).apply {
            text = this@MoreView.context.getString(titleResourceId)
            textAlignment = if (isPrimary) TEXT_ALIGNMENT_CENTER else TEXT_ALIGNMENT_TEXT_START
        }
        // A primary row takes colorPrimary and every other row takes colorBackground, both
        // resolved from the current theme.
        row.setBackgroundColor(
            context.getAttrColor(if (isPrimary) R.attr.colorPrimary else R.attr.colorBackground)
        )
    }

    override fun scrollToTop() {
    }

    override fun onResume() {
        // Any settings dialog still open is dismissed whenever the tab resumes.
        dialog.dismiss()
    }

    override fun onPause() {
        // noop
    }

    override fun onDestroy() {
        // noop
    }

    override fun setUseScrollState(value: Boolean) {
    }
}
