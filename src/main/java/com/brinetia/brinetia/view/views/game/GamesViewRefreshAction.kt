package com.brinetia.brinetia.view.views.game

import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.singleton.game.GameManager
import kotlin.jvm.internal.Ref
import unnamed.GamesAppendCallback
import unnamed.ProgressPlaceholder
import unnamed.SingleRequestCallback

internal class GamesViewRefreshAction(
    private val gamesView: GamesView
) : Function0<Unit> {
    /**
     * It adds a trailing loading item and requests more installs. It does nothing when there are
     * no games or no lastEvaluatedKey.
     */
    override operator fun invoke() {
        val isLoading = Ref.BooleanRef()
        // isLoading is a new Ref on each call, so this check is always false. The guard that
        // actually stops duplicate requests is installsRequest.
        if (isLoading.element) {
            return
        }
        val gameState = GameManager.instance
        if (gameState.getNumberOfGames() == 0) {
            return
        }
        val payload = gameState.lastEvaluatedKey ?: return
        val adapter = gamesView.gameAdapter
        if (adapter != null) {
            val loadingPos = adapter.itemCount - 1
            val loader = ProgressPlaceholder()
            // show a loading item before the last row, unless one is already there
            adapter.addLoader(loadingPos, loader)
        }
        isLoading.element = true
        val context = gamesView.context
        val callback = GamesAppendCallback(gamesView, isLoading, context)
        // Only one request is in flight at a time. If installsRequest is already set, the loader
        // is still shown but no new fetch starts.
        if (GameManager.installsRequest == null) {
            val request = SingleRequestCallback(callback)
            GameManager.installsRequest = request
            GameApi(callback.context).fetchMoreInstalls(payload, request)
        }
    }
}
