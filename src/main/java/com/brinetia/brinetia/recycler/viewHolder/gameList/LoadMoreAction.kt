package com.brinetia.brinetia.recycler.viewHolder.gameList

import com.brinetia.common.model.models.game.Game
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.singleton.game.GameManager
import unnamed.GameAdapterCallback
import unnamed.GameFetchCallback
import unnamed.GameListModel
import unnamed.SingleRequestCallback

/**
 * Asks for the next page of installs for the row.
 */
internal class LoadMoreAction(private val viewHolder: HorizontalGameListViewHolder,
                              private val item: GameListModel) : () -> Unit {
    override fun invoke() {
        // Returns early when a request is already in flight, there is no key for a further page,
        // or no adapter exists yet.
        if(viewHolder.requested) return
        val lastEvaluatedKey = item.lastEvaluatedKey ?: return
        val adapter = viewHolder.adapter ?: return
        if(GameManager.installsRequest != null) return

        // A loader is shown and requested is set before the network call, so repeated scroll
        // triggers stop at the guard above.
        adapter.addLoader(object : Game() { override val isLoader = true })
        viewHolder.requested = true

        val manager = GameManager
        val callback: GameFetchCallback = GameAdapterCallback(item, adapter, viewHolder, viewHolder.itemView.context)
        // Only one request may be pending at a time
        if(manager.installsRequest == null) {
            val request = SingleRequestCallback(callback)
            manager.installsRequest = request
            GameApi(callback.context).fetchMoreInstalls(lastEvaluatedKey, request)
        }
    }
}
