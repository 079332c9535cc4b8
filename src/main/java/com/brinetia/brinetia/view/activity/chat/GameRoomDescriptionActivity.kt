/*
 * A step of the room creation flow that edits the room's long description and then opens
 * GameRoomEmojiActivity. The field is prefilled from the shared creator room, and the text is
 * written back only when Next is tapped, so leaving with back drops unsaved edits.
 */
package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.common.component.text.editText.BrinetiaEditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.BackClickListener
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager

class GameRoomDescriptionActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_long)

        findViewById<View>(R.id.back_arrow_button).setOnClickListener(BackClickListener(this, 22))

        val editText: BrinetiaEditText = findViewById(R.id.game_room_desc_edit)
        val button: TextView = findViewById(R.id.next_button)

        editText.setText(UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.longDescription ?: "")
        button.setOnClickListener {
            Analytics.logEvent("GAME_ROOM_LONG_NEXT", UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.bundle, this)
            // Written before the next screen starts, so that screen and later steps see the new
            // text. A null editor text is stored as empty.
            UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.longDescription = editText.text?.toString() ?: ""
            startActivity(Intent(this, GameRoomEmojiActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes once finishCreator is set, as every creation screen does.
        if (UltraRoomManager.currentGameChatRoomManager?.finishCreator == true) finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }
}
