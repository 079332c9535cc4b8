/*
 * Full-screen dialog that shows a contest's result: prize image, a title with an icon, and a
 * message chosen by whether the local user won. The contest is looked up by the id in the intent.
 * The dialog is marked seen through ContestManager before the views are filled. Three cases set
 * the text: winner, completed but not the winner, and any other outcome.
 */
package com.brinetia.brinetia.contests

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.dialogs.FullscreenDialogActivity
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.pressableviews.PressableButton

class ContestCompleteActivity : FullscreenDialogActivity() {
    private fun loadAvatar(avatarUrl: String) {
        findViewById<ImageView>(R.id.avatar_image)?.run {
            ImageHelper.displayImageFromUrl(avatarUrl, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setDarkStatusBar(this)
        setContentView(R.layout.activity_contest_complete)

        // !! throws if the extra is missing. An unknown id returns after setContentView, so the
        // layout stays unfilled.
        val id = intent.getStringExtra(ContestActivity.CONTEST_ARG)!!
        val contest = ContestManager.getContestById(id) ?: return

        ContestManager.setLastContestDialogSeen(this)

        // The image is loaded only for a non-units prize with a non-empty URL; clearing the
        // drawable first removes whatever the layout showed there before.
        if (!contest.isUnitPrize() && contest.prizeImage.isNotEmpty()) {
            findViewById<ImageView>(R.id.contest_image)?.run {
                this.setImageDrawable(null)
                ImageHelper.displayImageFromUrl(contest.prizeImage, this)
            }
        }

        val title = StringHelper.insertDrawable(
            StringHelper.insertString(getString(R.string.contest_complete_title), contest.title),
            createDrawable(R.drawable.icon_contests),
            ScreenUtils.getPixels(this, 15), ScreenUtils.getPixels(this, 20))

        findViewById<TextView>(R.id.title)?.run {
            // Drops the first character of the combined text before showing it.
            this.text = title.subSequence(1, title.length)
        }

        val subtitle = findViewById<TextView>(R.id.winner_subtitle)
        val name = findViewById<TextView>(R.id.winner_name)
        val body = findViewById<BrinetiaTextView>(R.id.message)
        val congrats = findViewById<BrinetiaTextView>(R.id.congrats_text)
        val button = findViewById<PressableButton>(R.id.button)
        // The winner case is checked first. isComplete() needs both joined and all criteria
        // complete; anything else gets only the winner's avatar and name over the layout's default
        // texts.
        when {
            contest.isWinner() -> {
                subtitle?.text = ""
                congrats?.setText(R.string.contest_complete_subtitle_won)
                body?.run {
                    this.setText(R.string.contest_complete_body_won)
                    // Only the winner case changes the body color, to the theme's colorBodyText.
                    this.setTextColor(this@ContestCompleteActivity.getAttrColor(R.attr.colorBodyText))
                }
                button?.run {
                    this.setMainString(getString(R.string.contest_complete_button_won))
                }
            }
            contest.isComplete() -> {
                loadAvatar(contest.winnerAvatar)
                // The winner's name and avatar appear for users who completed the criteria but
                // didn't win.
                name.text = contest.winnerName
                body?.run {
                    this.setText(R.string.contest_complete_body_lost)
                }
                button?.run {
                    this.setMainString(getString(R.string.contest_complete_button_lost))
                }
            }
            else -> {
                loadAvatar(contest.winnerAvatar)
                name.text = contest.winnerName
            }
        }
    }
}
