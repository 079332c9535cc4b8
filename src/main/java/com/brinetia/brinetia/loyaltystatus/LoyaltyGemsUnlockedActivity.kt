/*
 * Shows a screen announcing that loyalty gems are unlocked for one game, identified by the pid in
 * a BadgeBundle passed as an intent extra. onCreate looks up that game and fills in the title,
 * message, images and a rotating rays animation. It finishes at once if the bundle or the game is
 * missing. The redirect button and the back/close path each log an analytics event carrying the
 * pid. The button then redirects to the game, while back returns to MainActivity.
 */
package com.brinetia.brinetia.loyaltystatus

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
import com.brinetia.brinetia.badges.dialogs.BadgeRedirectActivity
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.RoundCornerShrinkable

class LoyaltyGemsUnlockedActivity : BadgeRedirectActivity(){
    /**
     * Stays empty unless onCreate finds the game, so the analytics events and the redirect only
     * get a real pid after a successful lookup.
     */
    var pid = ""

    companion object{
        /**
         * Intent extra key under which callers put the Serializable BadgeBundle.
         */
        const val BADGE_BUNDLE = "badge_bundle"
    }

    // Positive button logs the event and redirects to the game
    override fun setupRedirectButton() {
        findViewById<View>(R.id.loyalty_gems_unlocked_button).setOnClickListener{
            val bundle = Bundle()
            bundle.putString("PID", pid)
            Analytics.logEvent("LOYALTY_GEMS_UNLOCK_POSITIVE", bundle)
            redirect(this@LoyaltyGemsUnlockedActivity, pid)
        }
    }

    /**
     * Serves both the system back action and the X button. It logs the ignore event, opens
     * MainActivity on page 0 with FLAG_ACTIVITY_NEW_TASK, then finishes this screen.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        bundle.putString("PID", pid)
        Analytics.logEvent("LOYALTY_GEMS_UNLOCK_IGNORE", bundle)
        startActivity(Intent(this, MainActivity::class.java).putExtra("page_extra", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setStatusBarColor(this, R.attr.badgeAccent)
        setContentView(R.layout.activity_loyalty_gems_unlocked)
        // as? yields null for a missing extra or one of another type, which leads to finish()
        // below.
        val bundle = (intent.getSerializableExtra(BADGE_BUNDLE) as? BadgeBundle)
        if(bundle != null){
            val game = GameManager.getInstance().getGame(bundle.pid)
            if (game != null) {
                pid = bundle.pid
                // insertString places the game title into the string resource template; the
                // message on the next line is built the same way.
                findViewById<TextView>(R.id.loyalty_gems_unlocked_title)?.text = StringHelper.insertString(getString(R.string.loyalty_gems_unlock_title), game.title)
                findViewById<TextView>(R.id.loyalty_gems_unlocked_message)?.text = StringHelper.insertString(getString(R.string.loyalty_gems_unlock_message), game.title)
                findViewById<RoundCornerShrinkable>(R.id.loyalty_gems_unlocked_border)?.background = createDrawable(R.drawable.rounded_white_button)
                findViewById<RoundCornerShrinkable>(R.id.loyalty_gems_unlocked_game_image)?.let{
                    ImageLoader.loadRecyclerImage(it.context, it, game.imgURL)
                }
                findViewById<ImageView>(R.id.loyalty_gems_unlocked_badge).setImageDrawable(createDrawable(R.drawable.loyalty_gems_unlock_badge))
                findViewById<ImageView>(R.id.loyalty_gems_unlocked_gem).setImageDrawable(createDrawable(R.drawable.loyalty_gems_unlock_gem))

                val rays = findViewById<ImageView>(R.id.loyalty_gems_unlocked_rays)

                // Loading the rays image and its animation can throw OutOfMemoryError. The error
                // is caught and logged, so the rest of the screen still shows, just without the
                // spinning rays.
                try {
                    rays.setImageResource(R.drawable.rays_grey)
                    val rotationAnimation = AnimationUtils.loadAnimation(this@LoyaltyGemsUnlockedActivity, R.anim.rotate_slow)
                    rotationAnimation.interpolator = LinearInterpolator()
                    rays.animation = rotationAnimation
                } catch (outOfMemoryError: OutOfMemoryError) {
                    Analytics.logEvent("OUT_OF_MEMORY_ERROR")
                }

                findViewById<View>(R.id.loyalty_gems_unlocked_x_button).setOnClickListener{
                    onBackPressed()
                }
            }
            else{
                finish()
            }
        }
        else{
            finish()
        }
    }
}
