/*
 * Lets the user pick an emoji for the room being built in the creator room held by
 * UltraRoomManager.currentGameChatRoomManager. The screen shows any emoji already stored and
 * enables Next only once one is present. Choosing one in EmojiDialog stores it on the creator room
 * and enables Next, which then opens GameRoomColorActivity. On every resume the screen closes
 * itself if the manager's finishCreator flag is set.
 */
package com.brinetia.brinetia.gamedetails.gamerooms.gameroomcreate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.emoji.EmojiDialog
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

class GameRoomEmojiActivity : BrinetiaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_emoji)
        findViewById<View>(R.id.back_arrow_button).setOnClickListener { onBackPressed() }
        setUpEmojiPopup()
    }

    private fun setUpEmojiPopup() {
        val emojiButton = findViewById<ShrinkableConstraintLayout>(R.id.emoji_button)
        val emojiTextView = findViewById<TextView>(R.id.emoji_text_view)
        val plusView = findViewById<ImageView>(R.id.plus_view)

        // With no manager or no creator room this falls back to an empty string, so Next starts
        // disabled.
        val emoji = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.emoji ?: ""

        emojiTextView.text = emoji

        val nextButton = findViewById<TextView>(R.id.next_button)

        // The text view was just set from the stored emoji, so this tests whether an emoji was
        // already chosen.
        if (emojiTextView.text.isNotEmpty()) {
            plusView.visibility = View.GONE
            nextButton.setTextColor(getAttrColor(R.attr.colorAccent))
            nextButton.isClickable = true
            nextButton.isEnabled = true
        } else {
            // The text colour is left as the layout sets it; only the dialog callback switches it
            // to the accent colour.
            nextButton.isClickable = false
            nextButton.isEnabled = false
        }

        nextButton.setOnClickListener {
            Analytics.logEvent("GAME_ROOM_EMOJI_NEXT", UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.bundle, this)
            startActivity(Intent(this, GameRoomColorActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }

        emojiButton.setOnClickListener(OneTimeClickListener {

            // A new dialog is built for each tap, and its callback closes it once an emoji has
            // been stored.
            val dialog = EmojiDialog()
            dialog.onEmojiClicked = { emoji ->
                emojiTextView.text = emoji
                UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.emoji = emoji
                plusView.visibility = View.GONE

                nextButton.setTextColor(getAttrColor(R.attr.colorAccent))
                nextButton.isClickable = true
                nextButton.isEnabled = true

                dialog.dismiss()
            }
            // The dialog gets this activity before it is added to the fragment manager.
            dialog.activity = this@GameRoomEmojiActivity
            val fragmentManager = supportFragmentManager
            // The dialog is shown by adding it in a transaction under the tag "fragment_dialog".
            val sdf = fragmentManager.beginTransaction()
            sdf.add(dialog, "fragment_dialog")
            sdf.commit()
        })
    }

    override fun onResume() {
        super.onResume()
        // Each creator step runs this check, so once finishCreator is true every step still on the
        // back stack closes as it comes to the front.
        if (UltraRoomManager.currentGameChatRoomManager?.finishCreator == true) finish()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // This plays the reverse of the slide animation used when moving forward.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }
}
