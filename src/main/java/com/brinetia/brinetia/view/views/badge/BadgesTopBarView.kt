package com.brinetia.brinetia.view.views.badge

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.image.imageView.LoaderView
import com.brinetia.brinetia.component.scroll.recyclerView.PaginatedRecycler
import com.brinetia.brinetia.model.singleton.user.UserManager
import org.json.JSONObject
import com.brinetia.brinetia.api.apis.badge.BadgeApi
import unnamed.BadgeFeedItem
import unnamed.BadgeGamesCache
import unnamed.BadgeInstallsHandler
import unnamed.GameBadgeAdapter
import androidx.annotation.Keep
import unnamed.TopBarContent

@Keep
class BadgesTopBarView : ConstraintLayout, TopBarContent {
    var loader: LoaderView? = null
    var recycler: PaginatedRecycler? = null
    var loading = false
    var exhausted = false
    val adapter = GameBadgeAdapter()
    var layoutManager = BadgesLayoutManager()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setUp() {
        val user = UserManager.localUser
        // The empty-state text is used only when a user is known and has zero badges.
        if (user != null && user.numBadges == 0) {
            findViewById<TextView>(R.id.game_badges_description).text =
                this.context.getString(R.string.game_badges_description_empty)
        }
        recycler = findViewById(R.id.game_badges_scroll)
        recycler?.layoutManager = layoutManager
        recycler?.adapter = adapter
        recycler?.setAllowFetchOnTouch(true)
        recycler?.setGetMoreItems(RetryCallback(this))
        loader = findViewById(R.id.loader)

        // The first load is a refresh, so the cache may be used.
        loadBadges(true)
    }

    /**
     * Only one load runs at a time, and none run once the feed is exhausted. A refresh shows the
     * full loader, while paging adds a loading footer item.
     */
    fun loadBadges(refresh: Boolean) {
        if (loading || exhausted) {
            return
        }

        // create the callbacks
        val onSuccess = GamesCallback(this, refresh)
        val onError = ErrorCallback(this, refresh)

        loading = true

        if (refresh) {
            loader?.scheduleShow()
        } else {
            adapter.showLoadingItem(BadgeFeedItem(JSONObject()))
        }

        // An empty start key on a paging call means no further page. Passing an empty list marks
        // the feed exhausted.
        if (BadgeGamesCache.startKey == "" && !refresh) {
            onSuccess(ArrayList())
        } else {
            var fetchUpdatedCache = true

            // A refresh reuses the cached badges unless a reset is pending. A reset clears the key
            // and cache, then fetches from the start.
            if (refresh) { //SEE IF WE SHOULD CHECK THE CACHE
                if (BadgeGamesCache.resetPending) { //NO CACHE: WIPE BADGES AND RESET KEY
                    BadgeGamesCache.resetPending = false
                    BadgeGamesCache.startKey = ""
                    BadgeGamesCache.cachedBadges = ArrayList()
                } else { //TRY TO USE THE CACHE
                    onSuccess(BadgeGamesCache.cachedBadges)
                    fetchUpdatedCache = false
                }
            }

            if (fetchUpdatedCache) {
                // The fetch begins at the cached start key, which must be non-null here.
                BadgeApi(context).also { sessionCard ->
                    sessionCard.fetchBadgeInstalls(BadgeGamesCache.startKey!!, BadgeInstallsHandler(onSuccess, onError))
                }
            }
        }
    }

    override fun onStart() {}

    override fun setUseScrollState(scrollEnabled: Boolean) {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onDestroy() {}

    companion object {
        const val startIndex = 0
    }
}
