package com.brinetia.brinetia.loyaltystatus

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils

class LoyaltyBenefitsActivity : BrinetiaActivity() {
    /*
     * This view pager is what holds all of the loyalty benefit views
     */
    private var mViewPager: LoyaltyBenefitsViewPager? = null

    private var totalGemsEarned = 0
    private var statusLevel = "bronze"
    private var gemsUntilSilver = 0
    private var gemsUntilGold = 0
    private var gemsUntilPlatinum = 0

    companion object {
        const val TOTAL_GEMS_EARNED = "total_gems_earned"
        const val GEMS_FOR_SILVER = "gems_until_silver"
        const val GEMS_FOR_GOLD = "gems_until_gold"
        const val GEMS_FOR_PLATINUM = "gems_until_platinum"
        const val STATUS_LEVEL = "status_level"
    }

    /*
     * This method handles the back button by returning to the previous screen with a fade out
     */
    override fun onBackPressed() {
        super.onBackPressed()

        // This replaces the default exit animation with a fade out once super.onBackPressed() has
        // closed the screen.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }

    /*
     * This method sets up the loyalty benefit screen. It finds the views and handles the viewpager. It allows
     * for the close of the screen when the x button is clicked. It sets the viewpager's current page to the
     * correct page that is passed in via the intent.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)
        setContentView(R.layout.activity_loyalty_benefits)

        totalGemsEarned = intent.getIntExtra(TOTAL_GEMS_EARNED, 0)
        statusLevel = intent.getStringExtra(STATUS_LEVEL) ?: statusLevel
        gemsUntilSilver = intent.getIntExtra(GEMS_FOR_SILVER, 0)
        gemsUntilGold = intent.getIntExtra(GEMS_FOR_GOLD, 0)
        gemsUntilPlatinum = intent.getIntExtra(GEMS_FOR_PLATINUM, 0)

        // The header first shows the level passed in. Later page switches re-render it through
        // onPageSwitch.
        renderHeader(statusLevel)

        /*
         * This callback re-renders the header for the selected tab
         */
        val onPageSwitch: (String) -> Unit =
            { selectedLevel ->
                renderHeader(selectedLevel)
            }

        // If the pager view is not found, mViewPager stays null and the initial page selection
        // below is skipped.
        mViewPager = findViewById<LoyaltyBenefitsViewPager>(R.id.loyalty_benefits_viewpager)
            ?.apply {
                setupViewPager(this@LoyaltyBenefitsActivity, this@LoyaltyBenefitsActivity.supportFragmentManager, onPageSwitch)
            }

        /*
         * This button closes the loyalty benefits screen by finishing the activity
         */
        findViewById<View>(R.id.x_button).setOnClickListener {
            // This reports the level passed in, not the tab being viewed, because renderHeader
            // never changes the statusLevel field.
            val bundle = Bundle()
            bundle.putInt(TOTAL_GEMS_EARNED, totalGemsEarned)
            bundle.putString(STATUS_LEVEL, statusLevel)

            Analytics.logEvent("LOYALTY_BENEFITS_DISMISS", bundle)

            finish()
            this.overridePendingTransition(R.anim.nothing,R.anim.fadeout)
        }

        // Page indices follow bronze, silver, gold, platinum. Any other level opens page 0.
        mViewPager?.currentItem = when (statusLevel) {
            "silver" -> 1
            "gold" -> 2
            "platinum" -> 3
            else -> 0
        }
    }

    /*
     * This method renders the tier title, the gem progress and the tier image for the given status level
     */
    private fun renderHeader(statusLevel: String) {
        // The parameter shadows the field, so the header describes the selected tab while progress
        // still uses the user's own totalGemsEarned.
        findViewById<TextView>(R.id.loyalty_benefits_tier).text = StringHelper.insertString(getString(R.string.loyalty_status_activity_status_level), LoyaltyStatus.parseStatusLevel(this, statusLevel))

        // Bronze and any unknown level have a goal of 0, which gives the bar a max of 0.
        val gemsGoal = when (statusLevel) {
            "silver" -> gemsUntilSilver
            "gold" -> gemsUntilGold
            "platinum" -> gemsUntilPlatinum
            else -> 0
        }

        val loyaltyBenefitsProgressBar = findViewById<ProgressBar>(R.id.loyalty_benefits_progress_bar)
        // Values are scaled by 10,000 so the animation has many integer steps. For example, a goal
        // of 500 gives a max of 5,000,000, and 250 earned animates to 2,500,000, which is half
        // full. Counts stay within Int only up to 214,748 gems.
        loyaltyBenefitsProgressBar.max = gemsGoal * 10_000
        // Progress is reset so that every page switch replays the animation from empty.
        loyaltyBenefitsProgressBar.progress = 0

        val animation = ObjectAnimator.ofInt(loyaltyBenefitsProgressBar, "progress", totalGemsEarned * 10_000) // animate towards the earned gems
        animation.duration = 800 // in milliseconds
        animation.interpolator = DecelerateInterpolator()
        animation.start()

        findViewById<TextView>(R.id.current_gems).text = totalGemsEarned.toString()
        findViewById<TextView>(R.id.goal_gems).text = StringHelper.insertString(getString(R.string.slash_number), " $gemsGoal")

        findViewById<ImageView>(R.id.loyalty_benefits_image).setImageDrawable(
            createDrawable(
                when (statusLevel) {
                    "silver" -> R.attr.icon_loyalty_silver_large_hex
                    "gold" -> R.attr.icon_loyalty_gold_large_hex
                    "platinum" -> R.attr.icon_loyalty_platinum_hex
                    else -> R.attr.icon_loyalty_bronze_large_hex
                }
            )
        )
    }
}
