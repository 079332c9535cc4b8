package com.brinetia.brinetia.view.activity.chat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.ChatSession
import unnamed.EmojiBackClickListener
import com.brinetia.brinetia.extension.getAttrColor
import unnamed.ThrottledClickListener

class GameRoomEmojiActivity : BaseActivity() {

    /**
     * As on the edit screen, a cache flagged to close finishes this screen on resume.
     */
    override fun onResume() {
        super.onResume()
        if (ChatSession.roomCache?.shouldClose == true) {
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
        backButton.setOnClickListener(EmojiBackClickListener(this, 0))

        val button = findViewById<ShrinkableConstraintLayout>(R.id.emoji_button)
        val emoji = findViewById<TextView>(R.id.emoji_text_view)
        val plus = findViewById<ImageView>(R.id.plus_view)
        // The emoji comes from the shared room cache. When there is no cache or no emoji, the text
        // is empty.
        val cacheEmoji = ChatSession.roomCache?.room?.emoji
        emoji.text = cacheEmoji ?: ""

        val nextButton = findViewById<TextView>(R.id.next_button)
        // Next is enabled only when an emoji is already set, and the plus icon is hidden then. The
        // else branch leaves the text colour as the layout defines it.
        if (emoji.text.isNotEmpty()) {
            plus.visibility = View.GONE
            nextButton.setTextColor(this.getAttrColor(R.attr.colorAccent))
            nextButton.isClickable = true
            nextButton.isEnabled = true
        } else {
            nextButton.isClickable = false
            nextButton.isEnabled = false
        }

        // The listener is always attached, but a disabled button does not deliver clicks.
        nextButton.setOnClickListener(EmojiBackClickListener(this, 1))
        button.setOnClickListener(
                ThrottledClickListener(
                        NextEmojiClickListener(this, emoji, plus, nextButton)
                )
        )
    }
}
