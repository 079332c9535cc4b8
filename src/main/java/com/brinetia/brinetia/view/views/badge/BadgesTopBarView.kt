/*
 * Shows a horizontally scrolling, paged row of games with badges. bind wires the recycler to the
 * adapter and the custom layout manager, gives it a RetryCallback for paging, and starts a
 * refreshing load. loadBadges hands GamesCallback and ErrorCallback to GameBadgesManager; those
 * callbacks clear loading and may set exhausted. Both flags gate every load, so once exhausted is
 * set no fetch starts again.
 */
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
import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.model.singleton.badge.GameBadgesManager
import com.brinetia.brinetia.recycler.adapter.badge.GameBadgesAdapter
import androidx.annotation.Keep
import unnamed.PageView

@Keep
class BadgesTopBarView : ConstraintLayout, PageView {
    var loader: LoaderView? = null
    var recycler: PaginatedRecycler? = null
    var loading = false
    var exhausted = false
    val adapter = GameBadgesAdapter()
    var layoutManager = BadgesLayoutManager(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun bind() {
        val user = UserManager.localUser
        // With no local user the layout's own description text stays.
        if (user != null && user.numBadges == 0) {
            findViewById<TextView>(R.id.game_badges_description).text =
                this.context.getString(R.string.game_badges_description_empty)
        }
        recycler = findViewById(R.id.game_badges_scroll)
        recycler?.layoutManager = layoutManager
        recycler?.adapter = adapter
        recycler?.allowFetchOnTouch = true
        recycler?.getMoreItems = RetryCallback(this)
        loader = findViewById(R.id.loader)

        loadBadges(true)
    }

    fun loadBadges(refresh: Boolean) {
        // A load in flight or a finished feed turns any call into a no-op, refresh included.
        if (loading || exhausted) {
            return
        }

        // create the callbacks
        val onSuccess = GamesCallback(this, refresh)
        // Both callbacks get refresh so each one removes the same kind of loader this call shows.
        val onError = ErrorCallback(this, refresh)

        loading = true

        if (refresh) {
            loader?.scheduleShow()
        } else {
            // A paging call adds a placeholder game flagged as a loader to the adapter instead of
            // showing the full loader.
            adapter.addLoader(object : Game(JSONObject()) { override val isLoader = true })
        }

        // GameBadgesManager keeps the start key and the cached badges: an empty key on a paging
        // call ends the feed, and a refresh reuses the cache unless a reset is pending.
        GameBadgesManager.fetchGameBadgeInstalls(context, refresh, onSuccess, onError)
    }

    /**
     * The page lifecycle hooks are empty; the view does its work only in bind and loadBadges.
     */
    override fun onStart() {}

    override fun setUseScrollState(scrollEnabled: Boolean) {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onDestroy() {}

    companion object {
        const val startIndex = 0
    }
}
