/*
 * Creator step for the room title and short description. Both fields are filled from creatorRoom,
 * Next is enabled only while both are non-empty, and pressing Next writes both values into
 * creatorRoom and opens GameRoomDescriptionActivity. On resume the screen finishes itself once
 * finishCreator is set.
 */
package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.text.editText.BrinetiaEditCountText
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.BackClickListener
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import com.brinetia.brinetia.extension.getAttrColor

class GameRoomNameActivity : BaseActivity() {

    /**
     * Turns the button accent-coloured and enabled only when both texts are non-empty; for
     * example, a title "A" with an empty description leaves it grey and disabled.
     */
    fun updateNextButton(title: BrinetiaEditCountText, desc: BrinetiaEditCountText, button: TextView) {
        if (title.text.isNotEmpty() && desc.text.isNotEmpty()) {
            button.setTextColor(this.getAttrColor(R.attr.colorAccent))
            button.isClickable = true
            button.isEnabled = true
        } else {
            button.setTextColor(this.getAttrColor(R.attr.colorGreyButtonText))
            button.isClickable = false
            button.isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes this step once a later step reports that the room was created.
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
        setContentView(R.layout.activity_game_room_create_name)

        val backButton = findViewById<View>(R.id.back_arrow_button)
        backButton.setOnClickListener(BackClickListener(this, 24))
        val title = findViewById<BrinetiaEditCountText>(R.id.game_room_name_edit)
        val desc = findViewById<BrinetiaEditCountText>(R.id.game_room_desc_edit)
        val nextButton = findViewById<TextView>(R.id.next_button)

        // Restores earlier input from creatorRoom, then sets the button state, because the change
        // listeners are attached only after this.
        title.text = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.title ?: ""
        desc.text = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.shortDescription ?: ""
        updateNextButton(title, desc, nextButton)

        // A change in either field re-checks both, since Next needs the two of them.
        title.textChangeListener = { updateNextButton(title, desc, nextButton) }
        desc.textChangeListener = { updateNextButton(title, desc, nextButton) }

        nextButton.setOnClickListener {
            val room = UltraRoomManager.currentGameChatRoomManager?.creatorRoom
            Analytics.logEvent("GAME_ROOM_NAME_NEXT", room?.bundle, this)
            // Both fields are saved only on Next; going back keeps the last saved values.
            room?.title = title.text
            room?.shortDescription = desc.text
            startActivity(Intent(this, GameRoomDescriptionActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }
    }
}
