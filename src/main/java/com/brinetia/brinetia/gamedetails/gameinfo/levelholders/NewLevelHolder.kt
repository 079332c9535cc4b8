package com.brinetia.brinetia.gamedetails.gameinfo.levelholders

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.gamedetails.gameinfo.GameDetailsFragment
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.stringutils.Translator
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager

/**
 *New level view for game details
 */
class NewLevelHolder (private val view: View, fragment: GameDetailsFragment, game: Game) : LevelHolderView(view, fragment, game) {

    //<editor-fold desc="View Variables">
    private var timer: CountDownTimer? = null

    private val mTotalHolder = view.findViewById<View>(R.id.holder_total_points)
    private val mMultiplierHolder = view.findViewById<View>(R.id.holder_point_multiplier)
    private val mPointDescription = view.findViewById<TextView>(R.id.point_desc_multiplier)
    private val mPoints = listOf(
        view.findViewById<ImageView>(R.id.point_one),
        view.findViewById<ImageView>(R.id.point_two),
        view.findViewById<ImageView>(R.id.point_three),
        view.findViewById<ImageView>(R.id.point_four)
    )

    private val mTimeStage = view.findViewById<TextView>(R.id.time_stage)
    private val mNextReward = view.findViewById<TextView>(R.id.next_reward)
    private val mRewardDescription = view.findViewById<TextView>(R.id.reward_desc)

    private val mPointsForLevel = view.findViewById<TextView>(R.id.points_for_level)
    private val mProgress = view.findViewById<ProgressBar>(R.id.progress_bar)
    //</editor-fold>

    init{
        val user = UserManager.localUser()
        if (user != null) {
            setUpProgressBar(game, user)
        }
    }

    /**
     *sets up the multiplier views with the game unit
     */
    private fun setUpMultiplierViews(context: Context, game: Game){
        mTotalHolder.visibility = View.GONE
        mMultiplierHolder.visibility = View.VISIBLE
        // Four fixed slots, one per mPoints entry; slot i is empty when the multiplier is at most
        // i, half when it lies between i and i+1, full otherwise. For 2.5: full, full, half,
        // empty.
        for(i in 0..3){
            mPoints[i].setImageDrawable(context.createDrawable(when{
                game.unitMultiplier <= i -> R.drawable.icon_mist_point_empty
                game.unitMultiplier < (i + 1) -> R.drawable.icon_mist_point_half
                else -> R.drawable.icon_mist_point_filled
            }))
        }
        //set up some text about the multiplier
        mPointDescription.text = when(game.unitMultiplier){
            // Exactly zero gets its own text; any other value, including fractions, is inserted
            // into the multiplier string, with whole values printed without a decimal part.
            0.0 -> context.getString(R.string.point_desc_none)
            else -> {
                val multiplierAsInt = game.unitMultiplier.toInt()
                StringHelper.insertString(context.getString(R.string.point_desc_multiplier),
                    if(multiplierAsInt.toDouble() == game.unitMultiplier) multiplierAsInt.toString() else game.unitMultiplier.toString())
            }
        }
    }

    /**
     * sets up text about the game
     *
     * sets up some data about the current game for a user in the text views on the new level view
     */
    private fun setUpTextViews(context: Context, game: Game){
        //set up when they can get their next reward
        mNextReward.text = TimeStrings.getRewardString(context, game)
        //set up the time stage label
        mTimeStage.text = StringHelper.insertString(context.getString(R.string.time_stage), game.gameLevel.toString())
        //set up multiplier stuff
        setUpMultiplierViews(context, game)
        //set up the points allotted for the level
        val pointsForLevelString = Translator.getFormattedNumber(game.unitsForLevel.toLong())
        mPointsForLevel.text = pointsForLevelString

        // Milliseconds left until unlockTime; zero or negative means the reward is already
        // available and the countdown is hidden.
        val timeUntilNextReward = (game.unlockTime - System.currentTimeMillis())
        if(timeUntilNextReward > 0){
            mRewardDescription.visibility = View.VISIBLE
            // The timer is kept so cancelTimer can stop it; a later call here replaces the
            // reference without cancelling the earlier one.
            timer = CountDownFactory.timerFactory(context, mRewardDescription, timeUntilNextReward, context.getString(R.string.details_limit_reached_time), "").also { it.start() }
        }else
            mRewardDescription.visibility = View.GONE
    }

    /**
     * Clearing the reference after cancelling lets repeated calls do nothing.
     */
    override fun cancelTimer(){
        timer?.cancel()
        timer = null
    }

    override fun setUpProgressBar(game: Game, user: User) {
        //if there's no context, we can't show any data, just return
        val context = view.context ?: return
        //set up our text views with data
        setUpTextViews(context, game)
        //set up the progress bar of their current time stage
        mProgress.max = game.gameValueForLevel.toInt()
        mProgress.progress = game.gameValue.toInt()
    }

    /**
     * This layout draws no boosted units, so there is nothing to remove.
     */
    override fun removeBoost(){
        //does nothing because no boosts
    }
}
