/*
 * Renders one game card in a keep-playing row: a title or level label, a progress bar for gxp, an
 * image, and a strip that shows either a countdown or unit circles, chosen from the unlock time
 * and the game's campaign. Touches on the play and info buttons are passed to the card, and a
 * one-shot card click is armed only on ACTION_UP. The play path starts the time service and then
 * calls redirect, which launches the game, opens the install screen, or shows an install dialog
 * that leads to the store. The only shared state is unlockTimer; setUpText and cancelTimer cancel
 * it before replacing or dropping it.
 */
package com.brinetia.brinetia.mixlist.gamelists.gameholders

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.InstallActivity
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.gamedetails.dialogs.InstallDialog
import com.brinetia.brinetia.imageutils.ImageLoader
import com.brinetia.brinetia.listeners.OneTimeClickListener
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.services.InstallRedirectService
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.Timer
import com.brinetia.brinetia.views.RoundCornerShrinkable
import kotlin.math.ceil

//viewholder for netflix on keep playing section
class KeepPlayingNetflixHolder(view: View):GameColumnViewHolder(view), Timer {
    private val card:RoundCornerShrinkable = view.findViewById(R.id.game_shrink)
    private val progressBar:ProgressBar = view.findViewById(R.id.game_progress)
    private val chatDot:View = view.findViewById(R.id.chat_dot)
    private val level:TextView = view.findViewById(R.id.game_level)
    private val playButton:View = view.findViewById(R.id.play_button)
    private val infoButton:View = view.findViewById(R.id.info_button)
    private val boostView:View = view.findViewById(R.id.boost_layout)
    private val bottomBoost:View = view.findViewById(R.id.bottom_boosted)
    private val unitsView:LinearLayout = view.findViewById(R.id.unit_circle_holder)
    private val unitsWord:TextView = view.findViewById(R.id.units_word)

    /**
     * Holds at most one running countdown, for either the unlock or the boost end; it is cancelled
     * before any rebind so a recycled holder stops writing into unitsWord for the previous game.
     */
    private var unlockTimer:CountDownTimer? = null

    //method for redirecting the user to the install screen
    private fun goToInstallScreen(item:Game){
        val intent = Intent(itemView.context, InstallActivity::class.java).apply {
            putExtra("game", item)
        }
        itemView.context.startActivity(intent)
    }

