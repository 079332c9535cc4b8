/*
 * BadgesTopBarView shows a horizontally scrolling, paginated strip of games with badges. onCreate
 * wires up the recycler and the loader view, then fetches the first page behind the full loader.
 * Later pages are requested by the recycler's getMoreItems callback, with a temporary loader row
 * at the end of the list. Two flags keep fetches from overlapping and stop paging once the data
 * runs out. A short first page is padded to three cells and locks scrolling.
 */
package com.brinetia.brinetia.badges

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.Game
import com.brinetia.brinetia.main.MainView
import com.brinetia.brinetia.pagination.PaginatedRecycler
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.BrinetiaErrorDialog
import com.brinetia.brinetia.views.LoaderView

class BadgesTopBarView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MainView {
    private var recyclerView: PaginatedRecycler? = null
    private val adapter = GameBadgesAdapter()
    /**
     * Once this is set, no further fetch runs for this view.
     */
    private var finishedFetching = false
    /**
     * This is set while a request is outstanding, so repeated paging triggers are ignored.
     */
    private var currentlyFetching = false
    private var loaderView: LoaderView? = null
    private var onSuccess: ((MutableList<Game>) -> Unit)? = null
    private var onFailure: ((String, String, Int) -> Unit)? = null

    /**
     * Scrolling can be switched off once the first page shows that there is nothing to page
     * through.
     */
    private var layoutManager =
        object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            var isScrollEnabled = true
            override fun canScrollHorizontally(): Boolean {
                return isScrollEnabled && super.canScrollHorizontally()
            }
        }

    private fun loadBadgeInstalls(useLoader: Boolean) {
        if (!currentlyFetching && !finishedFetching) {
            if (!currentlyFetching && !finishedFetching) {
                currentlyFetching = true
                if (useLoader) {
                    loaderView?.show()
                } else {
                    // An anonymous Game(null) stands in as the loader row. It is removed again on
                    // success or failure.
                    adapter.addLoader(object : Game(null) {
                        override fun isLoader(): Boolean {
                            return true
                        }
                    })
                }
                GameBadgesManager.fetchGameBadgeInstalls(
                    context, useLoader,
                    { fetched: List<Game> ->
                        val games = fetched.toMutableList()
                        if (useLoader) {
                            loaderView?.cancel()
                            // For example, 2 games get one empty Game() to reach 3. With 5 games
                            // where one has an empty title, the loop adds nothing but paging still
                            // stops.
                            var possibleBadges = 3
                            // Pad short lists with empty games and stop paging
                            if (games.size < 3 || games.stream()
                                    .anyMatch { g: Game -> g.title == "" }
                            ) {
                                for (i in games.size until possibleBadges) {
                                    games.add(Game())
                                }
                                layoutManager.isScrollEnabled = false
                                finishedFetching = true
                            }
                            // Completion counts are logged only when a local user exists.
                            val bundle = Bundle()
                            val user =
                                UserManager.localUser()
                            if (user != null) {
                                bundle.putInt(
                                    "USER_BADGES_COMPLETED",
                                    user.numCompleted
                                )
                                bundle.putInt("USER_TOTAL_BADGES", user.numBadges)
                                Analytics.logEvent("GAME_BADGE_DROP_DOWN_SUCCESS", bundle)
                            }
                        } else {
                            adapter.removeLoader()
                        }
                        adapter.addGames(games)
                        val bundle = Bundle()
                        // The count is read after adding, so it includes any padding and earlier
                        // pages.
                        bundle.putInt("NUM_GAMES", adapter.getItemCount())
                        Analytics.logEvent("GAME_BADGE_PAGING_SUCCESS", bundle)
                        currentlyFetching = false
                        // An empty later page ends paging. A first page is never empty at this
                        // point, because padding has already filled it.
                        if (games.isEmpty()) {
                            finishedFetching = true
                        }
                    },
                    { errDomain: String?, errMessage: String?, errCode: Int? ->
                        BrinetiaErrorDialog.createBrinetiaErrorDialog(
                            context, errDomain, errMessage,
                            errCode ?: 0
                        )
                        if (useLoader) {
                            loaderView?.cancel()
                        } else {
                            adapter.removeLoader()
                        }
                        // finishedFetching stays false, so the next getMoreItems call can retry.
                        currentlyFetching = false
                    })
            }
        }
    }

    override fun onCreate() {
        val user = UserManager.localUser()
        if (user != null) {
            // A user with no badges gets the empty-state description instead.
            if (user.numBadges == 0) {
                val description =
                    findViewById<TextView>(R.id.game_badges_description)
                description.text = context.getString(R.string.game_badges_description_empty)
            }
        }

        recyclerView = findViewById(R.id.game_badges_scroll)
        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.setAdapter(adapter)
        recyclerView?.allowFetchOnTouch = true
        // Later pages always use the inline loader row, not the full loader.
        recyclerView?.getMoreItems = setGetMoreItems@{
            loadBadgeInstalls(false)
        }
        loaderView = findViewById(R.id.loader)
        // This must run after loaderView is found, otherwise show() would be skipped on null.
        loadBadgeInstalls(true)
    }

    override fun onDestroy() {
        // The lifecycle overrides delegate to MainView's default implementations.
        super<MainView>.onDestroy()
    }

    override fun onPause() {
        super<MainView>.onPause()
        // The stored callbacks are dropped when the view pauses.
        onSuccess = null
        onFailure = null
    }

    override fun onResume() {
        super<MainView>.onResume()
    }

    override fun scrollToTop() {
        super<MainView>.scrollToTop()
    }

    override fun setUseScrollState(useScrollState: Boolean) {
        super<MainView>.setUseScrollState(useScrollState)
    }
}
