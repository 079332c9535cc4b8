/*
 * GamesView is a screen layout that shows the user's games in a RecyclerView, using one of two
 * list modes picked in onCreate by the "game_lists" feature flag: a GameListAdapter, or a
 * GamesAdapter with a paginator that loads further pages. onCreate finds the child views, restores
 * any scroll state held in RedesignedMainHelper and fetches games when GameManager holds none.
 * Swipe-to-refresh, and updateGames once the last fetch is over fifteen minutes old, clear the
 * adapters and fetch again. Each fetch path ends by hiding the loader and the refresh spinner and
 * rebuilding the campaign boost banner. onDestroy cancels timers and writes scroll positions back
 * to RedesignedMainHelper for the next onCreate.
 */
package com.brinetia.brinetia.mixlist

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.campaigns.CampaignManager
import com.brinetia.brinetia.dialogs.SimpleDialog
import com.brinetia.brinetia.extensions.getAttrColor
import com.brinetia.brinetia.fraud.FraudUtils
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.io.BrinetiaCallback
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.main.RedesignedMainHelper
import com.brinetia.brinetia.mixlist.gamelists.GameListAdapter
import com.brinetia.brinetia.stringutils.CountDownFactory
import com.brinetia.brinetia.tutorial.TutorialOverlay
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.utils.ScreenUtils
import com.brinetia.brinetia.utils.Timer
import com.brinetia.brinetia.views.LoaderView
import com.brinetia.brinetia.views.TouchCaptureConstraintLayout
import com.brinetia.brinetia.views.recyclerviews.SmoothPaginatedRecycler
import java.util.Date