    //method for redirecting the user to the play store for install
    private fun goToPlayStore(item:Game){
        // The redirect service gets the same game and is started before the store opens, so the
        // catch below can stop it if no activity handles the market URI.
        itemView.context.startService(Intent(itemView.context, InstallRedirectService::class.java).apply {
            putExtra("game", item)
        })
        val marketIntent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("market://details?id=" + item.packageNumber))
        marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
        // With no app able to open the market URI the redirect service is stopped again and the
        // user is told that no store app is available.
        try {
            itemView.context.startActivity(marketIntent)
        }catch (e: ActivityNotFoundException){
            itemView.context.stopService(Intent(itemView.context, InstallRedirectService::class.java))
            Toast.makeText(itemView.context, "No app available to open the store", Toast.LENGTH_SHORT).show()
        }
    }

    //method for launching the game
    private fun launchGame(item:Game){
        // getLaunchIntentForPackage returns null when the package has no launchable activity; in
        // that case the tap does nothing.
        val intent = itemView.context.packageManager.getLaunchIntentForPackage(item.packageNumber)
        if(intent != null){
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            itemView.context.startActivity(intent)
        }
    }

    //method used in order to launch game or redirect
    //if needed
    internal fun redirect(item:Game){
        // lpl is stamped before the branch is chosen, so it changes even when the game is only
        // sent to installation.
        item.lpl = System.currentTimeMillis()
        //check if game is installed and launch it if it is
        if(TimeHelper.isGameInstalled(item, itemView.context)) {
            launchGame(item)
        }
        //check if game is installing and redirect to install activity if it is
        else if(TimeHelper.isGameInstalling(item.packageNumber, itemView.context)){
            goToInstallScreen(item)
        }
        //otherwise, show a dialog for installing
        else{
            showInstallDialog(item)
        }
    }

    //method for setting up info button on click
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpDetailsButton(b:Game) {
        chatDot.visibility = View.GONE
        // Returning true consumes every event, so the button never handles its own click. Each
        // event is forwarded to the card for press handling. On ACTION_UP a fresh click listener
        // is set before forwarding, because the card fires its click while handling that same UP.
        // On any other action the listener is cleared, so only a touch ending on this button can
        // open details.
        infoButton.setOnTouchListener { v, e ->
            if (e.action == MotionEvent.ACTION_UP) {
                card.setOnClickListener(OneTimeClickListener {
                    Analytics.logEvent("KEEP_PLAYING_CARD_CLICK", mItem?.gameBundle)
                    GameDetails.startActivity(v.context, b)
                    b.userLastSaw = System.currentTimeMillis()
                    chatDot.postDelayed({chatDot.visibility = View.GONE}, 3000)
                })
            }
            else
                card.setOnClickListener(null)
            card.onTouchEvent(e)
            true
        }
    }

    //method for setting up play button on click
    private fun setUpPlayButton(item:Game) {
        card.removeImageOnCancel = true
        playButton.setOnTouchListener { v, e ->
            if (e.action == MotionEvent.ACTION_UP) {
                card.setOnClickListener(OneTimeClickListener {
                    Analytics.logEvent("KEEP_PLAYING_CARD_LAUNCH", mItem?.gameBundle)
                    // The time service is requested before the connection check, so it is started
                    // even when the usage dialog is shown instead of a launch.
                    TimeHelper.startTimeService(it.context, true, item.packageNumber)
                    //if the time service isn't connected yet, show the usage dialog
                    if(!TimeHelper.isTimeServiceConnected(v.context)) {
                        // When the context is not a MainActivity, the tap stops here with no
                        // dialog and no redirect.
                        if (v.context is MainActivity)
                            (v.context as MainActivity).showUsageDialog()
                        return@OneTimeClickListener
                    }
                    redirect(item)
                })
            }
            else
                card.setOnClickListener(null)
            card.onTouchEvent(e)
            true
        }
    }

    //method for setting up text and the countdown view, as well as other text components
    private fun setUpText(b:Game){

        // The flag decides the level label (title or "level N") and also which of the strip
        // branches below applies.
        val names = FeatureManager.checkEnabled("mixlist_titles")
        val levelStat = StringHelper.insertString(
                itemView.context.getString(R.string.level_num),
                b.displayGameLevel.toString())
        level.text = if(names) b.title else levelStat

        unlockTimer?.cancel()//cancel any running timer
        unlockTimer = null

        // Milliseconds until unlock; any positive value means the game is still locked, and that
        // outranks every campaign state.
        val unlockTime = b.unlockTime - System.currentTimeMillis()
        val campaign = b.campaign
        val units = itemView.context.getString(R.string.units_lower)

        // The boost badge depends only on the campaign, so it can show even while the unlock
        // countdown runs.
        boostView.visibility = if(campaign?.isValid() == true) View.VISIBLE else View.GONE

        if(unlockTime > 0){
            unitsView.visibility = View.GONE
            bottomBoost.visibility = View.GONE
            unlockTimer = CountDownFactory.getEventTimer(itemView.context, unitsWord,
                    unlockTime, itemView.context.getString(R.string.gxp_resumes_in_lower),
                    true, false, true) {
                // When the countdown finishes, the whole text setup runs again against the current
                // time. With unlockTime now at or below zero, one of the campaign or plain
                // branches takes over.
                setUpText(b)
            }.start()
        }
        else if(campaign?.isValid() == true && !names){
            unitsWord.text = units
            unitsView.visibility = View.VISIBLE
            bottomBoost.visibility = View.GONE
            // The campaign adjusts the game's own multiplier. The circle count rounds it up, so a
            // multiplier of 1.5 is drawn across 2 circles.
            val multiplier = campaign.getAdjustedMultiplier(b.unitMultiplier)
            ImageLoader.setUnitCount(itemView.context, unitsView, multiplier, ceil(multiplier).toInt(),
                    UNIT_DIAMETER, UNIT_SPACING, false)
        }
        else if(campaign?.isValid() == true && names){
            unitsView.visibility = View.VISIBLE
            bottomBoost.visibility = View.VISIBLE
            // With titles on and a valid campaign, the strip counts down campaign.timeRemaining(),
            // and the finish callback rebinds in the same way as the unlock countdown.
            unlockTimer = CountDownFactory.getEventTimer(itemView.context, unitsWord,
                    campaign.timeRemaining(), itemView.context.getString(R.string.boost_ends_in_lower),
                    true, false, true) {
                setUpText(b)
            }.start()
        }
        else if(!names){
            unitsWord.text = units
            unitsView.visibility = View.VISIBLE
            bottomBoost.visibility = View.GONE
            // Without a campaign the strip always draws 4 circles, whatever b.unitMultiplier is.
            ImageLoader.setUnitCount(itemView.context, unitsView, b.unitMultiplier, 4,
                    UNIT_DIAMETER, UNIT_SPACING, false)
        }
        else{
            // Titles on and no campaign: the level text that the title replaced moves into
            // unitsWord, and the circles are hidden.
            bottomBoost.visibility = View.GONE
            unitsWord.text = levelStat
            unitsView.visibility = View.GONE
        }
    }

    //method for simple install dialog
    private fun showInstallDialog(b:Game){
        // Only the first listener acts, opening the store; the second listener and the dismiss
        // listener are empty.
        val builder = InstallDialog(itemView.context,
                View.OnClickListener { goToPlayStore(b) },
                View.OnClickListener { },
                DialogInterface.OnDismissListener { })
        builder.show()
    }

    //method for cancelling necessary timers
    override fun cancelTimer() {
        // Called through Timer so the owner can stop the countdown.
        unlockTimer?.cancel()
        unlockTimer = null
    }

    override fun onBind(b: Game) {
        if(b != null){
            super.onBind(b)
            //reset and remove any shadow stuff
            card.reset()
            // The shadow is removed here and added back only in the image-load callbacks, so a
            // card shows a shadow only after its image loads.
            card.removeShadow()

            // Runs before the image load. It cancels any countdown left from a previous binding of
            // this holder.
            setUpText(b)

            //update the game progress via progress bar
            progressBar.max = b.gxpForLevel
            // max is set before progress because ProgressBar clamps progress to the current max.
            // Setting progress first against an older, smaller max would cut it short.
            progressBar.progress = b.gxp

            //determine image to be used
            if(b.fullNetflixImage.isNotEmpty()){
                //load full netflix image
                ImageLoader.loadRecyclerImage(card.context,
                        card, b.fullNetflixImage,
                        { mItem?.fullNetflixImage ?: "" },
                        { card.addShadow() } )
            }
            else{
                // With no full image, a best-fit image is chosen from imgList at IMAGE_RATIO. The
                // key lambdas read mItem when the loader calls them, so they reflect any later
                // rebind of this holder. On success the chosen image is saved into b.fullImg.
                ImageLoader.loadBestFitRecyclerImage(card, b.imgList, IMAGE_RATIO,
                    0, b.packageNumber,
                    { mItem?.packageNumber ?: "" },
                    {
                        b.fullImg = it
                        card.addShadow() },
                    {
                        ImageLoader.loadRecyclerImage(card.context,
                                card, b.fullNetflixImage,
                                { mItem?.fullNetflixImage ?: "" },
                                { card.addShadow() } )
                    })
            }

            // Button listeners are replaced on every bind, so they always capture the game just
            // bound.
            setUpPlayButton(b)
            setUpDetailsButton(b)
        }
    }

    /**
     * Impressions are switched off for this holder.
     */
    override val disableImpressions: Boolean = true

    companion object {
        /**
         * The width-to-height ratio given to the best-fit loader. The two values below give the
         * size and spacing for both unit-circle branches of setUpText.
         */
        private const val IMAGE_RATIO = .6904762f
        private const val UNIT_DIAMETER = 10f
        private const val UNIT_SPACING = 2f
    }
}
