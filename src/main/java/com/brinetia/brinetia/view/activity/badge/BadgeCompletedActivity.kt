/*
 * Shows a completed-badge screen built from a BadgeBundle intent extra: the badge name, the unit
 * reward with an icon, the badge image, and the user's completed-badge count, which slides in
 * after a delay. The pid taken from the bundle is logged with analytics when the user backs out or
 * acknowledges. Acknowledging opens the next queued completion in a new instance of this activity
 * and finishes this one, or else goes to the game details page for the pid.
 */
package com.brinetia.brinetia.view.activity.badge

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.dialog.feedback.FeedbackStarDialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BadgeCountAnimationListener
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import android.content.Intent
import com.brinetia.brinetia.notification.singleton.badge.BadgeNotificationManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.createDrawable

@Keep
class BadgeCompletedActivity : BadgeRedirectActivity() {
    /**
     * Set from the bundle in onCreate. It stays empty when the extra is missing, and then both
     * analytics events and the game details page receive an empty pid.
     */
    private var pid: String = ""

    override fun onBackPressed() {
        super.onBackPressed()
        // Logged after the superclass has handled the back press.
        Analytics.logEvent("BADGE_COMPLETED_IGNORED", Bundle().apply { putString("PID", pid) }, this)
    }

    override fun setupListeners() {
        findViewById<View>(R.id.button).setOnClickListener { v ->
            Analytics.logEvent("BADGE_COMPLETED_ACKNOWLEDGED", Bundle().apply { putString("PID", pid) }, this)
            // Completions show one at a time: a queued one replaces this screen, otherwise the flow
            // continues to the game.
            val nextBadge = BadgeNotificationManager().getNextBadgeCompleteNotification()
            if (nextBadge != null) {
                startActivity(Intent(this, BadgeCompletedActivity::class.java).putExtra("BADGE_COMPLETED_BUNDLE", nextBadge))
                finish()
            } else goToGameDetailsPage(v.context, pid)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_badge_complete)

        // Without a BadgeBundle extra, setup stops here. The layout shows with no text,
        // image or animation, and pid stays empty.
        val badgeUnlockedBundle = intent.getSerializableExtra("BADGE_COMPLETED_BUNDLE") as? BadgeBundle ?: return
        pid = badgeUnlockedBundle.pid

        // complete_text
        val completeText = SpannableTextUtils.replaceDefaultPlaceholder(getString(R.string.badge_complete_earned), SpannableTextUtils.replaceDefaultPlaceholder(getString(R.string.badge_exclamation_string), badgeUnlockedBundle.name))
        findViewById<TextView>(R.id.complete_text)?.text = completeText

        // reward_text
        findViewById<TextView>(R.id.reward_text)?.run {
            // The unit count fills the reward placeholder, then the units icon is appended as an
            // image span sized by ScreenUtils.getPixels of 13.9 and 15.3.
            text = SpannableTextUtils.appendImageSpan(SpannableTextUtils.replaceDefaultPlaceholder(getString(R.string.badge_collect_reward), badgeUnlockedBundle.units.toString()), this@BadgeCompletedActivity.createDrawable(R.drawable.icon_units), ScreenUtils.getPixels(this@BadgeCompletedActivity, 13.9f), ScreenUtils.getPixels(this@BadgeCompletedActivity, 15.3f))
        }

        findViewById<ImageView>(R.id.badge_image)?.run {
            ImageLoader.load(this, badgeUnlockedBundle.imgUrl, null)
        }

        // Falls back to 0 when there is no local user.
        val newBadgeCount: Int = UserManager.instance.localUser?.numCompleted ?: 0

        val badgeCountText = findViewById<TextView?>(R.id.badge_count)?.apply {
            text = newBadgeCount.toString()
        }

        //animation for the "total badge count" shown on the completed screen
        val animation: Animation = TranslateAnimation(ScreenUtils.getPixels(this, 80.0f).toFloat(), 0f, 0f, 0f)

        animation.setAnimationListener(BadgeCountAnimationListener(badgeCountText, newBadgeCount))
        // Waits 500 ms and then moves for 1000 ms, so the slide ends 1.5 s after it starts.
        animation.startOffset = 500
        animation.duration = 1000

        findViewById<View?>(R.id.badge_count_layout)?.startAnimation(animation)

        // Only a pbgid of exactly b003, compared case-sensitively, sets the feedback dialog flag
        // with nightOwl.
        if (badgeUnlockedBundle.pbgid.equals("b003", false)) FeedbackStarDialog.setShowDialogFlag(this, "nightOwl")
    }

    companion object {
        const val defaultFlags = 0
    }
}
