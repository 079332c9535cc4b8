/*
 * Shows a full-screen dialog announcing that loyalty units were unlocked for a game. onCreate
 * reads the Game extra and fills in the name, the title with an icon, the game image and the
 * rotating rays. setupListeners wires the button, which either returns the GameDetails screen to
 * its first page or opens MainActivity on the game. Both the button and back close the dialog and
 * log an event carrying the game's pid.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import android.content.Intent
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.timetracking.util.TimeTrackingUtils
import com.brinetia.brinetia.utils.ScreenUtils
import androidx.annotation.Keep
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import com.brinetia.brinetia.extension.createDrawable

@Keep
class LoyaltyUnitsUnlockedActivity : FullscreenDialogActivity() {

    /**
     * Stays empty until onCreate reads the game; both analytics events read it.
     */
    var gamePid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loyalty_units_unlocked)

        // If the extra is missing or is not a Game, the activity finishes and onCreate returns, so
        // no view is bound.
        val game = intent.getSerializableExtra("game_extra") as? Game ?: finish().run { return }
        gamePid = game.packageNumber

        findViewById<TextView>(R.id.game_name)?.text = game.title

        // The title is the unlock message with the units icon appended as an image span, sized 24
        // by 24 and converted to pixels by ScreenUtils.
        findViewById<TextView>(R.id.title)?.text = SpannableTextUtils.appendImageSpan(
            getString(R.string.loyalty_units_unlock_message),
            this.createDrawable(R.drawable.icon_loyalty_units),
            ScreenUtils.getPixels(this, 24),
            ScreenUtils.getPixels(this, 24)
        )

        findViewById<RoundCornerShrinkable>(R.id.game_image)?.apply {
            // ShrinkableRefreshCallback, passed last, calls elevate on this same image view.
            ImageLoader.loadImage(
                context,
                this,
                game.imgURL,
                null,
                ShrinkableRefreshCallback(this)
            )
        }

        findViewById<ImageView>(R.id.loyalty_units_rays).apply {
            // Loading the rays can throw OutOfMemoryError. It is caught and logged, so the dialog
            // still shows, without rays.
            try {
                setImageResource(R.drawable.rays_grey)
                val rotate = AnimationUtils.loadAnimation(
                    this@LoyaltyUnitsUnlockedActivity,
                    R.anim.rotate_slow
                )
                rotate.interpolator = LinearInterpolator()
                animation = rotate
            } catch (e: OutOfMemoryError) {
                Analytics.logEvent("OUT_OF_MEMORY_ERROR", this@LoyaltyUnitsUnlockedActivity)
            }
        }
    }

    override fun setupListeners() {
        findViewById<View>(R.id.button).setOnClickListener { v ->
            Analytics.logEvent("LOYALTY_UNITS_UNLOCK_ACKNOWLEDGE", Bundle().apply { putString("PID", gamePid) }, this)
            val context = v.context
            // On the details screen with this app in front, go back to its first page instead of
            // relaunching; otherwise the main screen opens on the game.
            if (context is GameDetails && TimeTrackingUtils.getCurrentApp(context) == context.packageName) {
                context.viewPager?.let {
                    // The page is switched only when it is not already the first, and the details
                    // fragment is then scrolled to its top.
                    if (it.currentItem != 0) it.currentItem = 0
                    it.gameDetailsFragment.scrollToTop()
                }
            } else {
                // The extras carry the pid and mark the launch as coming from a loyalty unlock.
                context.startActivity(Intent(context, MainActivity::class.java).putExtra("pid", gamePid)
                    .putExtra("from_unlock_notif", "loyalty").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            finish()
        }
    }

    /**
     * Back only closes the dialog and logs the ignore event; no other screen is opened.
     */
    override fun onBackPressed() {
        finish()
        Analytics.logEvent("LOYALTY_UNITS_UNLOCK_IGNORE", Bundle().apply { putString("PID", gamePid) }, this)
    }

    companion object
}
