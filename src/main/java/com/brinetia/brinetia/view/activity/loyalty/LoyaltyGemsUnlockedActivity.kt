/*
 * Full-screen dialog announcing gems unlocked for one game, which is identified by a BadgeBundle
 * passed as the "badge_bundle" extra. onCreate resolves the bundle's pid through GameManager and
 * closes at once if either the bundle or the game is missing. Otherwise it fills the title, the
 * message and the game image from the game and starts a slow rotation on a rays image. The close
 * button and the positive button both use GemsUnlockedClickListener and differ only in the integer
 * they pass, 1 or 0. A back press counts as ignoring the unlock: it is logged and the user is sent
 * to MainActivity's first page.
 */
package com.brinetia.brinetia.view.activity.loyalty

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.util.image.ImageLoader
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.GemsUnlockedClickListener
import com.brinetia.brinetia.extension.createDrawable

class LoyaltyGemsUnlockedActivity : FullscreenDialogActivity() {
    /**
     * Stays empty until onCreate has accepted both the bundle and the game; onBackPressed logs it
     * under "PID".
     */
    var gameId = ""

    companion object {}

    //-------------------
    // SYSTEM
    //-------------------
    override fun onBackPressed() {
        // super is not called: back is replaced by logging, opening MainActivity at page 0 in a
        // new task, and finishing.
        val extras = Bundle()
        extras.putString("PID", gameId)

        Analytics.logEvent("LOYALTY_GEMS_UNLOCK_IGNORE", extras)

        startActivity(Intent(this, MainActivity::class.java).putExtra("page_extra", 0).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        finish()
    }
    //-------------------

    //-------------------
    // ANDROID
    //-------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setStatusBarColor(this, R.attr.badgeAccent)

        setContentView(R.layout.activity_loyalty_gems_unlocked)

        // as? yields null both when the extra is absent and when it is not a BadgeBundle, so both
        // cases close the screen.
        val badgeBundle = intent.getSerializableExtra("badge_bundle") as? BadgeBundle
        if (badgeBundle == null) {
            finish()
            return
        }

        // The pid must match a game that GameManager returns; otherwise there is nothing to show
        // and the screen closes.
        val game = GameManager.getGame(badgeBundle.pid)
        if (game == null) {
            finish()
            return
        }

        gameId = badgeBundle.pid

        val title = findViewById<TextView>(R.id.loyalty_gems_unlocked_title)
        title?.text = SpannableTextUtils.replaceDefaultPlaceholder(getString(R.string.loyalty_gems_unlock_title), game.title)

        val message = findViewById<TextView>(R.id.loyalty_gems_unlocked_message)
        message?.text = SpannableTextUtils.replaceDefaultPlaceholder(getString(R.string.loyalty_gems_unlock_message), game.title)

        val gameImageBackground = findViewById<RoundCornerShrinkable>(R.id.loyalty_gems_unlocked_border)
        gameImageBackground?.background = this.createDrawable(R.drawable.rounded_white_button)

        val gameImage = findViewById<RoundCornerShrinkable>(R.id.loyalty_gems_unlocked_game_image)
        gameImage?.let { ImageLoader.loadImage(it.context, it, game.imgURL, null, null) }

        val badge = findViewById<ImageView>(R.id.loyalty_gems_unlocked_badge)
        badge.setImageDrawable(this.createDrawable(R.drawable.loyalty_gems_unlock_badge))

        val gem = findViewById<ImageView>(R.id.loyalty_gems_unlocked_gem)
        gem.setImageDrawable(this.createDrawable(R.drawable.loyalty_gems_unlock_gem))

        val rotateImage = findViewById<ImageView>(R.id.loyalty_gems_unlocked_rays)
        // Decoding and animating the rays image can run out of memory; the error is caught and
        // logged, and the screen stays up without the rotating rays.
        try {
            rotateImage.setImageResource(R.drawable.rays_grey)

            val rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_slow)
            // A linear interpolator keeps the rotation speed constant.
            rotationAnimation.interpolator = LinearInterpolator()

            rotateImage.animation = rotationAnimation

        } catch (e: OutOfMemoryError) {
            Analytics.logEvent("OUT_OF_MEMORY_ERROR")
        }

        // Integer 1 marks the close button for the listener; setupButtons registers the positive
        // button with 0.
        findViewById<View>(R.id.loyalty_gems_unlocked_x_button).setOnClickListener(
                GemsUnlockedClickListener(this, 1)
        )
    }
    //-------------------

    /**
     * The positive button's redirect: MainActivity opens the game (its "pid" extra, marked as
     * coming from an unlock), and this screen finishes.
     */
    fun openGame(context: android.content.Context, pid: String) {
        // NEW_TASK lets the launch work even when the given context is not an Activity; finish
        // closes this screen whichever context started MainActivity.
        context.startActivity(
            Intent(context, MainActivity::class.java)
                .putExtra("pid", pid)
                .putExtra("from_unlock_notif", "badge")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    /**
     * Registers the positive button's listener with integer 0, the counterpart of the close
     * button's 1 set in onCreate.
     */
    override fun setupButtons() {
        findViewById<View>(R.id.loyalty_gems_unlocked_button).setOnClickListener(
                GemsUnlockedClickListener(this, 0)
        )
    }
}
