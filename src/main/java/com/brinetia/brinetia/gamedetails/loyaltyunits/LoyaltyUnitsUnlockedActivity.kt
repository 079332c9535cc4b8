/*
 * Full-screen dialog announcing that loyalty units were unlocked for a Game passed as a
 * Serializable under GAME_EXTRA. onCreate finishes at once when no Game is present; otherwise it
 * fills in the name, a title with an inline icon, the game image and a rotating rays animation.
 * The game's package number, kept in pid, is shared by the acknowledge and back handlers. Both log
 * it to analytics. Acknowledge then either scrolls an open GameDetails screen to its loyalty
 * section or starts MainActivity with pid.
 */
package com.brinetia.brinetia.gamedetails.loyaltyunits

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.dialogs.FullscreenDialogActivity
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.RoundCornerShrinkable

class LoyaltyUnitsUnlockedActivity : FullscreenDialogActivity() {

    /**
     * Empty until onCreate reads the Game; if no Game arrives, the activity finishes while this is
     * still empty.
     */
    var pid = ""

    companion object {
        const val GAME_EXTRA = "game_extra"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_units_unlocked)

        // A missing extra and an extra of another type both give null here.
        val game = intent.getSerializableExtra(GAME_EXTRA) as? Game
        if (game == null) {
            finish()
            return
        }

        this.pid = game.packageNumber

        findViewById<TextView>(R.id.game_name)?.text = game.title

        findViewById<TextView>(R.id.title)?.text = StringHelper.insertDrawable(
            getString(R.string.loyalty_units_unlock_message),
            createDrawable(R.drawable.icon_loyalty_units),
            ScreenUtils.getPixels(this, 24), ScreenUtils.getPixels(this, 24))

        findViewById<RoundCornerShrinkable>(R.id.game_image)?.let {
            // Once the image is loaded, the callback adds a shadow to the same view.
            ImageLoader.loadRecyclerImage(it.context, it, game.imgURL, null) {
                it.addShadow()
            }
        }

        val rays = findViewById<ImageView>(R.id.loyalty_units_rays)
        try {
            rays.setImageResource(R.drawable.rays_grey)
            val anim = AnimationUtils.loadAnimation(this, R.anim.rotate_slow)
            anim.interpolator = LinearInterpolator()
            rays.animation = anim
        } catch (e: OutOfMemoryError) {
            Analytics.logEvent("OUT_OF_MEMORY_ERROR")
        }
    }

    override fun setupAcknowledgeButton() {
        findViewById<View>(R.id.button).setOnClickListener {
            // Log button press for analytics
            val params = Bundle()
            params.putString("PID", pid)
            Analytics.logEvent("LOYALTY_UNITS_UNLOCK_ACKNOWLEDGE", params)

            // Navigate to Details page, or main activity
            val activeContext = it.context
            // The current screen is reused only when it is a GameDetails and the app in TimeHelper
            // matches this pid; in every other case MainActivity is started.
            if (activeContext is GameDetails
                    && TimeHelper.getCurrentApp(this@LoyaltyUnitsUnlockedActivity) == pid) {
                activeContext.getViewPager()?.apply {
                    // Switches to the details page only when another page is showing, then scrolls
                    // to the loyalty section either way.
                    if (this.currentItem != GameDetails.DETAILS_PAGE) {
                        this.currentItem = GameDetails.DETAILS_PAGE
                    }
                    gameDetailsFragment.scrollToLoyalty()
                }
            } else {
                activeContext.startActivity(
                    Intent(activeContext, MainActivity::class.java)
                        .putExtra("pid", pid)
                        .putExtra("from_unlock_notif", "loyalty")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }

            // The dialog closes after either navigation path.
            finish()
        }
    }

    override fun onBackPressed() {
        // Back closes the dialog first and then logs the ignore event with the same pid.
        finish()

        // Log back press for analytics
        val params = Bundle()
        params.putString("PID", pid)
        Analytics.logEvent("LOYALTY_UNITS_UNLOCK_IGNORE", params)
    }
}