class GamesView(context: Context, attributeSet: AttributeSet) :
    TouchCaptureConstraintLayout(context, attributeSet), MainView {

    companion object {
        /**
         * Margin offset in dp for the empty-state text; addEmptyView multiplies it by the screen
         * density.
         */
        private const val BELOW_KEEP_PLAYING = 40
        /**
         * Fifteen minutes as 15 * 60 * 1000 ms; updateGames refetches only when the last fetch is
         * older than this.
         */
        private const val FIFTEEN_MINUTES_IN_MS = 900_000L
        /**
         * Assigned to loaderView.delay in onCreate, before any fetch shows the loader.
         */
        private const val LOADER_DELAY = 1_000L
    }

    private var recyclerView: SmoothPaginatedRecycler? = null
    private var gamesAdapter: GamesAdapter? = null
    private var gameListAdapter: GameListAdapter? = null
    private var swipeContainer: SwipeRefreshLayout? = null
    private var loaderView: LoaderView? = null
    private var firstLoad = true
    /**
     * Set by each fetchGames call; while it stays null, updateGames never refetches and only
     * refreshes the existing sections.
     */
    private var lastRefresh: Date? = null
    /**
     * Owned by setUpBoost, which cancels any previous timer before starting a new one, so repeated
     * banner setups never leave two countdowns writing to the same text; onDestroy cancels it.
     */
    private var campaignTimer: CountDownTimer? = null

    private fun addEmptyView() {
        val emptyGamesText = findViewById<TextView>(R.id.empty_games)
        val believeText = findViewById<TextView>(R.id.follow_us)

        emptyGamesText.text = context.getString(R.string.no_games)
        believeText.text = context.getString(R.string.follow_us)

        (emptyGamesText.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin =
                ((if (GameManager.getInstance().numberOfInstalls > 0) BELOW_KEEP_PLAYING else -BELOW_KEEP_PLAYING) * ScreenUtils.getDensity(
                    context
                )).toInt()
            // The params are edited in place, then assigned back so the view applies the new
            // margin.
            emptyGamesText.layoutParams = this
        }
    }

    private fun addMixlistPaginator() {
        recyclerView?.getMoreItems = setGetMoreItems@{
            var processing = false
            if (processing) return@setGetMoreItems

            // With no games loaded there is nothing to page from, so no request is made.
            if (GameManager.getInstance().numberOfGames == 0) return@setGetMoreItems

            val lastEvaluatedKey = GameManager.getInstance().lastEvaluatedKey
            // A null key means no further pages, so nothing is requested.
            lastEvaluatedKey?.let {
                // Inserts a placeholder Game whose isLoader returns true before the last row; with
                // 10 items it goes to position 9.
                gamesAdapter?.addLoader((gamesAdapter?.itemCount ?: 0) - 1, object : Game() {
                    override fun isLoader(): Boolean {
                        return true
                    }
                })

                processing = true
                GameManager.getInstance()
                    .getMoreInstalls(context, lastEvaluatedKey, object : BrinetiaCallback(context) {
                        override fun onFinal() {
                            processing = false
                            loaderView?.cancel()
                            swipeContainer?.isRefreshing = false
                            // Called here and in onSuccess, so the placeholder is removed whether
                            // the page load succeeds or fails.
                            gamesAdapter?.removeLoader()
                        }

                        override fun onSuccess(gs: java.util.ArrayList<*>) {
                            super.onSuccess(gs)
                            gamesAdapter?.removeLoader()
                            val returnedGames = ArrayList<Game>()
                            // Each element is cast to Game, so an element of another type throws
                            // ClassCastException.
                            gs.forEach {
                                returnedGames.add(it as Game)
                            }

                            gamesAdapter?.addAll(returnedGames)
                        }
                    })
            }
        }
    }

    /**
     * Builds the paged adapter from GameManager's extra games and the campaign games; the view
     * pager is passed only when the context is a MainActivity, and null otherwise.
     */
    private fun createGamesAdapter(): GamesAdapter {
        return GamesAdapter(
            GameManager.getInstance().moreGames,
            CampaignManager.getCampaignGames(),
            recyclerView,
            (context as? MainActivity)?.getViewPager()
        )
    }

    /**
     * Both adapters are cleared and lastRefresh is stamped before the emulator check, so an
     * emulator also ends up with an empty list and a fresh timestamp.
     */
    private fun fetchGames() {
        gamesAdapter?.clear(context)
        gameListAdapter?.clear(context)
        lastRefresh = Date()

        // When FraudUtils reports an emulator, no request is made and the empty-state text is
        // shown instead.
        if (FraudUtils.isEmulator(context)) {
            addEmptyView()
            loaderView?.cancel()
            swipeContainer?.isRefreshing = false
            return
        } else {
            removeEmptyView()
        }

        // Each fetch runs only when its adapter is non-null, which follows from the mode chosen in
        // onCreate.
        gamesAdapter?.apply {
            fetchGamesOld()
        }
        gameListAdapter?.apply {
            fetchGamesNew()
        }
    }

    private fun fetchGamesNew() {
        GameManager.getInstance().fetchGames(object : BrinetiaCallback(context) {
            override fun onSuccess() {
                loaderView?.cancel()
                swipeContainer?.isRefreshing = false
                // A new GameListAdapter replaces the one cleared in fetchGames and is attached to
                // the RecyclerView before new games are added.
                gameListAdapter = GameListAdapter(recyclerView)
                recyclerView?.adapter = gameListAdapter
                gameListAdapter?.addNewGames(context)
                if (TutorialOverlay.shouldShowTutorial(context)) {
                    TutorialOverlay.show(context)
                }
                Analytics.setUserProperties(context, UserManager.localUser())
                // Run after each successful fetch, so the banner follows whatever global campaign
                // is current.
                setUpBoost()
            }

            override fun onFinal() {
                loaderView?.cancel()
                swipeContainer?.isRefreshing = false
            }
        })
    }
    private fun fetchGamesOld() {
        GameManager.getInstance().fetchGames(object : BrinetiaCallback(context) {
            override fun onSuccess(gs: ArrayList<*>) {
                loaderView?.cancel()
                swipeContainer?.isRefreshing = false
                val returnedGames = ArrayList<Game>()
                gs.forEach {
                    returnedGames.add(it as Game)
                }
                // Replaces the whole list, unlike the paginator, which appends.
                gamesAdapter?.replaceAll(
                    context,
                    returnedGames,
                    CampaignManager.getCampaignGames()
                )
                // An empty result shows the empty-state text only when there are also no
                // discoveries; otherwise the text is cleared.
                if (returnedGames.isEmpty()) {
                    if (GameManager.getInstance().numberOfDiscoveries == 0) {
                        addEmptyView()
                    } else {
                        removeEmptyView()
                    }
                } else {
                    removeEmptyView()
                }
                if (TutorialOverlay.shouldShowTutorial(context)) {
                    TutorialOverlay.show(context)
                }
                Analytics.setUserProperties(context, UserManager.localUser())
                setUpBoost()
            }

            override fun onFinal() {
                loaderView?.cancel()
                swipeContainer?.isRefreshing = false
            }
        })
    }

    private fun initRefreshController() {
        // A swipe logs an event and reruns the full fetch; the spinner is stopped in the fetch
        // callbacks.
        swipeContainer?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                Analytics.logEvent("SWIPE_REFRESH_GAMES")
                fetchGames()
            }
        })
        swipeContainer?.setColorSchemeColors(context.getAttrColor(R.attr.colorAccent))
    }

    /**
     * Clears the two texts without hiding the views, so their margins still apply.
     */
    private fun removeEmptyView() {
        findViewById<TextView>(R.id.empty_games).apply {
            text = ""
        }
        findViewById<TextView>(R.id.follow_us).apply {
            text = ""
        }
    }

    private fun setUpBoost() {
        val boostLayout = findViewById<View>(R.id.boost_layout)
        val boostShadow = findViewById<View>(R.id.boost_shadow)

        val globalCampaign = CampaignManager.globalCampaign
        // With no global campaign, the banner and its shadow are both removed from layout.
        if (globalCampaign == null) {
            boostLayout.visibility = View.GONE
            boostShadow.visibility = View.GONE
            return
        } else {
            boostLayout.visibility = View.VISIBLE
            boostShadow.visibility = View.VISIBLE

            val titleText = findViewById<TextView>(R.id.boost_title)
            val timerText = findViewById<TextView>(R.id.boost_timer)
            val campaignInfo = findViewById<TextView>(R.id.campaign_info)
            campaignTimer?.cancel()
            campaignTimer = null
            titleText.text = globalCampaign.campTitle
            // An empty campaign explanation falls back to the built-in boost_explanation string.
            val s =
                if (globalCampaign.campExplanation.isEmpty()) context.getString(R.string.boost_explanation)
                else globalCampaign.campExplanation

            campaignInfo.setOnClickListener(object : OnClickListener {
                override fun onClick(view: View?) {
                    view?.let {
                        SimpleDialog(
                            it.context,
                            "CAMPAIGN_EXPLANATION",
                            globalCampaign.campTitle,
                            s,
                            view.context.getString(R.string.ok_button),
                            "",
                            null,
                            null,
                            null,
                            null,
                            R.drawable.icon_lightning_bolt
                        ).show()
                    }
                }
            })

            // The finish action hides only boostLayout, while boost_shadow stays visible, and
            // redraws the game list so it can reflect the ended campaign.
            campaignTimer =                             CountDownFactory.getEventTimer(
                context,
                timerText,
                globalCampaign.timeRemaining(),
                context.getString(R.string.ends_in)
            ) {
                boostLayout.visibility = View.GONE
                gameListAdapter?.notifyDataSetChanged()
            }.start()
        }
    }

    /**
     * If the tutorial is unfinished and due, it is shown at once; otherwise it is dismissed and
     * checked again after the next layout pass.
     */
    private fun tutorialOnResume() {
        if (!TutorialOverlay.isTutorialFinished() && TutorialOverlay.shouldShowTutorial(context)) {
            TutorialOverlay.show(context)
        } else {
            TutorialOverlay.dismiss()
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    if (TutorialOverlay.shouldShowTutorial(context)) {
                        TutorialOverlay.show(context)
                    } else {
                        TutorialOverlay.dismiss()
                    }
                    // The listener removes itself, so the check runs once per tutorialOnResume
                    // call.
                    removeOnLayoutChangeListener(this)
                }
            })
        }
    }


    override fun onCreate() {
        recyclerView = findViewById(R.id.vertical_scroll)
        swipeContainer = findViewById(R.id.swipe_container)
        loaderView = findViewById(R.id.loader)
        loaderView?.delay = LOADER_DELAY

        // Exactly one adapter is created here; the other stays null, and each later call on it
        // through ?. does nothing.
        if(FeatureManager.checkEnabled("game_lists")) {
            gameListAdapter = GameListAdapter(recyclerView)
            recyclerView?.adapter = gameListAdapter
        } else {
            gamesAdapter = createGamesAdapter()
            recyclerView?.adapter = gamesAdapter
            addMixlistPaginator()
        }


        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = linearLayoutManager
        // The saved state is applied once and then cleared, so a later onCreate starts at the top
        // unless onDestroy saves a new state.
        val savedState = RedesignedMainHelper.gamesScrollState
        if (savedState != null) {
            recyclerView?.layoutManager?.onRestoreInstanceState(savedState)
        }

        RedesignedMainHelper.gamesScrollState = null

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                val manager = recyclerView.layoutManager as? LinearLayoutManager
                // Counts a pinned impression each time scrolling comes to rest with the first item
                // at the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && manager != null && manager.findFirstVisibleItemPosition() == 0) {
                    GameManager.getInstance().incrementPinnedImpression()
                }
            }
        })

        removeEmptyView()

        // Fetch only when GameManager has no games; otherwise the cached list is shown as is.
        // firstLoad ends up false on every branch that sets it.
        if (GameManager.getInstance().numberOfGames == 0) {
            firstLoad = false
            loaderView?.show()
            fetchGames()
        } else if (firstLoad) {
            firstLoad = false
        }
        initRefreshController()
        setUpBoost()
    }

    /**
     * Timers are cancelled before the scroll states are saved; the list and Keep Playing positions
     * go to RedesignedMainHelper for the next onCreate to restore.
     */
    override fun onDestroy() {
        campaignTimer?.cancel()
        campaignTimer = null
        Timer.cancelAllTimerViews(recyclerView)
        gameListAdapter?.saveAllScrollStates()
        RedesignedMainHelper.gamesScrollState = recyclerView?.layoutManager?.onSaveInstanceState()
        RedesignedMainHelper.kpScrollState = gamesAdapter?.getKeepPlayingScrollState()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        if (TutorialOverlay.shouldShowTutorial(context)) {
            tutorialOnResume()
        }
        // Posted so the first-visible check runs after pending layout, and counts an impression
        // when the pinned top item is showing on resume.
        recyclerView?.post(object : Runnable {
            override fun run() {
                val manager = recyclerView?.layoutManager as LinearLayoutManager
                if (manager.findFirstVisibleItemPosition() == 0) {
                    GameManager.getInstance().incrementPinnedImpression()
                }
            }
        })
    }

    override fun scrollToTop() {
        super.scrollToTop()
    }

    override fun setUseScrollState(useState: Boolean) {
        super.setUseScrollState(useState)
    }

    fun updateGames() {
        // Example: a fetch 16 minutes ago gives 960,000 ms, which is over 900,000, so the list is
        // refetched; at 10 minutes only the existing sections are refreshed.
        if (lastRefresh != null && Date().time - (lastRefresh?.time ?: 0) > FIFTEEN_MINUTES_IN_MS) {
            loaderView?.show()
            fetchGames()
        } else {
            GameManager.getInstance().apply {
                // Marks the pinned game as not yet seen and rotates it before the sections are
                // redrawn.
                this.seenAlready = false
                rotatePinnedGame()
                if (numberOfInstalls > 0) {
                    gamesAdapter?.notifyKeepPlayingChanged()
                }
                gamesAdapter?.notifyDiscoverWeeklyChanged()
                gamesAdapter?.notifyMixlistChanged()
                gamesAdapter?.executeInstallCheck(context)
                gameListAdapter?.notifyItemsChanged()

                // Shows the empty-state text when the paged adapter exists, holds no games and
                // there are installs but no discoveries.
                if (gamesAdapter != null && (gamesAdapter?.getGameCount() ?: 0) <= 0 && numberOfInstalls > 0 && numberOfDiscoveries == 0) {
                    addEmptyView()
                }
            }
        }
    }


}
