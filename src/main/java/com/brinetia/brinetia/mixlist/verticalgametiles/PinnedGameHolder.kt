package com.brinetia.brinetia.mixlist.verticalgametiles

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brinetia.brinetia.AppManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.campaigns.Campaign
import com.brinetia.brinetia.extensions.hasContents
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.imageutils.ImageHelper
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.mixlist.gamelists.Listception
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.utils.Timer
import com.brinetia.brinetia.views.pressableviews.PressableButton
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler

/**
 * A view holder for rendering the pinned game
 */
class PinnedGameHolder(view: View) : GameRowViewHolder(view), Timer, Listception {
    //the main container for the view. Hidden when there is no pinned game
    private val pinContent: ViewGroup = view.findViewById(R.id.pinned_content)

    //the view that holds the pinned game image
    private val imageView: ImageView = view.findViewById(R.id.game_image)

    //a small space to display at the bottom of the card to
    //ensure the image is properly aligned
    private val emptyView: View = view.findViewById(R.id.space)

    //the fade that sits at the very bottom of the card for games that don't fit the fixed-height
    //of the card. Not displayed in light-mode
    private val bottomFade: View = view.findViewById(R.id.bottom_fade)

    //the "pick for me" button
    private val gameButton: PressableButton = view.findViewById(R.id.game_button)

    //the ticker displaying how long until a campaign ends
    //only shown when the pinned game has a valid, non-global campaign
    private val boostLayout: ConstraintLayout = view.findViewById(R.id.boost_layout)
    private val boostEndsIn: TextView = view.findViewById(R.id.ends_in)
    private val handler = Handler()

    /**
     * Updates the "Pick for me" button with a string displaying a campaign's multiplier
     * @param campaign the campaign object to update the button based on. If null will revert format to normal
     */
    private fun setButtonBoosted(campaign: Campaign?) {
        // With no item the multiplier falls back to 0.0, so the button shows "0".
        var multiplier = mItem?.unitMultiplier ?: 0.0
        if (campaign != null) {
            // A null campaign skips this, leaving the game's own unitMultiplier.
            multiplier = campaign.getAdjustedMultiplier(multiplier)
        }

        // Whole multipliers drop the decimal, so 2.0 shows as "2" while 1.5 stays "1.5".
        val multiplierString =
            if (Math.floor(multiplier) == multiplier) multiplier.toInt().toString() else multiplier.toString()

        //show the lightning bolt icon for games with a valid campaign
        if (campaign != null && campaign.isValid()) {
            gameButton.setImage(R.drawable.icon_lightning_bolt)
        } else {
            // Passing 0 clears the lightning bolt icon for a null or invalid campaign.
            gameButton.setImage(0)
        }

        gameButton.setMainString(
            StringHelper.insertString(
                itemView.context.getString(R.string.pin_boost),
                multiplierString
            )
        )
    }

    private var campaignTimer: CountDownTimer? = null
    override fun cancelTimer() {
        campaignTimer?.cancel()
        campaignTimer = null
        handler.removeCallbacksAndMessages(null)
    }

    override fun notifyMainRecycler(recyclerView: SmoothPaginatedRecycler) {
        view.setOnTouchListener { _: View?, _: MotionEvent? ->
            recyclerView.setScrollType(1)
            false
        }
    }

    override fun onBind(item: Game) {
        super.onBind(item)
        val gameManager = GameManager.getInstance()

        // mItem is set to the pinned game here, which every later step reads; the old timer and pending
        // revert are cleared only after it, before any new ones are started.
        mItem = gameManager.pinnedGame
        campaignTimer?.cancel()
        campaignTimer = null
        // Drops a global-campaign revert posted for a previously bound game, so it cannot reset
        // the button for the game bound now.
        handler.removeCallbacksAndMessages(null)

        //dynamically set the height of the view. The height is represented in dp, and
        //varies based on whether there is a pinned item, installed games or discover games
        val layoutParams = emptyView.layoutParams
        val hasInstalls = gameManager.hasInstalls()
        val hasDiscover = gameManager.hasDiscover()
        // The larger spacer is used only when there is no pinned game, no installs and no discover
        // games; any one of them gives the 1dp spacer.
        layoutParams.height = if (mItem == null && !hasInstalls && !hasDiscover) {
            ScreenUtils.getPixels(itemView.context, EMPTY_HEIGHT)
        } else {
            ScreenUtils.getPixels(itemView.context, NON_EMPTY_HEIGHT)
        }
        emptyView.layoutParams = layoutParams

        //clear the old image
        imageView.setImageDrawable(null)

        //if there is no pinned game, hide the view
        if (mItem == null) {
            pinContent.visibility = View.GONE
            // Returning here leaves the boost ticker and button as they were; they are hidden with
            // pinContent.
            return
        }

        //display the wide image on widescreens when available, the standard one otherwise
        val newUrl = if (ScreenUtils.isWidescreen(itemView.context) && mItem?.pinUrlWide.hasContents()) {
            mItem?.pinUrlWide
        } else {
            mItem?.pinUrl
        }

        // With neither a wide nor a standard URL the image stays cleared.
        if (newUrl != null) {
            ImageHelper.displayImageFromUrl(newUrl, imageView)
        }

        pinContent.visibility = View.VISIBLE

        //show campaign boost + timer if the pinned game has a valid, non-global campaign
        val campaign = mItem?.campaign

        // Global campaigns get no ticker here; their button still shows the boost below and
        // reverts through the handler instead.
        if (campaign != null
            && campaign.isValid()
            && !campaign.isGlobal
        ) {
            boostLayout.visibility = View.VISIBLE
            campaignTimer = CountDownFactory.getEventTimer(
                itemView.context,
                boostEndsIn,
                campaign.timeRemaining(),
                itemView.context.getString(R.string.ends_in)
            ) {
                // Runs when the countdown finishes: hides the ticker and puts the button back to
                // the game's own multiplier.
                boostLayout.visibility = View.GONE
                setButtonBoosted(null)
            }.start()
        } else {
            boostLayout.visibility = View.GONE
        }

        //update "Pick for me" button for valid campaigns
        if (campaign?.isValid() == true) {
            setButtonBoosted(campaign)

            //revert the button once a global campaign ends
            if (campaign.isGlobal) {
                // Fires once timeRemaining() milliseconds from now; cancelTimer or the next bind
                // removes it if the holder is reused first.
                handler.postDelayed({ setButtonBoosted(null) }, campaign.timeRemaining())
            }
        } else {
            setButtonBoosted(null)
        }
    }

    override fun onClick(v: View?) {
        //do not do anything if the item has an empty package
        if (mItem?.packageNumber?.isEmpty() == true) {
            return
        }

        //send out analytics
        val bundle = Bundle()
        bundle.putString("PID", mItem?.packageNumber)
        Analytics.logEvent("PINNED_PICK_GAME", bundle)
        // Nothing opens when the click carries no view or context.
        v?.context?.let { GameDetails.startActivity(it, mItem) }
    }

    init {
        gameButton.setOnClickListener { onClick(it) }

        campaignTimer?.cancel()
        campaignTimer = null

        //use a bottom fade for the dark-themed content always
        bottomFade.visibility = if (AppManager.isLightTheme()) View.GONE else View.VISIBLE
    }

    fun getPinnedGame(): Game? {
        return mItem
    }

    companion object {
        /**
         * Both heights are in dp and are turned into pixels by ScreenUtils.getPixels.
         */
        private const val EMPTY_HEIGHT = 10
        private const val NON_EMPTY_HEIGHT = 1
    }
}
