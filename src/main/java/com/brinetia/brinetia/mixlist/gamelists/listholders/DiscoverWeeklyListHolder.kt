/*
 * Shows a game list row with a "new playlist" countdown and a "made for" caption above its games.
 * Each onBind replaces the adapter's items with the games of the bound GameList. It then restarts
 * the countdown from GameManager's timeUntilNewPlaylist and fills the caption from the local user.
 * The one CountDownTimer field lets a rebind or cancelTimer stop the old timer before another
 * runs.
 */
package com.brinetia.brinetia.mixlist.gamelists.listholders

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.mixlist.GameColumnViewHolder
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.mixlist.gamelists.GameList
import com.brinetia.brinetia.mixlist.gamelists.GameListManager
import com.brinetia.brinetia.mixlist.gamelists.ListHolder
import com.brinetia.brinetia.mixlist.gamelists.ListHolderAdapter
import com.brinetia.brinetia.mixlist.gamelists.gameholders.DiscoverWeeklyNetflixHolder
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.Timer

class DiscoverWeeklyListHolder(view: View) :  ListHolder(view), Timer {

    private val madeFor: TextView = itemView.findViewById(R.id.made_for_text)
    private val newPlaylist: TextView = itemView.findViewById(R.id.new_playlist_text)
    override val adapter = object : ListHolderAdapter() {
        override val layoutResId: Int = R.layout.item_discover_weekly_netflix
        override val viewHolderFactory: (View) -> GameColumnViewHolder = { DiscoverWeeklyNetflixHolder(it) }
    }

    private var timer: CountDownTimer? = null

    init {
        recycler.adapter = adapter
    }

    /**
     * Clears the field so the next onBind starts a fresh timer, then also passes the recycler to
     * Timer.cancelAllTimerViews.
     */
    override fun cancelTimer() {
        timer?.cancel()
        timer = null

        Timer.cancelAllTimerViews(recycler)
    }

    override fun onBind(item: GameList) {
        super.onBind(item)
        adapter.setAdapterItems(GameListManager.getGamesFromList(item))
        adapter.notifyDataSetChanged()
        val gameManager = GameManager.getInstance()
        val newPlaylistTime = gameManager.timeUntilNewPlaylist
        // A negative time means no countdown: the old timer is stopped and the label emptied, so a
        // recycled holder does not keep showing the previous list's text.
        if (newPlaylistTime < 0) {
            timer?.cancel()
            timer = null
            newPlaylist.text = ""
        }
        else {
            // Cancel first, otherwise binding this holder twice would leave two timers writing
            // into the same TextView.
            timer?.cancel()
            timer = CountDownFactory.getEventTimer(
                    itemView.context,
                    newPlaylist,
                    newPlaylistTime,
                    itemView.context.getString(R.string.new_playlist_lower),
                    true,
                    true,
                    false,
                    onFinish = null)
            timer?.start()
        }
        // Without a local user the caption is left untouched, so a recycled view keeps whatever
        // text it last had.
        val user = UserManager.localUser() ?: return
        madeFor.text = StringHelper.insertString(itemView.context.getString(R.string.made_for_lower), user.name)
    }

}
