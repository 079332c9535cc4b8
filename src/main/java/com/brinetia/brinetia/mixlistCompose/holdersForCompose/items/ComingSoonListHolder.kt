/*
 * Shows a coming-soon entry as either a countdown to the game's unlock time or a
 * new-games-available message, and always hides the made-for line. Each onBind picks the branch
 * from the sign of unlockTime. The holder owns at most one CountDownTimer, which is replaced on
 * every bind and released through cancelTimer from the Timer interface.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.items

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.view.interfaces.Timer

class ComingSoonListHolder(view: View) : MixlistGameHolder, Timer {

    // Views
    private val newPlaylistText: TextView

    // Timer
    private var countDownTimer: CountDownTimer? = null

    init {
        newPlaylistText = view.findViewById(R.id.new_playlist_text) as TextView
        val madeForText = view.findViewById<View>(R.id.made_for_text)
        // This layout is shared with other holders, so the made-for line exists but this entry has
        // nothing to put in it.
        madeForText.visibility = View.GONE
    }

    override fun onBind(context: Context, game: Game) {
        val comingSoonTime = game.unlockTime
        // A negative unlock time is the signal that the games are already out, so no countdown is
        // built.
        if(comingSoonTime < 0) {
            cancelTimer()
            newPlaylistText.text = context.getString(R.string.new_games_available)
        }
        else {
            // The old timer is cancelled before it is replaced, so a rebound holder never has two
            // timers writing into the same TextView.
            countDownTimer?.cancel()
            // The trailing lambda puts back the same available-games text that the negative branch
            // uses.
            countDownTimer = CountDownFactory.getEventTimer(context, newPlaylistText, comingSoonTime, context.getString(R.string.discover_weekly_counter), true, R.attr.gameAccent, false) {
                newPlaylistText.text = context.getString(R.string.new_games_available)
            }
            countDownTimer?.start()
        }
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
