/*
 * Hosts a horizontally scrolling list of game tiles under a heading, configured once at
 * construction by type. Keep-playing rows list keep-playing games, while discover-weekly rows list
 * discovery games plus a playlist countdown and a made-for label. The constructor builds the
 * adapter from GameManager, attaches a horizontal LinearLayoutManager and adjusts the layout.
 * onBind then dispatches on type to refresh heading text, visibility and, for discover weekly, the
 * countdown timer. cancelTimer stops this row's timer and hands the inner recycler to
 * Timer.cancelAllTimerViews for the tiles' timers.
 */
package com.brinetia.brinetia.mixlist.verticalgametiles

import android.os.CountDownTimer
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brinetia.brinetia.R
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.mixlist.GameRowViewHolder
import com.brinetia.brinetia.mixlist.horizontalgametiles.HorizontalAdapter
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.stringutils.TimeStrings
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.utils.Timer

class HorizontalScrollHolder(view: View, val type: Int): GameRowViewHolder(view), Timer{

    companion object {
        const val TYPE_KEEP_PLAYING = 0
        const val TYPE_DISCOVER_WEEKLY = 1
        private const val BIG_SPACE = 6f
    }

    val horizontalRecycler: RecyclerView = view.findViewById(R.id.horizontal_scroll)
    private val title: TextView = view.findViewById(R.id.keep_playing_text)
    private val countDown: TextView = view.findViewById(R.id.new_playlist_text)
    private val madeFor: TextView = view.findViewById(R.id.made_for_text)
    /**
     * Initialised from the constructor's type before the init block runs, so this holder's adapter
     * instance is fixed; any type other than TYPE_KEEP_PLAYING gets the discover-weekly adapter.
     */
    val horizontalAdapter: HorizontalAdapter = getAdapter(type)

    private var timer: CountDownTimer? = null

    private fun getAdapter(type: Int) : HorizontalAdapter {
        return if (type == TYPE_KEEP_PLAYING) {
            HorizontalAdapter(GameManager.getInstance().getKeepPlayingGames(true),
                    TYPE_KEEP_PLAYING)
        } else {
            HorizontalAdapter(GameManager.getInstance().discoverGames, TYPE_DISCOVER_WEEKLY)
        }

    }

    init {
        horizontalRecycler.layoutManager = LinearLayoutManager(view.context,
                LinearLayoutManager.HORIZONTAL, false)
        horizontalRecycler.adapter = horizontalAdapter

        // The made-for label is sized to the full screen width in pixels, read through the
        // recycler's context.
        val madeForParams = madeFor.layoutParams
        madeForParams.width = ScreenUtils.getScreenWidthPixels(
                horizontalRecycler.context)
        madeFor.layoutParams = madeForParams

        when (type) {
            TYPE_KEEP_PLAYING -> {
                countDown.visibility = GONE
                madeFor.visibility = GONE
            }
            // Discover weekly insets the list on both sides by BIG_SPACE converted with
            // ScreenUtils.getPixels; the margins are set only when the params are LinearLayout
            // params, and reassigning them makes the view lay out again with the new margins.
            TYPE_DISCOVER_WEEKLY -> {
                (horizontalRecycler.layoutParams as? LinearLayout.LayoutParams)?.leftMargin =
                        ScreenUtils.getPixels(
                                horizontalRecycler.context, BIG_SPACE)

                (horizontalRecycler.layoutParams as? LinearLayout.LayoutParams)?.rightMargin = ScreenUtils.getPixels(
                        horizontalRecycler.context, BIG_SPACE)

                horizontalRecycler.layoutParams = horizontalRecycler.layoutParams as? LinearLayout
                .LayoutParams
            }
        }
    }

    private fun onBindDiscoverWeekly() {
        val shouldShowDiscover = GameManager.getInstance().hasDiscover()

        title.text = title.context.getString(R.string.discover_weekly)
        val newPlaylistMillis = GameManager.getInstance().timeUntilNewPlaylist

        // A negative remaining time means there is nothing to count down to, so the old timer is
        // dropped and the text cleared instead of a timer being started.
        if (newPlaylistMillis < 0) {
            timer?.cancel()
            timer = null
            countDown.text = ""
        } else {
            // The existing timer is cancelled before it is replaced, so repeated binds do not
            // leave two timers updating countDown.
            timer?.cancel()
            timer = CountDownFactory.timerFactory(view.context, countDown, newPlaylistMillis,
                    view.context.getString(R.string.new_playlist),
                    TimeStrings.timeUntilFinished(view.context, 0, false))
            timer?.start()
        }

        // When there is no local user, the made-for text keeps whatever it held before.
        UserManager.localUser()?.let {
            madeFor.text = StringHelper.insertString(title.context.getString(R.string.made_for),
                    it.name.uppercase())
        }

        if (shouldShowDiscover) {
            title.visibility = VISIBLE
            horizontalRecycler.visibility = VISIBLE
            countDown.visibility = VISIBLE
            madeFor.visibility = VISIBLE
        } else {
            title.visibility = GONE
            horizontalRecycler.visibility = GONE
            countDown.visibility = GONE
            madeFor.visibility = GONE
        }
    }

    private fun onBindKeepPlaying() {
        val shouldShowKeepPlaying = GameManager.getInstance().hasInstalls()

        title.text = title.context.getString(R.string.keep_playing)
        if (shouldShowKeepPlaying) {
            title.visibility = VISIBLE
            horizontalRecycler.visibility = VISIBLE
        } else {
            title.visibility = GONE
            horizontalRecycler.visibility = GONE
        }
    }

    override fun cancelTimer() {
        timer?.cancel()
        timer = null
        Timer.cancelAllTimerViews(horizontalRecycler)
    }

    override fun onBind() {
        super.onBind()
        // Types outside the two constants bind nothing beyond the base class.
        when (type) {
            TYPE_KEEP_PLAYING -> onBindKeepPlaying()
            TYPE_DISCOVER_WEEKLY -> onBindDiscoverWeekly()
        }
    }
}
