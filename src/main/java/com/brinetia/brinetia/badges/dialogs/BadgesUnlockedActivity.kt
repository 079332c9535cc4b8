/*
 * Shows a badge-unlocked dialog for the game named by the bundle's pid. onCreate looks the game up
 * in GameManager and finishes at once when the bundle or the game is missing. Otherwise it fills
 * in the title and image, starts the rotating rays, and relabels the button when another screen
 * will follow. pid, isLoyalty and game are set there and read by the acknowledge handler. That
 * handler chains to the next queued unlock, then the loyalty units screen, then the redirect.
 */
package com.brinetia.brinetia.badges.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.badges.BadgeBundle
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.gamedetails.loyaltyunits.LoyaltyUnitsUnlockedActivity
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.user.BadgeNotificationManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.views.RoundCornerShrinkable
import com.brinetia.brinetia.views.pressableviews.PressableButton

class BadgesUnlockedActivity : BadgeRedirectActivity() {

    companion object {
        const val BADGE_UNLOCKED_BUNDLE = "BADGE_UNLOCKED_BUNDLE"
    }

    var pid = ""
    /**
     * Copied from the game; together with the loyalty_units flag it decides both the button label
     * and the loyalty screen.
     */
    var isLoyalty: Boolean = false
    /**
     * Null until onCreate finds the game; it is sent as game_extra to the loyalty units screen.
     */
    var game: Game? = null

    override fun setupButton() {
        findViewById<View>(R.id.button).setOnClickListener {
            val bundle = Bundle().apply { putString("PID", pid) }
            Analytics.logEvent("BADGE_UNLOCKED_ACKNOWLEDGED", bundle)
            val mgr = BadgeNotificationManager.getInstance()
            // Order on acknowledge: the next queued unlock comes first, then the loyalty units
            // screen for loyalty games when enabled, then a redirect to the game. The first two finish this
            // screen before moving on.
            val nextUnlock = mgr.nextBadgeUnlockNotification
            if (nextUnlock != null) {
                startActivity(
                    Intent(
                        this@BadgesUnlockedActivity,
                        BadgesUnlockedActivity::class.java
                    )
                        .putExtra(BADGE_UNLOCKED_BUNDLE, nextUnlock)
                )
                finish()
            } else if (isLoyalty && FeatureManager.checkEnabled("loyalty_units")) {
                startActivity(
                    Intent(this, LoyaltyUnitsUnlockedActivity::class.java).putExtra(
                        "game_extra",
                        game
                    )
                )
                finish()
            } else{
                redirect(it.context, pid)
            }

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val bundle = Bundle().apply { putString("PID", pid) }
        Analytics.logEvent("BADGE_UNLOCKED_IGNORED", bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badges_unlocked)
        val badgeBundle = intent.getSerializableExtra(BADGE_UNLOCKED_BUNDLE) as? BadgeBundle
        badgeBundle?.let {
            // The game comes from the bundle's pid, and the return leaves onCreate, not just the
            // let block.
            val game = GameManager.getInstance().getGame(it.pid)
            if (game == null) {
                finish()
                return
            }
            this.game = game
            isLoyalty = game.isLoyalty
            pid = it.pid
            findViewById<TextView>(R.id.game_name)?.text = game.title
            val gameImage = findViewById<RoundCornerShrinkable>(R.id.game_image)
            // addShadow is passed to the loader as a callback for the loaded image.
            gameImage?.let{ loyalty ->
                ImageLoader.loadRecyclerImage(loyalty.context, loyalty, game.imgURL, null)
                { loyalty.addShadow() }
            }

            val raysImg = findViewById<ImageView>(R.id.badge_rays)
            // An OutOfMemoryError while loading the rays drawable or its animation is logged, and
            // the dialog goes on without the rays.
            try {
                raysImg.setImageResource(R.drawable.rays_purple)
                val animation = AnimationUtils.loadAnimation(this, R.anim.rotate_slow)
                animation.interpolator = LinearInterpolator()
                raysImg.animation = animation
            } catch (e: OutOfMemoryError){
                Analytics.logEvent("OUT_OF_MEMORY_ERROR")
            }
            // This test mirrors the first two click branches, but the first part reads the
            // bundle's hasNext rather than the manager's queue.
            if (badgeBundle.hasNext || (isLoyalty && FeatureManager.checkEnabled("loyalty_units"))){
                val button = findViewById<PressableButton>(R.id.button)
                button?.setMainString(getString(R.string.unlock_next_string))
            }
        } ?: finish()
    }

}
