package com.brinetia.brinetia.gamedetails.gamerooms.gameroomcreate

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.BrinetiaActivity
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.extensions.createTintedDrawable
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.gamedetails.gamerooms.ColorsManager
import com.brinetia.brinetia.gamedetails.gamerooms.UltraRoomManager
import android.content.Intent

/**
 * Lets you choose your color and apply it to the room.
 */

class GameRoomColorActivity : BrinetiaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_room_create_color)

        // Back press
        findViewById<View>(R.id.back_arrow_button).setOnClickListener {
            onBackPressed()
        }

        // Get the previous emoji or empty string
        val chatRoomManager = UltraRoomManager.currentGameChatRoomManager
        val room = chatRoomManager?.creatorRoom
        findViewById<TextView>(R.id.emoji_text_view).text = room?.emoji ?: ""

        // Disable the continue button for now
        val continueButton = findViewById<TextView>(R.id.next_button)
        // Both flags stay off until onColorChosen sets them, so the user cannot continue without a
        // color.
        continueButton.isClickable = false
        continueButton.isEnabled = false
        continueButton.setOnClickListener {
            // This is a plain let, not ?.let, so the event is still logged with a null bundle when
            // there is no creator room.
            UltraRoomManager.currentGameChatRoomManager?.creatorRoom.let { creatorRoom ->
                Analytics.logEvent("GAME_ROOM_COLOR_NEXT", creatorRoom?.bundle, this)
            }

            startActivity(Intent(this, GameRoomPrivacyActivity::class.java))
            overridePendingTransition(R.anim.right_slide_in, R.anim.left_slide_out)
        }

        // If already selected a color and rerun activity through forward/back we will
        // select that old color.
        val previousColor = UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.color ?: 0
        // The returned view becomes the check mark's anchor. It has the same role as the holder
        // passed in attachColorItem.
        ColorsManager.getViewFromColor(previousColor, this)?.let { onColorChosen(previousColor, it) }

        // Setup the color picker circles
        setUpColorPicker()
    }

    /**
     * Finishes if the room creation flow should be closed.
     */
    override fun onResume() {
        super.onResume()
        UltraRoomManager.currentGameChatRoomManager?.let {
            if (it.finishCreator)
                finish()
        }
    }

    /**
     * Add all the view id's colors to the circle_blank xml and set the clicks to
     * perform certain actions.
     *
     * @param circleId Your actual circle view.
     * @param holderId The holder so we can adjust the check mark through constraints.
     * @param color The color that should fill this view once selected.
     */
    private fun attachColorItem(circleId: Int, holderId: Int, color: Int) {
        // Bind the views
        val view = findViewById<View>(circleId)
        val holder = findViewById<View>(holderId)

        // Set the color
        view.background = this.createTintedDrawable(R.drawable.circle_blank, color)

        // Setup clicks to apply to the view
        view.setOnClickListener {
            // The holder is passed, not the circle, so the check mark is constrained to the holder
            // view.
            onColorChosen(color, holder)
        }
    }

    /**
     * Applies the chosen color to the room, moves the check mark and enables the continue button.
     *
     * @param color The color we will be applying to view.
     * @param circleView The view that the check mark gets constrained to.
     */
    private fun onColorChosen(color: Int, circleView: View) {
        // Views
        val continueButton = findViewById<TextView>(R.id.next_button)
        val emojiCircle = findViewById<View>(R.id.room_color)
        val checkView = findViewById<ImageView>(R.id.color_check)

        // Save the color
        UltraRoomManager.currentGameChatRoomManager?.creatorRoom?.let {
            // If there is no manager or creator room, the color is not saved. The preview, check
            // mark and button still update.
            it.color = color
        }

        // Set the emoji background color
        emojiCircle.setBackgroundColor(color)

        // Process the new layout for your check mark and set it accordingly
        val params = checkView.layoutParams as ConstraintLayout.LayoutParams
        // Pinning all four edges to the same view centers the check mark over it.
        params.topToTop = circleView.id
        params.bottomToBottom = circleView.id
        params.startToStart = circleView.id
        params.endToEnd = circleView.id
        // The params are assigned back so the view requests a new layout. Mutating the existing
        // params object alone does not.
        checkView.layoutParams = params
        checkView.visibility = View.VISIBLE

        // Enable the continue button
        continueButton.setTextColor(this.getAttrColor(R.attr.colorAccent))
        continueButton.isClickable = true
        continueButton.isEnabled = true
    }

    /**
     * Add the colors from [ColorsManager] over to the actual views to color them and set their
     * click events.
     */
    private fun setUpColorPicker() {
        // Loop through all of our colors
        for (i in 0 until ColorsManager.getTotalColors()) {
            // Locations without a color are skipped, so their circles get no tint and no click
            // handler.
            val colorItem: ColorsManager.UserColor? = ColorsManager.getColorByLocation(i)
            colorItem?.let {
                val id = it.layoutId
                val holderId = it.holderId
                val color = it.getColor(this)
                attachColorItem(id, holderId, color)
            }
        }
    }

    /**
     * When back is pressed we slide back to the previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // This reverses the forward transition used when this screen was opened.
        overridePendingTransition(
            R.anim.left_slide_in,
            R.anim.right_slide_out
        )
    }
}
