/*
 * Shows a badge-completed dialog from a BadgeBundle passed as a serializable extra. It fills in
 * the earned text, the reward units with an inline icon, the badge image and the user's completed
 * count, then slides the count into place and raises the shown number by one. The acknowledge
 * button logs an analytics event, then either opens another instance of this screen for the next
 * completed-badge notification or hands off to the inherited redirect. A back press logs an
 * ignored event instead. pid is set in onCreate and read by both handlers; without a bundle it
 * stays empty and no view is filled.
 */
package com.brinetia.brinetia.badges.dialogs

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.badges.BadgeBundle
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.BadgeNotificationManager
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils

class BadgeCompletedActivity : BadgeRedirectActivity() {

    companion object {

        /**
         * Timing in milliseconds: the slide waits 500, runs 1000, and the count changes 500 after
         * it ends, about 2000 after the animation starts.
         */
        const val SLIDE_DURATION = 1000L
        const val SLIDE_DELAY = 500L
        const val INCREMENT_DELAY = 500L

        /**
         * Sizes passed through ScreenUtils.getPixels to scale the units icon placed inside the
         * reward text.
         */
        const val UNITS_ICON_WIDTH = 13.9f
        const val UNITS_ICON_HEIGHT = 15.3f

        /**
         * Horizontal start offset: the count layout starts this far to the right and slides left
         * to its own position.
         */
        const val SLIDE_DISTANCE = 80f

        /**
         * Extra key read in onCreate and reused when chaining to the next completed badge.
         */
        const val BADGE_COMPLETED_BUNDLE = "BADGE_COMPLETED_BUNDLE"
    }

    var pid = ""

    override fun setupButton() {
        findViewById<View>(R.id.button).setOnClickListener {
            val bundle = Bundle().apply { putString("PID", pid) }
            Analytics.logEvent("BADGE_COMPLETED_ACKNOWLEDGED", bundle)
            val mgr = BadgeNotificationManager.getInstance()
            val nextCompletedUnlock = mgr.nextBadgeCompleteNotification
            // With a further notification, this screen starts a fresh instance and finishes
            // itself, so dialogs do not pile up on the back stack.
            if (nextCompletedUnlock != null) {
                startActivity(
                    Intent(this, BadgeCompletedActivity::class.java)
                        .putExtra(BADGE_COMPLETED_BUNDLE, nextCompletedUnlock)
                )
                finish()
            } else {
                redirect(it.context, pid)
            }
        }
    }

    override fun onBackPressed() {
        // The analytics event is logged after the default back handling returns, so it is still
        // sent.
        super.onBackPressed()
        val bundle = Bundle().apply { putString("PID", pid) }
        Analytics.logEvent("BADGE_COMPLETED_IGNORED", bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badge_complete)
        // The safe cast gives null for a missing extra or a wrong type, and then the whole setup
        // block is skipped.
        val badgeBundle = intent.getSerializableExtra(BADGE_COMPLETED_BUNDLE) as? BadgeBundle
        if (badgeBundle != null) {
            pid = badgeBundle.pid
            // The badge name goes into the exclamation string first, and that result goes into the
            // earned string.
            val completeText = StringHelper.insertString(
                getString(R.string.badge_complete_earned),
                StringHelper.insertString(
                    getString(R.string.badge_exclamation_string),
                    badgeBundle.name
                )
            )
            findViewById<TextView>(R.id.complete_text)?.text = completeText
            findViewById<TextView>(R.id.reward_text)?.text = StringHelper.insertDrawable(
                StringHelper.insertString(
                    getString(R.string.badge_collect_reward),
                    badgeBundle.units.toString()
                ), createDrawable(R.drawable.icon_units), ScreenUtils.getPixels(
                    this,
                    UNITS_ICON_WIDTH
                ), ScreenUtils.getPixels(this, UNITS_ICON_HEIGHT)
            )
            val badgeImage = findViewById<ImageView>(R.id.badge_image)
            badgeImage?.let { ImageHelper.displayImageFromUrl(badgeBundle.imgUrl, it) }
            // A missing local user counts as 0, so the view shows 0 and later 1.
            val completedCount = UserManager.localUser()?.numCompleted ?: 0
            val badgeCount = findViewById<TextView>(R.id.badge_count)
            badgeCount?.text = completedCount.toString()
            //animation
            val slide = TranslateAnimation(
                ScreenUtils.getPixels(this, SLIDE_DISTANCE).toFloat(),
                0f,
                0f,
                0f
            )
            slide.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    //nothing
                }

                @SuppressLint("SetTextI18n")
                override fun onAnimationEnd(animation: Animation?) {
                    // The listener runs on the thread running the animation, and the no-argument
                    // Handler posts the delayed update back to that thread's looper.
                    Handler().postDelayed({
                        // Only the text changes here; the stored completed count is not written in
                        // this code.
                        badgeCount?.text = (completedCount + 1).toString()
                    }, INCREMENT_DELAY)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    //nothing
                }
            })
            // startOffset delays the start of the slide, and the layout shows at its offset
            // position until the slide begins.
            slide.startOffset = SLIDE_DELAY
            slide.duration = SLIDE_DURATION
            findViewById<View>(R.id.badge_count_layout)?.startAnimation(slide)
        }
    }

}
