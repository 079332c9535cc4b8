/*
 * Shows a game's level, experience counts and progress bar for the local user, filling them once
 * at construction if a local user exists. setUpProgressBar writes the labels and picks the
 * description text. While the game is still locked, it hands that text to a countdown timer that
 * cancelTimer can stop. Subclasses reach the level and description views through the protected
 * getters.
 */
package com.brinetia.brinetia.gamedetails.gameinfo.levelholders

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.gamedetails.gameinfo.GameDetailsFragment
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.User
import com.brinetia.brinetia.user.UserManager

open class OldLevelHolder(private val view: View, fragment: GameDetailsFragment, game: Game) : LevelHolderView(view, fragment, game) {

    private val mGameLevel: TextView = view.findViewById(R.id.level_title)

    private val mGXPLeft: TextView = view.findViewById(R.id.game_progress_left)
    private val mGXPRight: TextView = view.findViewById(R.id.game_progress_right)
    private val mGXPDescription: TextView = view.findViewById(R.id.gxp_desc)

    private val mProgress: ProgressBar = view.findViewById(R.id.game_details_progress_bar)
    /**
     * Holds the countdown started by setUpProgressBar only while the game's unlock time lies in
     * the future; it is null otherwise or after cancelTimer.
     */
    private var timer: CountDownTimer? = null

    init {
        val user = UserManager.localUser()
        if (user != null) setUpProgressBar(game, user)
    }

    override fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun removeBoost(){

    }

    override fun setUpProgressBar(game: Game, user: User) {
        val context = view.context ?: return

        mGameLevel.text = StringHelper.insertString(context.getString(R.string.game_level), game.gameLevel.toString())
        mGXPLeft.text = StringHelper.insertString(context.getString(R.string.game_gxp), game.gxp.toString())
        mGXPRight.text = StringHelper.insertString(context.getString(R.string.game_gxp), game.gxpForLevel.toString())

        // Milliseconds until unlock; zero or less means the game is already unlocked.
        val unlockTime = game.unlockTime - System.currentTimeMillis()

        // This parses as gxp > gxpForLevel || (level >= hardCap && hardCap > 0), so a hardCap of 0
        // disables the cap. Otherwise the remaining amount is shown; for example, gxpForLevel 500
        // and gxp 320 give 180.
        val lockedText = if (game.gxp > game.gxpForLevel || game.gameLevel >= user.hardCap && user.hardCap > 0) {
            SpannableStringBuilder(context.getString(R.string.max_level))

        } else {
            StringHelper.insertDrawable(
                    context,
                    StringHelper.insertString(
                            context.getString(R.string.gxp_explanation),
                            (game.gxpForLevel - game.gxp).toString()
                    ), R.attr.icon_units_dark_grey
            )
        }

        if (unlockTime <= 0)
            mGXPDescription.text = lockedText
        else {
            val baseText = context.getString(R.string.details_limit_reached)
            // While the game is locked the countdown drives the description view, and lockedText
            // is passed to the timer factory rather than set directly.
            timer = CountDownFactory.timerFactory(context, mGXPDescription, unlockTime, baseText, lockedText).start()
        }

        // Both values are truncated by toInt before reaching the bar.
        mProgress.max = game.getGameValueForLevel().toInt()
        mProgress.progress = game.getGameValue().toInt()
    }

    protected val gameLevel: TextView
        get() = mGameLevel

    protected val GXPDescription: TextView
        get() = mGXPDescription
}
