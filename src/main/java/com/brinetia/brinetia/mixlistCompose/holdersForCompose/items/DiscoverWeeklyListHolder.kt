/*
 * Shows a countdown until the next weekly playlist and a made-for line that names the local user.
 * The countdown time comes from GameManager, and onBind never reads the game it is given. A
 * negative time cancels any running countdown and blanks the text. Otherwise the previous timer is
 * cancelled and a fresh one is started, and cancelTimer stops and drops it.
 */
package com.brinetia.brinetia.mixlistCompose.holdersForCompose.items

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.interfaces.Timer

class DiscoverWeeklyListHolder(view: View) : MixlistGameHolder, Timer {

    // Views
    private val madeForText: TextView
    private val newPlaylistText: TextView

    // Timer
    private var countDownTimer: CountDownTimer? = null

    init {
        madeForText = view.findViewById(R.id.made_for_text) as TextView
        newPlaylistText = view.findViewById(R.id.new_playlist_text) as TextView
    }

    override fun onBind(context: Context, game: Game) {
        val timeUntil = GameManager.getTimeUntilNewDiscoverWeekly()
        if(timeUntil < 0) {
            // Unlike cancelTimer, this branch keeps the cancelled timer reference instead of
            // setting it to null.
            countDownTimer?.cancel()
            newPlaylistText.text = ""
        }
        else {
            countDownTimer?.cancel()
            countDownTimer = CountDownFactory.getEventTimer(context, newPlaylistText, timeUntil, context.getString(R.string.new_playlist_lower), true, R.attr.gameAccent, false, null)
            countDownTimer?.start()
        }

        // With no local user, the made-for text keeps whatever it held from the layout or from an
        // earlier bind.
        val user = UserManager.localUser()
        if(user != null) {
            madeForText.text = StringHelper.insertString(context.getString(R.string.made_for_lower), user.displayName)
        }
    }

    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
