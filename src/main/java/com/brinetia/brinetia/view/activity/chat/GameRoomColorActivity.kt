/*
 * Lets the user pick the room's colour from the palette ColorsManager describes. On create it
 * restores any colour already stored on the creator room, then gives every palette circle a tinted
 * background and a click that calls selectColor. selectColor writes the colour into the shared
 * creator room, repaints the preview, moves the check mark onto the chosen holder and enables
 * Next, which opens GameRoomPrivacyActivity.
 */
package com.brinetia.brinetia.view.activity.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.chat.ColorsManager
import com.brinetia.brinetia.model.singleton.chat.UltraRoomManager
import unnamed.BackClickListener
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.extension.getAttrColor

class GameRoomColorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_color)

        findViewById<View>(R.id.back_arrow_button).setOnClickListener(BackClickListener(this, 0))
        findViewById<TextView>(R.id.emoji_text_view).text = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.emoji ?: ""
        // Next starts disabled so the flow can't move on until a colour is chosen or restored.
        val nextButton: TextView = findViewById<TextView>(R.id.next_button).apply {
            isClickable = false
            isEnabled = false
        }
        nextButton.setOnClickListener {
            Analytics.logEvent("GAME_ROOM_COLOR_NEXT", UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.bundle, this)
            startActivity(Intent(this, GameRoomPrivacyActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }

        // The value is 0 when no colour is stored. The check mark is restored only when
        // ColorsManager maps the colour back to a view.
        val selectedColor = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.color ?: 0
        val selectedView = ColorsManager.getViewFromColor(selectedColor, this)
        if (selectedView != null) {
            selectColor(selectedColor, selectedView)
        }

        // Indexes run from 0 to getTotalColors() - 1, and a null entry is skipped. Each click
        // passes the holder view, not the circle, so the check mark lands on the holder.
        for (i in 0 until ColorsManager.getTotalColors()) {
            val paletteColor = ColorsManager.getColorByLocation(i)
            if (paletteColor != null) {
                val circleId = paletteColor.layoutId
                val holderId = paletteColor.holderId
                val color = paletteColor.getColor(this)
                val circle = findViewById<View>(circleId)
                val holder = findViewById<View>(holderId)
                circle.background =
                    this.createTintedDrawable(R.drawable.circle_blank, color)
                circle.setOnClickListener { selectColor(color, holder) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (UltraRoomManager.currentGameChatRoomManager?.finishCreator == true) finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A backwards slide, the reverse of the forward transition used by Next.
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    fun selectColor(color: Int, view: View) {
        val nextButton = findViewById<TextView>(R.id.next_button)
        val roomColor = findViewById<View>(R.id.room_color)
        val colorCheck = findViewById<ImageView>(R.id.color_check)
        val roomModel = UltraRoomManager.currentGameChatRoomManager?.creatorRoom
        roomModel?.color = color
        roomColor.setBackgroundColor(color)
        // Constraining all four sides to the target's id centres the check mark on that view. The
        // target has to be a sibling in the same ConstraintLayout for those constraints to apply.
        colorCheck.layoutParams = (colorCheck.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToTop = view.id
            bottomToBottom = view.id
            startToStart = view.id
            endToEnd = view.id
        }
        colorCheck.visibility = View.VISIBLE
        nextButton.apply {
            setTextColor(this@GameRoomColorActivity.getAttrColor(R.attr.colorAccent))
            isClickable = true
            isEnabled = true
        }
    }
}
