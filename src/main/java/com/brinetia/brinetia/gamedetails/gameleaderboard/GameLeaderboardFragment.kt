/*
 * Shows a game's leaderboard on a pull-to-refresh screen, fetching it from the server on view
 * creation, on resume and on swipe. Every fetch goes through fetchLeaderboard, whose time throttle
 * and pending flag decide whether a request is sent and when the loader and spinner are cleared.
 * The response is handed to Leaderboard and setUpLeaderboard. The game comes from the fragment
 * arguments and supplies the package number for the request.
 */
package com.brinetia.brinetia.gamedetails.gameleaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.leaderboards.Leaderboard
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.views.LoaderView
import com.brinetia.brinetia.views.SmoothSwipeRefresh

class GameLeaderboardFragment : Fragment() {

    /**
     * Time of the last request sent; starting at 0 lets the first fetch through.
     */
    private var mLastRefresh: Long = 0
    /**
     * True from sending a request until its callback runs, so a throttled call does not hide the
     * loader of a request still in flight.
     */
    private var mRequestPending = false
    private var mGame: Game? = null
    private var mSwipeRefresh: SmoothSwipeRefresh? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game_leaderboard, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Since onViewCreated has just fetched, this call usually lands within REFRESH_DELTA and
        // is throttled.
        fetchLeaderboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing or wrongly typed arguments leave mGame null, and the request then uses an empty
        // package number.
        mGame = arguments?.getSerializable("com.brinetia.brinetia.GAME_DETAILS") as? Game
        showLoad(view)
        createLeaderboardFragment()
    }

    private fun cancelLoad() {
        val loader = view?.findViewById<LoaderView>(R.id.loader)
        loader?.cancel()
    }

    private fun createLeaderboardFragment() {
        mSwipeRefresh = view?.findViewById(R.id.swipe_container)
        mSwipeRefresh?.setOnRefreshListener {
            fetchLeaderboard()
        }

        context?.let { c ->
            mSwipeRefresh?.setColorSchemeColors(c.getAttrColor(R.attr.colorAccent))
        }

        fetchLeaderboard()
    }

    private fun fetchLeaderboard() {
        val currentTimeMillis = System.currentTimeMillis()
        val context = context

        // Throttles requests to one per REFRESH_DELTA (10 s); a throttled or context-less call
        // still clears the refresh spinner, and the loader unless a request is still pending.
        if (currentTimeMillis - mLastRefresh < REFRESH_DELTA || context == null) {
            mSwipeRefresh?.isRefreshing = false
            if (!mRequestPending) cancelLoad()
            return
        }

        mLastRefresh = currentTimeMillis
        mRequestPending = true
        CommunicationManager.getInstance().getLeaderboard(context, mGame?.packageNumber ?: "", true, object : BrinetiaHttpResponseHandler() {

            override fun onSuccess(response: BrinetiaServerResponse) {
                mRequestPending = false
                val leader = Leaderboard(context, response.data)
                // noPlayers is true only when the response's noPlayers integer equals 1.
                setUpLeaderboard(leader, JSONParser.parseJSONInteger(response.data, "noPlayers") == 1)

                mSwipeRefresh?.isRefreshing = false
                cancelLoad()
            }

            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                mRequestPending = false
                // Uses the context captured when the request was sent.
                BrinetiaErrorDialog.createBrinetiaErrorDialog(context, errorDomain, errorMessage, errCode)
                mSwipeRefresh?.isRefreshing = false
                cancelLoad()
            }
        })
    }

    private fun showLoad(view: View) {
        val loader = view.findViewById<LoaderView>(R.id.loader)
        loader.show()
    }

    fun setUpLeaderboard(leaderboard: Leaderboard, noPlayers: Boolean) {
        leaderboard.setupLeaderboard(view)
        val leaderFirst = view?.findViewById<TextView>(R.id.leaderboard_first)

        if (noPlayers) {
            leaderFirst?.text = getString(R.string.leaderboard_first)

            val params = leaderFirst?.layoutParams as? RelativeLayout.LayoutParams
            if (params != null) {
                val pixelHeight = ScreenUtils.getScreenHeightPixels(context)
                // Centers the message in the space below TOP_SPACE: with a 1920 px screen and
                // TOP_SPACE converting to 840 px, topMargin becomes (1920 - 840) / 2 = 540.
                val center = (pixelHeight - ScreenUtils.getPixels(context, TOP_SPACE)) / 2
                params.topMargin = center
            }
            leaderFirst?.layoutParams = params
        } else leaderFirst?.text = ""
    }

    companion object {
        /**
         * REFRESH_DELTA is the minimum gap in milliseconds between requests; TOP_SPACE is passed
         * through ScreenUtils.getPixels before use.
         */
        const val REFRESH_DELTA = 10000L
        const val TOP_SPACE = 283
    }
}
