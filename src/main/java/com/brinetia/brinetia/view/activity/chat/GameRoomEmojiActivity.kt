/*
 * One step of the room creator: it shows the emoji already stored in the manager's creatorRoom,
 * lets the user pick one from an EmojiSelectorSheet, and stores the pick in creatorRoom at once.
 * Next is enabled only once an emoji is shown, and it opens GameRoomColorActivity. On resume the
 * screen finishes itself if finishCreator is set, so it closes when creation completes later in
 * the flow.
 */
package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.component.listener.OneTimeClickListener
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.view.sheet.chat.EmojiSelectorSheet
import unnamed.BackClickListener
import com.brinetia.brinetia.extension.getAttrColor

class GameRoomEmojiActivity : BaseActivity() {

    override fun onResume() {
        super.onResume()
        // GameRoomPrivacyActivity sets this after a successful create, so this screen closes as
        // the stack unwinds.
        if (UltraRoomManager.currentGameChatRoomManager?.finishCreator == true) {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_emoji)

        val backButton = findViewById<View>(R.id.back_arrow_button)
        backButton.setOnClickListener(BackClickListener(this, 0))

        val button = findViewById<ShrinkableConstraintLayout>(R.id.emoji_button)
        val emoji = findViewById<TextView>(R.id.emoji_text_view)
        val plus = findViewById<ImageView>(R.id.plus_view)
        // Reading creatorRoom means that returning to this step shows the emoji picked before.
        val cacheEmoji = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.emoji
        emoji.text = cacheEmoji ?: ""

        val nextButton = findViewById<TextView>(R.id.next_button)
        // Next is only usable when an emoji is shown; showing one also hides the plus icon.
        if (emoji.text.isNotEmpty()) {
            plus.visibility = View.GONE
            nextButton.setTextColor(this.getAttrColor(R.attr.colorAccent))
            nextButton.isClickable = true
            nextButton.isEnabled = true
        } else {
            // Only the enabled state is changed here; the text keeps the colour set in the layout.
            nextButton.isClickable = false
            nextButton.isEnabled = false
        }

        nextButton.setOnClickListener {
            // Going forward only logs the event and opens the next step; creatorRoom was already
            // updated when the emoji was picked.
            Analytics.logEvent("GAME_ROOM_EMOJI_NEXT", UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.bundle, this)
            startActivity(Intent(this, GameRoomColorActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
        button.setOnClickListener(OneTimeClickListener {
            EmojiSelectorSheet.createInstance()
                .withEmojiClick { picked ->
                    emoji.text = picked
                    // Stored at once so the choice survives leaving this screen.
                    UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.emoji = picked
                    plus.visibility = View.GONE
                    nextButton.setTextColor(this.getAttrColor(R.attr.colorAccent))
                    nextButton.isClickable = true
                    nextButton.isEnabled = true
                }
                .show(this)
        })
    }
}
