/*
 * Shows one horizontal row of games, either the keep-playing row or the discover-weekly row,
 * chosen by type at construction. The constructor builds the inner horizontal RecyclerView and its
 * HorizontalAdapter from GameManager's list for that type and applies type-specific layout. onBind
 * then refreshes the header text and visibility from GameManager on every bind. For discover
 * weekly, it also restarts a countdown kept in countDownTimer; cancelTimer stops that countdown
 * together with the timers in the inner list's views.
 */
package com.brinetia.brinetia.recycler.viewHolder.gameList

import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.adapter.gameList.HorizontalAdapter
import com.brinetia.brinetia.recycler.viewHolder.abstracts.GameRowViewHolder
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.util.strings.CountDownFactory
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.util.strings.TimeStrings
import com.brinetia.brinetia.view.interfaces.Timer
import java.util.Locale

/**
 * type should be one of the two constants: any other value gets the discover adapter from
 * createAdapter, and onBind does nothing for it.
 */
class HorizontalScrollHolder(view: View, val type: Int) : GameRowViewHolder(view), Timer {

    companion object {
        const val TYPE_KEEP_PLAYING = 0
        const val TYPE_DISCOVER_WEEKLY = 1
    }

    val horizontalRecycler: RecyclerView = view.findViewById(R.id.horizontal_scroll)
    private var keepPlayingText: TextView = view.findViewById(R.id.keep_playing_text)
    private var newPlaylistText: TextView = view.findViewById(R.id.new_playlist_text)
    private var madeForText: TextView = view.findViewById(R.id.made_for_text)

    val horizontalAdapter: HorizontalAdapter

    override var disableImpressions = true

    init {
        horizontalRecycler.layoutManager =
            LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        horizontalAdapter = createAdapter(type)
        horizontalRecycler.adapter = horizontalAdapter
        // madeForText is stretched to the full screen width in pixels for both types, even though
        // keep playing hides it.
        val layoutParams = madeForText.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidthPixels(horizontalRecycler.context)
        madeForText.layoutParams = layoutParams
        if (type == TYPE_KEEP_PLAYING) {
            newPlaylistText.visibility = View.GONE
            madeForText.visibility = View.GONE
        } else if (type == TYPE_DISCOVER_WEEKLY) {
            // Only discover weekly gets equal side margins; the safe cast yields null when the
            // recycler's params are not LinearLayout.LayoutParams.
            val params = horizontalRecycler.layoutParams as? LinearLayout.LayoutParams
            params?.leftMargin =
                ScreenUtils.getPixels(horizontalRecycler.context, 6f)
            params?.rightMargin =
                ScreenUtils.getPixels(horizontalRecycler.context, 6f)
            horizontalRecycler.layoutParams = params
        }
    }

    /**
     * The game list is fetched once, when the holder is created; onBind never refetches it.
     */
    private fun createAdapter(type: Int): HorizontalAdapter =
        if (type == TYPE_KEEP_PLAYING) {
            HorizontalAdapter(GameManager.getKeepPlayingGames(), TYPE_KEEP_PLAYING)
        } else {
            HorizontalAdapter(GameManager.getDiscoverGames(), TYPE_DISCOVER_WEEKLY)
        }

    /**
     * Null while no countdown runs. Every assignment to it cancels the previous timer first, so
     * this holder never has two running.
     */
    private var countDownTimer: CountDownTimer? = null

    private fun updateDiscoverWeekly() {
        // hasDiscover is read up front and decides, at the end, the visibility of all four views
        // together.
        val hasDiscover = GameManager.getHasDiscover()
        keepPlayingText.text = keepPlayingText.context.getString(R.string.discover_weekly)
        val time = GameManager.getTimeUntilNewDiscoverWeekly()
        // A negative time stops any timer from an earlier bind, clears the countdown text and
        // starts no timer.
        if (time < 0) {
            countDownTimer?.cancel()
            countDownTimer = null
            newPlaylistText.text = ""
        } else {
            // Cancelling before replacing keeps a rebind from leaving the old timer running.
            countDownTimer?.cancel()
            countDownTimer = CountDownFactory.timerFactory(
                view.context,
                newPlaylistText,
                time,
                view.context.getString(R.string.new_playlist),
                TimeStrings.timeUntilFinished(view.context, 0, false)
            )
            countDownTimer?.start()
        }

        // Without a local user, madeForText keeps whatever text it had from before.
        val user = UserManager.localUser()
        if (user != null) {
            madeForText.text = StringHelper.insertString(
                keepPlayingText.context.getString(R.string.made_for),
                user.displayName.uppercase(Locale.getDefault())
            )
        }

        if (hasDiscover) {
            keepPlayingText.visibility = View.VISIBLE
            horizontalRecycler.visibility = View.VISIBLE
            newPlaylistText.visibility = View.VISIBLE
            madeForText.visibility = View.VISIBLE
        } else {
            keepPlayingText.visibility = View.GONE
            horizontalRecycler.visibility = View.GONE
            newPlaylistText.visibility = View.GONE
            madeForText.visibility = View.GONE
        }
    }

    /**
     * Leaves newPlaylistText and madeForText alone, since init already hid them for this type.
     */
    private fun updateKeepPlaying() {
        val hasInstalls = GameManager.getHasInstalls()
        keepPlayingText.text = keepPlayingText.context.getString(R.string.keep_playing)
        if (hasInstalls) {
            keepPlayingText.visibility = View.VISIBLE
            horizontalRecycler.visibility = View.VISIBLE
        } else {
            keepPlayingText.visibility = View.GONE
            horizontalRecycler.visibility = View.GONE
        }
    }

    /**
     * Stops this row's own countdown and then the timers inside the inner list's views.
     */
    override fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        Timer.cancelAllTimerViews(horizontalRecycler)
    }

    override fun onBind() {
        super.onBind()
        // Types other than the two constants fall through with nothing refreshed.
        when (type) {
            TYPE_KEEP_PLAYING -> updateKeepPlaying()
            TYPE_DISCOVER_WEEKLY -> updateDiscoverWeekly()
        }
    }
}
