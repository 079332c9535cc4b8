/*
 * Shows a badge-unlocked screen for the game whose pid arrives in a BadgeBundle under the
 * BADGE_UNLOCKED_BUNDLE extra. onCreate looks the game up through GameManager, fills in the title
 * and image, starts a rotating ray animation and relabels the button. It also stores the game, its
 * loyalty flag and its pid in fields, which the back-press and click handlers read later. A click
 * either relaunches this same activity for the next queued unlock, or opens the loyalty units
 * screen, or goes to the game details page.
 */
package com.brinetia.brinetia.view.activity.badge

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import android.content.Intent
import com.brinetia.brinetia.notification.singleton.badge.BadgeNotificationManager
import com.brinetia.brinetia.view.activity.loyalty.LoyaltyUnitsUnlockedActivity
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import androidx.annotation.Keep

@Keep
class BadgesUnlockedActivity: BadgeRedirectActivity() {
    /**
     * Kept so the click handler can hand the whole game to the loyalty units screen as the
     * game_extra extra.
     */
    private var game: Game? = null
    private var isLoyaltyGame = false
    /**
     * Set in onCreate and sent as PID in both the ignored and the acknowledged analytics events.
     */
    private var gamePid: String = ""

    /**
     * A back press counts as ignoring the unlock and is logged after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val bundle = Bundle()
        bundle.putString("PID", gamePid)
        Analytics.logEvent("BADGE_UNLOCKED_IGNORED", bundle, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badges_unlocked)

        // A missing extra, or one that isn't BadgeBundle, closes the screen. The return is
        // needed because finish() does not stop the rest of onCreate from running.
        val bundle = intent.getSerializableExtra("BADGE_UNLOCKED_BUNDLE") as? BadgeBundle ?: run {
            finish()
            return
        }

        // A pid that GameManager doesn't know also closes the screen before any view is filled in.
        val game = GameManager.getGame(bundle.pid) ?: run {
            finish()
            return
        }

        this.game = game
        isLoyaltyGame = game.isLoyalty
        gamePid = bundle.pid

        // With the nullable lookups, a layout that lacks these views still works, and the matching
        // step is skipped.
        findViewById<TextView?>(R.id.game_name)?.text = game.title

        val gameImage = findViewById<RoundCornerShrinkable?>(R.id.game_image)
        gameImage?.let {
            // The callback passed here calls elevate() on the image view.
            ImageLoader.loadImage(it.context, it, game.imgURL, null) {
                it.elevate()
            }
        }

        val ray = findViewById<ImageView>(R.id.badge_rays)
        // Running out of memory while setting the ray drawable is caught and logged, and the
        // screen stays up without the rays.
        try {
            ray.setImageResource(R.drawable.rays_purple)

            val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_slow)
            animation.interpolator = LinearInterpolator()
            ray.animation = animation
        } catch (e: OutOfMemoryError) {
            Analytics.logEvent("OUT_OF_MEMORY_ERROR", this)
        }

        // The button reads NEXT when another screen follows. For example, with hasNext false and a
        // loyalty game whose loyalty_units feature is on, it still reads NEXT, and the click goes
        // to the loyalty units screen.
        if (bundle.hasNext || (isLoyaltyGame && FeatureManager.checkEnabled("loyalty_units"))) {
            findViewById<PressableButton?>(R.id.button)?.setMainString(getString(R.string.next_all_caps))
        }
    }

    override fun setupListeners() {
        findViewById<View>(R.id.button).run {
            setOnClickListener { v ->
                Analytics.logEvent("BADGE_UNLOCKED_ACKNOWLEDGED", Bundle().apply { putString("PID", gamePid) }, this@BadgesUnlockedActivity)
                // The next queued unlock comes first, then the loyalty units screen, then the game.
                val nextBadge = BadgeNotificationManager().getNextBadgeUnlockNotification()
                if (nextBadge != null) {
                    // finish() after each hop keeps queued badge screens from piling up on the
                    // back stack.
                    startActivity(Intent(this@BadgesUnlockedActivity, BadgesUnlockedActivity::class.java).putExtra("BADGE_UNLOCKED_BUNDLE", nextBadge))
                    finish()
                } else if (isLoyaltyGame && FeatureManager.checkEnabled("loyalty_units")) {
                    startActivity(Intent(this@BadgesUnlockedActivity, LoyaltyUnitsUnlockedActivity::class.java).putExtra("game_extra", game))
                    finish()
                } else goToGameDetailsPage(v.context, gamePid)
            }
        }
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
