/*
 * Full-screen dialog that reports the outcome of a contest looked up by the intent's contest id;
 * nothing is bound if that lookup fails. Before filling the layout, it records the manager's last
 * contest as seen. Its id is saved to preferences, its winnerSeenTs is stamped, and the seen
 * request goes to the contest API with a callback that holds that contest. The layout then gets an
 * optional prize image, a title with a trophy icon, and one of three body variants: won, completed
 * but lost, or winner only.
 */
package com.brinetia.brinetia.view.activity.contest

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.common.component.text.textView.BrinetiaTextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.component.dialog.abstracts.FullscreenDialogActivity
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.api.apis.liveops.ContestApi
import unnamed.ContestWinnerSeenCallback
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.image.ImageLoader
import androidx.annotation.Keep
import com.brinetia.common.util.storage.PrefUtils
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.extension.getAttrColor

@Keep
class ContestCompleteActivity : FullscreenDialogActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ScreenUtils.setDarkStatusBar(this)
        setContentView(R.layout.activity_contest_complete)

        // get last contest
        val lastContest = ContestManager.lastContest
        // The extra is passed straight to the lookup, so an absent extra reaches the manager as
        // null.
        val contest = ContestManager.getContestById(intent.getStringExtra("contest_id"))

        // Without a contest, the screen keeps the layout set above and binds nothing to it, and
        // the seen bookkeeping is skipped.
        if (contest == null)
            return

        // mark winner popup as seen (the finished contest, as ContestManager.setLastContestDialogSeen does)
        // The key is saved and the timestamp is set before the seen request is sent.
        lastContest?.let {
            PrefUtils.saveString(this,
                "last_contest_dialog_key",
                lastContest.contestId
            )
            it.winnerSeenTs = System.currentTimeMillis()
            ContestApi(this).setWinnerSeen(
                it.ts,
                ContestWinnerSeenCallback(this, it)
            )
        }

        // prize image
        if (!contest.isUnitPrize() && contest.prizeImage.isNotEmpty()) {
            val contestImage = findViewById<ImageView>(R.id.contest_image)
            contestImage?.let {
                // The view is cleared first so no older drawable shows while the new image loads.
                it.setImageDrawable(null)
                ImageLoader.load(it, contest.prizeImage, null)
            }
        }

        // title
        val contestTitle = SpannableTextUtils.replaceDefaultPlaceholder(
            getString(R.string.contest_complete_title), contest.title
        )
        val trophy = this.createDrawable(R.drawable.icon_contests)
        val trophySize = ScreenUtils.getPixels(this, 15)
        val trophyOffset = ScreenUtils.getPixels(this, 20)
        // The trophy icon is inserted at 15 dp size with a 20 dp offset, converted to pixels
        // above.
        val newContestTitle = SpannableTextUtils.insertDrawable(contestTitle, trophy, trophySize, trophyOffset)
        findViewById<TextView>(R.id.title)?.let {
            // Only the spanned result from its second character onward is shown.
            it.text = newContestTitle.subSequence(1, newContestTitle.length)
        }

        // body
        val winnerSubtitle = findViewById<TextView>(R.id.winner_subtitle)
        val winnerName = findViewById<TextView>(R.id.winner_name)
        var avatarImage: ImageView?
        val message = findViewById<BrinetiaTextView>(R.id.message)
        val header = findViewById<BrinetiaTextView>(R.id.congrats_text)
        val button = findViewById<PressableButton>(R.id.button)
        // There are three cases. A winner gets the won header, body, button and body text color,
        // with the subtitle emptied. A completed contest without this winner shows the winner's
        // avatar and name with the lost body and button. Any other contest shows only the winner's
        // avatar and name over the layout's default texts.
        if (contest.isWinner()) {
            winnerSubtitle?.let {
                it.text = ""
            }
            header?.setText(R.string.contest_complete_subtitle_won)
            message?.let {
                it.setText(R.string.contest_complete_body_won)
                it.setTextColor(this.getAttrColor(R.attr.colorBodyText))
            }
            button?.setMainString(getString(R.string.contest_complete_button_won))
        } else {
            if (contest.isComplete()) {
                // show the winner with the lost message
                val winnerAvatar = contest.winnerAvatar
                avatarImage = findViewById(R.id.avatar_image)
                avatarImage?.let {
                    ImageLoader.load(it, winnerAvatar, null)
                }
                winnerName.text = contest.winnerName
                message?.setText(R.string.contest_complete_body_lost)
                button?.setMainString(getString(R.string.contest_complete_button_lost))
            } else {
                // show the winner
                val winnerAvatar = contest.winnerAvatar
                avatarImage = findViewById(R.id.avatar_image)
                avatarImage?.let {
                    ImageLoader.load(it, winnerAvatar, null)
                }
                winnerName.text = contest.winnerName
            }
        }
    }
}
