package com.brinetia.brinetia.view.views.game

import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.singleton.game.GameManager
import kotlin.jvm.internal.Ref
import unnamed.GamesViewCallback
import unnamed.ProgressPlaceholder
import unnamed.SingleRequestCallback

internal class GamesViewRefreshAction(
    private val gamesView: GamesView
) : Function0<Unit> {
    /**
     * It adds a trailing loading item and requests more installs. It does nothing when there are
     * no games or no installPayload.
     */
    override operator fun invoke() {
        val isLoading = Ref.BooleanRef()
        // isLoading is a new Ref on each call, so this check is always false. The guard that
        // actually stops duplicate requests is installsRequest.
        if (isLoading.element) {
            return
        }
        val gameState = GameManager.instance
        if (gameState.size() == 0) {
            return
        }
        val payload = gameState.installPayload ?: return
        val adapter = gamesView.gamesAdapter
        if (adapter != null) {
            val loadingPos = adapter.itemCount - 1
            val loader = ProgressPlaceholder()
            // show a loading item at the end of the list, unless one is already there
            if (adapter.loaderPosition() < 0 && loadingPos >= 0 && loadingPos < adapter.items.size) {
                adapter.scrollListener?.setLoading(true)
                adapter.items.add(loadingPos, loader)
                adapter.notifyItemInserted(loadingPos)
            }
        }
        isLoading.element = true
        val context = gamesView.context
        val callback = GamesViewCallback(gamesView, isLoading, context)
        // Only one request is in flight at a time. If installsRequest is already set, the loader
        // is still shown but no new fetch starts.
        if (GameManager.installsRequest == null) {
            val request = SingleRequestCallback(callback)
            GameManager.installsRequest = request
            GameApi(callback.context).fetchMoreInstalls(payload, request)
        }
    }
}
