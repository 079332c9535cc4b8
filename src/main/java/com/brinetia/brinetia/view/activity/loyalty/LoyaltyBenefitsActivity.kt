/*
 * Shows the loyalty tier screen: a header with the tier name, an animated gem progress bar and a
 * tier image, above a pager with one page per tier. onCreate first copies the gem total, the
 * current tier and the per-tier thresholds from intent extras into fields. It then draws the
 * header through updateTier, builds the four-page pager with its tabs, and opens the pager on the
 * current tier's page. The fields must be filled before updateTier runs, because it reads the
 * thresholds and gemsEarned from them rather than taking them as arguments. updateTier is public
 * and redraws the header for whatever tier name it is given.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.view.viewPager.loyalty.LoyaltyBenefitsViewPager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.model.models.loyalty.LoyaltyStatus
import com.brinetia.brinetia.extension.createDrawable
import unnamed.TierPageChangeListener
import kotlin.math.max

class LoyaltyBenefitsActivity : BaseActivity() {
    /**
     * Nullable because findViewById may find no pager; in that case onCreate skips the whole pager
     * and tab setup.
     */
    private var benefitsPager: LoyaltyBenefitsViewPager? = null
    private var gemsEarned = 0
    /**
     * onCreate overwrites this with the status_level extra, or with an empty string when the extra
     * is absent, before anything reads it.
     */
    private var tierName = "bronze"
    /**
     * Gem goal for each tier, read from intent extras and 0 when an extra is missing; updateTier
     * uses the one that matches the tier it draws.
     */
    private var gemsUntilSilver = 0
    private var gemsUntilGold = 0
    private var gemsUntilPlatinum = 0

    companion object {}

    //-------------------
    // SYSTEM
    //-------------------
    override fun onBackPressed() {
        super.onBackPressed()
        // The fade-out replaces the default exit transition; the close button finishes with the
        // same pair.
        overridePendingTransition(R.anim.nothing, R.anim.fadeout)
    }

    //-------------------
    // ANDROID
    //-------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setStatusBarColor(this, R.attr.colorStatusBarDark)

        setContentView(R.layout.activity_loyalty_benefits)

        gemsEarned = intent.getIntExtra("total_gems_earned", 0)
        tierName = intent.getStringExtra("status_level") ?: ""
        gemsUntilSilver = intent.getIntExtra("gems_until_silver", 0)
        gemsUntilGold = intent.getIntExtra("gems_until_gold", 0)
        gemsUntilPlatinum = intent.getIntExtra("gems_until_platinum", 0)

        updateTier(tierName)

        // Wrapped in TierPageChangeListener below, which becomes the pager's page listener.
        val pageListener = LevelSelectedCallback(
                activity = this
        )

        benefitsPager = findViewById(R.id.loyalty_benefits_viewpager)
        if (benefitsPager != null) {
            // Pages are added in bronze, silver, gold, platinum order; positions 0 to 3 must match
            // the setTabTitle indices and the tier-to-index mapping at the end of onCreate.
            val pagerAdapter = benefitsPager!!.LoyaltyBenefitsPagerAdapter(supportFragmentManager)
            with (benefitsPager!!) {
                pagerAdapter.addFragment(bronzeFragment, LoyaltyStatus.getDisplayName(this@LoyaltyBenefitsActivity, "bronze"))
                pagerAdapter.addFragment(silverFragment, LoyaltyStatus.getDisplayName(this@LoyaltyBenefitsActivity, "silver"))
                pagerAdapter.addFragment(goldFragment, LoyaltyStatus.getDisplayName(this@LoyaltyBenefitsActivity, "gold"))
                pagerAdapter.addFragment(platinumFragment, LoyaltyStatus.getDisplayName(this@LoyaltyBenefitsActivity, "platinum"))

                adapter = pagerAdapter

                // Clearing has to happen before setupWithViewPager, because that call registers
                // the TabLayout's own page listener; clearing afterwards would drop it and the
                // tabs would stop following swipes.
                clearOnPageChangeListeners()
                addOnPageChangeListener(TierPageChangeListener(pageListener))

                val tabLayout = this@LoyaltyBenefitsActivity.findViewById<TabLayout>(R.id.loyalty_benefits_tabs)
                tabLayout.setupWithViewPager(this)

                // setupWithViewPager builds the tabs from the adapter's pages; these calls then
                // set each tab's title by position.
                setTabTitle(tabLayout, LoyaltyStatus.getDisplayName(this@LoyaltyBenefitsActivity, "bronze"), 0)
                setTabTitle(tabLayout, LoyaltyStatus.getDisplayName(this@LoyaltyBenefitsActivity, "silver"), 1)
                setTabTitle(tabLayout, LoyaltyStatus.getDisplayName(this@LoyaltyBenefitsActivity, "gold"), 2)
                setTabTitle(tabLayout, LoyaltyStatus.getDisplayName(this@LoyaltyBenefitsActivity, "platinum"), 3)
            }
        }

        findViewById<View>(R.id.x_button).setOnClickListener(
                View.OnClickListener {
                    // Logs the dismissal with the gem total and tier read from the intent, then
                    // closes with the same fade-out as a back press.
                    com.brinetia.brinetia.model.singleton.analytics.Analytics.logEvent("LOYALTY_BENEFITS_DISMISS", Bundle().apply { putInt("total_gems_earned", gemsEarned); putString("status_level", tierName) })
                    finish()
                    overridePendingTransition(R.anim.nothing, R.anim.fadeout)
                }
        )

        // Any unrecognized or empty tier name falls to page 0. Example: "gold" selects index 2,
        // the gold fragment.
        benefitsPager?.setCurrentItem(
                when (tierName) {
                    "bronze" -> 0
                    "silver" -> 1
                    "gold" -> 2
                    "platinum" -> 3
                    else -> 0
                }
        )
    }

    /**
     * Redraws the header for the given tier name: status text, progress bar, gem counts and tier
     * image; names other than the four tiers take the else branches.
     */
    fun updateTier(tier: String) {
        val format = findViewById<TextView>(R.id.loyalty_benefits_tier)
        format.text = SpannableTextUtils.replaceDefaultPlaceholder(getString(R.string.loyalty_status_activity_status_level), LoyaltyStatus.getDisplayName(this, tier))

        val gemsNeeded = when (tier) {
            "bronze" -> 0
            "silver" -> gemsUntilSilver
            "gold" -> gemsUntilGold
            "platinum" -> gemsUntilPlatinum
            else -> 0
        }

        val progressBar = findViewById<ProgressBar>(R.id.loyalty_benefits_progress_bar)

        // Goal and target are both scaled by 10000 so the integer animation passes through many
        // steps rather than one per gem; the floor of 1 keeps the max above 0 when the goal is 0.
        // Example: silver with a goal of 50 and gemsEarned 20 gives max 500000 and target 200000,
        // a 40% bar.
        progressBar.max = max(gemsNeeded * 10000, 1)

        // Reset so the bar animates up from empty on every call.
        progressBar.progress = 0
        // For bronze the max is 1, so the target becomes 10000; ProgressBar clamps progress to its
        // max, so the bar fills completely.
        val animation = if (tier == "bronze") {
            progressBar.max
        } else {
            gemsEarned
        }
        val progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", animation * 10000)
        progressAnimator.duration = 800
        progressAnimator.interpolator = DecelerateInterpolator()
        progressAnimator.start()

        val currentGems = findViewById<TextView>(R.id.current_gems)
        currentGems.text = gemsEarned.toString()

        val goalGems = findViewById<TextView>(R.id.goal_gems)
        // Bronze has no goal, so the goal text is hidden; other tiers put gemsNeeded, with a
        // leading space, into the slash_number string.
        if (tier == "bronze") {
            goalGems.visibility = View.GONE
        } else {
            goalGems.visibility = View.VISIBLE
            goalGems.text = SpannableTextUtils.replaceDefaultPlaceholder(getString(R.string.slash_number), " $gemsNeeded")
        }

        val image = findViewById<ImageView>(R.id.loyalty_benefits_image)
        // Platinum uses its own icon attribute; every other name, unknown ones included, falls
        // back to the bronze icon.
        image.setImageDrawable(
                this.createDrawable(when (tier) {
                            "platinum" -> R.attr.icon_loyalty_platinum_hex
                            "gold" -> R.attr.icon_loyalty_gold_large_hex
                            "silver" -> R.attr.icon_loyalty_silver_large_hex
                            else -> R.attr.icon_loyalty_bronze_large_hex
                        })
        )
    }
    //-------------------
}
