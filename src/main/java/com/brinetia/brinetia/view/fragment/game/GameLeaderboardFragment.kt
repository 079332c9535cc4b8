/*
 * Loads a game's leaderboard into this fragment's view and refreshes it on swipe and on resume.
 * onViewCreated reads the Game from arguments, schedules the loader, and wires the swipe control
 * before the first fetch. fetchLeaderboard throttles requests by lastRefreshTime, tracks in-flight
 * state in requestPending, and on success builds a Leaderboard from the response data and shows an
 * empty-state message when noPlayers is 1. Whichever way a fetch ends, the swipe spinner is
 * stopped.
 */
package com.brinetia.brinetia.view.fragment.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brinetia.common.extension.secondsInMillis
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.LeaderboardApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.views.SmoothSwipeRefresh
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.viewModel.viewModels.user.Leaderboard

class GameLeaderboardFragment : Fragment() {

    private var lastRefreshTime: Long = 0
    private var requestPending = false
    private var game: Game? = null
    internal var swipeRefresh: SmoothSwipeRefresh? = null

    /**
     * Reads the fragment's view, so it must run after the view exists; it is called from
     * onViewCreated.
     */
    private fun setUpSwipeRefresh() {
        swipeRefresh = view?.findViewById(R.id.swipe_container)
        swipeRefresh?.setOnRefreshListener {
            refreshLeaderboard(this)
        }
        context?.let {
            swipeRefresh?.setColorSchemeColors(it.getAttrColor(R.attr.colorAccent))
        }
        fetchLeaderboard()
    }

    private fun refreshLeaderboard(leaderboardFragment: GameLeaderboardFragment) {
        leaderboardFragment.fetchLeaderboard()
    }

    private fun fetchLeaderboard() {

        val timestamp = System.currentTimeMillis()
        val c = context

        // Fetches are throttled to one per REFRESH_DELTA. The call from setUpSwipeRefresh runs
        // just before onResume, so that second call is usually skipped. Both branches still stop
        // the spinner; the skipped branch hides the loader only when no request is pending.
        if (timestamp - lastRefreshTime >= REFRESH_DELTA && c != null) {

            // The window starts when the request is sent, not when it completes, so a failed
            // request still blocks retries until REFRESH_DELTA passes.
            lastRefreshTime = timestamp
            requestPending = true

            // With no game in the arguments, an empty package number is sent.
            LeaderboardApi(c).getLeaderboard(game?.packageNumber?:"", true, object : BrinetiaHttpResponseHandler() {

                override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                    requestPending = false
                    BrinetiaErrorDialog.createBrinetiaErrorDialog(c, errorDomain, errorMessage, errCode)
                    swipeRefresh?.isRefreshing = false
                    hideLoader()
                }

                override fun onSuccess(response: BrinetiaServerResponse) {
                    requestPending = false
                    val leaderboard = Leaderboard(c, response.data)
                    // Only an integer value of exactly 1 counts as no players; any other value
                    // shows the leaderboard text cleared.
                    val noPlayers = JSONParser.parseJSONInteger(response.data, "noPlayers") == 1
                    setUpLeaderboard(leaderboard, noPlayers)
                    swipeRefresh?.isRefreshing = false
                    hideLoader()
                }
            })
        } else {
            swipeRefresh?.isRefreshing = false
            if (!requestPending) hideLoader()
        }
    }

    /**
     * Looks the loader up through the current view, so this does nothing once the view is gone.
     */
    internal fun hideLoader() {
        view?.findViewById<LoaderView>(R.id.loader)?.hide()
    }

    private fun showLoader(v: View) {
        v.findViewById<LoaderView>(R.id.loader).scheduleShow()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_game_leaderboard, container, false)
    }

    override fun onResume() {
        super.onResume()
        fetchLeaderboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or one of another type leaves game null rather than throwing.
        game = arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game
        showLoader(view)
        setUpSwipeRefresh()
    }

    fun setUpLeaderboard(leaderboard: Leaderboard, noPlayers: Boolean) {
        leaderboard.setupLeaderboard(view)
        val emptyLeaderboardText = view?.findViewById<TextView>(R.id.leaderboard_first)
        if (noPlayers) {
            emptyLeaderboardText?.text = getString(R.string.leaderboard_first)
            val rl: RelativeLayout.LayoutParams? = emptyLeaderboardText?.layoutParams as? RelativeLayout.LayoutParams
            // Centres the message in the screen height left after TOP_SPACE; for example, a
            // 1920-pixel screen where getPixels returns 850 gives a top margin of 535.
            rl?.topMargin = (ScreenUtils.getScreenHeightPixels(context) - ScreenUtils.getPixels(context, TOP_SPACE))/2
            emptyLeaderboardText?.layoutParams = rl
        } else {
            // Clears any empty-state text left from an earlier fetch that reported no players.
            emptyLeaderboardText?.text = ""
        }
    }

    companion object {
        const val TOP_SPACE = 283
        /**
         * Minimum gap between leaderboard requests, ten seconds in milliseconds.
         */
        val REFRESH_DELTA: Long = 10.secondsInMillis()
    }


}
