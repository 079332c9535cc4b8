package com.brinetia.brinetia.view.activity.chat

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import unnamed.ChatSession
import unnamed.CircleClickListener
import unnamed.ColorPalette
import unnamed.NavClickListener
import com.brinetia.brinetia.extension.createTintedDrawable
import com.brinetia.brinetia.extension.getAttrColor

class GameRoomColorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_color)

        findViewById<View>(R.id.back_arrow_button).setOnClickListener(NavClickListener(this, 0))
        findViewById<TextView>(R.id.emoji_text_view).text = ChatSession.roomCache?.room?.emoji() ?: ""
        val nextButton: TextView = findViewById<TextView>(R.id.next_button).apply {
            // Next stays disabled until selectColor runs, which is the only place that enables it.
            isClickable = false
            isEnabled = false
        }
        nextButton.setOnClickListener(NavClickListener(this, 1))

        // Index 0 is used when no room is cached. The preselection happens only if the palette has
        // a view for that index.
        val selectedColor = ChatSession.roomCache?.room?.colorIndex() ?: 0
        val selectedView = ColorPalette.viewForColor(selectedColor, this)
        if (selectedView != null) {
            selectColor(selectedColor, selectedView)
        }

        for (i in 0 until ColorPalette.size()) {
            val paletteColor = ColorPalette.Color.fromInt(i)
            // Indices with no palette color get no circle and no click listener.
            if (paletteColor != null) {
                val circleId = paletteColor.circle
                val holderId = paletteColor.holder
                val color = paletteColor.toColorInt(this)
                val circle = findViewById<View>(circleId)
                val holder = findViewById<View>(holderId)
                circle.background =
                    this.createTintedDrawable(R.drawable.circle_blank, color)
                // The listener receives the resolved color int together with the holder view.
                circle.setOnClickListener(CircleClickListener(this, color, holder, 0))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (ChatSession.roomCache?.isClosed == true) finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out)
    }

    fun selectColor(color: Int, view: View) {
        val nextButton = findViewById<TextView>(R.id.next_button)
        val roomColor = findViewById<View>(R.id.room_color)
        val colorCheck = findViewById<ImageView>(R.id.color_check)
        val roomModel = ChatSession.roomCache?.room
        // Without a cached room the color is not stored, but the screen still shows the selection.
        roomModel?.setColor(color)
        roomColor.setBackgroundColor(color)
        // All four constraints point to the selected view's id, so the check mark follows
        // whichever view was picked last.
        colorCheck.layoutParams = (colorCheck.layoutParams as ConstraintLayout.LayoutParams).apply {
            g = view.id
            j_4 = view.id
            q = view.id
            s = view.id
        }
        colorCheck.visibility = View.VISIBLE
        nextButton.apply {
            setTextColor(this@GameRoomColorActivity.getAttrColor(R.attr.colorAccent))
            isClickable = true
            isEnabled = true
        }
    }
}
