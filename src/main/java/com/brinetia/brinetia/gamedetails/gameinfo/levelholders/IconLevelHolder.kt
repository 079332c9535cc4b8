/*
 * Binds one game's icon, title, unit multiplier and units-dropped notice into a details row,
 * running the three setup steps once, in that order, from the init block. With a campaign, the
 * multiplier is drawn twice: a greyed row with the base value and a full row with the
 * campaign-adjusted value, plus a strike line. Without one, removeBoost hides the greyed row and
 * draws the base value across four slots. Both paths end in setUpUnitText, which subclasses can
 * override, as they can setUpGameIcon.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.levelholders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.campaigns.Campaign
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.gamedetails.dialogs.UnitsDropDialog
import com.brinetia.brinetia.gamedetails.gameinfo.GameDetailsFragment
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.stringutils.StringHelper

open class IconLevelHolder(view: View, fragment: GameDetailsFragment, val game: Game) :
    OldLevelHolder(view, fragment, game) {

    private val mGameTitle = view.findViewById<TextView>(R.id.game_title)
    private val mCrossedMultiplier = view.findViewById<LinearLayout>(R.id.faded_multiplier)
    private val mCrossedLine = view.findViewById<View>(R.id.faded_strikethrough)

    private val mUnitMultiplier = view.findViewById<LinearLayout>(R.id.unit_multiplier)
    private val mUnitText = view.findViewById<TextView>(R.id.unit_text)

    private val mDecreaseText = view.findViewById<TextView>(R.id.decrease_text)
    private val mDecreaseImage = view.findViewById<ImageView>(R.id.decrease_image)
    //unit dropped
    private val mDecreaseButton: View = view.findViewById(R.id.decrease_button)

    /**
     * Each unit image's size and the gap between images, passed to every ImageLoader.setUnitCount
     * call in this class.
     */
    companion object {
        //<editor-fold desc="Private Variables">
        private const val UNIT_DIAMETER = 15f
        private const val UNIT_SPACING = 5f
        //</editor-fold>
    }

    init {
        setUpGameIcon()
        setUpUnitMultiplier()
        setUpUnitDecreaseText()
    }

    /**
     * Shows the unit decrease views if the game's units dropped, otherwise hides them
     */
    private fun setUpUnitDecreaseText(){
        // The decrease text, image and button are shown or hidden together, so the notice never
        // appears in part.
        if(game.unitsDropped){
            mDecreaseText.visibility = View.VISIBLE
            mDecreaseImage.visibility = View.VISIBLE
            mDecreaseButton.visibility = View.VISIBLE
            // The click opens a UnitsDropDialog for this same game, using the row's context.
            mDecreaseButton.setOnClickListener(OneTimeClickListener({
                UnitsDropDialog(
                    context = itemView.context,
                    game = game
                ).show()
            }))
        }else{
            mDecreaseText.visibility = View.GONE
            mDecreaseImage.visibility = View.GONE
            mDecreaseButton.visibility = View.GONE
        }
    }

    /**
     * This will set up the unit multiplier
     */
    private fun setUpUnitMultiplier() {
        val campaign = game.campaign
        if (campaign != null) {
            mCrossedMultiplier.visibility = View.VISIBLE
            mCrossedLine.visibility = View.VISIBLE

            // Worked example: if getAdjustedMultiplier(2.0) returned 3.5, then both rows get
            // ceil(3.5) = 4 slots, the grey row fills 2 of them and the live row fills 3.5, so the
            // two rows line up.
            val boostedMultiplier = campaign.getAdjustedMultiplier(game.unitMultiplier)

            //crossed out units
            ImageLoader.setUnitCount(
                context = itemView.context,
                linearLayout = mCrossedMultiplier,
                count = game.unitMultiplier,
                total = Math.ceil(boostedMultiplier).toInt(),
                size = UNIT_DIAMETER,
                spacing = UNIT_SPACING,
                grey = true
            )

            //boosted units
            ImageLoader.setUnitCount(
                context = itemView.context,
                linearLayout = mUnitMultiplier,
                count = boostedMultiplier,
                total = Math.ceil(boostedMultiplier).toInt(),
                size = UNIT_DIAMETER,
                spacing = UNIT_SPACING,
                grey = false
            )

            // Passing the campaign lets the text recompute the adjusted value, so it matches the
            // live row of images.
            setUpUnitText(campaign = campaign)
        } else
            removeBoost()
    }

    /**
     * This will create the text for units
     */
    protected open fun setUpUnitText(campaign: Campaign?) {
        // With no campaign, the plain multiplier is shown, which is the path removeBoost takes by
        // passing null.
        val boostedMultiplier = campaign?.getAdjustedMultiplier(game.unitMultiplier) ?: game.unitMultiplier
        val mistpointsAsInt = boostedMultiplier.toInt()
        mUnitText.text = StringHelper.insertString(
            itemView.context.getString(R.string.unit_text),
            if (mistpointsAsInt.toDouble() == boostedMultiplier) mistpointsAsInt.toString() else boostedMultiplier.toString()
        )
    }

    /**
     * This will remove any crossed out units so we can set regular
     */
    override fun removeBoost() {
        mCrossedMultiplier.visibility = View.GONE
        mCrossedLine.visibility = View.GONE

        // Without a boost, the slot count is fixed at four, not derived from the multiplier.
        ImageLoader.setUnitCount(
            context = itemView.context,
            linearLayout = mUnitMultiplier,
            count = game.unitMultiplier,
            total = 4,
            size = UNIT_DIAMETER,
            spacing = UNIT_SPACING,
            grey = false
        )
        setUpUnitText(campaign = null)
    }

    protected fun getGameTitle() = mGameTitle

    protected fun getUnitText() = mUnitText

    protected open fun setUpGameIcon() {
        // The icon view is looked up on each call rather than held in a field.
        val gameIcon = itemView.findViewById<ImageView>(R.id.game_icon)
        ImageHelper.displayImageFromUrl(game.imgURL, gameIcon)
        mGameTitle.text = game.title
    }

    /**
     * The JvmName is needed because this property's default getter name would clash on the JVM
     * with the getGameTitle() function above; both return the same view.
     */
    @get:JvmName("gameTitleView") protected val gameTitle: TextView
        get() = mGameTitle

    /**
     * Renamed for the same reason as gameTitle, to avoid a clash with getUnitText().
     */
    @get:JvmName("unitTextView") protected val unitText: TextView
        get() = mUnitText
}
